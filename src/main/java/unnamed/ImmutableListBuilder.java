/*
 * Iterator over an ImmutableList from a given start index, reading each element through list.get.
 */
package unnamed;

public final class ImmutableListBuilder extends IndexedListIterator {
    public final ImmutableList list;

    public ImmutableListBuilder(ImmutableList list, int index) {
        super(list.size(), index);
        this.list = list;
    }

    @Override
    public final Object elementAt(int i) {
        return this.list.get(i);
    }
}
