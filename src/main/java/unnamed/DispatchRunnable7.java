/*
 * Deferred dispatch step that holds an owner and a target. When it is executed, it hands both to
 * AdDispatcher if variant is 0, or to ContentDispatcher for any other variant.
 */
package unnamed;

import dramerex.AdDispatcher;
import dramerex.AdOwner;
import dramerex.ContentDispatcher;

public final class DispatchRunnable7 implements Dispatchable {
  public final int variant;
  public final AdOwner owner;
  public final AdTarget target;

  public DispatchRunnable7(AdOwner owner, AdTarget target, int i) {
    this.variant = i;
    this.owner = owner;
    this.target = target;
  }

  @Override
  public final void execute() {
    int i = this.variant;
    AdTarget adRequester = this.target;
    AdOwner adOwner = this.owner;
    switch (i) {
      case 0:
        // The target must be an AdDispatcher here, or a ContentDispatcher on the other branch;
        // otherwise the cast throws ClassCastException.
        AdDispatcher.dispatch(adOwner, (AdDispatcher) adRequester);
        return;
      default:
        ContentDispatcher.dispatch(adOwner, (ContentDispatcher) adRequester);
        return;
    }
  }
}
