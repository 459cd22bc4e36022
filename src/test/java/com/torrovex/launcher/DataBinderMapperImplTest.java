/*
 * Exercises the data binding mapper through DataBindingUtil. Inflating the native ad layout gives
 * a generated binding whose fields reach views inside the included medium template. Binding a
 * plain view against a known layout id is refused, first when its tag names another layout and
 * then when it has no tag. The exact exception messages are asserted, so rewording them breaks
 * this test.
 */
package com.torrovex.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.welrovan.oreo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.GntAdNativeLayoutBinding;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    /** A module's layout is bound with the layout it includes; a root of a known layout with a wrong tag or none is refused. */
    @Test
    public void layoutsAreBoundByTheirModulesMapperAndBadTagsRefused() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        // The parent is null and attachToParent is false, so the binding is built on a detached
        // root.
        GntAdNativeLayoutBinding card = DataBindingUtil.inflate(inflater, R.layout.gnt_ad_native_layout, null, false);
        assertNotNull(card.adLayout);
        // mediumTemplate is the binding of the included layout, so reaching mediaView through it
        // shows the include was bound as well.
        assertNotNull(card.mediumTemplate.mediaView);

        View wrong = new FrameLayout(RuntimeEnvironment.getApplication());
        // The tag names a different layout's root, so checking it against icon_layout_activity
        // must fail.
        wrong.setTag("layout/icon_layout_main_0");
        try {
            DataBindingUtil.bind(wrong, R.layout.icon_layout_activity);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("The tag for icon_layout_activity is invalid. Received: layout/icon_layout_main_0", e.getMessage());
        }
        try {
            DataBindingUtil.bind(new FrameLayout(RuntimeEnvironment.getApplication()), R.layout.icon_layout_activity);
            fail();
        } catch (RuntimeException e) {
            assertEquals("view must have a tag", e.getMessage());
        }
    }
}
