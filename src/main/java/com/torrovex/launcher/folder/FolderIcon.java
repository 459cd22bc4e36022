/*
 * Builds and draws a folder's home-screen icon. fromXml inflates the view, ties it to its
 * FolderInfo and to a Folder built alongside it, and picks a round or square preview rule from the
 * folder-style preference. On each draw, the icon paints its plate above the label, then asks the
 * rule which of the folder's views to show and where each goes, and draws their icons scaled into
 * the plate. Adding or removing an app updates the model and the open folder and requests a
 * redraw, while the span methods resize the icon on the grid.
 */
package com.torrovex.launcher.folder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.torrovex.launcher.BubbleTextView;
import com.torrovex.launcher.DeviceProfile;
import com.torrovex.launcher.FolderInfo;
import com.torrovex.launcher.Launcher;
import com.torrovex.launcher.ShortcutInfo;
import com.torrovex.launcher.setting.LauncherPrefs;
import com.welrovan.oreo.R;

import java.util.List;

/**
 * A folder on the home screen: its name under a plate that shows its first apps, laid out by the
 * round or the square preview rule of the folder style; a tap opens the folder.
 */
public class FolderIcon extends FrameLayout {

    public static final int NUM_ITEMS_IN_PREVIEW = 4;

    public FolderInfo mInfo;
    public Folder mFolder;
    public FolderIcon$PreviewBackground mBackground = new FolderIcon$PreviewBackground();
    BubbleTextView mFolderName;
    private Launcher mLauncher;
    private PreviewLayoutRule mPreviewLayoutRule;
    private PreviewItemDrawingParams mParams;
    /**
     * The launcher's icon size in pixels, used both as the plate's side and as each preview icon's
     * size before scaling; it stays 0 until fromXml sets it.
     */
    private int mIconSize;

    public FolderIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    /** Makes the icon of the folder, with the folder it opens. */
    public static FolderIcon fromXml(int resId, Launcher launcher, ViewGroup group, FolderInfo folderInfo) {
        DeviceProfile grid = launcher.getDeviceProfile();
        // Inflated against the group for its layout params but not attached to it; the caller adds
        // the icon.
        FolderIcon icon = (FolderIcon) LayoutInflater.from(group.getContext()).inflate(resId, group, false);
        icon.mLauncher = launcher;
        icon.mInfo = folderInfo;
        icon.mIconSize = grid.iconSizePx;
        icon.mFolderName = icon.findViewById(R.id.folder_icon_name);
        icon.mFolderName.setText(folderInfo.title);
        // The label's icon is an empty square: the preview is drawn in its place.
        Drawable blank = new ColorDrawable(0);
        blank.setBounds(0, 0, grid.iconSizePx, grid.iconSizePx);
        icon.mFolderName.setIcon(blank);
        icon.setTag(folderInfo);
        icon.setOnClickListener(launcher);
        icon.setOnLongClickListener(launcher);
        icon.setContentDescription(folderInfo.title);
        // Only the exact preference value "folder_circle_style" gives the round style; any other
        // value gives the square one.
        boolean round = TextUtils.equals(LauncherPrefs.getString(launcher, R.string.folder_default_style, "ui_folder_style"),
                "folder_circle_style");
        icon.mPreviewLayoutRule = round ? new RoundFolderIconLayoutRule() : new SquareFolderIconLayoutRule();
        icon.mBackground.mRound = round;
        // A colour of 0 in the model leaves the plate at its default colour.
        FolderIcon$PreviewBackground.applyIconColor(icon.mBackground, folderInfo.mFolderIconColor);

        // The folder gets its icon before bind runs, and the icon then keeps the folder it opens.
        Folder folder = Folder.fromXml(launcher);
        folder.mFolderIcon = icon;
        folder.bind(folderInfo);
        icon.mFolder = folder;
        return icon;
    }

    /** Lets go of the launcher: the icon takes no more clicks or long presses. */
    public void removeListeners() {
        setOnClickListener(null);
        setOnLongClickListener(null);
    }

    public Folder getFolder() {
        return mFolder;
    }

    public PreviewLayoutRule getLayoutRule() {
        return mPreviewLayoutRule;
    }

    /** Puts the shortcut in the folder; the preview and the open folder show it. */
    public void addItem(ShortcutInfo item) {
        mInfo.add(item, true);
        mFolder.onAdd(item);
        invalidate();
    }

