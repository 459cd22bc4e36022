/*
 * Two-argument composable lambda whose caseId selects one of eight bodies. Each body is called
 * with a Composer and an int of change flags, and each returns Unit. Cases 0, 5, 6 and the default
 * forward the two captured arguments to HostContent, ModifierContainer or ModifierBox. Cases 1 and
 * 2 emit a layout node inline: they materialize a modifier, create or reuse the node, and set the
 * measure policy, composition locals, key hash and modifier before running child content. Case 3
 * shows or deactivates content by a visibility flag, and case 4 renders a lazy-list item found by
 * key.
 */
package unnamed;

import androidx.compose.ui.semantics.AppendedSemanticsElement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class SwitchableComposeLambda extends kotlin.jvm.internal.Lambda implements Function2 {
    /**
     * Picks the body in invoke; values 0 to 6 have their own case and any other value runs the
     * default.
     */
    public final int caseId;
    /**
     * Its expected type depends on caseId, for example HostState in case 0, PositionSource in case
     * 1 and InsetValues in case 2.
     */
    public final Object firstArg;
    /**
     * Content or state paired with firstArg, such as the Function2 content in cases 0 and 3 or the
     * MutableValue in case 1.
     */
    public final Object secondArg;

    public SwitchableComposeLambda(final int caseId, final Object firstArg, final Object secondArg) {
        // Arity 2 matches the two-argument invoke.
        super(2);
        this.caseId = caseId;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        final Unit unit = Unit.INSTANCE;
        switch (this.caseId) {
            case 0: {
                final Composer composer = (Composer)p1;
                ((Number)p2).intValue();
                final HostState hostState = (HostState)this.firstArg;
                final Function2 content = (Function2)this.secondArg;
                // Passes flags from ChangeFlags.update(1) instead of forwarding the incoming int,
                // which this case unboxes but does not use.
                HostContent.render(hostState, content, composer, ChangeFlags.update(1));
                return unit;
            }
            case 1: {
                final Composer composer = (Composer)p1;
                // Low bits equal to 2 mean the caller marked the arguments unchanged; only then
                // may a skipping composer jump straight to the group end.
                if ((((Number)p2).intValue() & 0x3) == 0x2) {
                    final Composer core = (Composer)composer;
                    if (core.getSkipping()) {
                        core.skipToGroupEnd();
                        return unit;
                    }
                }
                final PositionSource source = (PositionSource)this.firstArg;
                final SemanticsLambda properties = SemanticsLambda.instance;
                final AppendedSemanticsElement element = new AppendedSemanticsElement(properties, false);
                final Composer core = (Composer)composer;
                // The position callback is rebuilt only when a different source instance arrives.
                final boolean sourceChanged = core.changedInstance(source);
                Object callback = core.rememberedValue();
                if (sourceChanged || callback == Composer.Companion.getEmpty()) {
                    callback = new PositionLambda(source, 1);
                    core.updateRememberedValue(callback);
                }
                final UiModifier positioned = androidx.compose.ui.layout.a.e(element, (Function1)callback);
                float alpha;
                // Alpha is 1 when the position can be computed and 0 otherwise, so the content
                // stays invisible until a position is known.
                if (source.getCanCalculatePosition()) {
                    alpha = 1.0f;
                }
                else {
                    alpha = 0.0f;
                }
                final float opaque = 1.0f;
                UiModifier layered = positioned;
                // Alpha is only ever 0 or 1, so the graphics layer is added just for 0 and visible
                // content keeps the plain modifier.
                if (alpha != opaque) {
                    layered = androidx.compose.ui.graphics.a.a(positioned, alpha, 0.0f, null, true, 126971);
                }
                // Child content is remembered under a fixed key and reads the MutableValue held in
                // secondArg.
                final ComposableBlock block = ComposableLambdaKt.rememberComposableLambda(606497925, true, new ContentLambda((MutableValue)this.secondArg, 1), core);
                final int keyHash = core.getCompoundKeyHash();
                final LocalValues locals = core.getCurrentCompositionLocalMap();
                final UiModifier materialized = WithContextHelper.materialize(core, layered);
                final NodeFactory factory = UiNodeSetters.nodeFactory;
                // The node is created on first insertion and reused on recomposition, and the
                // updates below then write into that node before the children run.
                core.startNode();
                if (core.getInserting()) {
                    core.createNode(factory);
                }
                else {
                    core.useNode();
                }
                ComposerUpdates.update(core, UiNodeSetters.setMeasurePolicy, EmptyLayoutPolicy.instance);
                ComposerUpdates.update(core, UiNodeSetters.setLocalMap, locals);
                final KeyHashSetter setter = UiNodeSetters.setCompositeKeyHash;
                // The key hash is applied when inserting or when the remembered hash differs, so
                // an unchanged position does not rewrite it.
                if (core.getInserting() || !Intrinsics.areEqual(core.rememberedValue(), keyHash)) {
                    ComposerHelpers.applyCompositeKeyHash(keyHash, core, keyHash, setter);
                }
                ComposerUpdates.update(core, UiNodeSetters.setModifier, materialized);
                // The child block receives fixed flags 6 rather than the incoming flags.
                block.invoke(core, 6);
                // Closes the node group begun by startNode.
                core.endGroup(true);
                return unit;
            }
            case 2: {
                final Composer composer = (Composer)p1;
                if ((((Number)p2).intValue() & 0x3) == 0x2) {
                    final Composer core = (Composer)composer;
                    if (core.getSkipping()) {
                        core.skipToGroupEnd();
                        return unit;
                    }
                }
                // The default modifier and default size are combined first, and the InsetValues
                // from firstArg are then applied on top.
                final UiModifier padded = androidx.compose.foundation.layout.a.e(androidx.compose.foundation.layout.b.a(ModifierDefaults.defaultModifier, ModifierDefaults.defaultSize), (InsetValues)this.firstArg);
                final VerticalAlignment alignment = WallpaperConfigHelper.alignment;
                // Row measure policy built from the arrangement and the wallpaper vertical
                // alignment, with 54 passed as its flags.
                final RowPolicy policy = RowPolicies.rowPolicy(ArrangementUtils.arrangement, alignment, composer, 54);
                final Composer core = (Composer)composer;
                final int keyHash = core.getCompoundKeyHash();
                final LocalValues locals = core.getCurrentCompositionLocalMap();
                final UiModifier materialized = WithContextHelper.materialize(composer, padded);
                final NodeFactory factory = UiNodeSetters.nodeFactory;
                core.startNode();
                if (core.getInserting()) {
                    core.createNode(factory);
                }
                else {
                    core.useNode();
                }
                ComposerUpdates.update(composer, UiNodeSetters.setMeasurePolicy, policy);
                ComposerUpdates.update(composer, UiNodeSetters.setLocalMap, locals);
                final KeyHashSetter setter = UiNodeSetters.setCompositeKeyHash;
                if (core.getInserting() || !Intrinsics.areEqual(core.rememberedValue(), keyHash)) {
                    ComposerHelpers.applyCompositeKeyHash(keyHash, core, keyHash, setter);
                }
                ComposerUpdates.update(composer, UiNodeSetters.setModifier, materialized);
                ((ComposableBlock)this.secondArg).invoke(RowScopeHolder.instance, composer, 6);
                core.endGroup(true);
                return unit;
            }
            case 3: {
                final Composer composer = (Composer)p1;
                if ((((Number)p2).intValue() & 0x3) == 0x2) {
                    final Composer core = (Composer)composer;
                    if (core.getSkipping()) {
                        core.skipToGroupEnd();
                        return unit;
                    }
                }
                // Reading the state here makes this body recompose when visibility changes.
                final Boolean visible = (Boolean)((VisibilityHolder)this.firstArg).state.getValue();
                final boolean booleanValue = visible;
                final Function2 content = (Function2)this.secondArg;
                final Composer core = (Composer)composer;
                // The value group is opened before the keyed group, and the two endGroup calls
                // below close them in reverse order.
                core.startValueGroup(visible);
                final boolean changed = core.changedFlag(booleanValue);
                core.startGroup(-869707859);
                // Visible content composes normally. Hidden content is skipped when the flag is
                // unchanged, or deactivated when it just turned false, leaving its slots in place.
                if (booleanValue) {
                    content.invoke(core, 0);
                }
                else if (core.pendingNodeCount != 0) {
                    RuntimeSupport.throwIllegalState("No nodes can be emitted before calling dactivateToEndGroup");
                    throw null;
                }
                else if (!core.getInserting()) {
                    if (!changed) {
                        core.skipCurrentGroup();
                    }
                    else {
                        // deactivate the skipped group and drop its pending invalidations
                        final SlotScanner reader = core.reader;
                        // The group's start and end bound the invalidations that are dropped
                        // together with the deactivation.
                        final int start = reader.currentGroup;
                        final int end = reader.currentEnd;
                        final ChangeRecorder recorder = core.changeRecorder;
                        // Pending changes are flushed first so the deactivate operation is
                        // recorded after them.
                        recorder.flush(false);
                        recorder.pending.list.push(ChangeOperations.deactivate);
                        RuntimeSupport.removeRange(core.invalidations, start, end);
                        core.reader.skipGroup();
                    }
                }
                core.endGroup(false);
                // Leaves reuse mode once the reader's parent is the group where reuse began; -1
                // means no reusing group.
                if (core.reusing && core.reader.parent == core.reusingGroup) {
                    core.reusingGroup = -1;
                    core.reusing = false;
                }
                core.endGroup(false);
                return unit;
            }
            case 4: {
                final Composer composer = (Composer)p1;
                final int intValue = ((Number)p2).intValue();
                final ItemContentFactory contentFactory = (ItemContentFactory)this.firstArg;
                final CachedItemContent cached = (CachedItemContent)this.secondArg;
                if ((intValue & 0x3) == 0x2) {
                    final Composer core = (Composer)composer;
                    if (core.getSkipping()) {
                        core.skipToGroupEnd();
                        return unit;
                    }
                }
                // The provider is fetched again on each call because the items may have changed
                // since lastIndex was stored.
                final ItemProvider provider = (ItemProvider)contentFactory.itemProvider.invoke();
                int index = cached.lastIndex;
                final Object key = cached.key;
                // the item may have moved; look it up again by key
                if (index >= provider.getItemCount() || !provider.getKey(index).equals(key)) {
                    // For example, a cached index of 5 with a list now 3 long takes this path, and
                    // getIndex gives the key's new position, or -1 if the key is gone.
                    index = provider.getIndex(key);
                    // A missing key leaves the old lastIndex in place instead of storing -1.
                    if (index != -1) {
                        cached.lastIndex = index;
                    }
                }
                // Two fixed group keys keep the rendered-item branch and the empty branch in
                // separate groups.
                if (index != -1) {
                    final Composer core = (Composer)composer;
                    core.startGroup(-660479623);
                    RuntimeSupport.renderItem(provider, contentFactory.stateHolder, index, cached.key, core, 0);
                    core.endGroup(false);
                }
                else {
                    final Composer core = (Composer)composer;
                    core.startGroup(-660272047);
                    core.endGroup(false);
                }
                final Composer core = (Composer)composer;
                // The effect is rebuilt when the cached instance changes and is keyed by the item
                // key.
                final boolean cachedChanged = core.changedInstance(cached);
                Object effect = core.rememberedValue();
                if (cachedChanged || effect == Composer.Companion.getEmpty()) {
                    effect = new DisposeLambda(10, cached);
                    core.updateRememberedValue(effect);
                }
                CoroutineUtils.disposableEffect(key, (Function1)effect, core);
                return unit;
            }
            case 5: {
                final Composer composer = (Composer)p1;
                ((Number)p2).intValue();
                final UiModifier modifier = (UiModifier)this.firstArg;
                final ComposableBlock block = (ComposableBlock)this.secondArg;
                // ChangeFlags.update(49) supplies the callee's flags instead of forwarding the
                // incoming int.
                ModifierContainer.render(modifier, block, composer, ChangeFlags.update(49));
                return unit;
            }
            case 6: {
                final Composer composer = (Composer)p1;
                ((Number)p2).intValue();
                final UiModifier modifier = (UiModifier)this.firstArg;
                final Function2 content = (Function2)this.secondArg;
                ModifierBox.render(modifier, content, composer, ChangeFlags.update(1));
                return unit;
            }
            default: {
                final Composer composer = (Composer)p1;
                if ((((Number)p2).intValue() & 0x3) == 0x2) {
                    final Composer core = (Composer)composer;
                    if (core.getSkipping()) {
                        core.skipToGroupEnd();
                        return unit;
                    }
                }
                // The host state comes from the HostWrapper in firstArg, and flags 0 are passed.
                HostContent.render(((HostWrapper)this.firstArg).hostState, (Function2)this.secondArg, composer, 0);
                return unit;
            }
        }
    }

    /**
     * Takes the same values in a different order; the third int is not stored.
     */
    public SwitchableComposeLambda(final Object firstArg, final Function2 secondArg, final int ignored, final int caseId) {
        super(2);
        this.caseId = caseId;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }
}
