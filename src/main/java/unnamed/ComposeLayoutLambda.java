/*
 * Builds a Compose modifier for one of two cases chosen by caseId. Each case is invoked with a
 * modifier, a Composer and an int that is unboxed but not otherwise used. Case 0 treats the
 * captured object as a LayoutHost: it remembers a PackedValue state, a supplier and a density
 * callback, and attaches them to the incoming modifier. Any other caseId treats it as a
 * TextStyleSpec: it resolves defaults and a typeface through remembered slots and keeps a
 * ResolvedTextParams that is re-measured whenever an input differs. Each case opens one group with
 * a fixed key and closes it before returning, so its slot reads happen in the same order on every
 * composition.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.Composer;

public final class ComposeLayoutLambda extends kotlin.jvm.internal.Lambda implements TriInvokable {
    /**
     * Chooses the branch in invoke: 0 for the LayoutHost case, any other value for the text style
     * case.
     */
    public final int caseId;
    /**
     * Cast to LayoutHost when caseId is 0 and to TextStyleSpec otherwise, so a captured object of
     * another type fails with a ClassCastException.
     */
    public final Object captured;

    public ComposeLayoutLambda(final int caseId, final Object captured) {
        // Arity 3 matches the three-argument invoke below.
        super(3);
        this.caseId = caseId;
        this.captured = captured;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2, final Object p3) {
        switch (this.caseId) {
            case 0: {
                final UiModifier modifier = (UiModifier)p1;
                final Composer composer = (Composer)p2;
                ((Number)p3).intValue();
                final LayoutHost host = (LayoutHost)this.captured;
                final Composer core = (Composer)composer;
                // The fixed group key keeps this case's remembered slots apart from the other
                // case's, and the group must be closed by the endGroup before return.
                core.startGroup(1980580247);
                final ScreenDensity density = (ScreenDensity)core.consume(UiLocals.localDensity);
                // Each rememberedValue call reads the next slot in order, so the three reads in
                // this case must keep their order on every composition.
                Object remembered = core.rememberedValue();
                final EmptySlot empty = Composer.Companion.getEmpty();
                // The empty sentinel means this slot was never filled, so the state is created
                // once with a zero packed value and stored.
                if (remembered == empty) {
                    remembered = StateFactory.createState(new PackedValue(0L), StatePolicies.defaultPolicy);
                    core.updateRememberedValue(remembered);
                }
                final MutableValue state = (MutableValue)remembered;
                // The supplier is rebuilt when a different host instance arrives, so it never
                // keeps an old host; it shares the same state object as the callback below.
                final boolean hostChanged = core.changedInstance(host);
                Object supplier = core.rememberedValue();
                if (hostChanged || supplier == empty) {
                    supplier = new StateLambda(5, host, state);
                    core.updateRememberedValue(supplier);
                }
                final ValueSupplier valueSupplier = (ValueSupplier)supplier;
                final boolean densityChanged = core.changed(density);
                Object callback = core.rememberedValue();
                // The callback captures the density, so it is recreated when the density from the
                // composition local changes.
                if (densityChanged || callback == empty) {
                    callback = new DensityLambda(11, density, state);
                    core.updateRememberedValue(callback);
                }
                final Function1 invokable = (Function1)callback;
                final SharedInstance shared = SharedInstances.instance;
                // The supplier and the callback are bundled into one ModifierLambda and attached
                // to the incoming modifier.
                final UiModifier result = WithContextHelper.attach(modifier, new ModifierLambda(1, valueSupplier, invokable));
                core.endGroup(false);
                return result;
            }
            default: {
                final UiModifier modifier = (UiModifier)p1;
                final Composer composer = (Composer)p2;
                ((Number)p3).intValue();
                final EmptySlot empty = Composer.Companion.getEmpty();
                final Composer core = (Composer)composer;
                // Fixed key for the text case group; it is closed by the endGroup just before
                // return.
                core.startGroup(1582736677);
                final ScreenDensity density = (ScreenDensity)core.consume(UiLocals.localDensity);
                final FontResolver fontResolver = (FontResolver)core.consume(UiLocals.localFontResolver);
                final LayoutDir layoutDirection = (LayoutDir)core.consume(UiLocals.localLayoutDirection);
                final TextStyleSpec style = (TextStyleSpec)this.captured;
                // The non-short-circuit | makes both changed calls run every time, so the slot
                // reads after them stay in step.
                final boolean styleChanged = core.changed(style) | core.changed(layoutDirection);
                Object remembered = core.rememberedValue();
                if (styleChanged || remembered == empty) {
                    // Defaults are resolved against the layout direction, so a direction change
                    // yields a new resolved style even when style is unchanged.
                    remembered = ComposeUtils.resolveDefaults(style, layoutDirection);
                    core.updateRememberedValue(remembered);
                }
                final TextStyleSpec resolvedStyle = (TextStyleSpec)remembered;
                // The typeface is looked up again when either the font resolver or the resolved
                // style changes.
                final boolean fontChanged = core.changed(fontResolver) | core.changed(resolvedStyle);
                Object measured = core.rememberedValue();
                if (fontChanged || measured == empty) {
                    final SpanStyleSpec spanStyle = resolvedStyle.spanStyle;
                    final FontFamilySpec fontFamily = spanStyle.fontFamily;
                    final FontWeightSpec weight = spanStyle.fontWeight;
                    FontWeightSpec fontWeight;
                    // A missing weight falls back to FontWeightSpec.normal, a missing font style
                    // to 0 and a missing synthesis to 1.
                    if (weight != null) {
                        fontWeight = weight;
                    }
                    else {
                        fontWeight = FontWeightSpec.normal;
                    }
                    final FontStyleSpec fontStyle = spanStyle.fontStyle;
                    int styleValue;
                    if (fontStyle != null) {
                        styleValue = fontStyle.value;
                    }
                    else {
                        styleValue = 0;
                    }
                    final FontSynthesisSpec synthesis = spanStyle.fontSynthesis;
                    int synthesisValue = 1;
                    if (synthesis != null) {
                        synthesisValue = synthesis.value;
                    }
                    // The result is observable; its current value is read again below so that a
                    // typeface update reaches the cached params.
                    measured = ((FontResolverImpl)fontResolver).resolve(fontFamily, fontWeight, styleValue, synthesisValue);
                    core.updateRememberedValue(measured);
                }
                final ObservableValue typeface = (ObservableValue)measured;
                Object cachedParams = core.rememberedValue();
                // The params object is created only on first composition; later compositions
                // mutate this same object instead of replacing it.
                if (cachedParams == empty) {
                    final Object value = typeface.getValue();
                    final ResolvedTextParams params = new ResolvedTextParams();
                    params.layoutDirection = layoutDirection;
                    params.density = density;
                    params.fontResolver = fontResolver;
                    params.style = style;
                    params.typeface = value;
                    params.measured = TextMeasure.measure(style, density, fontResolver);
                    core.updateRememberedValue(params);
                    cachedParams = params;
                }
                final ResolvedTextParams resolvedTextParams = (ResolvedTextParams)cachedParams;
                final Object currentTypeface = typeface.getValue();
                // re-measure when any input differs from the cached one
                if (layoutDirection != resolvedTextParams.layoutDirection || !Intrinsics.areEqual(density, resolvedTextParams.density) || !Intrinsics.areEqual(fontResolver, resolvedTextParams.fontResolver) || !Intrinsics.areEqual(resolvedStyle, resolvedTextParams.style) || !Intrinsics.areEqual(currentTypeface, resolvedTextParams.typeface)) {
                    // Layout direction is compared by reference and the other inputs by equals.
                    // For example, a density change alone still overwrites all five stored inputs
                    // and reruns TextMeasure.
                    resolvedTextParams.layoutDirection = layoutDirection;
                    resolvedTextParams.density = density;
                    resolvedTextParams.fontResolver = fontResolver;
                    resolvedTextParams.style = resolvedStyle;
                    resolvedTextParams.typeface = currentTypeface;
                    resolvedTextParams.measured = TextMeasure.measure(resolvedStyle, density, fontResolver);
                }
                // Because the params object is mutated in place, changedInstance sees the same
                // instance after the first composition, so the measure block keeps referring to
                // that object.
                final boolean paramsChanged = core.changedInstance(resolvedTextParams);
                Object measureBlock = core.rememberedValue();
                if (paramsChanged || measureBlock == empty) {
                    measureBlock = new ComposeLambda4(1, resolvedTextParams);
                    core.updateRememberedValue(measureBlock);
                }
                // Wraps the remembered measure block as a layout modifier.
                final UiModifier result = androidx.compose.ui.layout.a.b((TriInvokable)measureBlock);
                core.endGroup(false);
                return result;
            }
        }
    }
}
