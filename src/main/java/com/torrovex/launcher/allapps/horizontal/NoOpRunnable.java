/*
 * Runnable whose run does nothing, for callers that need a Runnable but no action.
 */
package com.torrovex.launcher.allapps.horizontal;

final class NoOpRunnable
  implements Runnable
{
  @Override
  public final void run() {}
  
  public NoOpRunnable() {}
}
