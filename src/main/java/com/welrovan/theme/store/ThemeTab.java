/*
 * Lays out tabs in a left-to-right row and draws a rounded indicator bar under the current tab.
 * addTab inflates one ThemeTabItem per title, and onMeasure fixes the bar's vertical position.
 * Once setViewPager registers this as a page-change listener, scroll callbacks slide the bar
 * between tabs and the idle state snaps it to the selected tab. Text and bar colors come from
 * resources, with a different selected color under one specific package name.
 */
package com.welrovan.theme.store;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.welrovan.oreo.R;

import unnamed.OnRippleCompleteListener;
import unnamed.PagerScrollListener;

public class ThemeTab extends LinearLayout implements PagerScrollListener {

  public final Context context;
  /**
   * Bar height in pixels; onMeasure places the bar this far above the bottom padding.
   */
  public final int indicatorHeight = 6;
  public int indicatorColor = 0xFF000000;
  public int selectedTextColor = 0xFF000000;
  public int unselectedTextColor = 0xFF888888;

  public final int indicatorRadius = 3;
  public final RectF indicatorRect;
  public final Paint indicatorPaint;
  public int viewWidth;
  public int currentPosition = 0;
  /**
   * Horizontal padding of the most recently added tab's text view. The bar is inset by these on
   * each side so it spans the text, not the whole tab.
   */
  public int paddingLeft;
  public int paddingRight;
  /**
   * The bar is drawn only after setViewPager has been called.
   */
  public boolean showIndicator = false;

  public ThemeTab(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    this.context = context;
    this.setOrientation(HORIZONTAL);
    this.setLayoutDirection(LAYOUT_DIRECTION_LTR);
    // LinearLayout skips onDraw by default; this enables it so the indicator is drawn.
    this.setWillNotDraw(false);

    int tColor = this.getResources().getColor(R.color.theme_text_color);
    if ("com.winner.launcher".equals(this.getContext().getPackageName())) {
      tColor = this.getResources()
        .getColor(R.color.winner_theme_primary_color);
    }
    int uColor = this.getResources()
      .getColor(R.color.theme_text_unselected_color);
    this.indicatorColor = tColor;
    this.selectedTextColor = tColor;
    this.unselectedTextColor = uColor;

    this.indicatorRect = new RectF();
    this.indicatorPaint = new Paint();
    this.indicatorPaint.setColor(this.indicatorColor);
  }

  /**
   * The one-argument ThemeTabItem constructor does not inflate, so the id and title are set before
   * initView builds the views. The bar then moves to the current tab, whose edges stay zero until
   * layout.
   */
  public final void addTab(int id, String title, OnRippleCompleteListener onRippleCompleteListener) {
    ThemeTabItem item = new ThemeTabItem(this.context);
    item.context = this.context;
    item.tabId = id;
    item.title = title;
    item.initView();
    RippleView themeTabRv = item.findViewById(R.id.theme_tab_rv);
    TextView textView = item.findViewById(R.id.textview);
    this.paddingLeft = textView.getPaddingLeft();
    this.paddingRight = textView.getPaddingRight();
    themeTabRv.setOnRippleCompleteListener(onRippleCompleteListener);
    this.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

    this.updateIndicator(this.getChildAt(this.currentPosition));
  }

  public final void updateIndicator(View v) {
    if (v == null) {
      return;
    }
    this.indicatorRect.left = (float) (v.getLeft() + this.paddingLeft);
    this.indicatorRect.right = (float) (v.getRight() - this.paddingRight);
    this.invalidate();
  }

  @Override public final void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (this.showIndicator) {
      canvas.drawRoundRect(this.indicatorRect, this.indicatorRadius,
        this.indicatorRadius, this.indicatorPaint);
    }
  }

  @Override public final void onMeasure(int i, int i2) {
    super.onMeasure(i, i2);
    this.viewWidth = this.getMeasuredWidth();
    int viewHeight = this.getMeasuredHeight();

    // Before the first real measure the size is zero, and the bar's top and bottom keep their old
    // values.
    if (this.viewWidth <= 0 || viewHeight <= 0) {
      return;
    }

    // For example, with height 120 and bottom padding 10, the bar runs from y 104 to y 110.
    this.indicatorRect.bottom =
      (float) (viewHeight - this.getPaddingBottom());
    this.indicatorRect.top =
      this.indicatorRect.bottom - (float) this.indicatorHeight;
  }

  /**
   * 0 is the idle state: when scrolling stops, the bar snaps to the tab from the last
   * onPageSelected.
   */
  @Override public final void onPageScrollStateChanged(int n) {
    if (n == 0) {
      this.updateIndicator(this.getChildAt(this.currentPosition));
    }
  }

  /**
   * The bar slides linearly between two tabs. With tabs spanning 0–200 and 200–350, text padding
   * 20 and offset 0.5, left is 20 + 0.5·200 = 120 and right is 180 + 0.5·150 = 255.
   */
  @Override public final void onPageScrolled(float positionOffset, int position) {
    View leftView = this.getChildAt(position);
    View rightView = this.getChildAt(position + 1);
    if (rightView == null) {
      return;
    }
    float left2 = (float) (rightView.getLeft() - leftView.getLeft());
    float right2 = (float) (rightView.getRight() - leftView.getRight());
    this.indicatorRect.left =
      left2 * positionOffset +
        (leftView.getLeft() + this.paddingLeft);
    this.indicatorRect.right =
      positionOffset * right2 +
        (leftView.getRight() - this.paddingRight);
    this.invalidate();
  }

  /**
   * Only records the index; the bar follows when scrolling next becomes idle.
   */
  @Override public final void onPageSelected(int i) {
    this.currentPosition = i;
  }

  /**
   * Recolors the tab texts only; the bar position is not changed here.
   */
  public void setCurrentTab(int currentTab) {
    for (int i = 0; i < this.getChildCount(); ++i) {
      View child = this.getChildAt(i);
      TextView textView = child.findViewById(R.id.textview);
      if (textView == null) {
        continue;
      }
      if (i == currentTab) {
        textView.setTextColor(this.selectedTextColor);
      } else {
        textView.setTextColor(this.unselectedTextColor);
      }
    }
  }

  public void setViewPager(ViewPager viewPager) {
    viewPager.addOnPageChangeListener(this);
    this.showIndicator = true;
    this.updateIndicator(this.getChildAt(this.currentPosition));
  }
}
