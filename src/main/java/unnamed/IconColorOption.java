/*
 * Binds an icon-color option to a tile view and decides whether it is the selected option.
 * bindThumbnailTile shows one of three displays. The auto-fit methods get a placeholder image. An
 * option with icon-color entries gets a CircleColorGroupView fed with every distinct foreground
 * and background color from the entries and their children. Otherwise four icon previews are
 * tinted. isActive and equals both treat two beans with the same id as the same option, unless
 * that id is "0".
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.android.customization.model.color.CircleColorGroupView;
import com.android.customization.model.color.ColorCustomOption;
import com.android.customization.model.color.ColorOption;
import com.android.wallpaper.util.IconColorOptionBean;
import com.welrovan.oreo.R;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public class IconColorOption implements ColorOptionBinder {
    /**
     * These are the four preview icon ids; every bind loop indexes them from 0 to 3.
     */
    public static final int[] iconPreviewIds = new int[]{R.id.icon_preview_0,
            R.id.icon_preview_1, R.id.icon_preview_2, R.id.icon_preview_3};
    public final IconColorOptionBean option;
    public final String title;

    public IconColorOption(IconColorOptionBean option, String title) {
        this.option = option;
        this.title = title;
    }

    @Override
    public void bindThumbnailTile(View view) {
        Resources res = view.getContext().getResources();
        // thumbs holds up to four colors taken from the first icon-color entry only: the first
        // value of its first background, then the first value of each non-empty foreground. For
        // example, background [A] with foregrounds [B], [], [C, D] gives [A, B, C, 0].
        List<Integer> thumbs = new ArrayList<>();
        if (!this.option.getIcon_colors().isEmpty()) {
            ColorCustomOption colorCustomOption = this.option.getIcon_colors().get(0);
            if (!colorCustomOption.getBackgroundColors().isEmpty() && colorCustomOption.getBackgroundColors().get(0).getColors().length != 0) {
                thumbs.add(colorCustomOption.getBackgroundColors().get(0).getColors()[0]);
            }
            for (int i = 0; i < colorCustomOption.getForegroundColors().size(); i++) {
                ColorCustomOption.ColorCustomInfo colorCustomInfo = colorCustomOption.getForegroundColors().get(i);
                if (colorCustomInfo.getColors().length != 0) {
                    int argb = colorCustomInfo.getColors()[0];
                    thumbs.add(argb);
                    if (thumbs.size() >= 4) {
                        break;
                    }
                }
            }
            // Padding with 0 gives each of the four icon slots a tint value whenever at least one
            // icon-color entry exists.
            while (thumbs.size() < 4) {
                thumbs.add(0);
            }
            thumbs = CollectionsKt.take(thumbs, 4);
        }
        int padding;
        // Activated tiles use a separate padding dimension, and the padding is applied only in the
        // tinted-icon display.
        if (view.isActivated()) {
            padding = res.getDimensionPixelSize(R.dimen.color_seed_option_tile_padding_selected);
        } else {
            padding = res.getDimensionPixelSize(R.dimen.color_seed_option_tile_padding);
        }
        CircleColorGroupView circleColorGroupView = view.findViewById(R.id.color_preview_colors_group);
        ImageView emptyImageView = view.findViewById(R.id.color_preview_empty);
        // Auto-fit methods show a placeholder icon instead of color previews
        if (Intrinsics.areEqual(this.option.getPre_method(), PreMethods.AUTO_FIT_SECONDARY) ||
                Intrinsics.areEqual(this.option.getPre_method(), PreMethods.AUTO_FIT_TERTIARY) ||
                Intrinsics.areEqual(this.option.getPre_method(), PreMethods.AUTO_FIT_PRIMARY)) {
            // The placeholder path hides the circle group, the stroke and the icons; INVISIBLE
            // keeps the icon slots' space in the layout, unlike GONE.
            if (emptyImageView != null) {
                emptyImageView.setVisibility(View.VISIBLE);
                emptyImageView.setImageResource(R.drawable.ic_color_option_auto_fit);
            }
            circleColorGroupView.setVisibility(View.GONE);
            View stroke = view.findViewById(R.id.stroke);
            if (stroke != null) {
                stroke.setVisibility(View.GONE);
            }
            for (int i = 0; i < 4; i++) {
                ImageView iconView = view.findViewById(iconPreviewIds[i]);
                if (iconView != null) {
                    iconView.setVisibility(View.INVISIBLE);
                }
            }
            return;
        }
        emptyImageView.setVisibility(View.GONE);
        circleColorGroupView.setVisibility(View.GONE);
        // Each parent entry is followed by its children, so allOptions is empty only when there
        // are no icon-color entries at all.
        ArrayList<ColorOption> allOptions = new ArrayList<>();
        for (ColorCustomOption option : this.option.getIcon_colors()) {
            allOptions.add(option);
            allOptions.addAll(option.getColorOptionsChilds());
        }
        if (!allOptions.isEmpty()) {
            // A LinkedHashSet drops repeated colors but keeps first-seen order, so foregrounds [1,
            // 2] then [2, 3] become [1, 2, 3].
            LinkedHashSet<Integer> allBackgroundSet = new LinkedHashSet<>();
            LinkedHashSet<Integer> allForegroundSet = new LinkedHashSet<>();
            for (ColorOption option : allOptions) {
                // Children from getColorOptionsChilds are cast too, so each must be a
                // ColorCustomOption or this throws ClassCastException.
                ColorCustomOption colorOption = (ColorCustomOption) option;
                for (ColorCustomOption.ColorCustomInfo fc : colorOption.getForegroundColors()) {
                    allForegroundSet.addAll(ArraysKt.asList(fc.getColors()));
                }
                for (ColorCustomOption.ColorCustomInfo bc : colorOption.getBackgroundColors()) {
                    allBackgroundSet.addAll(ArraysKt.asList(bc.getColors()));
                }
            }
            for (int i = 0; i < 4; i++) {
                ImageView iconView = view.findViewById(iconPreviewIds[i]);
                if (iconView != null) {
                    iconView.setVisibility(View.INVISIBLE);
                }
            }
            View strokeView = view.findViewById(R.id.stroke);
            if (strokeView != null) {
                strokeView.setVisibility(View.GONE);
            }
            circleColorGroupView.setVisibility(View.VISIBLE);
            // The color arrays are assigned as plain fields, so invalidate is what makes the group
            // redraw with them.
            circleColorGroupView.foregroundColors = CollectionsKt.toIntArray(allForegroundSet);
            circleColorGroupView.backgroundColors = CollectionsKt.toIntArray(allBackgroundSet);
            circleColorGroupView.invalidate();
            return;
        }
        // This branch is reached only for a non-auto-fit option with no icon-color entries, since
        // any entry sends control to the circle-group branch above.
        for (int i = 0; i < 4; i++) {
            ImageView iconView = view.findViewById(iconPreviewIds[i]);
            if (iconView != null) {
                // Slots past the end of thumbs are tinted with 0.
                int tint = i < thumbs.size() ? thumbs.get(i) : 0;
                Drawable drawable = iconView.getDrawable();
                if (drawable != null) {
                    // SRC_IN keeps the drawable's shape and fills it with the tint color.
                    drawable.setColorFilter(tint, PorterDuff.Mode.SRC_IN);
                }
                iconView.setPadding(padding, padding, padding, padding);
            }
        }
        View stroke = view.findViewById(R.id.stroke);
        if (stroke != null) {
            // The outline is shown only when the first color is -1, which is opaque white in ARGB.
            stroke.setVisibility(
                    !thumbs.isEmpty() && thumbs.get(0) == -1 ? View.VISIBLE : View.GONE);
        }
        // Only this branch sets the content description, because the two earlier branches return
        // first.
        view.setContentDescription(title);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.icon_pack_option;
    }

    @Override
    public final String getTitle() {
        return this.title;
    }

    @Override
    public boolean isActive(ColorOptionState state) {
        if (!(state instanceof IconColorOptionState)) {
            return false;
        }
        IconColorOptionState iconState = (IconColorOptionState) state;
        IconColorOptionBean bean;
        // While a preview is in progress the previewed bean decides; otherwise the applied bean
        // decides.
        if (iconState.isPreviewing) {
            bean = iconState.previewOption;
        } else {
            bean = iconState.appliedOption;
        }
        if (bean == null) {
            return false;
        }
        // Matches an equal bean, or a bean with the same id unless that id is "0". Two null ids
        // also match, because areEqual treats them as equal and TextUtils.equals("0", null) is
        // false.
        return bean.equals(this.option)
                || (Intrinsics.areEqual(bean.getId(), this.option.getId())
                && !TextUtils.equals("0", this.option.getId()));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IconColorOption)) {
            return false;
        }
        IconColorOptionBean other = ((IconColorOption) obj).option;
        // Uses the same rule as isActive, comparing this option's bean with the other option's
        // bean.
        return (Intrinsics.areEqual(this.option.getId(), other.getId())
                && !TextUtils.equals("0", this.option.getId()))
                || this.option.equals(((IconColorOption) obj).option);
    }

    @Override
    public final int hashCode() {
        return this.option.hashCode();
    }
}
