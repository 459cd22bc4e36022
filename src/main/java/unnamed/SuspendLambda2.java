/*
 * Two-argument composable lambda that re-runs one of four render calls with the given Composer,
 * chosen by switchId. Id 0 renders a content scope through HexUtils, 1 and 2 call drawItem on a
 * lazy or a grid provider, and any other id renders a RenderState. The second argument is read as
 * a number but its value is not used.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class SuspendLambda2 extends kotlin.jvm.internal.Lambda implements jz1 {
    public final int switchId;
    public final Object receiver;
    public final Object argument;
    public final int flags;

    public SuspendLambda2(ItemScopeHolder scopeHolder, int flags, Object argument, int extraFlags, int switchId) {
        super(2);
        this.switchId = switchId;
        this.receiver = scopeHolder;
        this.flags = flags;
        this.argument = argument;
    }

    public SuspendLambda2(Object receiver, int flags, int switchId, Object argument) {
        super(2);
        this.switchId = switchId;
        this.receiver = receiver;
        this.argument = argument;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int id = this.switchId;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Every branch returns this same nq5.a object.
        Object unit = nq5.a;

        int flags = this.flags;
        Object bundle = this.argument;
        switch (id) {
            case 0:
                ContentScope scope = (ContentScope) this.receiver;
                jz1 composable = (jz1) bundle;
                // ORs 1 into flags before changedFlags; cases 1 and 2 pass 1 alone, because there
                // flags goes as the first drawItem argument instead.
                HexUtils.render(scope, composable, composer, ScreenInfo.changedFlags(flags | 1));
                return unit;
            case 1:
                ((LazyItemsProvider) this.receiver).drawItem(flags, bundle, composer, ScreenInfo.changedFlags(1));
                return unit;
            case 2:
                GridItemsProvider gridProvider = (GridItemsProvider) this.receiver;
                gridProvider.drawItem(flags, bundle, composer, ScreenInfo.changedFlags(1));
                return unit;
            default:
                ContentRenderer renderer = (ContentRenderer) this.receiver;
                renderer.render((RenderState) bundle, composer, ScreenInfo.changedFlags(flags | 1));
                return unit;
        }
    }
}
