/*
 * Fragment that edits a Glossy value: onCreateView binds its switches and seek bars to the current
 * settings and then attaches the change handlers. binding and glossy act as late-initialised
 * properties whose getters throw if read before they are set, and glossy has to be assigned before
 * the view is built.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.galnerel.edit.studio.bean.Glossy;
import com.welrovan.oreo.R;
import kotlin.jvm.internal.Intrinsics;

public final class GlossyConfigFragment extends Fragment implements GradientSettingsFragment {
   public LibGlossyConfigBottomContainerBinding binding;
   public Glossy glossy;

   public GlossyConfigFragment() {
      super();
   }

   public final LibGlossyConfigBottomContainerBinding getBinding() {
      LibGlossyConfigBottomContainerBinding current = this.binding;
      if (current != null) {
         return current;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
   }

   @Override
   public final Glossy getSettings() {
      return this.getGlossy();
   }

   public final Glossy getGlossy() {
      Glossy current = this.glossy;
      if (current != null) {
         return current;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("glossy");
         throw null;
      }
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Rebuilt by the system (rotation, restore) without the gloss it edits, the sheet that holds it closes.
      if (this.glossy == null) {
         ((ToolPanelSheet) this.requireParentFragment()).dismissAllowingStateLoss();
         return null;
      }
      inflater.getClass();
      int layoutId = LibGlossyConfigBottomContainerBinding.layoutId;
      LibGlossyConfigBottomContainerBinding inflated = (LibGlossyConfigBottomContainerBinding) DataBindingUtil.inflate(inflater, R.layout.lib_glossy_config_bottom_container, container, false);
      inflated.getClass();
      this.binding = inflated;
      // Checked states and progress are loaded before any listener is attached, so loading them
      // does not fire the handlers.
      this.getBinding().enabledSwitch.setChecked(this.getGlossy().getEnabled());
      this.getBinding().enabledSwitch.setOnCheckedChangeListener(new CheckedChangeHandler(this, 2));
      // One listener instance serves all three seek bars.
      MultiCallbackAdapter seekbarListener = new MultiCallbackAdapter(7, this);
      // Angle is shifted by 180, so an angle of -90 gives progress 90; radius maps to 100 + radius
      // * 100, so 0.5 gives 150 and -1 gives 0; opacity is used unchanged.
      this.getBinding().angleSeekbar.getBinding().seekBar.setProgress((int)this.getGlossy().getAngle() + 180);
      this.getBinding().radiusSeekbar.getBinding().seekBar.setProgress((int)((float)100 + this.getGlossy().getRadius() * (float)100));
      this.getBinding().opacitySeekbar.getBinding().seekBar.setProgress((int)this.getGlossy().getOpacity());
      // The target switch reflects only the 256 bit of target: 257 shows checked, 255 unchecked.
      this.getBinding().targetSwitch.setChecked((this.getGlossy().getTarget() & 256) > 0);
      this.getBinding().targetSwitch.setOnCheckedChangeListener(new CheckedChangeHandler(this, 1));
      this.getBinding().angleSeekbar.setOnSeekbarChangeListener(seekbarListener);
      this.getBinding().radiusSeekbar.setOnSeekbarChangeListener(seekbarListener);
      this.getBinding().opacitySeekbar.setOnSeekbarChangeListener(seekbarListener);
      return this.getBinding().getRoot();
   }
}
