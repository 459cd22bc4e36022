/*
 * Builds the dialog's view tree in onCreate from state kept in an AlertController. It inflates the
 * controller's layout, installs an optional custom view and picks the top, content and button
 * panels. It then fills in the message, up to three buttons, the title and icon, spacers,
 * dividers, list padding and scroll indicators, and finally attaches any list adapter. Visibility
 * decided in early steps is read back in later ones, so the steps must keep this order. Key
 * presses go first to the controller's scroll view, and setTitle keeps the controller's title and
 * any built title view in step.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertController$RecycleListView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;

import com.welrovan.oreo.R;

import java.util.WeakHashMap;

public final class AlertDialogImpl extends AppCompatDialog implements DialogInterface {

    /**
     * Built in a field initializer, which runs after the superclass constructor, so getContext()
     * and getWindow() already refer to this dialog's context and window. The controller's view
     * fields stay null until onCreate fills them.
     */
    public final AlertController controller = new AlertController(getContext(), this, getWindow());

    public AlertDialogImpl(ContextThemeWrapper contextThemeWrapper, int themeResId) {
        // The theme id is resolved before it reaches the superclass, so an id of 0 falls back to
        // the theme's alertDialogTheme attribute.
        super(contextThemeWrapper, resolveDialogTheme(contextThemeWrapper, themeResId));
    }

    public static int resolveDialogTheme(Context context, int resid) {
        // Android resource ids keep a package id in the top byte, and any nonzero top byte is
        // taken as an explicit theme. For example, 0x7f0f0001 has top byte 0x7f and is returned
        // unchanged, while 0 goes to the theme lookup.
        if (((resid >>> 24) & 0x000000ff) >= 0x00000001) {
            return resid;
        } else {
            TypedValue outValue = new TypedValue();
            // The third argument follows references, so resourceId names the final style rather
            // than an intermediate attribute.
            context.getTheme().resolveAttribute(R.attr.alertDialogTheme, outValue, true);
            return outValue.resourceId;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutResId = controller.mAlertDialogLayout;
        // The content view must be set before any findViewById below, since every panel lookup
        // reads the inflated layout through the window.
        controller.mDialog.setContentView(layoutResId);
        Context context = controller.mContext;
        Window window = controller.mWindow;

        View parentPanel = window.findViewById(R.id.parentPanel);
        View defaultTopPanel = parentPanel.findViewById(R.id.topPanel);
        View defaultContentPanel = parentPanel.findViewById(R.id.contentPanel);
        View defaultButtonPanel = parentPanel.findViewById(R.id.buttonPanel);

        // Install custom content before setting up the title or buttons so
        // that we can handle panel overrides.
        ViewGroup customPanel = (ViewGroup)parentPanel.findViewById(R.id.customPanel);
        View customView = controller.mView;
        // A view object set on the controller wins over a layout id. The layout is inflated with
        // customPanel as parent only for its layout params, without attaching it.
        if (customView == null) {
            if (controller.mViewLayoutResId != 0) {
                customView = LayoutInflater.from(context).inflate(controller.mViewLayoutResId, customPanel, false);
            } else {
                customView = null;
            }
        }
        boolean hasCustomView = customView != null;
        // Unless the custom view passes AlertController.canTextInput, the window gets flag bit
        // 131072. A dialog with no custom view always gets it.
        if (!hasCustomView || !AlertController.canTextInput(customView)) {
            window.setFlags(131072, 131072);
        }
        if (hasCustomView) {
            FrameLayout custom = (FrameLayout) window.findViewById(R.id.custom);
            // The custom view fills the frame in both dimensions (MATCH_PARENT).
            custom.addView(customView, new ViewGroup.LayoutParams(-1, -1));
            // When spacing was specified, the frame's own padding is cleared to zero.
            if (controller.mViewSpacingSpecified) {
                custom.setPadding(0, 0, 0, 0);
            }
            // With a list present, a zero weight stops the custom panel from taking a share of the
            // spare height in its LinearLayoutCompat parent.
            if (controller.mListView != null) {
                ((LinearLayoutCompat.LayoutParams) customPanel.getLayoutParams()).weight = 0.0F;
            }
        } else {
            // Hidden here so that hasCustomPanel below reads false and the scroll indicators get
            // managed.
            customPanel.setVisibility(View.GONE);
        }
        // A custom view may carry its own top, content or button panel. Each is looked up inside
        // customPanel and handed to resolvePanel together with the default from the main layout.
        View customTopPanel = customPanel.findViewById(R.id.topPanel);
        View customContentPanel = customPanel.findViewById(R.id.contentPanel);
        View customButtonPanel = customPanel.findViewById(R.id.buttonPanel);

        // Resolve the correct panels.
        ViewGroup topPanel = AlertController.resolvePanel(customTopPanel, defaultTopPanel);
        ViewGroup contentPanel = AlertController.resolvePanel(customContentPanel, defaultContentPanel);
        View buttonPanel = AlertController.resolvePanel(customButtonPanel, defaultButtonPanel);

        // The layout must contain scrollView. It is made unfocusable and its nested scrolling is
        // disabled, while key events still reach it through onKeyDown and onKeyUp.
        controller.mScrollView = (NestedScrollView) window.findViewById(R.id.scrollView);
        controller.mScrollView.setFocusable(false);
        controller.mScrollView.setNestedScrollingEnabled(false);
        TextView messageView = (TextView) contentPanel.findViewById(android.R.id.message);
        controller.mMessageView = messageView;
        if (messageView != null) {
            CharSequence message = controller.mMessage;
            // A null message hides the message view and detaches it from the scroll view.
            if (message != null) {
                messageView.setText(message);
            } else {
                messageView.setVisibility(View.GONE);
                controller.mScrollView.removeView(controller.mMessageView);
                // A list takes the scroll view's slot at the same child index and fills it, so it
                // sits where the message would have been.
                if (controller.mListView != null) {
                    // Put the list where the scroll view was.
                    ViewGroup scrollParent = (ViewGroup) controller.mScrollView.getParent();
                    int childIndex = scrollParent.indexOfChild(controller.mScrollView);
                    scrollParent.removeViewAt(childIndex);
                    scrollParent.addView(controller.mListView, childIndex, new ViewGroup.LayoutParams(-1, -1));
                } else {
                    // With no message and no list, the content panel has nothing to show.
                    contentPanel.setVisibility(View.GONE);
                }
            }
        }

        // Bit 1: positive, bit 2: negative, bit 4: neutral button shown.
        int whichButtons = 0;
        // Each button is looked up and given the shared click handler, even when hidden. It is
        // shown only when its text is non-empty.
        controller.mButtonPositive = (Button) buttonPanel.findViewById(android.R.id.button1);
        ButtonClickListener buttonHandler = controller.mButtonHandler;
        controller.mButtonPositive.setOnClickListener(buttonHandler);
        if (TextUtils.isEmpty(controller.mButtonPositiveText)) {
            controller.mButtonPositive.setVisibility(View.GONE);
        } else {
            controller.mButtonPositive.setText(controller.mButtonPositiveText);
            controller.mButtonPositive.setVisibility(View.VISIBLE);
            // Plain assignment works because whichButtons is still 0 here. The later buttons OR in
            // their bits, so positive plus neutral gives 1 | 4 = 5.
            whichButtons = 1;
        }
        controller.mButtonNegative = (Button) buttonPanel.findViewById(android.R.id.button2);
        controller.mButtonNegative.setOnClickListener(buttonHandler);
        if (TextUtils.isEmpty(controller.mButtonNegativeText)) {
            controller.mButtonNegative.setVisibility(View.GONE);
        } else {
            controller.mButtonNegative.setText(controller.mButtonNegativeText);
            controller.mButtonNegative.setVisibility(View.VISIBLE);
            whichButtons |= 2;
        }
        controller.mButtonNeutral = (Button) buttonPanel.findViewById(android.R.id.button3);
        controller.mButtonNeutral.setOnClickListener(buttonHandler);
        if (TextUtils.isEmpty(controller.mButtonNeutralText)) {
            controller.mButtonNeutral.setVisibility(View.GONE);
        } else {
            controller.mButtonNeutral.setText(controller.mButtonNeutralText);
            controller.mButtonNeutral.setVisibility(View.VISIBLE);
            whichButtons |= 4;
        }
        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.alertDialogCenterButtons, outValue, true);
        // A nonzero alertDialogCenterButtons value means true. Only masks of exactly 1, 2 or 4
        // mean a single button, so a mask such as 5 keeps the default layout.
        if (outValue.data != 0) {
            // Center a single visible button.
            if (whichButtons == 1) {
                View button = controller.mButtonPositive;
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) button.getLayoutParams();
                // Gravity 1 is Gravity.CENTER_HORIZONTAL. The same gravity and 0.5 weight are
                // applied to whichever single button is shown.
                params.gravity = 1;
                params.weight = 0.5F;
                button.setLayoutParams(params);
            } else if (whichButtons == 2) {
                View button = controller.mButtonNegative;
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) button.getLayoutParams();
                params.gravity = 1;
                params.weight = 0.5F;
                button.setLayoutParams(params);
            } else if (whichButtons == 4) {
                View button = controller.mButtonNeutral;
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) button.getLayoutParams();
                params.gravity = 1;
                params.weight = 0.5F;
                button.setLayoutParams(params);
            }
        }
        // With no visible buttons the whole button panel is hidden, and hasButtonPanel below reads
        // that.
        if (whichButtons == 0) {
            buttonPanel.setVisibility(View.GONE);
        }

        // A custom title view is inserted first in topPanel, full width with wrap-content height,
        // and the standard title template is hidden.
        if (controller.mCustomTitleView != null) {
            ViewGroup.LayoutParams titleParams = new ViewGroup.LayoutParams(-1, -2);
            topPanel.addView(controller.mCustomTitleView, 0, titleParams);
            window.findViewById(R.id.title_template).setVisibility(View.GONE);
        } else {
            controller.mIconView = (ImageView) window.findViewById(android.R.id.icon);
            // The standard title shows only when the title text is non-empty and mShowTitle is
            // set.
            if (!TextUtils.isEmpty(controller.mTitle) && controller.mShowTitle) {
                controller.mTitleView = (TextView) window.findViewById(R.id.alertTitle);
                controller.mTitleView.setText(controller.mTitle);
                Drawable icon = controller.mIcon;
                if (icon != null) {
                    controller.mIconView.setImageDrawable(icon);
                } else {
                    // Without an icon, the title takes the icon view's padding, so its inset stays
                    // the same once the icon is gone.
                    controller.mTitleView.setPadding(controller.mIconView.getPaddingLeft(), controller.mIconView.getPaddingTop(),
                            controller.mIconView.getPaddingRight(), controller.mIconView.getPaddingBottom());
                    controller.mIconView.setVisibility(View.GONE);
                }
            } else {
                // With no title, the template, the icon and the whole top panel are hidden, so
                // hasTopPanel below is false.
                window.findViewById(R.id.title_template).setVisibility(View.GONE);
                controller.mIconView.setVisibility(View.GONE);
                topPanel.setVisibility(View.GONE);
            }
        }

        // These three flags read the visibility settled above and drive the spacers, dividers,
        // list padding and scroll indicators.
        final boolean hasCustomPanel = customPanel.getVisibility() != View.GONE;
        final boolean hasTopPanel = topPanel != null
                && topPanel.getVisibility() != View.GONE;
        final boolean hasButtonPanel = buttonPanel.getVisibility() != View.GONE;

        // Only display the text spacer if we don't have buttons.
        if (!hasButtonPanel) {
            // The spacer is optional in the layout, hence the null check.
            final View spacer = contentPanel.findViewById(R.id.textSpacerNoButtons);
            if (spacer != null) {
                spacer.setVisibility(View.VISIBLE);
            }
        }

        if (hasTopPanel) {
            // With a title present, the scroll view clips its content to its padding.
            if (controller.mScrollView != null) {
                controller.mScrollView.setClipToPadding(true);
            }

            View divider = null;
            // The divider under the title is shown only when a message or a list follows it.
            if (controller.mMessage != null || controller.mListView != null) {
                divider = topPanel.findViewById(R.id.titleDividerNoCustom);
            }

            if (divider != null) {
                divider.setVisibility(View.VISIBLE);
            }
        } else {
            // Without a title, the content panel's textSpacerNoTitle is shown if the layout has
            // one.
            final View spacer = contentPanel.findViewById(R.id.textSpacerNoTitle);
            if (spacer != null) {
                spacer.setVisibility(View.VISIBLE);
            }
        }

        AlertController$RecycleListView recycleListView = controller.mListView;
        if (recycleListView != null) {
            // Padding changes only when the title or the buttons are missing. The missing side
            // uses the list's mPaddingTopNoTitle or mPaddingBottomNoButtons, and the present side
            // keeps its current padding.
            if (!hasButtonPanel || !hasTopPanel) {
                recycleListView.setPadding(recycleListView.getPaddingLeft(),
                        hasTopPanel ? recycleListView.getPaddingTop() : recycleListView.mPaddingTopNoTitle,
                        recycleListView.getPaddingRight(),
                        hasButtonPanel ? recycleListView.getPaddingBottom() : recycleListView.mPaddingBottomNoButtons);
            }
        }

        // Update scroll indicators as needed.
        if (!hasCustomPanel) {
            // Indicators are managed only when there is no custom panel. The list is preferred
            // over the scroll view as the scrolling content.
            ViewGroup content = controller.mListView;
            if (content == null) {
                content = controller.mScrollView;
            }
            if (content != null) {
                // 1 = top indicator, 2 = bottom indicator.
                final int indicators = (hasTopPanel ? 1 : 0)
                        | (hasButtonPanel ? 2 : 0);
                // For example, a title shown with buttons hidden gives indicators 1, so only the
                // top indicator is wanted.
                View indicatorUp = window.findViewById(R.id.scrollIndicatorUp);
                View indicatorDown = window.findViewById(R.id.scrollIndicatorDown);
                int sdkInt = Build.VERSION.SDK_INT;

                // From API 23 the indicators are set on the content view itself through
                // ViewHelperApi23, with mask 3 covering top and bottom. The layout's own indicator
                // views are therefore removed from contentPanel.
                if (sdkInt >= 23) {
                    WeakHashMap viewMap = ViewHelper.viewMap;
                    if (sdkInt >= 23) {
                        ViewHelperApi23.setScrollIndicators(content, indicators, 3);
                    }

                    if (indicatorUp != null) {
                        contentPanel.removeView(indicatorUp);
                    }
                    if (indicatorDown != null) {
                        contentPanel.removeView(indicatorDown);
                    }
                } else {
                    // Below API 23 the layout's indicator views are used. Each one whose side is
                    // not wanted is removed and nulled, so the checks below skip it.
                    if (indicatorUp != null && (indicators & 1) == 0) {
                        contentPanel.removeView(indicatorUp);
                        indicatorUp = null;
                    }
                    if (indicatorDown != null && (indicators & 2) == 0) {
                        contentPanel.removeView(indicatorDown);
                        indicatorDown = null;
                    }

                    if (indicatorUp != null || indicatorDown != null) {
                        // A message scrolls inside mScrollView. A scroll-change listener keeps the
                        // indicators current, and a runnable posted to the scroll view updates
                        // them later.
                        if (controller.mMessage != null) {
                            controller.mScrollView.setOnScrollChangeListener(new ScrollIndicatorChangeListener(2, indicatorUp, indicatorDown));
                            controller.mScrollView.post(new ScrollIndicatorUpdater(controller, indicatorUp, indicatorDown, 0));
                        } else if (controller.mListView != null) {
                            // Otherwise the list gets a scroll listener and a posted updater of
                            // its own.
                            controller.mListView.setOnScrollListener(new ListScrollIndicatorListener(indicatorUp, indicatorDown));
                            controller.mListView.post(new ListIndicatorUpdater(controller, indicatorUp, indicatorDown, 0));
                        } else {
                            // With neither a message nor a list there is nothing to scroll, so any
                            // remaining indicator views are removed.
                            if (indicatorUp != null) {
                                contentPanel.removeView(indicatorUp);
                            }
                            if (indicatorDown != null) {
                                contentPanel.removeView(indicatorDown);
                            }
                        }
                    }
                }
            }
        }

        final AlertController$RecycleListView listView = controller.mListView;
        // The adapter is set only when both a list and an adapter exist.
        if (listView != null && controller.mAdapter != null) {
            listView.setAdapter(controller.mAdapter);
            final int checkedItem = controller.mCheckedItem;
            // A checkedItem of -1 or below means no preselection. Otherwise the item is checked
            // and made the list's selection.
            if (checkedItem > -1) {
                listView.setItemChecked(checkedItem, true);
                listView.setSelection(checkedItem);
            }
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // The scroll view gets first use of the key, and executeKeyEvent returns true when it
        // consumed it, for example an arrow key scrolling a long message. Only keys it does not
        // consume reach the default dialog handling.
        if (controller.mScrollView != null && controller.mScrollView.executeKeyEvent(event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        // Mirrors onKeyDown, so key releases are also offered to the scroll view first.
        if (controller.mScrollView != null && controller.mScrollView.executeKeyEvent(event)) {
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public final void setTitle(CharSequence title) {
        super.setTitle(title);
        // Stored on the controller so that onCreate uses it if the dialog is not built yet. Once
        // onCreate has set mTitleView, the visible title is updated directly.
        controller.mTitle = title;
        if (controller.mTitleView != null) {
            controller.mTitleView.setText(title);
        }
    }
}
