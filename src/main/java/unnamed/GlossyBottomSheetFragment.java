/*
 * Builds the glossy panel and hands it this sheet's Glossy before the base class sets up the view.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.galnerel.edit.studio.bean.Glossy;

/**
 * The icon studio's glossy sheet (Global tab): it holds the glossy panel (GlossyConfigFragment), whose switches and
 * sliders edit the gloss; each change rebuilds the preview.
 */
public final class GlossyBottomSheetFragment extends ToolPanelSheet {
    public Glossy glossy;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        GlossyConfigFragment glossyPanel = new GlossyConfigFragment();
        glossyPanel.glossy = glossy;
        // The panel is assigned before super.onViewCreated is called, so the base class's setup
        // already sees it. If glossy was never set, the panel receives null.
        panel = glossyPanel;
        super.onViewCreated(view, savedInstanceState);
    }
}
