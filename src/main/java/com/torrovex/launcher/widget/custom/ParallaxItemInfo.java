/*
 * A mutable description of one parallax layer: its type, a resource name, an x/y translation and
 * an optional ViewInfo. The type is expected to be one of the TYPE_ constants, and a fresh
 * instance uses the image type with an empty resource name and zero translation.
 */
package com.torrovex.launcher.widget.custom;

import androidx.annotation.Keep;

@Keep
public final class ParallaxItemInfo {
  public static final String TYPE_CLOCK = "tv_clock";
  public static final String TYPE_DIAL = "dial";
  public static final String TYPE_DIAL_HEART = "dial_heart";
  public static final String TYPE_HOUR = "hour";
  public static final String TYPE_IMAGE = "img";
  public static final String TYPE_MINUTE = "minute";
  public static final String TYPE_SECOND = "second";
  public static final ParallaxItemInfo$Companion Companion = new ParallaxItemInfo$Companion();
  /**
   * The default "img" equals TYPE_IMAGE.
   */
  private String type = "img";
  private String res_name = "";
  private float tran_x;
  private float tran_y;
  /**
   * Starts as null and may be set back to null; only type and res_name reject null.
   */
  private ViewInfo view_info;

  public final String getRes_name() {
     return this.res_name;
  }

  public final float getTran_x() {
     return this.tran_x;
  }

  public final float getTran_y() {
     return this.tran_y;
  }

  public final String getType() {
     return this.type;
  }

  public final ViewInfo getView_info() {
     return this.view_info;
  }

  public final void setRes_name(String res_name) {
     // getClass() makes a null name throw a NullPointerException before the field changes, so
     // res_name is never null.
     res_name.getClass();
     this.res_name = res_name;
  }

  public final void setTran_x(float tran_x) {
     this.tran_x = tran_x;
  }

  public final void setTran_y(float tran_y) {
     this.tran_y = tran_y;
  }

  public final void setType(String type) {
     // A null type throws here in the same way, so getType never returns null.
     type.getClass();
     this.type = type;
  }

  public final void setView_info(ViewInfo view_info) {
     this.view_info = view_info;
  }
}
