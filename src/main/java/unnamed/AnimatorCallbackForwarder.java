/*
 * Forwards animator callbacks to the owner: start and end each call owner.refresh(), and repeats
 * do nothing.
 */
package unnamed;

public final class AnimatorCallbackForwarder implements AnimatorCallback {
    public final AnimatedOwner owner;

    public AnimatorCallbackForwarder(AnimatedOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onStart() {
        owner.refresh();
    }

    @Override
    public final void onEnd() {
        owner.refresh();
    }

    @Override
    public final void onRepeat() {
    }
}
