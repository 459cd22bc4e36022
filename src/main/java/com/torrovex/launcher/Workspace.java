package com.torrovex.launcher;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;

import com.welrovan.oreo.R;
import com.torrovex.launcher.dragndrop.DragController;
import com.torrovex.launcher.dragndrop.DragOptions;
import com.torrovex.launcher.folder.FolderIcon;
import com.torrovex.launcher.setting.LauncherPrefs;
import com.torrovex.launcher.setting.QuickAction;
import com.torrovex.launcher.util.ItemInfoMatcher;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;


/** The home screen's pages: one CellLayout a page, with the apps, folders and widgets placed on them. */
public class Workspace extends PagedView implements DropTarget, DragSource {

    /** The workspace's modes. */
    public enum State {
        NORMAL, SPRING_LOADED, OVERVIEW
    }

    /** Whether the gesture settings turned the swipe, pinch, double-tap and two-finger gestures on. */
    public static boolean mSwipeGestureOn;
    public static boolean mPinchGestureOn;
    public static boolean mDoubleTapGestureOn;
    public static boolean sTwoFingersUpDownOn;
    public static boolean sTwoFingersRotateOn;

    public final Launcher mLauncher;
    public State mState = State.NORMAL;
    public boolean mIsPageInTransition;
    private final ArrayList<Long> mScreenOrder = new ArrayList<>();
    private boolean mChildrenLayersEnabled;
    private int mDefaultPage;

    public DragController mDragController;
    /** The dragged item's cell, from the drag's start until its drop completes. */
    CellLayout$CellInfo mDragInfo;
    /** The cell that the last drop aimed at. */
    int[] mTargetCell = new int[2];
    /** The menu of a long-pressed widget, closed once its drag starts. */
    public QuickAction mQuickAction;
    private View mQsb;
    Runnable mDeferredAction;
    boolean mDeferRemoveExtraEmptyScreen;

