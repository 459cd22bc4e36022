/*
 * A terms-acceptance screen shown to new users. It builds the acceptance text with tappable terms
 * and privacy links that open the help screen, and its exit button finishes the host activity.
 * setLauncher must be called before startQuickSetting runs or exit is tapped, because both use the
 * stored activity.
 */
package com.torrovex.launcher.welcomeguide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrovan.oreo.R;
import com.welrovan.theme.store.RippleView;
import com.torrovex.launcher.setting.HelpActivity;
import com.torrovex.launcher.slidingmenu.lib.SlidingMenu;

import unnamed.MultiCallbackAdapter;

public class LauncherLoadingTermsView extends RelativeLayout {
    private View brother;
    private TextView detail;
    private TextView exit;
    private RippleView go;
    private View logo;
    private Activity mLauncher;

    public LauncherLoadingTermsView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    // Opens the quick setting screen for a new user and hides the terms view.
    public static void startQuickSetting(LauncherLoadingTermsView view) {
        Intent intent = new Intent(view.mLauncher, QuickSettingActivity.class);
        intent.putExtra("extra_from_new_user", true);
        // The activity gets the quick-setting result in onActivityResult under request code 28.
        view.mLauncher.startActivityForResult(intent, 28);
        view.setVisibility(8);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        this.logo = findViewById(R.id.terms_logo);
        this.go = findViewById(R.id.terms_go);
        this.go.setScaleX(0.9f);
        this.go.setScaleY(0.9f);
        findViewById(R.id.terms_title);
        this.detail = findViewById(R.id.terms_detail);
        this.detail.setScaleX(0.9f);
        this.exit = findViewById(R.id.terms_exit);
        // Flag 8 is Paint.UNDERLINE_TEXT_FLAG; setFlags replaces the paint's existing flags
        // instead of adding to them.
        this.exit.getPaint().setFlags(8);
        this.go.setOnRippleCompleteListener(new MultiCallbackAdapter(11, this));
        String string = getResources().getString(R.string.terms);
        String string2 = getResources().getString(R.string.privacy);
        String string3 = getContext().getResources().getString(R.string.accept_term);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(string3);
        // If a link word is missing from the translated sentence, indexOf returns -1 and setSpan
        // throws. The catch logs the error and the plain text is still shown, but any spans after
        // the failure are skipped.
        int indexOf = string3.indexOf(string);
        int length = string.length() + indexOf;
        try {
            spannableStringBuilder.setSpan(new ClickableSpan() {
                public final void onClick(View view) {
                    Intent intent = new Intent(LauncherLoadingTermsView.this.getContext(), HelpActivity.class);
                    intent.putExtra("show_or_hide_title", 101);
                    intent.putExtra("switch_webview_select", 206);
                    LauncherLoadingTermsView.this.getContext().startActivity(intent);
                }
            }, indexOf, length, 33);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Integer.MIN_VALUE), indexOf, length, 33);
            spannableStringBuilder.setSpan(new UnderlineSpan(), indexOf, length, 33);
            indexOf = string3.indexOf(string2);
            length = string2.length() + indexOf;
            spannableStringBuilder.setSpan(new ClickableSpan() {
                public final void onClick(View view) {
                    Intent intent = new Intent(LauncherLoadingTermsView.this.getContext(), HelpActivity.class);
                    intent.putExtra("show_or_hide_title", 101);
                    intent.putExtra("switch_webview_select", 205);
                    LauncherLoadingTermsView.this.getContext().startActivity(intent);
                }
            }, indexOf, length, 33);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Integer.MIN_VALUE), indexOf, length, 33);
            spannableStringBuilder.setSpan(new UnderlineSpan(), indexOf, length, 33);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // LinkMovementMethod is what passes taps on the ClickableSpans to their onClick.
        this.detail.setMovementMethod(LinkMovementMethod.getInstance());
        this.detail.setText(spannableStringBuilder);
        this.exit.setOnClickListener(new OnClickListener() {
            public final void onClick(View view) {
                LauncherLoadingTermsView.this.mLauncher.finish();
            }
        });
    }

    public void setBrother(View view) {
        this.brother = view;
        // The given view is hidden as soon as it is registered.
        this.brother.setVisibility(8);
    }

    public void setLauncher(Activity activity) {
        this.mLauncher = activity;
    }

    public void setSlidingMenuView(SlidingMenu slidingMenu) {
    }
}
