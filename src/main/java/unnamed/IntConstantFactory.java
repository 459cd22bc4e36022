/*
 * Factory whose build ignores its argument and returns a new ConstantResource for the stored int.
 * Equality and hash use only that int, so two factories for 5 are interchangeable as map keys.
 */
package unnamed;

public final class IntConstantFactory implements ResourceFactory {
  public final int value;

  @Override
  public final boolean equals(Object other) {
    return other instanceof IntConstantFactory && ((IntConstantFactory)other).value == this.value;
  }

  @Override
  public final int hashCode() {
    return this.value;
  }

  public IntConstantFactory(int value) {
    this.value = value;
  }

  @Override
  public final ResourceValue build(ValuePair pair) {
    return new ConstantResource(this.value);
  }
}
