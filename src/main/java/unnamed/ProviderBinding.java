/*
 * Child binding whose host is the owning ProviderHost itself and whose layout is read from that
 * owner on each call, with the binding model kept alongside.
 */
package unnamed;

public final class ProviderBinding extends ChildBinding {

    public final ProviderHost owner;
    public final BindingModel model;

    public ProviderBinding(ProviderHost owner, BindingModel model) {
        this.owner = owner;
        this.model = model;
    }

    @Override
    public final LayoutNodeRef getLayout() {
        return this.owner.layout;
    }

    @Override
    public final BindingHost getHost() {
        return this.owner;
    }
}
