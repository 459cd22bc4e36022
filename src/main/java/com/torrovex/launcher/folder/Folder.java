/*
 * Inflated from a layout, the view is filled by bind from a FolderInfo. animateOpen adds it to the
 * DragLayer, and onCloseComplete removes it again, first running any drop completion held back in
 * mDeferredAction. Its animation and picker listener classes read and change its fields through
 * the static accessors at the end. For drags it is the DragSource: it wraps the pre-drag condition
 * so that it closes once a drag really starts, and it removes an app that was dropped elsewhere.
 * It stores the icon colour on the FolderInfo and the background colour in PrefsStore under a key
 * built from the folder id.
 */
package com.torrovex.launcher.folder;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrovex.launcher.AbstractFloatingView;
import com.torrovex.launcher.DragSource;
import com.torrovex.launcher.DropTarget$DragObject;
import com.torrovex.launcher.dragndrop.DragOptions;
import com.torrovex.launcher.dragndrop.DragOptions$PreDragCondition;
import com.torrovex.launcher.FolderInfo;
import com.torrovex.launcher.ItemInfo;
import com.torrovex.launcher.Launcher;
import com.torrovex.launcher.ShortcutInfo;
import com.torrovex.launcher.dragndrop.DragLayer;
import com.torrovex.launcher.setting.LauncherPrefs;
import com.torrovex.launcher.pageindicators.PageIndicatorDots;
import com.torrovex.launcher.views.ColorListView;
import com.welrovan.oreo.R;

import unnamed.PrefsStore;
import unnamed.StringUtils2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * An open folder: its apps on pages over the launcher, its name that can be edited, and the colour
 * picker of its icon. It opens from its icon and closes back into it.
 */
