/*
 * One tab of ThemeTab: a frame that inflates the tab layout and shows title in its text view,
 * using larger text in a resource color when selected.
 */
package com.welrovan.theme.store;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.welrovan.oreo.R;

public class ThemeTabItem extends FrameLayout {
  public Context context;
  public int tabId;
  public String title;
  public TextView textView;

  /**
   * Inflates right away, while title is still null, so the text starts empty.
   */
  public ThemeTabItem(Context context, AttributeSet attributeSet,
                      int n) {
    super(context, attributeSet, n);
    this.context = context;
    this.initView();
  }

  public final void initView() {
    LayoutInflater.from(this.context).inflate(R.layout.theme_tab_item,
      this, true);
    this.textView = this.findViewById(R.id.textview);
    this.textView.setText(this.title);
  }

  /**
   * Reports tabId as the view's id, so anything that reads getId sees the tab id rather than a
   * layout id.
   */
  @Override public int getId() {
    return this.tabId;
  }

  /**
   * Does not call super, so only the text style changes: 16dip in the selected color, or 15dip in
   * a fixed grey.
   */
  @Override public void setSelected(boolean selected) {
    if (selected) {
      int color =
        this.getResources().getColor(R.color.theme_store_text_selected_color);
      this.textView.setTextColor(color);
      this.textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
    } else {
      this.textView.setTextColor(0xFF6C6C6C);
      this.textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
    }
  }

  public ThemeTabItem(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    this.context = context;
    this.initView();
  }

  /**
   * Leaves inflation to the caller, which must set title and call initView before textView is
   * used.
   */
  public ThemeTabItem(Context context) {
    super(context);
  }
}
