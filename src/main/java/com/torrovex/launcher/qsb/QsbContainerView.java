/*
 * Shows the launcher's home-screen search bar in a FrameLayout whose padding is forced to zero,
 * with a nested Fragment that builds and styles the bar. When the fragment's view is created, it
 * reads a stored widget id or allocates a new one and passes it to onActivityResult as if a widget
 * pick had succeeded. That path inflates the search layout, caches the logo and mic resource ids,
 * binds click listeners and calls setSearchStyle. setSearchStyle reads the shape, colour and logo
 * preferences and shows at most one of three view groups; shapes 3 and 4 also show a date that
 * onTimeChange refreshes. A receiver registered in onResume reapplies the style, and a long press
 * opens a two-item menu to edit or remove the bar.
 */
package com.torrovex.launcher.qsb;

import android.app.Activity;
import android.app.Fragment;
import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetProviderInfo;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrovan.oreo.R;
import com.torrovex.launcher.Launcher;
import com.torrovex.launcher.Utilities;
import com.torrovex.launcher.Workspace;
import com.torrovex.launcher.setting.LauncherPrefs;
import com.torrovex.launcher.setting.QuickAction;
import com.torrovex.launcher.setting.QuickAction.onActionListener;
import com.torrovex.launcher.setting.SearchDrawable;
import com.torrovex.launcher.setting.SearchStyleActivity;
import com.torrovex.launcher.util.Themes;

import java.lang.ref.WeakReference;
import java.util.Calendar;

import androidx.core.content.ContextCompat;

import unnamed.FontFileReader;
import unnamed.PrefsStore;
import unnamed.TimeUpdateListener;
import unnamed.TimeUpdateManager;

public class QsbContainerView extends FrameLayout {

    public QsbContainerView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Discards whatever values are passed and applies zero on every side, so no caller can inset
     * the search bar inside this container.
     */
    @Override
    public final void setPadding(final int left, final int top, final int right, final int bottom) {
        super.setPadding(0, 0, 0, 0);
    }

    public QsbContainerView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Owns the search bar views inside mWrapper. The view fields stay null until onActivityResult
     * runs with request 1 and RESULT_OK, and setSearchStyle returns early until then.
     */
    public static class QsbFragment extends Fragment implements View.OnClickListener, View.OnLongClickListener, TimeUpdateListener {

        /**
         * Resource ids from the pref_search_logo and pref_mic_logo arrays, both indexed by mLogo;
         * they are filled in onActivityResult before setSearchStyle reads them.
         */
        private int[] mLogoIds;
        private int[] mVoiceIds;

        /**
         * Menu from the latest long press; each long press replaces it.
         */
        public QuickAction mQuickAction;
	    private FrameLayout mWrapper;
        private QsbWidgetHost mQsbWidgetHost;

        private SearchDrawable mDrawable;
        private View mSearchContent;
        private View mSearchLogo;
        private ImageView mSearchVoice;
        private View mPixelContent;
        private View mPixelBg;
        private TextView mDay;
        private TextView mYear;
        private View mPixelDate;
        private View mSearchNoBgContent;
        private ImageView mSearchNoBgLogo;
        private ImageView mSearchNoBgVoice;
        private ImageView mSearchNoBgBox;

        /**
         * Values cached from preferences: mShape picks the view group (0–2 boxed bar, 3–4 date
         * pill, 5 no background), mLogo indexes the id arrays, and mColor feeds the SearchDrawable
         * and the shape 5 tints.
         */
        private int mShape;
        private int mLogo;
        private int mColor;

	    /**
	     * Reapplies the style whenever a search_style_action broadcast arrives; onResume registers
	     * it and onDestroy unregisters it.
	     */
	    private final BroadcastReceiver mSearchStyleReceiver
			    = new BroadcastReceiver() {
		    @Override
		    public final void onReceive(final Context context, final Intent intent) {
			    if ("search_style_action".equals(intent.getAction())) applySearchStyle(QsbFragment.this, context);
		    }
	    };

