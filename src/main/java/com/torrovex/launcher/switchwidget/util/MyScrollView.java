/*
 * A ScrollView whose interception of touch events can be switched off with setStat(true), so that
 * child views receive the whole gesture instead of the scroll view taking it over for scrolling.
 */
package com.torrovex.launcher.switchwidget.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {

	private boolean stat;
	
	public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public final boolean onInterceptTouchEvent(MotionEvent ev) {
		// While stat is true the view never intercepts; setting it false restores normal
		// ScrollView behaviour.
		if(stat){
			return false;
		}
		return super.onInterceptTouchEvent(ev);
	}

	public void setStat(boolean stat) {
		this.stat = stat;
	}
	
	
}