    /** Takes the shortcut out of the folder; the preview and the open folder follow. */
    public void removeItem(ShortcutInfo item) {
        mInfo.contents.remove(item);
        mFolder.onRemove(item);
        invalidate();
    }

    /** The folder shows as a big icon over 2x2 cells (style 0) or 3x3 cells (style 1). */
    public void expandFolder(int style) {
        mInfo.expandStyle = style;
        // Any style other than 0 gives a 3-cell span, not only style 1.
        setSpan(style == 0 ? 2 : 3);
    }

    /** Back to a one-cell icon. */
    public void collapseFolder() {
        setSpan(1);
    }

    private void setSpan(int span) {
        mInfo.spanX = span;
        mInfo.spanY = span;
        // Outside a CellLayout only the model spans change; inside one, the cell spans change too,
        // so the next layout pass sizes the icon.
        if (getLayoutParams() instanceof com.torrovex.launcher.CellLayout.LayoutParams) {
            com.torrovex.launcher.CellLayout.LayoutParams lp = (com.torrovex.launcher.CellLayout.LayoutParams) getLayoutParams();
            lp.cellHSpan = span;
            lp.cellVSpan = span;
        }
        requestLayout();
        invalidate();
    }

    /** The folder's name changed. */
    public void onTitleChanged(CharSequence title) {
        mFolderName.setText(title);
        setContentDescription(title);
    }

    /** Where the preview's plate sits: the square above the label. */
    private float previewLeft() {
        // Centres the plate across the icon: a width of 200 with a 96 px icon puts it at x 52.
        return (getWidth() - mIconSize) / 2f;
    }

    private float previewTop() {
        return mFolderName.getTop() + mFolderName.getPaddingTop();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The constructor runs during inflation, before fromXml fills mFolder and mIconSize, so a
        // draw in that window paints only the children.
        if (mFolder == null || mIconSize <= 0) {
            return;
        }
        float left = previewLeft();
        float top = previewTop();
        mBackground.draw(canvas, left, top, mIconSize);
        // On every draw, the rule gets the icon size as both its space and its icon size, along
        // with the layout direction.
        mPreviewLayoutRule.init(mIconSize, mIconSize, getLayoutDirection() == LAYOUT_DIRECTION_RTL, getContext());
        List<View> items = mPreviewLayoutRule.getItemsToDisplay(mFolder);
        for (int i = 0; i < items.size(); i++) {
            View item = items.get(i);
            // Views that aren't BubbleTextViews or have no icon are skipped, but i still counts
            // them, so the others keep the slots given by their list index.
            if (!(item instanceof BubbleTextView) || ((BubbleTextView) item).getIcon() == null) {
                continue;
            }
            // mParams starts null and is passed back to the rule each time, then replaced by
            // whatever the rule returns.
            mParams = mPreviewLayoutRule.computePreviewItemDrawingParams(i, items.size(), mParams);
            Drawable d = ((BubbleTextView) item).getIcon();
            canvas.save();
            canvas.translate(left + mParams.transX, top + mParams.transY);
            canvas.scale(mParams.scale, mParams.scale);
            // Each icon is drawn at full icon size and shrunk by the canvas scale, so scale 0.5
            // draws a 96 px icon at 48 px.
            d.setBounds(0, 0, mIconSize, mIconSize);
            d.draw(canvas);
            // Restores the canvas saved before this icon, so the next icon's translate and scale
            // start again from the untouched canvas.
            canvas.restore();
        }
    }

    /** Where and how big each app of the preview is drawn. */
    public interface PreviewLayoutRule {
        void init(int availableSpace, int intrinsicIconSize, boolean rtl, Context context);

        PreviewItemDrawingParams computePreviewItemDrawingParams(int index, int curNumItems, PreviewItemDrawingParams params);

        List<View> getItemsToDisplay(Folder folder);

        int maxNumItems();

        boolean clipToBackground();
    }

    /** An app's offset and scale in the preview. */
    public static class PreviewItemDrawingParams {
        public float transX;
        public float transY;
        public float scale;
        public float overlayAlpha;

        public PreviewItemDrawingParams(float transX, float transY, float scale, float overlayAlpha) {
            this.transX = transX;
            this.transY = transY;
            this.scale = scale;
            this.overlayAlpha = overlayAlpha;
        }

        public void update(float transX, float transY, float scale) {
            // overlayAlpha is left as it was.
            this.transX = transX;
            this.transY = transY;
            this.scale = scale;
        }
    }
}
