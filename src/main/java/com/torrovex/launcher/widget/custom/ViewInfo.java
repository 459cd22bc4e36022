/*
 * Holds one layer of a composed widget: its id, type, background, position and text styling, plus
 * four extra fields that are only read through getters. String fields start empty, text colour
 * starts as "#FFFFFF" and size as 16, and position stays null until set. @Keep stops code
 * shrinking from removing or renaming the class and its members.
 */
package com.torrovex.launcher.widget.custom;

import androidx.annotation.Keep;

@Keep
public final class ViewInfo {
  private String view_id = "";

  private String view_type = "";

  private String bg = "";

  private ViewPosition position;

  private String text_color = "#FFFFFF";

  /** In the composed widget's layers a ratio of the widget's cell height, so it may be fractional. */
  private float text_size = 16;

  private String text = "";

  private String text_font = "";

  /** The composed widget's layers also give a gravity, a role colour, a tint and an address to fetch the image from. */
  private String gravity = "";

  private String role_color = "";

  private String bg_tint = "";

  private String bg_url = "";

  /**
   * Gravity, role colour, tint and image address have getters but no setters here, so they keep
   * their empty defaults unless something writes the fields directly.
   */
  public final String getGravity() {
    return this.gravity;
  }

  public final String getRole_color() {
    return this.role_color;
  }

  public final String getBg_tint() {
    return this.bg_tint;
  }

  public final String getBg_url() {
    return this.bg_url;
  }

  public final String getBg() {
    return this.bg;
  }

  public final ViewPosition getPosition() {
    return this.position;
  }

  public final String getText() {
    return this.text;
  }

  public final String getText_color() {
    return this.text_color;
  }

  public final String getText_font() {
    return this.text_font;
  }

  public final float getText_size() {
    return this.text_size;
  }

  public final String getView_id() {
    return this.view_id;
  }

  public final String getView_type() {
    return this.view_type;
  }

  public final void setBg(String bg) {
    this.bg = bg;
  }

  public final void setPosition(ViewPosition position) {
    this.position = position;
  }

  public final void setText(String text) {
    this.text = text;
  }

  public final void setText_color(String text_color) {
    this.text_color = text_color;
  }

  public final void setText_font(String text_font) {
    this.text_font = text_font;
  }

  public final void setText_size(float text_size) {
    this.text_size = text_size;
  }

  public final void setView_id(String view_id) {
    this.view_id = view_id;
  }

  public final void setView_type(String view_type) {
    this.view_type = view_type;
  }

  /**
   * Lists the eight fields that have setters; gravity, role colour, tint and image address are
   * left out.
   */
  @Override
  public String toString() {
    return "ViewInfo(view_id='" + this.view_id + "', view_type='" + this.view_type + "', bg='" + this.bg + "', postion=" + this.position + ", text_color='" + this.text_color + "', text_size=" + this.text_size + ", text='" + this.text + "', text_font='" + this.text_font + "')";
  }
}
