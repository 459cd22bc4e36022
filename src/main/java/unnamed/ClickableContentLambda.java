/*
 * Composable body that builds one clickable surface node and composes the supplied content inside
 * it. When the composer allows it, invoke skips the group. Otherwise it chains the caller's
 * modifier through a minimum interactive size, surface styling, a ripple indication and click
 * handling. It then emits a layout node, sets the node's measure policy, locals, key hash and
 * modifier, and runs the content between startNode and endNode.
 */
package unnamed;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.material3.MinimumInteractiveModifier;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

// Lays out the content in a box that carries the surface styling and click handling.
public final class ClickableContentLambda extends Owner
    implements SuspendFunction2 {
    /**
     * Captures every input that invoke reads; all fields are final, so invoke sees exactly the
     * values given here.
     */
    public ClickableContentLambda(UiModifier modifier, ShapeSpec shape, long l, float f, InteractionHolder interactionSource, boolean flag, ValueSupplier onClick, float f1, ComposableBody content) {
        super(2);
        this.modifier = modifier;
        this.shape = shape;
        color = l;
        alpha = f;
        this.interactionSource = interactionSource;
        enabled = flag;
        this.onClick = onClick;
        size = f1;
        this.content = content;
    }

    /**
     * Receives the composer and an Integer of change flags. When the low two bits equal 2 and the
     * composer reports it may skip, the whole group is skipped and no node is emitted.
     */
    @Override
    public final Object invoke(Object obj, Object obj1) {
        Composer composer = (Composer)obj;
        if((((Number)obj1).intValue() & 3) == 2 && ((Composer) (composer)).skipping()) {
            ((Composer) (composer)).skipToGroupEnd();
        } else {
            obj1 = InteractiveLocals.enforcementLocal;
            MinimumInteractiveModifier minimumModifier = MinimumInteractiveModifier.INSTANCE;
            UiModifier minimumSized = modifier.then(minimumModifier);
            long surfaceColor = SurfaceHelpers.surfaceColor(color, alpha, composer);
            LocalKey densityKey = CompositionLocals.DENSITY;
            Composer composerImpl = (Composer) composer;
            Object density = composerImpl.consume(densityKey);
            // The size is converted to pixels with the density read from the composition locals,
            // so the same size gives more pixels on a denser display.
            float px = ((LayoutContext) density).toPx(size);
            UiModifier surface = SurfaceHelpers.surfaceModifier(minimumSized, shape, surfaceColor, px);
            IndicationFactory indicationfactory = RippleFactory.create(0.0F, composerImpl, 0, 7);
            // Clicks go through the stored interaction source and enabled flag, and presses show
            // the ripple indication built on the line above.
            UiModifier clickable = ClickableKt.clickable(surface, interactionSource, indicationfactory, enabled, null, onClick, 24);
            // The measure policy is looked up for top-start alignment of the content.
            LayoutPolicy policy = IconEntryCache.getEntry(WallpaperConfigHelper.TOP_START, true);
            int i = composerImpl.getCompoundKeyHash();
            LocalsMap locals = composerImpl.currentLocals();
            UiModifier materialized = WithContextHelper.materializeModifier(composerImpl, clickable);
            NodeFactory constructor = ComposeNodes.CONSTRUCTOR;
            composerImpl.startNode();
            // On first composition a new node is created; on recomposition the existing node is
            // reused instead of rebuilt.
            if(composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            SharedHelpers.set(composerImpl, ComposeNodes.SET_MEASURE_POLICY, policy);
            SharedHelpers.set(composerImpl, ComposeNodes.SET_DENSITY, locals);
            NodeSetter setHash = ComposeNodes.SET_COMPOSITE_KEY_HASH;
            // The key hash is written only when inserting or when the remembered value differs
            // from the current hash, which avoids redundant updates on recomposition.
            if(composerImpl.getInserting() || !ColorUtils.isSameKey(composerImpl.rememberedValue(), Integer.valueOf(i))) {
                Updater.setHash(i, composerImpl, i, setHash);
            }
            SharedHelpers.set(composerImpl, ComposeNodes.SET_MODIFIER, materialized);
            Integer zero = Integer.valueOf(0);
            // The content runs after the node's properties are set and before endNode, so anything
            // it emits becomes a child of this node.
            content.invoke(composerImpl, zero);
            composerImpl.endNode();
        }
        return Unit.INSTANCE;
    }

    public final UiModifier modifier;
    public final ShapeSpec shape;
    public final long color;
    public final float alpha;
    public final InteractionHolder interactionSource;
    public final boolean enabled;
    public final ValueSupplier onClick;
    public final float size;
    public final ComposableBody content;
}
