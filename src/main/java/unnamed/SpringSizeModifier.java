/*
 * Indication factory keyed by an enabled flag, a width and a packed color. It creates indication
 * nodes and, during composition, resolves to a default indication. equals and hashCode read the
 * same three fields, so equal instances also hash alike.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class SpringSizeModifier implements NodeFactory {
    public final long color;
    public final boolean enabled;
    public final float width;

    public SpringSizeModifier(boolean z, float f, long j) {
        this.enabled = z;
        this.width = f;
        this.color = j;
    }

    @Override
    public final IndicationNode createNode(InteractionSourceRef source) {
        // The lambda is given this modifier itself, not a copy of its fields.
        FactoryLambda colorLambda = new FactoryLambda(23, this);
        return new IndicationNodeImpl(source, this.enabled, this.width, colorLambda);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpringSizeModifier)) {
            return false;
        }
        SpringSizeModifier springSizeModifier = (SpringSizeModifier) obj;
        return this.enabled == springSizeModifier.enabled && DpUtil.areEqual(this.width, springSizeModifier.width) && ColorValue.equalsValue(this.color, springSizeModifier.color);
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, and 961 is 31
        // squared.
        return ColorValue.hashValue(this.color) + HashUtil.mixFloat((this.enabled ? 1231 : 1237) * 31, this.width, 961);
    }

    @Override
    public final ResolvedIndication resolveSize(InteractionSourceRef source, Composer composer) {
        composer.startGroup(1257603829);
        composer.endGroup(false);
        return IndicationHelper.DEFAULT_INDICATION;
    }
}