        // Returns the wrapper FrameLayout used to contain the QSB widget.
        public static FrameLayout getWrapper(final QsbFragment fragment) {
            return fragment.mWrapper;
        }

        /**
         * Makes every widget view this host creates a QsbWidgetHostView, so those views use its
         * error view and its layout recovery.
         */
        private static class QsbWidgetHost extends AppWidgetHost {

            public QsbWidgetHost(final Context context, final int n) {
                super(context, n);
            }

            @Override
            public final AppWidgetHostView onCreateView(final Context context, final int n, final AppWidgetProviderInfo appWidgetProviderInfo) {
                return new QsbWidgetHostView(context);
            }
        }

	    // Applies the search style from SharedPreferences.
	    public static void applySearchStyle(QsbFragment fragment, Context context) {
		    fragment.setSearchStyle(context);
	    }

	    /**
	     * Returns at once for logos 0, 2 and 4. Otherwise it loads the logo (the small search logo
	     * for logo 6, unless the shape is 3 or 4) and the matching mic drawable, and tints what
	     * FontFileReader.mutateDrawable returns for each with 0xFFBDBDBD.
	     */
	    private void resetDrawable(Context context) {
		    if (mLogo == 0 || mLogo == 2 || mLogo == 4) return;
		    Drawable logo =
				    mShape == 3 || mShape == 4 ?
						    context.getDrawable(mLogoIds[mLogo])
						    : mLogo == 6 ?
								    context.getDrawable(R.drawable.search_logo_small)
								    : context.getDrawable(mLogoIds[mLogo]);
		    Drawable voice = context.getDrawable(mVoiceIds[mLogo]);
		    FontFileReader.mutateDrawable(logo).setTint(0xFFBDBDBD);
		    FontFileReader.mutateDrawable(voice).setTint(0xFFBDBDBD);
	    }