public class Folder extends AbstractFloatingView implements View.OnLongClickListener, DragSource,
        TextView.OnEditorActionListener, View.OnFocusChangeListener, ColorListView.OnColorSelectListener {

    /** Whether the folder's background colour also tints its icon's plate. */
    static final boolean IS_ONE_UI3_STYLE = false;

    /**
     * mState is STATE_NONE until the first open, STATE_OPEN after animateOpen returns, and
     * STATE_SMALL after a close completes; onDropCompleted holds a drop back while it is
     * STATE_ANIMATING.
     */
    static final int STATE_NONE = -1;
    static final int STATE_SMALL = 0;
    static final int STATE_ANIMATING = 1;
    static final int STATE_OPEN = 2;

    /**
     * Milliseconds a drag must rest on a rank before the other items move, and milliseconds after
     * a drag leaves before the exit alarm runs.
     */
    private static final int REORDER_DELAY = 250;
    private static final int ON_EXIT_CLOSE_DELAY = 400;

    Launcher mLauncher;
    FolderInfo mInfo;
    FolderIcon mFolderIcon;
    FolderPagedView mContent;
    EditText mFolderName;
    PageIndicatorDots mPageIndicator;
    int mState = STATE_NONE;
    int mEmptyCellRank;
    int mTargetRank;
    /**
     * A drop completion held while the folder animated; onCloseComplete runs it once and clears
     * it.
     */
    Runnable mDeferredAction;

    private View mFooter;
    private ImageView mColorPickerButton;
    private ColorListView mColorPickerIndicator;
    private View mColorPickerLayout;
    private View mFirstColorRow;
    private View mSecondColorRow;
    private View mColorPreview;
    /**
     * An EnumMap, so iteration follows the enum order; filled in onFinishInflate with one swatch
     * view per colour.
     */
    private final Map<Folder$FolderColor, View> mColorViews = new EnumMap<>(Folder$FolderColor.class);
    private boolean mColorPickerShown;
    private boolean mIsEditingName;
    private FolderAccessibleDragListener mAccessibleDragListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Each alarm is one fixed Runnable stored once: Handler.removeCallbacks matches by identity,
     * and a method reference evaluated again would be a new object that never matches the posted
     * one.
     */
    private final Runnable mReorderAlarm;
    private final Runnable mOnExitAlarm;

    // The open animation: the folder grows from its icon while the icon's snapshot fades.
    private final Interpolator mOpenInterpolator = new DecelerateInterpolator(1.5f);
    private final Interpolator mCloseInterpolator = new DecelerateInterpolator(1.5f);
    /**
     * Set in animateOpen only when the folder has an icon; otherwise the values of the previous
     * open stay, 1 and 0 at first.
     */
    private float mStartScaleX = 1f;
    private float mStartScaleY = 1f;
    private float mStartTranslationX;
    private float mStartTranslationY;
    private float mIconScaleX = 1f;
    private float mIconScaleY = 1f;
    private float mIconTranslationX;
    private float mIconTranslationY;

    public Folder(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLauncher = Launcher.getLauncher(context);
        setAlwaysDrawnWithCacheEnabled(false);
        FolderPageClickOrReorderListener onReorder = new FolderPageClickOrReorderListener(this);
        FolderExitAlarmListener onExit = new FolderExitAlarmListener(this);
        mReorderAlarm = onReorder::onAlarm;
        mOnExitAlarm = onExit::onAlarm;
    }

    public static Folder fromXml(Launcher launcher) {
        // Inflated with no parent, so the layout's root parameters are not applied; animateOpen
        // gives its own when it adds the folder.
        return (Folder) LayoutInflater.from(launcher).inflate(R.layout.user_folder, null);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mContent = findViewById(R.id.folder_content);
        mContent.setFolder(this);
        mPageIndicator = findViewById(R.id.folder_page_indicator);
        mContent.setPageIndicator(mPageIndicator);
        mPageIndicator.setPageIndicatorClickListener(new FolderPageClickOrReorderListener(mContent));
        mFooter = findViewById(R.id.folder_footer);
        mFolderName = findViewById(R.id.folder_name);
        mFolderName.setOnFocusChangeListener(this);
        mFolderName.setOnEditorActionListener(this);
        mFolderName.setSelectAllOnFocus(true);
        mFolderName.setCustomSelectionActionModeCallback(new FolderNameActionModeCallback());
        // The & binds before the |: auto-correct is cleared from the current type, then
        // no-suggestions and cap-words are added.
        mFolderName.setInputType(mFolderName.getInputType() & ~InputType.TYPE_TEXT_FLAG_AUTO_CORRECT
                | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        mColorPickerButton = findViewById(R.id.folder_color_picker_button);
        mColorPickerButton.setOnClickListener(new FolderColorPickerButtonListener(this));
        mColorPickerIndicator = findViewById(R.id.folder_color_list);
        mColorPickerIndicator.setOnColorSelectListener(this);
        mColorPickerLayout = findViewById(R.id.folder_color_picker_layout);
        mFirstColorRow = findViewById(R.id.folder_color_row_1);
        mSecondColorRow = findViewById(R.id.folder_color_row_2);
        mColorPreview = findViewById(R.id.folder_color_preview);
        int[] swatchIds = {R.id.folder_color_1, R.id.folder_color_2, R.id.folder_color_3, R.id.folder_color_4, R.id.folder_color_5};
        Folder$FolderColor[] colors = Folder$FolderColor.values();
        // The enum's constants are paired with swatchIds by index, so a constant added without its
        // own id would run past the array.
        for (int i = 0; i < colors.length; i++) {
            View swatch = findViewById(swatchIds[i]);
            ((GradientDrawable) swatch.getBackground().mutate()).setColor(Folder$FolderColor.getColorValue(colors[i]));
            mColorViews.put(colors[i], swatch);
            swatch.setOnClickListener(new FolderColorSwatchClickListener(this));
        }
        mAccessibleDragListener = new FolderAccessibleDragListener(this, mContent);
        mContent.setOnHierarchyChangeListener(mAccessibleDragListener);
        setOnKeyListener(new FolderShiftTabKeyListener(mFooter, this));
    }

    /** Shows the folder's apps, in their rank order, and its name. */
    void bind(FolderInfo info) {
        mInfo = info;
        // The swatch of the folder icon's colour is marked; 0 stands for the first colour.
        int color = info.mFolderIconColor == 0 ? Folder$FolderColor.getColorValue(Folder$FolderColor.FOLDER_COLOR_1) : info.mFolderIconColor;
        for (Map.Entry<Folder$FolderColor, View> e : mColorViews.entrySet()) {
            ((ImageView) e.getValue()).setImageResource(Folder$FolderColor.getColorValue(e.getKey()) == color
                    ? R.drawable.homescreen_folder_color_selected : 0);
        }
        // A sorted copy is bound, so info.contents keeps its own order.
        ArrayList<ShortcutInfo> children = new ArrayList<>(info.contents);
        Collections.sort(children, new FolderRankComparator());
        mContent.bindItems(children);
        mFolderName.setText(info.title);
        mFolderName.setHint(R.string.folder_hint_text);
        // Beside the picker button the background colours show; the one kept for this folder is drawn.
        mColorPickerIndicator.setVisibility(showsBackgroundColors() ? View.VISIBLE : View.GONE);
        // The background colour is read from PrefsStore under a key built from the folder id, with
        // the resource default when none is stored; applyBackgroundColor then draws it.
        applyBackgroundColor(this, PrefsStore.getInstance(getContext()).getInt(PrefsStore.getPrefsName(getContext()),
                StringUtils2.keyForId(info.id, "pref_folder_background_color_"),
                getResources().getColor(R.color.folder_background_color_default)));
    }

    /** The background colours are offered in every folder style but the Galaxy Note one (as the settings say). */
    boolean showsBackgroundColors() {
        // The style is compared as a stored string; any value other than that one style's string,
        // including an unset one, shows the colours.
        return !TextUtils.equals(LauncherPrefs.getString(getContext(), R.string.folder_default_style, "ui_folder_style"),
                "folder_galaxy_note_style");
    }

    /** Shows the added shortcut and stores it in the folder. */
    void onAdd(ShortcutInfo item) {
        // The view goes in at the item's own rank, and the item is written to the database with
        // this folder as its container, screen 0 and its cell.
        mContent.createAndAddViewForRank(item, item.rank);
        mLauncher.getModelWriter().addOrMoveItemInDatabase(item, mInfo.id, 0, item.cellX, item.cellY);
    }

    void onRemove(ShortcutInfo item) {
        // Every view is rebuilt from mInfo.contents, so the item must already be out of contents
        // for it to disappear.
        mContent.bindItems(sortedContents());
    }

    public FolderInfo getInfo() {
        return mInfo;
    }

    public FolderPagedView getContent() {
        return mContent;
    }

    public ArrayList<View> getItemsInReadingOrder() {
        return mContent.getItemsInReadingOrder();
    }

    @Override
    protected boolean isOfType(int type) {
        // A bit test, so the folder matches any type mask that includes TYPE_FOLDER.
        return (type & TYPE_FOLDER) != 0;
    }

    // ---- opening and closing ----

    /** Opens the folder over the launcher, growing from its icon. */
    public void animateOpen() {
        DragLayer dragLayer = mLauncher.getDragLayer();
        // Other floating views close first, so only this folder is open.
        AbstractFloatingView.closeAllOpenViews(mLauncher, true);
        if (getParent() == null) {
            dragLayer.addView(this, new DragLayer.LayoutParams(DragLayer.LayoutParams.WRAP_CONTENT, DragLayer.LayoutParams.WRAP_CONTENT,
                    android.view.Gravity.CENTER));
        }
        mIsOpen = true;
        // Every open starts on the first page.
        mContent.setCurrentPage(0);
        mContent.arrangeChildren();
        if (mFolderIcon != null) {
            // The icon is hidden and its snapshot copied into the shared preview view, which the
            // open update listener animates in its place.
            mFolderIcon.setVisibility(View.INVISIBLE);
            getAnimatedIconView(this).copy(mFolderIcon);
            Rect iconRect = new Rect();
            dragLayer.getDescendantRectRelativeToSelf(mFolderIcon, iconRect);
            mStartScaleX = mStartScaleY = 0.3f;
            // The folder is centred in the layer, so this offset puts its centre on the icon's.
            // Example: icon centre (200, 1500) in a 1080 by 2000 layer gives (-340, 500).
            mStartTranslationX = iconRect.centerX() - dragLayer.getWidth() / 2f;
            mStartTranslationY = iconRect.centerY() - dragLayer.getHeight() / 2f;
        }
        mState = STATE_ANIMATING;
        ValueAnimator open = ValueAnimator.ofFloat(0f, 1f);
        open.addUpdateListener(new FolderOpenUpdateListener(this));
        open.addListener(new FolderAnimationListener(1, this));
        open.addListener(new FolderEmptyAnimatorListener());
        // The first time a folder of several pages opens, its dots play their entry animation.
        boolean updateAnimationFlag = !mInfo.hasOption(4) && mContent.getPageCount() > 1;
        if (updateAnimationFlag) {
            mFolderName.setTranslationX(-mFolderName.getWidth() / 4f);
        }
        open.addListener(new FolderOpenEndListener(this, updateAnimationFlag));
        open.setDuration(300);
        open.start();
        mState = STATE_OPEN;
        sendAccessibilityEvent(android.view.accessibility.AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
    }

    @Override
    protected void handleClose(boolean animate) {
        // A name still being typed is saved before the folder goes away.
        if (isEditingName()) {
            doneEditingFolderName();
        }
        // Without animation, or when the folder is not attached, the close completes at once.
        if (!animate || getParent() == null) {
            onCloseComplete(this);
            return;
        }
        if (mFolderIcon != null && mFolderIcon.getParent() != null) {
            getAnimatedIconView(this).copy(mFolderIcon);
        }
        ValueAnimator close = ValueAnimator.ofFloat(1f, 0f);
        close.addUpdateListener(new FolderCloseOrColorRowsUpdateListener(this, 0));
        close.addListener(new FolderCloseOrFadeListener(this, 0));
        // A null interpolator makes ValueAnimator run linearly; the update listener applies the
        // folder's own close interpolator.
        close.setInterpolator(null);
        close.setDuration(200);
        close.start();
    }

    static void onCloseComplete(Folder folder) {
        // The folder is detached before the deferred action runs, so that action sees the folder
        // closed.
        DragLayer parent = (DragLayer) folder.getParent();
        if (parent != null) {
            parent.removeView(folder);
        }
        getAnimatedIconView(folder).removeFromParent();
        folder.mIsOpen = false;
        folder.mState = STATE_SMALL;
        // A drop that completed while the folder closed is finished now.
        if (folder.mDeferredAction != null) {
            // The field is cleared before running, so the action runs only once, even if it stores
            // a new one.
            Runnable deferred = folder.mDeferredAction;
            folder.mDeferredAction = null;
            deferred.run();
        }
        // Transforms and alpha left by the close animation are reset, so the next open starts from
        // a plain view.
        folder.setScaleX(1f);
        folder.setScaleY(1f);
        folder.setTranslationX(0f);
        folder.setTranslationY(0f);
        folder.setAlpha(1f);
        // A picker left open is toggled off, so the next open shows the name again.
        if (folder.mColorPickerShown) {
            folder.toggleColorPicker();
        }
        if (folder.mFolderIcon != null) {
            folder.mFolderIcon.setVisibility(View.VISIBLE);
            folder.mFolderIcon.invalidate();
        }
    }

    // ---- the name ----

    public boolean isEditingName() {
        return mIsEditingName;
    }

    public void startEditingFolderName() {
        // An empty hint while typing keeps the field blank when the name is cleared;
        // doneEditingFolderName puts the hint back.
        mFolderName.setHint("");
        mIsEditingName = true;
    }

    /** Keeps the typed name as the folder's name, shown under its icon too. */
    public void doneEditingFolderName() {
        mFolderName.setHint(R.string.folder_hint_text);
        String newTitle = mFolderName.getText().toString();
        // The typed text is kept as is, an empty string included, written to the database and
        // passed to the icon.
        mInfo.title = newTitle;
        mLauncher.getModelWriter().updateItemInDatabase(mInfo);
        if (mFolderIcon != null) {
            mFolderIcon.onTitleChanged(newTitle);
        }
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mFolderName.getWindowToken(), 0);
        // Focus is cleared after the keyboard is hidden, so the field stops showing its edit
        // state.
        mFolderName.clearFocus();
        mIsEditingName = false;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            doneEditingFolderName();
            return true;
        }
        // Other editor actions return false and fall back to the field's own handling.
        return false;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (v == mFolderName) {
            if (hasFocus) {
                startEditingFolderName();
            } else if (mIsEditingName) {
                doneEditingFolderName();
            }
        }
    }

    // ---- clicks ----

    @Override
    public boolean onLongClick(View v) {
        return mLauncher.onLongClick(v);
    }

    // ---- the colour picker ----

    /** Shows the folder icon's colour swatches in place of the name, or hides them again. */
    public void toggleColorPicker() {
        if (mColorPickerShown) {
            // The flag flips at the start of each branch, so a second call while an animation runs
            // goes the other way.
            mColorPickerShown = false;
            ValueAnimator hide = ValueAnimator.ofFloat(1f, 0f);
            hide.addUpdateListener(new FolderCloseOrColorRowsUpdateListener(this, 1));
            // The hide listener is told whether background colours are offered in the current
            // style.
            hide.addListener(new FolderColorPickerHideListener(this, showsBackgroundColors()));
            hide.setDuration(150);
            hide.start();
            mColorPickerLayout.animate().alpha(0f).setDuration(150).setListener(new FolderCloseOrFadeListener(this, 1)).start();
        } else {
            mColorPickerShown = true;
            // The layout is made visible at alpha 0 before the name and button animate away.
            mColorPickerLayout.setAlpha(0f);
            mColorPickerLayout.setVisibility(View.VISIBLE);
            mFolderName.animate().alpha(0f).setDuration(150).setListener(new FolderNameHideOrViewRemoveListener(0, this)).start();
            mColorPickerButton.animate().alpha(0f).scaleX(0f).scaleY(0f).setDuration(150).setListener(new FolderAnimationListener(2, this)).start();
        }
    }

    public boolean isColorPickerShown() {
        return mColorPickerShown;
    }

    Folder$FolderColor getFolderColorByView(View v) {
        for (Map.Entry<Folder$FolderColor, View> e : mColorViews.entrySet()) {
            if (e.getValue() == v) {
                return e.getKey();
            }
        }
        // Null when the view is not one of the five swatches.
        return null;
    }

    /** A swatch of the colour list: the folder keeps the colour as its background (FolderBackgroundColorListener). */
    public void onColorSelected(int color) {
        // A new listener object handles each selection.
        new FolderBackgroundColorListener(this).onColorSelected(color);
    }

    /** A colour of one's own: the icon's swatches show. */
    public void onCustomColorSelected() {
        // Only opens the picker; a picker already shown stays as it is.
        if (!mColorPickerShown) {
            toggleColorPicker();
        }
    }

    static void applyBackgroundColor(Folder folder, int color) {
        // Only a GradientDrawable background is recoloured, mutated first so views that share the
        // drawable keep their colour; the colour list is updated in every case.
        if (folder.getBackground() instanceof GradientDrawable) {
            ((GradientDrawable) folder.getBackground().mutate()).setColor(color);
        }
        folder.mColorPickerIndicator.setColor(color);
    }

    static void onBackgroundColorChanged(Folder folder) {
        folder.invalidate();
    }

    // ---- drags inside the folder ----

    /** An item dragged in the folder aims at a new rank: the others make room after a pause. */
    public void onDragOver(int targetRank) {
        mTargetRank = targetRank;
        // The exit alarm is cancelled because the drag came back, and the reorder alarm restarts.
        // Example: passing over rank 2 and then rank 3 within 100 ms posts only one reorder, for
        // rank 3, 250 ms after the last move.
        mHandler.removeCallbacks(mOnExitAlarm);
        mHandler.removeCallbacks(mReorderAlarm);
        mHandler.postDelayed(mReorderAlarm, REORDER_DELAY);
    }

    public void onDragExit() {
        mHandler.removeCallbacks(mReorderAlarm);
        // A drag that comes back within 400 ms cancels this through onDragOver.
        mHandler.postDelayed(mOnExitAlarm, ON_EXIT_CLOSE_DELAY);
    }

    /** The drag left the folder for long enough: the folder closes. */
    public void completeDragExit() {
        // A folder already closed is left alone.
        if (mIsOpen) {
            close(true);
        }
    }

    /** The app being dragged out of the folder. */
    private View mCurrentDragView;

    /** Drags an app out of the open folder; the folder closes once the drag has started. */
    public void startDrag(View v, DragOptions options) {
        mCurrentDragView = v;
        final DragOptions$PreDragCondition condition = options.preDragCondition;
        if (condition != null) {
            // The caller's options object is changed in place: its condition is replaced by a
            // wrapper that forwards every call and closes the folder only when the real drag
            // begins.
            options.preDragCondition = new DragOptions$PreDragCondition() {
                @Override
                public boolean shouldStartDrag(double distanceDragged) {
                    return condition.shouldStartDrag(distanceDragged);
                }

                @Override
                public void onPreDragStart(DropTarget$DragObject dragObject) {
                    condition.onPreDragStart(dragObject);
                }

                @Override
                public void onPreDragEnd(DropTarget$DragObject dragObject, boolean dragStarted) {
                    condition.onPreDragEnd(dragObject, dragStarted);
                    if (dragStarted) {
                        close(true);
                    }
                }
            };
        }
        mLauncher.getDragController().startDrag(v, (ItemInfo) v.getTag(), this, options);
        // With no condition the drag starts at once, so the folder closes straight after
        // startDrag.
        if (condition == null) {
            close(true);
        }
    }

    /** The drag that started here ended; a drop elsewhere waits while the folder animates. */
    @Override
    public void onDropCompleted(View target, DropTarget$DragObject d, boolean isFlingToDelete, boolean success) {
        // Held back while the folder is STATE_ANIMATING; onCloseComplete then runs it with the
        // same arguments.
        if (mState == STATE_ANIMATING) {
            mDeferredAction = new FolderDeferredDropCompletion(this, target, d, isFlingToDelete, success);
            return;
        }
        // A failed drop makes the dragged app's view visible again in the folder.
        if (!success && mCurrentDragView != null) {
            mCurrentDragView.setVisibility(VISIBLE);
        }
        mCurrentDragView = null;
        // An app that succeeded elsewhere leaves mInfo.contents and the views are rebuilt; the
        // database is not written here.
        if (success && d.dragInfo instanceof ShortcutInfo && target != this) {
            mInfo.contents.remove(d.dragInfo);
            mContent.bindItems(sortedContents());
            if (mFolderIcon != null) {
                mFolderIcon.invalidate();
            }
        }
    }

    private ArrayList<ShortcutInfo> sortedContents() {
        // Sorts a copy, never mInfo.contents itself.
        ArrayList<ShortcutInfo> children = new ArrayList<>(mInfo.contents);
        Collections.sort(children, new FolderRankComparator());
        return children;
    }

    // ---- what the animation and picker listeners read ----

    static PreviewImageView getAnimatedIconView(Folder folder) {
        // Open and close both use the preview view that PreviewImageView.get returns for the
        // folder's context.
        return PreviewImageView.get(folder.getContext());
    }

    static Interpolator getOpenInterpolator(Folder folder) {
        return folder.mOpenInterpolator;
    }

    static Interpolator getCloseInterpolator(Folder folder) {
        return folder.mCloseInterpolator;
    }

    static float getStartScaleX(Folder folder) {
        return folder.mStartScaleX;
    }

    static float getStartScaleY(Folder folder) {
        return folder.mStartScaleY;
    }

    static float getStartTranslationX(Folder folder) {
        return folder.mStartTranslationX;
    }

    static float getStartTranslationY(Folder folder) {
        return folder.mStartTranslationY;
    }

    static float getIconScaleX(Folder folder) {
        return folder.mIconScaleX;
    }

    static float getIconScaleY(Folder folder) {
        return folder.mIconScaleY;
    }

    static float getIconTranslationX(Folder folder) {
        return folder.mIconTranslationX;
    }

    static float getIconTranslationY(Folder folder) {
        return folder.mIconTranslationY;
    }

    static View getFooter(Folder folder) {
        return folder.mFooter;
    }

    static ImageView getColorPickerButton(Folder folder) {
        return folder.mColorPickerButton;
    }

    static ColorListView getColorPickerIndicator(Folder folder) {
        return folder.mColorPickerIndicator;
    }

    static View getColorPickerLayout(Folder folder) {
        return folder.mColorPickerLayout;
    }

    static View getFirstColorRow(Folder folder) {
        return folder.mFirstColorRow;
    }

    static View getSecondColorRow(Folder folder) {
        return folder.mSecondColorRow;
    }

    static View getColorPreviewView(Folder folder) {
        return folder.mColorPreview;
    }

    /**
     * Returns the live map, not a copy; callers see and change the folder's own swatch pairs.
     */
    static Map<Folder$FolderColor, View> getColorViews(Folder folder) {
        return folder.mColorViews;
    }
}
