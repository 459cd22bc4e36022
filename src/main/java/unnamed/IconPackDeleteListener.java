/*
 * Handles a long press on one icon pack row. Unless the pack's title is among HomeActivity's
 * built-in titles, it opens a dark dialog whose neutral button runs IconPackDeleteAction for that
 * item and whose negative button has no listener. The adapter and row position are fixed at
 * construction, so the position must still index the adapter's list when the press happens.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.galnerel.edit.studio.HomeActivity;
import com.galnerel.edit.studio.bean.IconConfig;
import com.welrovan.oreo.R;

import java.util.List;

public final class IconPackDeleteListener implements View.OnLongClickListener {

    public final IconPackAdapter adapter;
    public final int position;
    public final HomeActivity activity;

    public IconPackDeleteListener(IconPackAdapter adapter, int position, HomeActivity activity) {
        this.adapter = adapter;
        this.position = position;
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        String[] builtInTitles = HomeActivity.builtInTitles;
        IconPackAdapter adapter = this.adapter;
        List items = adapter.items;
        int position = this.position;
        // Titles listed in HomeActivity are not offered for deletion
        if (!ColorSetUtils.contains(((IconConfig) items.get(position)).getTitle(), builtInTitles)) {

            Context context = view.getContext();

            // Reads the item again from the same list and position as the check above, so it is
            // the same element as long as the list has not changed in between.
            IconConfig item = (IconConfig) adapter.items.get(position);
            AlertDialogBuilder builder = new AlertDialogBuilder(context, R.style.Lib_M3_Dark_Dialog);
            DialogParams params = (DialogParams) builder.params;

            params.title = StringUtils2.concat("删除 ", item.getTitle());
            params.message = "确定要删除这个图标包吗？";
            builder.setNeutralButton("删除", new IconPackDeleteAction(this.activity, context, item));

            params.negativeText = "取消";
            params.negativeListener = null;
            builder.show();
        }
        // Returns false even when the dialog was shown, so the long press is not reported as
        // consumed.
        return false;
    }
}
