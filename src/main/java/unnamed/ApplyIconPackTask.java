/*
 * Applies one pack from the view's iconPacks. It saves the pack's package as the theme, records
 * that the theme changed and broadcasts the apply action with the package and name to this app
 * only. It then moves the applied mark to this pack alone, stores it as the view's applied
 * package, dismisses any progress dialog and refreshes the list. It touches a dialog and an
 * adapter, so it must run on the main thread.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.welrovan.theme.IconThemeBase;
import com.welrovan.theme.store.MineIconPackView;

/**
 * Applies the installed icon pack at position of the mine page's icon pack list (kind 1, the kind
 * its callers make), as the mine page applies an installed theme (ThemeApplyTask): the pack
 * becomes the launcher's theme package, the launcher hears ACTION_APPLY_THEME, the list marks it
 * applied and the progress closes.
 */
public final class ApplyIconPackTask implements Runnable {
    public final int position;
    public final int kind;
    public final MineIconPackView view;

    public ApplyIconPackTask(int position, int kind, MineIconPackView view) {
        this.position = position;
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void run() {
        Context context = view.context;
        // position must be a valid index, or get throws before anything is saved.
        ThemeInfo pack = view.iconPacks.get(position);
        IconThemeBase.setThemePackageName(context, pack.packageName);
        IconThemeBase.setPrefHadChangeTheme(context);
        Intent intent = new Intent(context.getPackageName() + ".ACTION_APPLY_THEME");
        intent.putExtra("EXTRA_THEME_PKG", pack.packageName);
        intent.putExtra("EXTRA_THEME_NAME", pack.name);
        // setPackage limits delivery to this app's own receivers.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
        // Clearing every mark first leaves exactly one pack marked as applied.
        for (ThemeInfo other : view.iconPacks) {
            other.applied = false;
        }
        pack.applied = true;
        view.applyPackage = pack.packageName;
        if (view.applyProgressDialog != null) {
            // Dismissing can throw once the dialog's window is gone; that is ignored so that the
            // list still refreshes.
            try {
                view.applyProgressDialog.dismiss();
            } catch (Exception ignored) {
            }
        }
        if (view.iconPackAdapter != null) {
            view.iconPackAdapter.notifyDataSetChanged();
        }
    }
}
