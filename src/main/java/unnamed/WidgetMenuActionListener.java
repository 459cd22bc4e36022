package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.welrovan.oreo.R;
import com.torrovex.launcher.DeleteDropTarget;
import com.torrovex.launcher.Launcher;
import com.torrovex.launcher.LauncherAppWidgetInfo;
import com.torrovex.launcher.Workspace;
import com.torrovex.launcher.flip.FlipWidgetView;
import com.torrovex.launcher.setting.QuickAction;
import com.torrovex.launcher.setting.SearchStyleActivity;
import com.torrovex.launcher.widget.custom.ComposeClockWeatherBottomDialogFragment;
import com.torrovex.launcher.widget.custom.ComposeClockWeatherReqUtil;
import com.torrovex.launcher.widget.custom.ComposeClockWeatherWidget;
import com.torrovex.launcher.widget.custom.ComposeClockWeatherWidgetView;
import com.torrovex.launcher.widget.custom.ComposeWidget;
import com.torrovex.launcher.widget.custom.FlipWidget;
import com.torrovex.launcher.widget.custom.ParallaxWeatherView;
import com.torrovex.launcher.widget.custom.ParallaxWeatherWidget;
import com.torrovex.launcher.widget.custom.ParallaxWeatherWidgetBottomDialogFragment;
import com.torrovex.launcher.widget.custom.SamsungClockView;
import com.torrovex.launcher.widget.custom.SamsungClockWidget;
import com.torrovex.launcher.widget.custom.SamsungClockWidgetBottomDialogFragment;
import com.torrovex.launcher.widget.custom.freestyle.FreeStyle4x1Widget;
import com.torrovex.launcher.widget.custom.freestyle.FreeStyleWidget;

/**
 * Workspace$14 actions 102, 105 and 110, carried here while that listener stays out (its free-style
 * branches need com.midelor.freestyle, absent from the first commit, and its ComposeWidget branch
 * Compose); Workspace's widget menu uses this class until Workspace$14 compiles. The launcher's own
 * widget's long-press menu: 102 removes the widget, 105 opens the settings for the widget type
 * (name is the widget provider's class name), 110 the clock dialog for samsungClockViews[0].
 */
public final class WidgetMenuActionListener implements QuickAction.onActionListener {
    final Workspace workspace;
    final String name;
    final View child;
    final LauncherAppWidgetInfo item;
    final View[] samsungClockViews;
    /**
     * Action 110 clears this after it removes the blur itself, so onDismiss does not remove the
     * blur a second time.
     */
    private boolean autoDismissBlur;

    public WidgetMenuActionListener(Workspace workspace, String name, View child, LauncherAppWidgetInfo item, View[] samsungClockViews) {
        this.workspace = workspace;
        this.name = name;
        this.child = child;
        this.item = item;
        this.samsungClockViews = samsungClockViews;
        this.autoDismissBlur = true;
    }

