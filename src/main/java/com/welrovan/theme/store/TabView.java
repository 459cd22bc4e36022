/*
 * A FrameLayout base for tab pages whose lifecycle and update hooks do nothing unless a subclass
 * overrides them, so a host can call the same hooks on any tab.
 */
package com.welrovan.theme.store;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TabView extends FrameLayout {
    public TabView(Context context) {
        super(context);
    }

    public TabView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public TabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void update() {
    }

    public void onResume() {
    }

    public void setApply(String path) {
    }

    public void onStart() {
    }

    public void onCreate() {
    }

    public void onDestroy() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
