/*
 * An indication factory that, inside a composition, builds or reuses a RippleNode from enabled,
 * radius, a color state and the ripple theme. It then starts an effect that links the interaction
 * source to that node. equals and hashCode cover enabled, radius and color, which lets
 * composer.changed(this) detect when the node must be rebuilt.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import kotlin.jvm.functions.Function2;

public final class RippleIndication implements IndicationFactory {
    public final boolean enabled;
    public final float radius;
    public final ObservedState color;

    public RippleIndication(boolean enabled, float radius, ObservedState color) {
        super();
        this.enabled = enabled;
        this.radius = radius;
        this.color = color;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the standard Boolean hash values. Radius is folded in with multiplier
        // 31, and color's hash is added last.
        return color.hashCode() + Hashing.floatHash((enabled ? 1231 : 1237) * 31, radius, 31);
    }

    @Override
    public final boolean equals(Object that) {
        if (this == that) return true;
        if (!(that instanceof RippleIndication)) return false;
        RippleIndication other = (RippleIndication) that;
        if (enabled != other.enabled) return false;
        if (Dp.areEqual(radius, other.radius) && color.equals(other.color)) return true;
        return false;
    }

    @Override
    public final IndicationInstance newInstance(InteractionSource interactionSource, Composer composer) {
        final MultiTypeHandler empty = ComposerKeys.EMPTY;
        // Each group key is a fixed number that marks its slots in the composition. The two color
        // branches use different keys, so switching between them does not reuse the other branch's
        // slots.
        composer.startGroup(988743187);
        final TransitionProvider rippleTheme = (TransitionProvider) composer.consume(RippleLocals.theme);
        ReadableState colorState = this.color;
        long rippleColor;
        // 16 stands for no explicit color; the theme's default is used then
        if (((ColorValue) colorState.getValue()).value != 16L) {
            composer.startGroup(-303571590);
            composer.endGroup(false);
            rippleColor = ((ColorValue) colorState.getValue()).value;
        } else {
            composer.startGroup(-303521246);
            // The theme's getDuration result, a long, is used as the ripple color here.
            rippleColor = rippleTheme.getDuration(composer);
            composer.endGroup(false);
        }
        // The node receives these wrapped states rather than plain values.
        ObservedState rememberedSpec = ComposeState.rememberUpdated(new ColorValue(rippleColor), composer);
        ObservedState rippleAlpha = ComposeState.rememberUpdated(rippleTheme.createSpec(composer), composer);
        composer.startGroup(331259447);
        ViewGroup view2 = ViewFinders.findHost((View) composer.consume(AndroidLocals.view));
        // The node is rebuilt when the interaction source, this indication or the host view group
        // changes, or when nothing is remembered yet. The non-short-circuit | makes every changed
        // call run, so each one records its value.
        final boolean z2 = composer.changed(interactionSource) | composer.changed(this) | composer.changed(view2);
        Object rememberedValue = composer.rememberedValue();
        if (z2 || rememberedValue == empty) {
            RippleNode created = new RippleNode(enabled, radius, rememberedSpec, rippleAlpha, view2);
            composer.updateRememberedValue(created);
            rememberedValue = created;
        }
        final RippleNode node2 = (RippleNode) rememberedValue;
        composer.endGroup(false);
        // The effect lambda is also remembered, and is replaced when the source or the node
        // changes. launchedEffect is keyed on the node and the source.
        final boolean andThen = composer.changed(interactionSource) | composer.changedInstance(node2);
        Object effect = composer.rememberedValue();
        if (andThen || effect == empty) {
            effect = new InteractionLambda(interactionSource, node2, null, 3);
            composer.updateRememberedValue(effect);
        }
        CoroutineUtils.launchedEffect(node2, interactionSource, (Function2) effect, composer);
        composer.endGroup(false);
        // The node itself serves as the returned indication instance.
        return node2;
    }
}