    public Workspace(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Workspace(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mLauncher = Launcher.getLauncher(context);
        setHapticFeedbackEnabled(false);
        mDefaultPage = LauncherPrefs.getIntCustomDefault(context, 0, "pref_default_home_page");
        // A double tap does the action the gesture settings chose for it, unless that is nothing (0);
        // the other gestures go by twos, on while either of the two has an action.
        mDoubleTapGestureOn = gestureOn(context, "pref_gesture_desktop_double_tap", "13");
        mSwipeGestureOn = gestureOn(context, "pref_gesture_swipe_up", "5") || gestureOn(context, "pref_gesture_swipe_down", "2");
        mPinchGestureOn = gestureOn(context, "pref_gesture_pinch_in", "13") || gestureOn(context, "pref_gesture_pinch_out", "0");
        sTwoFingersUpDownOn = gestureOn(context, "pref_gesture_two_fingers_up", "1") || gestureOn(context, "pref_gesture_two_fingers_down", "0");
        sTwoFingersRotateOn = gestureOn(context, "pref_gesture_two_fingers_rotate_ccw", "0") || gestureOn(context, "pref_gesture_two_fingers_rotate_cw", "0");
        mGestureDetector = new GestureDetector(context, new WorkspaceDoubleTapListener(this));
        mGestures = new Workspace$GestureListener(this);
        mWallpaperManager = WallpaperManager.getInstance(context);
    }

    final WallpaperManager mWallpaperManager;
    /** Set while a dropped view animates into its cell. */
    boolean mAnimatingViewIntoPlace;

    /** The dock fades to the alpha the animator gives. */
    static void applyAnimatedValue(Workspace workspace, float alpha) {
        workspace.mLauncher.mHotseat.setAlpha(alpha);
    }

    private final GestureDetector mGestureDetector;
    private final Workspace$GestureListener mGestures;

    private static boolean gestureOn(Context context, String key, String defaultAction) {
        return Integer.parseInt(LauncherPrefs.getStringCustomDefault(context, key, defaultAction)) != 0;
    }

    /** The double tap, as the other gestures, is the workspace's own on its pages in their normal state, with nothing open over them. */
    static boolean canHandleDoubleTap(Workspace workspace) {
        return workspace.mState == State.NORMAL && Launcher.mState == Launcher$State.WORKSPACE
                && AbstractFloatingView.getOpenView(AbstractFloatingView.TYPE_ALL, workspace.mLauncher) == null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        mGestureDetector.onTouchEvent(ev);
        mGestures.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    public void setup(DragController dragController) {
        mDragController = dragController;
    }

    /** Starts dragging the item of the cell; with a pre-drag condition the item shows until the drag starts. */
    public void startDrag(CellLayout$CellInfo cellInfo, DragOptions options) {
        View child = cellInfo.cell;
        mDragInfo = cellInfo;
        // A resize frame goes with the drag; it would stay where the widget no longer is.
        mLauncher.getDragLayer().clearResizeFrame();
        if (options.preDragCondition == null) {
            child.setVisibility(INVISIBLE);
        }
        mDragController.startDrag(child, (ItemInfo) child.getTag(), this, options);
    }

    /** Restores the drag's cell for a drop completed later. */
    static void clearDragInfo(Workspace workspace, CellLayout$CellInfo dragInfo) {
        workspace.mDragInfo = dragInfo;
    }

    /** The pages and the dock below them take drops. */
    @Override
    public void getHitRectRelativeToDragLayer(Rect outRect) {
        mLauncher.getDragLayer().getDescendantRectRelativeToSelf(this, outRect);
        Hotseat hotseat = mLauncher.getHotseat();
        if (hotseat != null && hotseat.getVisibility() == VISIBLE) {
            Rect dock = new Rect();
            mLauncher.getDragLayer().getDescendantRectRelativeToSelf(hotseat.getLayout(), dock);
            outRect.union(dock);
        }
    }

    private boolean isDock(CellLayout layout) {
        return mLauncher.getHotseat() != null && layout == mLauncher.getHotseat().getLayout();
    }

    /**
     * The cell of the dock or the shown page under the drag layer's point, in mTargetCell; null
     * when it falls outside their grids.
     */
    private CellLayout findDropCell(int x, int y) {
        Rect r = new Rect();
        CellLayout page = (CellLayout) getPageAt(getCurrentPage());
        Hotseat hotseat = mLauncher.getHotseat();
        if (hotseat != null && hotseat.getVisibility() == VISIBLE) {
            mLauncher.getDragLayer().getDescendantRectRelativeToSelf(hotseat.getLayout(), r);
            if (r.contains(x, y)) {
                page = hotseat.getLayout();
            }
        }
        if (page == null || page.mCellWidth <= 0 || page.mCellHeight <= 0) {
            return null;
        }
        mLauncher.getDragLayer().getDescendantRectRelativeToSelf(page, r);
        int cellX = (x - r.left - page.getPaddingLeft()) / page.mCellWidth;
        int cellY = (y - r.top - page.getPaddingTop()) / page.mCellHeight;
        if (x < r.left + page.getPaddingLeft() || y < r.top + page.getPaddingTop()
                || cellX >= page.getCountX() || cellY >= page.getCountY()) {
            return null;
        }
        mTargetCell[0] = cellX;
        mTargetCell[1] = cellY;
        return page;
    }

    /** An app joins the app or folder under it; an item takes the cells under it when they are free. */
    @Override
    public boolean acceptDrop(DropTarget$DragObject d) {
        // An item comes from the pages or the dock (mDragInfo), or is an app from a folder.
        if (mState != State.NORMAL || (mDragInfo == null && !(d.dragInfo instanceof ShortcutInfo))) {
            return false;
        }
        CellLayout page = findDropCell(d.x, d.y);
        if (page == null) {
            return false;
        }
        View dragged = mDragInfo == null ? null : mDragInfo.cell;
        View under = page.getChildAt(mTargetCell[0], mTargetCell[1]);
        if (under != null && under != dragged) {
            // An app of a folder dropped back on that folder stays where it was.
            return d.dragInfo instanceof ShortcutInfo
                    && (under.getTag() instanceof ShortcutInfo
                    || (under instanceof FolderIcon && ((FolderIcon) under).mInfo.id != d.dragInfo.container));
        }
        ItemInfo info = d.dragInfo;
        if (mTargetCell[0] + info.spanX > page.getCountX() || mTargetCell[1] + info.spanY > page.getCountY()) {
            return false;
        }
        for (int x = mTargetCell[0]; x < mTargetCell[0] + info.spanX; x++) {
            for (int y = mTargetCell[1]; y < mTargetCell[1] + info.spanY; y++) {
                View v = page.getChildAt(x, y);
                if (v != null && v != dragged) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onDrop(DropTarget$DragObject d) {
        CellLayout page = findDropCell(d.x, d.y);
        View dragged = mDragInfo != null ? mDragInfo.cell : mLauncher.createShortcut((ShortcutInfo) d.dragInfo);
        if (createUserFolderIfNecessary(dragged, page, mTargetCell[0], mTargetCell[1])
                || addToExistingFolderIfNecessary(dragged, page, mTargetCell[0], mTargetCell[1])) {
            return;
        }
        ItemInfo info = d.dragInfo;
        info.cellX = mTargetCell[0];
        info.cellY = mTargetCell[1];
        if (isDock(page)) {
            // A dock item's screen is its rank in the dock.
            info.container = ItemInfo.CONTAINER_HOTSEAT;
            info.screenId = page.getCountX() > 1 ? mTargetCell[0] : page.getCountY() - 1 - mTargetCell[1];
        } else {
            info.container = ItemInfo.CONTAINER_DESKTOP;
            info.screenId = getScreenIdForPageIndex(indexOfChild(page));
        }
        addInScreen(dragged, info);
        if (dragged instanceof BubbleTextView) {
            mLauncher.applyIconSettings((BubbleTextView) dragged, isDock(page));
        }
        mLauncher.getModelWriter().updateItemInDatabase(info);
    }

    /** The dragged item shows again where it now is, or where it was when the drop failed. */
    @Override
    public void onDropCompleted(View target, DropTarget$DragObject d, boolean isFlingToDelete, boolean success) {
        if (mDragInfo != null && mDragInfo.cell != null) {
            mDragInfo.cell.setVisibility(VISIBLE);
        }
        mDragInfo = null;
    }

    public void removeAllWorkspaceScreens() {
        removeAllViews();
        mScreenOrder.clear();
        mCurrentPage = 0;
    }

    /** Adds an empty page with this id at the end. */
    public CellLayout insertNewWorkspaceScreen(long screenId) {
        CellLayout page = new CellLayout(getContext());
        int padding = mLauncher.getDeviceProfile().workspacePaddingPx;
        page.setPadding(padding, padding, padding, padding);
        page.setTag(screenId);
        boolean first = mScreenOrder.isEmpty();
        mScreenOrder.add(screenId);
        addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (first) {
            bindAndInitFirstWorkspaceScreen(page);
        }
        return page;
    }

    /**
     * The first page's top row holds the search bar. The bar is inflated once and kept, so that its
     * fragment is not declared twice when the pages are bound again.
     */
    private void bindAndInitFirstWorkspaceScreen(CellLayout firstPage) {
        if (mQsb == null) {
            mQsb = LayoutInflater.from(getContext()).inflate(R.layout.search_container_workspace, firstPage, false);
        }
        if (mQsb.getParent() instanceof ViewGroup) {
            ((ViewGroup) mQsb.getParent()).removeView(mQsb);
        }
        CellLayout.LayoutParams lp = new CellLayout.LayoutParams(0, 0, firstPage.getCountX(), 1);
        firstPage.addViewToCellLayout(mQsb, 0, R.id.search_container_workspace, lp, true);
    }

    /** The id of the page of custom content, left of the first page. */
    public static final long CUSTOM_CONTENT_SCREEN_ID = -301;
    /** What owns the page of custom content, once there is one. */
    Launcher$CustomContentCallbacks mCustomContentCallbacks;

    /**
     * Puts the view over the whole page of custom content, made left of the first page when there is
     * none; the page shown stays the one that was shown.
     */
    public void addToCustomContentPage(View customContent, Launcher$CustomContentCallbacks callbacks) {
        CellLayout page = getScreenWithId(CUSTOM_CONTENT_SCREEN_ID);
        if (page == null) {
            page = new CellLayout(getContext());
            page.setTag(CUSTOM_CONTENT_SCREEN_ID);
            mScreenOrder.add(0, CUSTOM_CONTENT_SCREEN_ID);
            addView(page, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            setCurrentPage(mCurrentPage + 1);
        }
        mCustomContentCallbacks = callbacks;
        CellLayout.LayoutParams lp = new CellLayout.LayoutParams(0, 0, page.getCountX(), page.getCountY());
        page.addViewToCellLayout(customContent, 0, 0, lp, true);
    }

    public CellLayout getScreenWithId(long screenId) {
        int index = mScreenOrder.indexOf(screenId);
        return index < 0 ? null : (CellLayout) getChildAt(index);
    }

    public ArrayList<Long> getScreenOrder() {
        return mScreenOrder;
    }

    public long getScreenIdForPageIndex(int index) {
        return index >= 0 && index < mScreenOrder.size() ? mScreenOrder.get(index) : -1L;
    }

    public int getPageIndexForScreenId(long screenId) {
        return mScreenOrder.indexOf(screenId);
    }

    /** Places the item's view in its container: the dock or a page, at its cell. */
    public void addInScreen(View child, ItemInfo info) {
        CellLayout layout;
        int x = info.cellX;
        int y = info.cellY;
        if (info.container == ItemInfo.CONTAINER_HOTSEAT) {
            Hotseat hotseat = mLauncher.getHotseat();
            layout = hotseat.getLayout();
            x = hotseat.getCellXFromOrder((int) info.screenId);
            y = hotseat.getCellYFromOrder((int) info.screenId);
        } else {
            layout = getScreenWithId(info.screenId);
            if (layout == null) {
                layout = insertNewWorkspaceScreen(info.screenId);
            }
        }
        if (child.getParent() instanceof ViewGroup) {
            ((ViewGroup) child.getParent()).removeView(child);
        }
        CellLayout.LayoutParams lp = new CellLayout.LayoutParams(x, y, info.spanX, info.spanY);
        layout.addViewToCellLayout(child, -1, -1, lp, true);
        if (child instanceof BubbleTextView) {
            child.setOnClickListener(mLauncher);
            child.setOnLongClickListener(mLauncher);
        } else if (child instanceof LauncherAppWidgetHostView) {
            child.setOnLongClickListener(mLauncher);
        }
    }

    /**
     * A composed widget's style asks for another size: the widget takes spanX by spanY cells from its
     * corner when they lie on its page and hold nothing else; false when they don't.
     */
    public boolean adjustWidgetSpan(LauncherAppWidgetHostView hostView, int spanX, int spanY) {
        if (!(hostView.getParent() instanceof CellLayout) || !(hostView.getTag() instanceof ItemInfo)) {
            return false;
        }
        CellLayout layout = (CellLayout) hostView.getParent();
        CellLayout.LayoutParams lp = (CellLayout.LayoutParams) hostView.getLayoutParams();
        ItemInfo info = (ItemInfo) hostView.getTag();
        if (spanX < 1 || spanY < 1 || lp.cellX + spanX > layout.getCountX() || lp.cellY + spanY > layout.getCountY()
                || !layout.isRegionVacant(lp.cellX, lp.cellY, spanX, spanY, hostView)) {
            return false;
        }
        lp.cellHSpan = info.spanX = spanX;
        lp.cellVSpan = info.spanY = spanY;
        hostView.requestLayout();
        mLauncher.getModelWriter().updateItemInDatabase(info);
        return true;
    }

    /**
     * A long-pressed widget, the launcher's own or another app's, shows its menu (edit, remove; as the search bar's
     * menu is filled) over the blurred launcher; it can then be dragged, which closes the menu (WorkspaceWidgetMenuDragCondition).
     */
    boolean showWidgetMenu(View child) {
        LauncherAppWidgetInfo info = (LauncherAppWidgetInfo) child.getTag();
        Rect rect = new Rect();
        child.getGlobalVisibleRect(rect);
        mQuickAction = new QuickAction(mLauncher, child, rect, child,
                new WorkspaceWidgetMenuListener(this, info.providerName.getClassName(), child, info, new View[]{child}));
        mQuickAction.setItemNum(2);
        mQuickAction.addItem(105, R.drawable.qm_edit, R.string.quickmenu_edit);
        mQuickAction.addItem(102, R.drawable.qm_remove, R.string.quickmenu_remove);
        mQuickAction.show();
        mLauncher.addBlurWorkspace().targetViewRef = new WeakReference<>(child);
        DragOptions options = new DragOptions();
        options.preDragCondition = new WorkspaceWidgetMenuDragCondition(this, child);
        startDrag(new CellLayout$CellInfo(child, info), options);
        return true;
    }

    /**
     * An app dropped on another app's cell makes a folder there holding both; false when the cell
     * holds no app to join.
     */
    public boolean createUserFolderIfNecessary(View newView, CellLayout target, int cellX, int cellY) {
        View v = target.getChildAt(cellX, cellY);
        if (v == null || v == newView || !(v.getTag() instanceof ShortcutInfo) || !(newView.getTag() instanceof ShortcutInfo)) {
            return false;
        }
        ShortcutInfo destInfo = (ShortcutInfo) v.getTag();
        ShortcutInfo sourceInfo = (ShortcutInfo) newView.getTag();
        target.removeView(v);
        FolderIcon fi = mLauncher.addFolder(target, destInfo.container, destInfo.screenId,
                destInfo.cellX, destInfo.cellY);
        fi.addItem(destInfo);
        fi.addItem(sourceInfo);
        if (newView.getParent() instanceof ViewGroup) {
            new com.torrovex.launcher.folder.FolderController(mLauncher).animateViewIntoIcon(newView, fi);
            ((ViewGroup) newView.getParent()).removeView(newView);
        }
        return true;
    }

    /** An app dropped on a folder joins it; false when the cell holds no folder. */
    public boolean addToExistingFolderIfNecessary(View newView, CellLayout target, int cellX, int cellY) {
        View v = target.getChildAt(cellX, cellY);
        if (!(v instanceof FolderIcon) || !(newView.getTag() instanceof ShortcutInfo)) {
            return false;
        }
        FolderIcon fi = (FolderIcon) v;
        fi.addItem((ShortcutInfo) newView.getTag());
        if (newView.getParent() instanceof ViewGroup) {
            new com.torrovex.launcher.folder.FolderController(mLauncher).animateViewIntoIcon(newView, fi);
            ((ViewGroup) newView.getParent()).removeView(newView);
        }
        return true;
    }

    /** Runs the operator over the items of the dock and the pages until it returns true. */
    public void mapOverItems(Workspace$ItemOperator op) {
        ArrayList<CellLayout> layouts = new ArrayList<>();
        Hotseat hotseat = mLauncher.getHotseat();
        if (hotseat != null) {
            layouts.add(hotseat.getLayout());
        }
        for (int i = 0; i < getChildCount(); i++) {
            layouts.add((CellLayout) getChildAt(i));
        }
        for (CellLayout layout : layouts) {
            // Over a copy of the children: an operator may take an item away or put it back.
            View[] children = new View[layout.getChildCount()];
            for (int i = 0; i < children.length; i++) {
                children[i] = layout.getChildAt(i);
            }
            for (View child : children) {
                Object tag = child.getTag();
                if (op.evaluate(child, tag instanceof ItemInfo ? (ItemInfo) tag : null)) {
                    return;
                }
            }
        }
    }

    /**
     * Runs the operator over the items of the dock and the pages, with recurse the apps inside their
     * folders too, until it returns true.
     */
    public void mapOverItems(boolean recurse, Workspace$ItemOperator op) {
        final ArrayList<com.torrovex.launcher.folder.FolderIcon> folders = new ArrayList<>();
        final boolean[] stop = new boolean[1];
        mapOverItems(new Workspace$ItemOperator() {
            @Override
            public boolean evaluate(View view, ItemInfo info) {
                if (recurse && view instanceof com.torrovex.launcher.folder.FolderIcon) {
                    folders.add((com.torrovex.launcher.folder.FolderIcon) view);
                }
                return stop[0] = op.evaluate(view, info);
            }
        });
        for (int i = 0; i < folders.size() && !stop[0]; i++) {
            for (View item : folders.get(i).getFolder().getItemsInReadingOrder()) {
                Object tag = item.getTag();
                if (op.evaluate(item, tag instanceof ItemInfo ? (ItemInfo) tag : null)) {
                    return;
                }
            }
        }
    }

    /** The placeholders of the widgets are bound again as real widgets where their provider is there now. */
    public void widgetsRestored(ArrayList<LauncherAppWidgetInfo> widgets) {
        new Workspace$DeferredWidgetRefresh(this, widgets, mLauncher.getAppWidgetHost()).run();
    }

    /** The icons and widget placeholders of the items show their new install or restore state. */
    public void updateRestoreItems(HashSet<ItemInfo> updates) {
        mapOverItems(true, new WorkspaceShortcutOrRestoreUpdateOperator(updates, 1));
    }

    static Drawable getTextViewIcon(BubbleTextView view) {
        return view.getIcon();
    }

    /** The first view the operator accepts, or null. */
    public View getFirstMatch(Workspace$ItemOperator op) {
        View[] result = new View[1];
        mapOverItems(new WorkspaceFirstMatchOperator(op, result));
        return result[0];
    }

    /** Removes the views of the items that the matcher accepts, the apps inside folders too. */
    public void removeItemsByMatcher(final ItemInfoMatcher matcher) {
        final ArrayList<View> gone = new ArrayList<>();
        mapOverItems(true, new Workspace$ItemOperator() {
            @Override
            public boolean evaluate(View view, ItemInfo info) {
                ComponentName cn = info == null ? null : info.getTargetComponent();
                if (cn != null && matcher.matches(info, cn)) {
                    gone.add(view);
                }
                return false;
            }
        });
        for (View view : gone) {
            mLauncher.removeItem(view, (ItemInfo) view.getTag(), false);
        }
    }

    public BubbleTextView getViewForId(long id) {
        View view = getFirstMatch(new WorkspaceItemIdOperator(id));
        return view instanceof BubbleTextView ? (BubbleTextView) view : null;
    }

    public View getViewForTag(final ItemInfo tag) {
        return getFirstMatch(new Workspace$ItemOperator() {
            @Override
            public boolean evaluate(View view, ItemInfo info) {
                return info == tag;
            }
        });
    }

    public View getWidgetForAppWidgetId(int appWidgetId) {
        return getFirstMatch(new WorkspaceAppWidgetIdOperator(appWidgetId));
    }

    /** The page Home comes back to, kept in the settings; the page of custom content is not counted. */
    public void setDefaultPage(int page) {
        mDefaultPage = page - customContentPages();
        LauncherPrefs.putInt(getContext(), mDefaultPage, "pref_default_home_page");
    }

    public void moveToDefaultScreen(boolean animate) {
        // The page of custom content, left of the first page, shifts the pages by one.
        int page = mDefaultPage + customContentPages();
        if (animate) {
            snapToPage(page);
        } else {
            setCurrentPage(page);
        }
    }

    private int customContentPages() {
        return mScreenOrder.contains(CUSTOM_CONTENT_SCREEN_ID) ? 1 : 0;
    }

    /** Turns the pages' hardware layers on while they build or move. */
    public void updateChildrenLayersEnabled(boolean force) {
        boolean enable = force || mIsPageInTransition;
        if (enable != mChildrenLayersEnabled) {
            mChildrenLayersEnabled = enable;
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setLayerType(enable ? LAYER_TYPE_HARDWARE : LAYER_TYPE_NONE, null);
            }
        }
    }

    @Override
    protected void onPageEndTransition() {
        mIsPageInTransition = false;
        updateChildrenLayersEnabled(false);
        mCurrentPageViewModel.currentPage.setValue(getCurrentPage());
    }

    /** The page that came to rest last, which the flip widgets watch to fade their page dots. */
    public static final class WorkspaceCurrentPageViewModel {
        public final MutableLiveData<Integer> currentPage = new MutableLiveData<>();
    }

    private final WorkspaceCurrentPageViewModel mCurrentPageViewModel = new WorkspaceCurrentPageViewModel();

    public WorkspaceCurrentPageViewModel getWorkspaceCurrentPageViewModel() {
        return mCurrentPageViewModel;
    }

    /**
     * Grows the flip widget (a view inside its widget host) to spanX x spanY from its cell when those cells are
     * free on its page or its own, and stores the new size; false when there is no room.
     */
    public boolean expandFlipWidget(View flipWidgetView, int spanX, int spanY) {
        View host = (View) flipWidgetView.getParent();
        if (host == null || !(host.getTag() instanceof ItemInfo) || !(host.getLayoutParams() instanceof CellLayout.LayoutParams)) {
            return false;
        }
        ItemInfo info = (ItemInfo) host.getTag();
        CellLayout layout = getScreenWithId(info.screenId);
        CellLayout.LayoutParams lp = (CellLayout.LayoutParams) host.getLayoutParams();
        if (layout == null || lp.cellX + spanX > layout.getCountX() || lp.cellY + spanY > layout.getCountY()) {
            return false;
        }
        for (int x = lp.cellX; x < lp.cellX + spanX; x++) {
            for (int y = lp.cellY; y < lp.cellY + spanY; y++) {
                View other = layout.getChildAt(x, y);
                if (other != null && other != host) {
                    return false;
                }
            }
        }
        lp.cellHSpan = info.spanX = spanX;
        lp.cellVSpan = info.spanY = spanY;
        host.requestLayout();
        mLauncher.getModelWriter().updateItemInDatabase(info);
        return true;
    }
}
