package unnamed;

/** Iterator that returns every second element of the backing array. */
public final class PairArrayIterator extends ArrayIteratorBase {

  @Override
  public final Object next() {
    int index = this.index;
    this.index = index + 2;
    return values[index];
  }
}
