/*
 * Looks up a bottom action bar once the fragment's view exists, taking it from the hosting
 * activity or from the fragment's own layout. It stores the bar in mActionBar and connects the
 * bar's back button to a click dispatcher built with the activity.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.wallpaper.picker.CustomizationPickerActivity;
import com.android.wallpaper.widget.BottomActionBar;
import com.welrovan.oreo.R;

public class BottomActionBarFragment extends Fragment {
   /**
    * Stays null until onViewCreated runs, and stays null if neither source yields a bar.
    */
   public BottomActionBar mActionBar;

   public void bindActionBar(BottomActionBar actionBar) {
      this.mActionBar = actionBar;
      FragmentActivity activity = this.getActivity();
      actionBar.findViewById(R.id.action_back).setOnClickListener(new ClickDispatcher(2, activity));
   }

   public void onActionBarReady() {
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      BottomActionBar actionBar;
      FragmentActivity activity = this.getActivity();
      // A host activity that supplies the bar wins over a bar inside this fragment's own layout.
      if (activity instanceof ActionBarHost) {
         actionBar = ((CustomizationPickerActivity) activity).e;
      } else {
         View root = this.getView();
         if (root != null) {
            actionBar = (BottomActionBar) root.findViewById(R.id.bottom_actionbar);
         } else {
            actionBar = null;
         }
      }

      this.mActionBar = actionBar;
      // With no bar found, neither a() nor bindActionBar runs.
      if (actionBar != null) {
         actionBar.a();
         this.bindActionBar(this.mActionBar);
      }

   }
}
