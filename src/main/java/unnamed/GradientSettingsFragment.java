/*
 * One getter exposes the Glossy that the page's controls edit.
 */
package unnamed;

import com.galnerel.edit.studio.bean.Glossy;

/** A page whose sliders edit a gloss gradient (angle, radius, opacity); GlossyConfigFragment is one. */
public interface GradientSettingsFragment {
    Glossy getSettings();
}
