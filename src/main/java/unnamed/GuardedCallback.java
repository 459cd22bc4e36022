/*
 * Wraps a change callback so it runs only while the owner's current reference still holds this
 * wrapper; storing a new wrapper there silences older ones without unregistering them.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class GuardedCallback {
    public final ChangeCallback callback;
    public final CallbackRegistry owner;

    public GuardedCallback(CallbackRegistry owner, ChangeCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    // Forwards only while this instance is still the registered one
    public final void dispatch(FieldValue oldValue, FieldValue newValue) {
        if (Intrinsics.areEqual((GuardedCallback) this.owner.current.get(), this)) {
            this.callback.onChanged(oldValue, newValue);
        }
    }
}
