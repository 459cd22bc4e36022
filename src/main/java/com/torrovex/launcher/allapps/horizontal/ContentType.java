/*
 * Two kinds of content the pane can hold: applications and widgets.
 */
package com.torrovex.launcher.allapps.horizontal;

public enum ContentType
{
  Applications, Widgets;
}
