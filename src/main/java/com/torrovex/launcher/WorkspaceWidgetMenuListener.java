/*
 * Handles clicks in the quick action menu of a workspace widget, and the menu closing.
 * onActionClick branches on the action id and, for the settings action, on the widget's provider
 * class name. The result is one of these: the widget is removed, a settings activity starts, a
 * bottom dialog shows on the launcher's support fragment manager under the tag "widget_dialog", or
 * the click passes to the widget view itself. Most branches first check that the pressed view has
 * the expected child type, and return quietly when it does not. autoDismissBlur is the only state
 * shared by onActionClick and onDismiss, and it decides which of them removes the workspace blur.
 */
package com.torrovex.launcher;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.welrovan.cmnwidgetsdk.ComposeWidgetView;
import com.welrovan.oreo.R;
import com.midelor.freestyle.FreeStyleSettingActivity;
import com.torrovex.launcher.flip.FlipWidgetView;
import com.torrovex.launcher.setting.QuickAction;
import com.torrovex.launcher.setting.SearchStyleActivity;
import com.torrovex.launcher.widget.custom.ComposeClockWeatherBottomDialogFragment;
import com.torrovex.launcher.widget.custom.ComposeClockWeatherWidget;
import com.torrovex.launcher.widget.custom.ComposeClockWeatherWidgetView;
import com.torrovex.launcher.widget.custom.ComposeWidget;
import com.torrovex.launcher.widget.custom.ComposeWidgetWrapView;
import com.torrovex.launcher.widget.custom.FlipWidget;
import com.torrovex.launcher.widget.custom.ParallaxWeatherView;
import com.torrovex.launcher.widget.custom.ParallaxWeatherWidget;
import com.torrovex.launcher.widget.custom.ParallaxWeatherWidgetBottomDialogFragment;
import com.torrovex.launcher.widget.custom.SamsungClockView;
import com.torrovex.launcher.widget.custom.SamsungClockWidget;
import com.torrovex.launcher.widget.custom.SamsungClockWidgetBottomDialogFragment;
import com.torrovex.launcher.widget.custom.freestyle.FreeStyle4x1Widget;
import com.torrovex.launcher.widget.custom.freestyle.FreeStyleWidget;
import com.torrovex.launcher.widget.custom.freestyle.FreeStyleWrapView;

import unnamed.DispatcherHolder;
import unnamed.FreeStyleWidgetView;
import unnamed.InteractiveThumbnailGrid;
import unnamed.MathUtils;
import unnamed.ThumbnailGrid;
import unnamed.WidgetRequestDialog;

/**
 * Quick action menu handler for a widget. name is the widget provider class name, and it picks the
 * screen that action 105 opens.
 */
final class WorkspaceWidgetMenuListener implements QuickAction.onActionListener {
    /**
     * Source of the launcher and of the context used for toasts and the search style activity.
     */
    final Workspace workspace;
    final String name;
    /**
     * The pressed widget view. Only action 102 checks it for null; the other actions read it
     * directly or test its type.
     */
    final View child;
    /**
     * Supplies appWidgetId for the free-style settings intents, and is passed to the removal by
     * action 102.
     */
    final LauncherAppWidgetInfo item;
    /**
     * Read only by action 110, and only at index 0.
     */
    final View[] samsungClockViews;
    /**
     * Action 110 clears this after it removes the blur itself, so onDismiss does not remove the
     * blur a second time.
     */
    private boolean autoDismissBlur;

    /**
     * autoDismissBlur starts true, so onDismiss removes the blur unless action 110 clears the flag
     * first.
     */
    public WorkspaceWidgetMenuListener(Workspace workspace, String name, View child, LauncherAppWidgetInfo item, View[] samsungClockViews) {
        this.workspace = workspace;
        this.name = name;
        this.child = child;
        this.item = item;
        this.samsungClockViews = samsungClockViews;
        this.autoDismissBlur = true;
    }

