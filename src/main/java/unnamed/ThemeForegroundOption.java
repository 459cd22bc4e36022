/*
 * Describes one theme choice by package name, title and preview image, fills a thumbnail tile with
 * the title and image, and reports itself active when the launcher's current theme package
 * matches. Identity rests on the package name alone, since equals and hashCode ignore the title,
 * the image and the enabled flag. isActive reads the context field, which must be assigned from
 * outside; while it is null the option reports itself inactive.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrovex.launcher.theme.LauncherThemeUtil;
import com.welrovan.oreo.R;

import kotlin.text.StringsKt;

public final class ThemeForegroundOption implements ColorOptionBinder {
  public final String packageName;
  public final String title;
  public final int previewImageRes;
  public final boolean enabled;
  /**
   * Volatile, so a context set on one thread is seen by isActive on another; nothing in this class
   * assigns it.
   */
  public volatile Context context;

  public ThemeForegroundOption(String packageName, String title, int previewImageRes, boolean isOwnTheme) {
    // Throws NullPointerException at construction when the title is null.
    title.getClass();

    this.packageName = packageName;
    this.title = title;
    this.previewImageRes = previewImageRes;
    this.enabled = isOwnTheme;
  }

  public final boolean isCurrentTheme(Context context) {
      if (context == null) return false;
      String activeTheme = LauncherThemeUtil.getThemePackageName(context, false);
      String pkg = this.packageName;
      // This one package matches any active theme ending in ".android.S.unity", case-sensitively,
      // so "com.x.android.S.unity" counts; every other package needs an exact match.
      if (pkg.equals("com.sp.launcher.android.S.unity")) {
          return StringsKt.endsWith(activeTheme, ".android.S.unity", false);
      }
      return activeTheme.equals(pkg);
  }

  @Override
  public final void bindThumbnailTile(View view) {
      ImageView emptyView = (ImageView) view.findViewById(R.id.color_preview_empty);
      if (emptyView != null) {
          emptyView.setVisibility(View.VISIBLE);
          emptyView.setImageResource(this.previewImageRes);
      }
      ViewParent parent = view.getParent();
      // The label view is looked up in the parent, so a tile without a View parent gets only its
      // content description.
      View parentView = parent instanceof View ? (View) parent : null;
      TextView tvPlaceholder = parentView != null ? (TextView) parentView.findViewById(R.id.option_label) : null;
      String localizedLabel = this.title;
      if (tvPlaceholder != null) {
          tvPlaceholder.setText(localizedLabel);
          tvPlaceholder.setVisibility(View.VISIBLE);
      }
      view.setContentDescription(localizedLabel);
  }

  @Override
  public final boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof ThemeForegroundOption)) return false;
      String otherPkg = ((ThemeForegroundOption) other).packageName;
      return this.packageName.equals(otherPkg);
  }

  @Override
  public final int getLayoutResId() {
      return R.layout.theme_foreground_option;
  }

  @Override
  public final String getTitle() {
      return title;
  }

  @Override
  public final int hashCode() {
      return packageName.hashCode();
  }

  @Override
  public final boolean isActive(ColorOptionState state) {
      // The state is only null-checked; the answer depends solely on the stored context.
      state.getClass();
      return isCurrentTheme(context);
  }
}