    @Override
    public final void onActionClick(int i) {
        Workspace workspace = this.workspace;
        Launcher mLauncher = workspace.mLauncher;
        LauncherAppWidgetInfo info = item;
        View view = child;
        switch (i) {
            case 102:
                // With a null child there is nothing to remove, and the action is ignored.
                if (view != null) {
                    DeleteDropTarget.removeWorkspaceOrFolderItem(view, info, mLauncher);
                    return;
                }
                return;
            case 105:
                // Provider names are compared in a fixed order and the first match wins. A name
                // that matches none of them, including null, falls through to the search style
                // screen.
                if (!TextUtils.equals(name, SamsungClockWidget.class.getName())) {
                    if (!TextUtils.equals(name, FlipWidget.class.getName())) {
                        if (TextUtils.equals(name, FreeStyleWidget.class.getName())) {
                            // Free-style: stays in Workspace$14 (FreeStyleSettingActivity, com.midelor.freestyle, is absent).
                            return;
                        }
                        if (!TextUtils.equals(name, FreeStyle4x1Widget.class.getName())) {
                            if (!TextUtils.equals(name, ComposeClockWeatherWidget.class.getName())) {
                                if (!TextUtils.equals(name, ComposeWidget.class.getName())) {
                                    if (TextUtils.equals(name, ParallaxWeatherWidget.class.getName())) {
                                        boolean z = Workspace.mSwipeGestureOn;
                                        // The dialog opens only when the child's first view is the
                                        // parallax weather view. Any other layout makes the click
                                        // a no-op.
                                        if (view instanceof ViewGroup) {
                                            View childAt = ((ViewGroup) view).getChildAt(0);
                                            if (childAt instanceof ParallaxWeatherView) {
                                                ParallaxWeatherView parallaxWeatherView = (ParallaxWeatherView) childAt;
                                                mLauncher.getClass();
                                                ParallaxWeatherWidgetBottomDialogFragment dialogFragment = new ParallaxWeatherWidgetBottomDialogFragment();
                                                dialogFragment.parallaxWeatherWidgetView = parallaxWeatherView;
                                                dialogFragment.show(mLauncher.getSupportFragmentManager(), "widget_dialog");
                                                return;
                                            }
                                            return;
                                        }
                                        return;
                                    }
                                    // Unmatched provider names open the search style screen.
                                    // Launch failures are printed and swallowed.
                                    try {
                                        Intent intent2 = new Intent(workspace.getContext(), SearchStyleActivity.class);
                                        workspace.getContext().startActivity(intent2);
                                        return;
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        return;
                                    }
                                } else {
                                    // Compose widget: stays in Workspace$14 (ComposeWidgetView needs Compose, not served).
                                    return;
                                }
                            } else {
                                boolean z2 = Workspace.mSwipeGestureOn;
                                if (view instanceof ViewGroup) {
                                    View childAt = ((ViewGroup) view).getChildAt(0);
                                    // The dialog opens only when the first child is the
                                    // clock-weather view. Otherwise nothing happens.
                                    if (childAt instanceof ComposeClockWeatherWidgetView) {
                                        int number = ComposeClockWeatherReqUtil.DEFAULT_INDEX;
                                        ComposeClockWeatherWidgetView clockWeatherWidgetView = (ComposeClockWeatherWidgetView) childAt;
                                        mLauncher.getClass();
                                        ComposeClockWeatherBottomDialogFragment dialogFragment = new ComposeClockWeatherBottomDialogFragment();
                                        dialogFragment.composeWidgetView = clockWeatherWidgetView;
                                        dialogFragment.show(mLauncher.getSupportFragmentManager(), "widget_dialog");
                                        dialogFragment.getView();
                                        return;
                                    }
                                    return;
                                }
                                return;
                            }
                        } else {
                            // Free-style 4x1: stays in Workspace$14 (FreeStyleSettingActivity is absent).
                            return;
                        }
                    } else {
                        View flipWidget = view.findViewById(R.id.flip_widget);
                        // The config opens only if the flip_widget view is a FlipWidgetView.
                        // Otherwise the action does nothing.
                        if (flipWidget instanceof FlipWidgetView) {
                            ((FlipWidgetView) flipWidget).openFlipWidgetConfig();
                            return;
                        }
                        return;
                    }
                } else if (view instanceof ViewGroup) {
                    ViewGroup group = (ViewGroup) view;
                    // The clock dialog needs the first child to be the clock view. Anything else
                    // does nothing.
                    if (group.getChildAt(0) instanceof SamsungClockView) {
                        SamsungClockView samsungClockView = (SamsungClockView) group.getChildAt(0);
                        samsungClockView.getClass();
                        mLauncher.getClass();
                        SamsungClockWidgetBottomDialogFragment dialogFragment = new SamsungClockWidgetBottomDialogFragment();
                        dialogFragment.samsungClockView = samsungClockView;
                        dialogFragment.show(mLauncher.getSupportFragmentManager(), "widget_dialog");
                        return;
                    }
                    return;
                } else {
                    return;
                }
            case 110:
                // Action 110 uses the view stored in samsungClockViews[0], not the pressed child.
                // The array needs at least one slot. An empty slot makes this a no-op and leaves
                // autoDismissBlur set.
                View[] views = samsungClockViews;
                if (views[0] != null) {
                    // The blur is removed below on this path, so onDismiss must not remove it
                    // again.
                    autoDismissBlur = false;
                    View samsungClockRoot = views[0];
                    if ((samsungClockRoot instanceof ViewGroup) && (((ViewGroup) samsungClockRoot).getChildAt(0) instanceof SamsungClockView)) {
                        SamsungClockView samsungClockView2 = (SamsungClockView) ((ViewGroup) views[0]).getChildAt(0);
                        samsungClockView2.getClass();
                        mLauncher.getClass();
                        SamsungClockWidgetBottomDialogFragment dialogFragment2 = new SamsungClockWidgetBottomDialogFragment();
                        dialogFragment2.samsungClockView = samsungClockView2;
                        dialogFragment2.show(mLauncher.getSupportFragmentManager(), "widget_dialog");
                    }
                    // The blur is removed even when the stored view is not a group holding the
                    // clock view.
                    mLauncher.removeBlurWorkspace();
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onDismiss() {
        // Removes the workspace blur when the menu closes, unless action 110 has already removed
        // it.
        if (autoDismissBlur) {
            workspace.mLauncher.removeBlurWorkspace();
        }
    }
}