        // Sets the search style.
        private void setSearchStyle(Context context) {
		    // The views and id arrays are bound only in onActivityResult, so a style broadcast
		    // that arrives earlier does nothing here.
		    if (mSearchContent == null) return;
		    mShape =
				    LauncherPrefs.getIntCustomDefault$1(context,
						    1,
						    "ui_desktop_search_bar_background");
		    // In colour mode, Themes.getDarkModeColor supplies the colour and it is also applied
		    // to both date texts. Otherwise the saved bar colour is used, defaulting to
		    // search_bar_default_color, and the date texts are left unchanged.
		    boolean isColorful = LauncherPrefs.getBooleanCustomDefault$1(context, "pref_enable_color_mode", false);
		    if (isColorful) {
			    mColor =
					    Themes.getDarkModeColor(
							    context,
							    1);
			    if (mDay != null) {
				    mDay.setTextColor(mColor);
				    mYear.setTextColor(mColor);
			    }
		    } else {
			    mColor =
					    LauncherPrefs.getIntCustomDefault$1(context,
							    getResources().getColor(R.color.search_bar_default_color),
							    "ui_desktop_search_bar_color");
		    }
		    mLogo =
				    LauncherPrefs.getIntCustomDefault$1(context, 0, "ui_desktop_search_bar_logo");
		    mDrawable = new SearchDrawable(context, mShape, mColor, mLogo);
		    // All three groups are hidden first, so switching shapes never leaves the old group on
		    // screen; a shape outside 0–5 leaves all three hidden.
		    mSearchContent.setVisibility(View.GONE);
		    mPixelContent.setVisibility(View.GONE);
		    mSearchNoBgContent.setVisibility(View.GONE);
		    if (mShape == 0 || mShape == 1 || mShape == 2) {
			    resetDrawable(context);
			    mSearchContent.setVisibility(View.VISIBLE);
			    mSearchContent.setBackgroundDrawable(mDrawable);
			    // Logo 6 uses search_logo_small in the boxed bar instead of its entry in the logo
			    // array.
			    if (mLogo == 6) {
				    mSearchLogo.setBackgroundDrawable(context.getDrawable(R.drawable.search_logo_small));
			    } else {
				    mSearchLogo.setBackgroundDrawable(context.getDrawable(mLogoIds[mLogo]));
			    }
			    mSearchVoice.setImageResource(mVoiceIds[mLogo]);
		    } else if (mShape == 3 || mShape == 4) {
			    // Only shape 3 resizes the pill: logos 2 through 5 make it 100dp wide and other
			    // logos 80dp, always 50dp tall, converted with Utilities.pxFromDp.
			    if (mShape == 3) {
				    android.view.ViewGroup.LayoutParams layoutParams = mPixelBg.getLayoutParams();
				    if (mLogo >= 2 && mLogo <= 5) {
					    layoutParams.width = Utilities.pxFromDp(100.0f, getResources().getDisplayMetrics());
				    } else {
					    layoutParams.width = Utilities.pxFromDp(80.0f, getResources().getDisplayMetrics());
				    }
				    layoutParams.height = Utilities.pxFromDp(50.0f, getResources().getDisplayMetrics());
				    mPixelBg.setLayoutParams(layoutParams);
			    }
			    resetDrawable(context);
			    mPixelContent.setVisibility(View.VISIBLE);
			    mPixelBg.setBackgroundDrawable(mDrawable);
			    // Fills the date texts at once rather than waiting for the next onTimeChange.
			    updateTime();
		    } else if (mShape == 5) {
			    // mLogo comes from preferences, so it is checked against both arrays; if the check
			    // fails, the group is still shown but its icons are not set.
			    if (mLogo < mLogoIds.length && mLogo < mVoiceIds.length) {
				    Drawable logo = context.getDrawable(mLogoIds[mLogo]);
				    Drawable voice = context.getDrawable(mVoiceIds[mLogo]);
				    Drawable box;
				    // Logos 0, 2 and 4 keep their own colours and use the coloured box. Every
				    // other logo gets the plain box, with the logo, the mic and the box all tinted
				    // with mColor.
				    if (mLogo == 0 || mLogo == 2 || mLogo == 4) {
					    box = context.getDrawable(R.drawable.search_no_bg_color_box);
					    mSearchNoBgLogo.setBackground(logo);
					    mSearchNoBgVoice.setBackground(voice);
					    mSearchNoBgBox.setBackground(box);
				    } else {
					    box = context.getDrawable(R.drawable.search_no_bg_box);
					    Drawable tintedLogo = FontFileReader.mutateDrawable(logo);
					    tintedLogo.setTint(mColor);
					    mSearchNoBgLogo.setBackground(tintedLogo);
					    Drawable tintedVoice = FontFileReader.mutateDrawable(voice);
					    tintedVoice.setTint(mColor);
					    mSearchNoBgVoice.setBackground(tintedVoice);
					    Drawable tintedBox = FontFileReader.mutateDrawable(box);
					    tintedBox.setTint(mColor);
					    mSearchNoBgBox.setBackground(tintedBox);
				    }
			    }
			    mSearchNoBgContent.setVisibility(View.VISIBLE);
		    }
	    }

	    /**
	     * Writes today's date into the pill: shape 3 uses full weekday and month names, and shape
	     * 4 uses short forms. For any other shape, both texts are set to null.
	     */
	    private void updateTime() {
		    if (mDay == null) return;
		    Calendar c = Calendar.getInstance();
		    int year = c.get(Calendar.YEAR);
		    int month = c.get(Calendar.MONTH);
		    int day = c.get(Calendar.DAY_OF_MONTH);
		    int week = c.get(Calendar.DAY_OF_WEEK);
		    String monthDay = null;
		    String yearWeek = null;
		    if (mShape == 3) {
			    String[] weeks = getResources().getStringArray(R.array.weeks);
			    String[] months = getResources().getStringArray(R.array.months);
			    monthDay = String.format(getResources().getString(R.string.month_and_day), months[month], day);
			    // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7, so week - 1 indexes a
			    // seven-entry array from 0; for example, Wednesday gives 4 and index 3.
			    // Calendar.MONTH is already 0-based.
			    yearWeek = String.format(getResources().getString(R.string.week_and_year), weeks[week - 1], year);
		    } else if (mShape == 4) {
			    String[] weeks = getResources().getStringArray(R.array.first_weeks);
			    String[] months = getResources().getStringArray(R.array.short_months);
			    monthDay = String.format(getResources().getString(R.string.week_and_day), weeks[week - 1], day);
			    yearWeek = String.format(getResources().getString(R.string.year_and_month), year, months[month]);
		    }
		    mDay.setText(monthDay);
		    mYear.setText(yearWeek);
	    }

