/*
 * Two states of the pane: normal and overview.
 */
package com.torrovex.launcher.allapps.horizontal;

enum State
{
  NORMAL, OVERVIEW;
}
