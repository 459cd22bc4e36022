/*
 * One click listener serves several screens. The kind fixed at construction picks the branch in
 * onClick, and first and second are cast to the types that branch expects, so a mismatched pair
 * throws ClassCastException on click.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;

import com.welrovan.theme.store.WallpaperSetActivity;

public final class ClickDispatcher2 implements View.OnClickListener {
    public final int kind;

    public final Object first;

    public final Object second;

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                ClickAction clickAction = (ClickAction) first;
                OptionsItem item = (OptionsItem) second;
                clickAction.callback.invoke(item);
                return;
            case 1:
                DecorationAdapter decorationAdapter = (DecorationAdapter) first;
                // The position is stored before onSelect runs, so the callback sees the new
                // selectedIndex; it can be RecyclerView.NO_POSITION (-1) if the holder is no
                // longer bound.
                decorationAdapter.selectedIndex = ((ItemHolder) second).getBindingAdapterPosition();
                decorationAdapter.onSelect.invoke(Integer.valueOf(decorationAdapter.selectedIndex));
                return;
            case 2:
                EntryPickerDialog dialog = (EntryPickerDialog) first;
                Entry entry = (Entry) second;
                dialog.onEntrySelected.invoke(entry);
                // Dismisses only after the callback returns, so a callback that throws leaves the
                // dialog open.
                dialog.dismiss();
                return;
            // Any kind other than 0 to 2 lands here; commit writes the flag synchronously before
            // the tips view is hidden.
            default:
                SharedPreferences sharedPreferences = (SharedPreferences) first;
                View tipsView = (View) second;
                int defaultValue = WallpaperSetActivity.DEFAULT_VALUE;
                sharedPreferences.edit().putBoolean("is_first_wallpaper_tips", false).commit();
                tipsView.setVisibility(View.GONE);
                return;
        }
    }

    public ClickDispatcher2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