        /**
         * Handles only request code 1. RESULT_OK (-1) saves the widget id and rebuilds the bar
         * inside mWrapper; any other result code deletes the host's widget ids.
         */
        @Override
        public final void onActivityResult(final int n, final int n2, final Intent intent) {
            if (n == 1) {
                if (n2 == -1) {
                    final int intExtra = intent.getIntExtra("appWidgetId", -1);
                    // Stores the id, or -1 when the extra is absent, so the next onViewCreated
                    // reuses it instead of allocating a new one.
                    PrefsStore.getInstance(getActivity()).putInt(intExtra, "com.welrovan.oreo_preferences", "qsb_widget_id");
                    if (this.mWrapper == null) return;

                    final Activity activity = this.getActivity();
                    if (activity == null) return;

                    // Clearing the wrapper first keeps repeated calls from stacking several bars
                    // inside it.
                    this.mWrapper.removeAllViews();
                    final FrameLayout mWrapper = this.mWrapper;

                    // Inflate the search bar and bind its views.
                    final Context context = activity;
                    final int defaultValue = QsbWidgetHostView.DEFAULT_VALUE;
                    final View inflatedView = LayoutInflater.from(mWrapper.getContext()).inflate(R.layout.qsb_search, mWrapper, false);

                    // Each index of the resource array becomes a drawable resource id, with 0 for
                    // an entry that is not a resource.
                    TypedArray logoTypedArray = context.getResources().obtainTypedArray(R.array.pref_search_logo);
                    int[] logoIds = new int[logoTypedArray.length()];
                    for (int i = 0; i < logoIds.length; i++) logoIds[i] = logoTypedArray.getResourceId(i, 0);
                    this.mLogoIds = logoIds;

                    TypedArray voiceTypedArray = context.getResources().obtainTypedArray(R.array.pref_mic_logo);
                    int[] voiceIds = new int[voiceTypedArray.length()];
                    for (int i = 0; i < voiceIds.length; i++) voiceIds[i] = voiceTypedArray.getResourceId(i, 0);
                    this.mVoiceIds = voiceIds;

                    this.mSearchContent = inflatedView.findViewById(R.id.search_content);
                    this.mSearchLogo = inflatedView.findViewById(R.id.search_button);
                    this.mSearchVoice = inflatedView.findViewById(R.id.voice_button);
                    this.mPixelContent = inflatedView.findViewById(R.id.search_g_content);
                    this.mPixelBg = inflatedView.findViewById(R.id.search_g);
                    this.mPixelDate = inflatedView.findViewById(R.id.search_date);
                    this.mDay = inflatedView.findViewById(R.id.month_day);
                    this.mYear = inflatedView.findViewById(R.id.year_week);
                    this.mSearchNoBgContent = inflatedView.findViewById(R.id.search_no_bg_content);
                    this.mSearchNoBgLogo = inflatedView.findViewById(R.id.search_no_bg_logo);
                    this.mSearchNoBgVoice = inflatedView.findViewById(R.id.search_no_bg_voice);
                    this.mSearchNoBgBox = inflatedView.findViewById(R.id.search_no_bg_box);

                    // Clicks and long presses all come back to onClick and onLongClick, which
                    // branch on the view id.
                    this.mSearchContent.setOnClickListener(this);
                    this.mSearchContent.setOnLongClickListener(this);
                    this.mSearchVoice.setOnClickListener(this);
                    this.mPixelContent.setOnLongClickListener(this);
                    this.mPixelBg.setOnLongClickListener(this);
                    this.mPixelBg.setOnClickListener(this);
                    this.mPixelDate.setOnClickListener(this);
                    this.mPixelDate.setOnLongClickListener(this);
                    this.mSearchNoBgContent.setOnLongClickListener(this);
                    this.mSearchNoBgLogo.setOnClickListener(this);
                    this.mSearchNoBgVoice.setOnClickListener(this);
                    this.mSearchNoBgBox.setOnClickListener(this);

                    // The style is applied while the inflated view is still detached, before it is
                    // added to the wrapper.
                    setSearchStyle(activity);

                    mWrapper.addView(inflatedView);
                } else {
                    this.mQsbWidgetHost.deleteHost();
                }
            }
        }

