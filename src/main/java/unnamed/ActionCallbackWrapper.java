/*
 * Forwards each result to one of two static handlers chosen by the type given at construction: 0
 * goes to e.d, any other value to wn.e, each time with the stored target cast to the class that
 * handler takes.
 */
package unnamed;

public final class ActionCallbackWrapper implements com.ironsource.sdk.controller.l.a {
    public final int type;
    public final Object target;

    public ActionCallbackWrapper(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    // type selects which controller receives the result
    @Override
    public final void a(com.ironsource.sdk.controller.f.a result) {
        switch (type) {
            case 0:
                com.ironsource.sdk.controller.e.d(
                        (com.ironsource.sdk.controller.e) target, result);
                return;
            default:
                com.ironsource.wn.e((com.ironsource.wn) target, result);
                return;
        }
    }
}
