/*
 * Orders the apps can be sorted in: by title, by launch count or by install time.
 */
package com.torrovex.launcher.allapps.horizontal;

public enum SortMode
{
  Title, LaunchCount, InstallTime;
}