        @Override
        public final void onClick(final View view) {
            // The search views start the launcher search, the mic views start voice search, the
            // date opens the calendar app, and the no-background box opens the app list.
            final int id = view.getId();
            if (id == R.id.search_content || id == R.id.search_g || id == R.id.search_no_bg_logo) {
                Launcher.getLauncher(view.getContext()).startSearch("", false, null, true);
            } else if (id == R.id.voice_button || id == R.id.search_no_bg_voice
					|| id == R.id.search_no_bg_voice) {
				Launcher.getLauncher(view.getContext()).startVoice();
            } else if (id == R.id.search_date || id == R.id.digital_click_container) {
	            // Any failure to start the calendar, such as no activity handling the intent, is
	            // only logged.
	            try {
		            Intent intent = new Intent(Intent.ACTION_VIEW);
		            intent.addCategory(Intent.CATEGORY_DEFAULT);
		            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		            intent.setDataAndType(Uri.parse("content://com.android.calendar/"), "time/epoch");
		            startActivity(intent);
	            } catch (Exception e) {
		            e.printStackTrace();
	            }
            } else if (id == R.id.search_no_bg_box) {
	            Launcher.getLauncher(view.getContext()).showAppsView(true, false);
            }
        }

        @Override
        public final void onCreate(final Bundle bundle) {
            super.onCreate(bundle);
            // The host must exist before onViewCreated, which may ask it to allocate a widget id.
            this.mQsbWidgetHost = new QsbWidgetHost(this.getActivity(), 1026);
        }

        @Override
        public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
            // The wrapper starts empty; onActivityResult, called from onViewCreated, fills it.
            return mWrapper = new FrameLayout(getActivity());
        }

