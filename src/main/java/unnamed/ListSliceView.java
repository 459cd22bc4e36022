/*
 * Presents a ListSource as a list, reading element i from the source's element array on every
 * call.
 */
package unnamed;

public final class ListSliceView extends BaseListView {
    public final ListSource source;

    public ListSliceView(ListSource list) {
        super(list);
        this.source = list;
    }

    @Override
    public final Object elementAt(int i) {
        return this.source.getElements()[i];
    }
}
