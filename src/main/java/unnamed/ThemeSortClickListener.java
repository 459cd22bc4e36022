package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.welrovan.oreo.R;
import com.welrovan.theme.store.ThemeLatestView;

/**
 * ClickActionListener's case 8, carried here while ClickActionListener stays out of the build (its
 * cases 2, 12 and 13 reach into IconThemeCustomizationFragment and the weather library's page): the
 * theme page's sort button opens the sort dialog. Point the caller back at
 * {@code new ClickActionListener(8, fragment)} once ClickActionListener compiles.
 */
public final class ThemeSortClickListener implements View.OnClickListener {
    public final Object target;

    public ThemeSortClickListener(ThemeTabFragment fragment) {
        this.target = fragment;
    }

    @Override
    public void onClick(View v) {
        ThemeTabFragment self = (ThemeTabFragment)target;

        if (self.getActivity() != null) {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(self.getActivity(), R.style.LibTheme_MD_Dialog);
            builder.setTitle(R.string.theme_sort);
            int[] sortValues = new int[]{0, 1, 2};
            String[] sortNames = self.getResources().getStringArray(R.array.theme_sort_array);
            Context context = self.getActivity();
            int initialState = ThemeLatestView.INITIAL_STATE;
            SharedPreferences sp = context.getSharedPreferences("store_pref_file", Context.MODE_PRIVATE);

            int sort;
            try {
                sort = sp.getInt("theme_latest_sort", 2);
            } catch (Exception e) {
                sort = 2;
                sp.edit().remove("theme_latest_sort");
            }

            SortOptionListener listener = new SortOptionListener(self, sortValues);
            builder.setSingleChoiceItems(sortNames, sort, listener);
            Drawable background = builder.getBackground();
            if (background instanceof MaterialShapeDrawable) {
                ((MaterialShapeDrawable)background).setCornerSize(self.getResources().getDimension(R.dimen.theme_card_round_corner));
            }

            builder.show();
        }
    }
}