        /**
         * Shows the search bar under its stored widget id, or under a new id of the launcher's own
         * host: the bar is the launcher's layout, not another app's widget, so no bind is asked.
         */
        @Override
        public final void onViewCreated(final View view, final Bundle bundle) {
            super.onViewCreated(view, bundle);
            int widgetId = PrefsStore.getInstance(getActivity()).getInt("com.welrovan.oreo_preferences", "qsb_widget_id", -1);
            if (widgetId == -1) {
                widgetId = this.mQsbWidgetHost.allocateAppWidgetId();
            }
            // Sends the id through the same build path a successful widget pick would use.
            onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("appWidgetId", widgetId));
        }

        @Override
        public final void onDestroy() {
            this.mQsbWidgetHost.stopListening();
	        // Unregisters the search style receiver.
	        try {
		        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
		        // registered, so that case is only logged.
		        getActivity().unregisterReceiver(mSearchStyleReceiver);
	        } catch (Exception e) {
		        e.printStackTrace();
	        }
            // Removes the time listener that onResume registers for shapes 3 and 4.
            TimeUpdateManager.unregister(this);
            super.onDestroy();
        }

        @Override
        public final boolean onLongClick(View view) {
            // When the desktop lock preference is on and Themes.isUnlockOver5Minute is true, this
            // shows the lock dialog and returns false, so the press is not consumed.
            Launcher launcher = Launcher.getLauncher(view.getContext());
            if (LauncherPrefs.getBooleanCustomDefault$1(launcher, "ui_desktop_lock_desktop", false)
                    && Themes.isUnlockOver5Minute()) {
                Themes.showDesktopLockDialog(launcher);
                return false;
            }
            // The view's visible on-screen bounds anchor the menu.
            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);
            this.mQuickAction = new QuickAction(getActivity(), view, rect, view, new onActionListener() {
                @Override
                public void onDismiss() {
                    launcher.removeBlurWorkspace();
                }

                @Override
                public void onActionClick(int i) {
                    // Action 102 removes the bar: it empties the wrapper, then removes the first
                    // child on the current page that is a QsbBlockerView, or, in vertical-bar
                    // layout, a QsbContainerView.
                    if (i == 102) {
                        QsbContainerView.QsbFragment.getWrapper(QsbFragment.this).removeAllViews();
                        Launcher launcher = Launcher.getLauncher(view.getContext());
                        Workspace workspace = launcher.mWorkspace;
                        if (workspace != null) {
                            ViewGroup shortcutsAndWidgets = workspace.getScreenWithId(workspace.getScreenIdForPageIndex(workspace.getCurrentPage()))
                                    .getShortcutsAndWidgets();
                            int i2 = 0;
                            while (true) {
                                if (i2 >= shortcutsAndWidgets.getChildCount()) {
                                    break;
                                }
                                View childAt = shortcutsAndWidgets.getChildAt(i2);
                                if (childAt instanceof QsbBlockerView) {
                                    shortcutsAndWidgets.removeView(childAt);
                                    break;
                                } else if (launcher.getDeviceProfile().isVerticalBarLayout() && (childAt instanceof QsbContainerView)) {
                                    shortcutsAndWidgets.removeView(childAt);
                                    break;
                                } else {
                                    i2++;
                                }
                            }
                        }
                    } else if (i == 105) {
                        try {
                            QsbFragment.this.startActivity(new Intent(QsbFragment.this.getActivity(), SearchStyleActivity.class));
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                }
            });
            // Two items are added below: edit (105) and remove (102).
            this.mQuickAction.setItemNum(2);
            this.mQuickAction.addItem(105, R.drawable.qm_edit, R.string.quickmenu_edit);
            this.mQuickAction.addItem(102, R.drawable.qm_remove, R.string.quickmenu_remove);
            this.mQuickAction.show();
            // Blurs the workspace behind the menu and keeps only a weak reference to the pressed
            // view; onDismiss removes the blur.
            launcher.addBlurWorkspace().targetViewRef = new WeakReference<>(view);
            return true;
        }

        @Override
        public final void onResume() {
            super.onResume();

	        // Registers the search style receiver.
	        IntentFilter filter = new IntentFilter();
	        filter.addAction("search_style_action");
	        ContextCompat.registerReceiver(getActivity(),
			        mSearchStyleReceiver, filter, 4);
            // Time updates are registered only when the stored shape is 3 or 4, the shapes that
            // show a date; the default shape is 1.
            int style = LauncherPrefs.getIntCustomDefault$1(getActivity(), 1, "ui_desktop_search_bar_background");
            if (style == 3 || style == 4) {
                TimeUpdateManager.register(getActivity(), this);
            }
        }

        @Override
        public final void onTimeChange() {
            // Skips the update when the fragment is detached, and re-reads the shape preference
            // instead of trusting mShape.
            if (getActivity() != null) {
                int style = LauncherPrefs.getIntCustomDefault$1(getActivity(), 1, "ui_desktop_search_bar_background");
                if (style == 3 || style == 4) {
                    updateTime();
                }
            }
        }

        /**
         * Left empty; only onTimeChange refreshes the date.
         */
        @Override
        public final void onTimeTick() {
        }

		@Override
		public final void onDateChange() {
        }

		@Override
		public final void removeSecondUpdate() {}
    }
}
