/*
 * Handles the two items of an icon-pack dialog. Item 0 applies the pack at the position given at
 * construction. Item 1 uninstalls the pack by package name, first applying position 0 when that
 * package equals the view's applyPackage.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.welrovan.theme.store.MineIconPackView;

public final class IconPackDeleteListener2 implements DialogInterface.OnClickListener {
    public final MineIconPackView view;
    public final int which;
    public final String packageName;

    public IconPackDeleteListener2(MineIconPackView view, int which, String packageName) {
        this.view = view;
        this.which = which;
        this.packageName = packageName;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        MineIconPackView view = this.view;
        if (which == 0) {
            // Here this.which is the position captured at construction, while the parameter is the
            // tapped item.
            view.applyIconPack(this.which);
        } else if (which == 1) {
            if (TextUtils.equals(view.applyPackage, this.packageName)) {
                view.applyIconPack(0);
            }
            DimenUtils.uninstallPackage(view.context, this.packageName);
        }
    }
}
