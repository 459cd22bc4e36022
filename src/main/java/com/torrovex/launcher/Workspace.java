package com.torrovex.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.torrovex.launcher.setting.LauncherPrefs;
import com.torrovex.launcher.util.ItemInfoMatcher;

import java.util.ArrayList;

/** The home screen's pages: one CellLayout a page, with the apps, folders and widgets placed on them. */
public class Workspace extends PagedView {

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

    public Workspace(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Workspace(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mLauncher = Launcher.getLauncher(context);
        setHapticFeedbackEnabled(false);
        mDefaultPage = LauncherPrefs.getIntCustomDefault(context, 0, "pref_default_home_page");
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
        mScreenOrder.add(screenId);
        addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return page;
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
        }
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
        com.torrovex.launcher.folder.FolderIcon fi = mLauncher.addFolder(target, destInfo.container, destInfo.screenId,
                destInfo.cellX, destInfo.cellY);
        fi.addItem(destInfo);
        fi.addItem(sourceInfo);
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
            for (int i = 0; i < layout.getChildCount(); i++) {
                View child = layout.getChildAt(i);
                Object tag = child.getTag();
                if (op.evaluate(child, tag instanceof ItemInfo ? (ItemInfo) tag : null)) {
                    return;
                }
            }
        }
    }

    /** The first view the operator accepts, or null. */
    public View getFirstMatch(Workspace$ItemOperator op) {
        View[] result = new View[1];
        mapOverItems(new Workspace$27(op, result));
        return result[0];
    }

    /** Removes the views of the items that the matcher accepts. */
    public void removeItemsByMatcher(final ItemInfoMatcher matcher) {
        final ArrayList<View> gone = new ArrayList<>();
        mapOverItems(new Workspace$ItemOperator() {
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
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public BubbleTextView getViewForId(long id) {
        View view = getFirstMatch(new Workspace$24(id));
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
        return getFirstMatch(new Workspace$26(appWidgetId));
    }

    /** The page Home comes back to, kept in the settings. */
    public void setDefaultPage(int page) {
        mDefaultPage = page;
        LauncherPrefs.putInt(getContext(), page, "pref_default_home_page");
    }

    public void moveToDefaultScreen(boolean animate) {
        if (animate) {
            snapToPage(mDefaultPage);
        } else {
            setCurrentPage(mDefaultPage);
        }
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
    }
}