    /**
     * Action ids: 102 removes the widget, 105 opens the settings for the widget type, 110 opens
     * the clock dialog for samsungClockViews[0], and 111 forwards to an interactive thumbnail
     * grid. Any other id does nothing.
     */
    @Override
    public final void onActionClick(int actionId) {
        // The fields are copied into locals once, and every branch below reads these copies.
        Workspace workspace = this.workspace;
        // The launcher hosts the removal, the activity starts that return results, and the
        // fragment manager used by every dialog below.
        Launcher mLauncher = workspace.mLauncher;
        LauncherAppWidgetInfo info = item;
        View view = child;
        // Each handled case returns on every path, so no case falls through into the next.
        switch (actionId) {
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
                    // A flip name jumps to the else arm that opens the flip configuration.
                    if (!TextUtils.equals(name, FlipWidget.class.getName())) {
                        // A free-style match is handled inline here, before the 4x1 test, and
                        // returns after the activity starts.
                        if (TextUtils.equals(name, FreeStyleWidget.class.getName())) {
                            // This path expects the child to contain a freestyle_view, because the
                            // measured size below is read from that view.
                            View freeStyleView = view.findViewById(R.id.freestyle_view);
                            // If freestyle_view is not a FreeStyleWrapView, the static editing
                            // view keeps the value it had before.
                            if (freeStyleView instanceof FreeStyleWrapView) {
                                // The static editing view is set before the activity starts, so it
                                // points at this widget's view while its settings are open.
                                FreeStyleWidgetView.editingView = ((FreeStyleWrapView) freeStyleView).getFreeStyleWidgetView();
                            }
                            int appWidgetId = info.appWidgetId;
                            // The sizes come from freestyle_view whatever its type, even when the
                            // editing view above was not set.
                            int measuredWidth = freeStyleView.getMeasuredWidth();
                            int measuredHeight = freeStyleView.getMeasuredHeight();
                            // The launcher is both the intent's context and the activity that gets
                            // the result for request code 4002.
                            Intent intent = new Intent(mLauncher, FreeStyleSettingActivity.class);
                            intent.putExtra("appWidgetId", appWidgetId);
                            intent.putExtra("extra_is_create_setting", false);
                            // These are the widget's current measured sizes in pixels. Both are 0
                            // if the view has not been measured yet.
                            intent.putExtra("extra_widget_width", measuredWidth);
                            intent.putExtra("extra_widget_height", measuredHeight);
                            // Both free-style paths use request code 4002. Only the 4x1 path adds
                            // extra_span.
                            mLauncher.startActivityForResult(intent, 4002);
                            return;
                        }
                        // Reached only after the free-style test has failed; a 4x1 match goes to
                        // the else arm further down.
                        if (!TextUtils.equals(name, FreeStyle4x1Widget.class.getName())) {
                            // A clock-weather name jumps to the else arm that opens its bottom
                            // dialog.
                            if (!TextUtils.equals(name, ComposeClockWeatherWidget.class.getName())) {
                                // A compose name jumps to the else arm that checks for the wrap
                                // view.
                                if (!TextUtils.equals(name, ComposeWidget.class.getName())) {
                                    // The parallax name is the last one tested, so only a mismatch
                                    // here reaches the search style screen below.
                                    if (TextUtils.equals(name, ParallaxWeatherWidget.class.getName())) {
                                        // The dialog opens only when the child's first view is the
                                        // parallax weather view. Any other layout makes the click
                                        // a no-op.
                                        if (view instanceof ViewGroup) {
                                            // getChildAt(0) returns null for an empty group, and
                                            // null fails the instanceof test, so an empty widget
                                            // view also makes the click a no-op.
                                            View childAt = ((ViewGroup) view).getChildAt(0);
                                            if (childAt instanceof ParallaxWeatherView) {
                                                ParallaxWeatherView parallaxWeatherView = (ParallaxWeatherView) childAt;
                                                // The view is assigned before show is called, the
                                                // same order that every dialog branch here follows.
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
                                        // The search style screen starts from the workspace's
                                        // context with a plain startActivity, so no result comes
                                        // back to the launcher.
                                        Intent intent2 = new Intent(workspace.getContext(), SearchStyleActivity.class);
                                        workspace.getContext().startActivity(intent2);
                                        return;
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        return;
                                    }
                                } else {
                                    // The compose dialog needs the host view's first child to be
                                    // the wrap view. Every other case only shows a diagnostic
                                    // toast.
                                    if ((view instanceof LauncherAppWidgetHostView) && ((LauncherAppWidgetHostView) view).getChildCount() > 0 && (((LauncherAppWidgetHostView) view).getChildAt(0) instanceof ComposeWidgetWrapView)) {
                                        ComposeWidgetView composeView = ((ComposeWidgetWrapView) ((LauncherAppWidgetHostView) view).getChildAt(0)).composeView;
                                        // These two getClass calls do not change the result. They
                                        // only throw NullPointerException when composeView or
                                        // mLauncher is null, before the dialog is built.
                                        composeView.getClass();
                                        mLauncher.getClass();
                                        Object[] args = new Object[0];
                                        DispatcherHolder.log(args);
                                        // The dialog receives the compose view, its id and two
                                        // fixed strings for folder and fileBase before it is
                                        // shown.
                                        WidgetRequestDialog dialogFragment = new WidgetRequestDialog();
                                        dialogFragment.widgetView = composeView;
                                        // The widget id is taken from the compose view, not from
                                        // the item info.
                                        dialogFragment.widgetId = composeView.appWidgetId;
                                        dialogFragment.folder = "https://res.widgets.example/clock/";
                                        dialogFragment.fileBase = "p-m-c-w";
                                        dialogFragment.show(mLauncher.getSupportFragmentManager(), "widget_dialog");
                                        return;
                                    } else if (view instanceof LauncherAppWidgetHostView) {
                                        // The toast text lists the child count and, when there is
                                        // a first child, its type. For example: "ComposeWidget:
                                        // childCount=1, childType=FrameLayout".
                                        StringBuilder sb = new StringBuilder("childCount=");
                                        LauncherAppWidgetHostView hostView = (LauncherAppWidgetHostView) view;
                                        sb.append(hostView.getChildCount());
                                        String sb2 = sb.toString();
                                        // Without a first child the text stops at the count, for
                                        // example "ComposeWidget: childCount=0".
                                        if (((LauncherAppWidgetHostView) view).getChildCount() > 0) {
                                            StringBuilder childTypeBuilder = MathUtils.startBuilder(sb2, ", childType=");
                                            childTypeBuilder.append(hostView.getChildAt(0).getClass().getSimpleName());
                                            sb2 = childTypeBuilder.toString();
                                        }
                                        Toast.makeText(workspace.getContext(), "ComposeWidget: ".concat(sb2), Toast.LENGTH_LONG).show();
                                        return;
                                    } else {
                                        // A view that is not a host view gets a fixed short toast
                                        // with no count or type, unlike the long toast above.
                                        Toast.makeText(workspace.getContext(), "ComposeWidget not LauncherAppWidgetHostView", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                }
                            } else {
                                // An empty group gives a null first child, which fails the type
                                // test below.
                                if (view instanceof ViewGroup) {
                                    View childAt = ((ViewGroup) view).getChildAt(0);
                                    // The dialog opens only when the first child is the
                                    // clock-weather view. Otherwise nothing happens.
                                    if (childAt instanceof ComposeClockWeatherWidgetView) {
                                        ComposeClockWeatherWidgetView clockWeatherWidgetView = (ComposeClockWeatherWidgetView) childAt;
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
                            // The 4x1 variant takes the same steps as the free-style path, but
                            // adds extra_span "4x1" to the intent.
                            View freeStyleView = view.findViewById(R.id.freestyle_view);
                            if (freeStyleView instanceof FreeStyleWrapView) {
                                FreeStyleWidgetView.editingView = ((FreeStyleWrapView) freeStyleView).getFreeStyleWidgetView();
                            }
                            int appWidgetId = info.appWidgetId;
                            int measuredWidth = freeStyleView.getMeasuredWidth();
                            int measuredHeight = freeStyleView.getMeasuredHeight();
                            Intent intent3 = new Intent(mLauncher, FreeStyleSettingActivity.class);
                            intent3.putExtra("appWidgetId", appWidgetId);
                            intent3.putExtra("extra_is_create_setting", false);
                            intent3.putExtra("extra_widget_width", measuredWidth);
                            intent3.putExtra("extra_widget_height", measuredHeight);
                            intent3.putExtra("extra_span", "4x1");
                            mLauncher.startActivityForResult(intent3, 4002);
                            return;
                        }
                    } else {
                        // The flip view is found anywhere under the pressed view by its id, not
                        // only at child index 0 as in the dialog branches.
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
                        // This opens the same clock dialog as action 110, but for the pressed
                        // view's child instead of the stored one.
                        SamsungClockView samsungClockView = (SamsungClockView) group.getChildAt(0);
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
                // The slot is read when the click happens, not at construction, because the field
                // holds the array itself.
                if (views[0] != null) {
                    // The blur is removed below on this path, so onDismiss must not remove it
                    // again.
                    autoDismissBlur = false;
                    View samsungClockRoot = views[0];
                    // The stored view must be a group whose first child is the clock view.
                    // Otherwise no dialog opens, yet the flag stays cleared.
                    if ((samsungClockRoot instanceof ViewGroup) && (((ViewGroup) samsungClockRoot).getChildAt(0) instanceof SamsungClockView)) {
                        SamsungClockView samsungClockView2 = (SamsungClockView) ((ViewGroup) views[0]).getChildAt(0);
                        SamsungClockWidgetBottomDialogFragment dialogFragment2 = new SamsungClockWidgetBottomDialogFragment();
                        dialogFragment2.samsungClockView = samsungClockView2;
                        dialogFragment2.show(mLauncher.getSupportFragmentManager(), "widget_dialog");
                    }
                    // The blur is removed even when the stored view is not a group holding the
                    // clock view.
                    mLauncher.removeBlurWorkspace();
                }
                return;
            case 111:
                // Action 111 acts only when the pressed view is a group whose first child is the
                // clock-weather view. Any other shape returns with no effect.
                if (view instanceof ViewGroup) {
                    View viewByIndex = ((ViewGroup) view).getChildAt(0);
                    if (viewByIndex instanceof ComposeClockWeatherWidgetView) {
                        ComposeClockWeatherWidgetView clockWeatherWidgetView2 = (ComposeClockWeatherWidgetView) viewByIndex;
                        FreeStyleWrapView freeStyleWrapView = clockWeatherWidgetView2.getFreeStyleWrapView();
                        ThumbnailGrid thumbnailGrid = null;
                        // The grid is taken from the wrap view's widget view first, then from the
                        // clock-weather view's own widget view. If neither exists, the grid stays
                        // null.
                        if (freeStyleWrapView != null && freeStyleWrapView.getFreeStyleWidgetView() != null) {
                            // The wrap view's grid wins whenever that widget view exists, even if
                            // the clock-weather view has one of its own.
                            thumbnailGrid = freeStyleWrapView.getFreeStyleWidgetView().thumbnailGrid;
                        } else {
                            FreeStyleWidgetView freeStyleWidgetView = clockWeatherWidgetView2.getFreeStyleWidgetView();
                            if (freeStyleWidgetView != null) {
                                thumbnailGrid = freeStyleWidgetView.thumbnailGrid;
                            }
                        }
                        // Only interactive grids respond. A null grid or a plain grid is ignored.
                        if (thumbnailGrid instanceof InteractiveThumbnailGrid) {
                            ((InteractiveThumbnailGrid) thumbnailGrid).onWidgetAction();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            // Ids not listed above return with no effect and leave autoDismissBlur unchanged.
            default:
                return;
        }
    }

    /**
     * The flag is never set back to true. Once action 110 has cleared it, every later onDismiss of
     * this listener skips the blur removal.
     */
    @Override
    public final void onDismiss() {
        // Removes the workspace blur when the menu closes, unless action 110 has already removed
        // it.
        if (autoDismissBlur) {
            // The blur is removed through the launcher, the same call that action 110 makes.
            workspace.mLauncher.removeBlurWorkspace();
        }
    }
}
