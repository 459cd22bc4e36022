/*
 * Wraps a Kotlin one-argument lambda as a java.util.function.Consumer. The integer type fixed at
 * construction picks which of three static helpers on dramerex.ds0 each accept call forwards the
 * stored lambda and value to.
 */
package unnamed;

import java.util.function.Consumer;
import kotlin.jvm.functions.Function1;

public final class DispatchConsumer implements Consumer {
    public final int type;
    public final Function1 target;

    /**
     * The lambda must be an Function1, otherwise the cast throws ClassCastException.
     */
    public DispatchConsumer(kotlin.jvm.internal.Lambda lambdaBase, int type) {
        this.type = type;
        this.target = (Function1) lambdaBase;
    }

    /**
     * Keeps Consumer's default chaining, so the returned consumer runs this one's accept and then
     * the given consumer.
     */
    public Consumer andThen(Consumer consumer) {
        int i = this.type;
        return Consumer.super.andThen(consumer);
    }

    @Override
    public final void accept(Object obj) {
        // Type 0 goes to f and type 1 goes to a; any other value, negative ones included, falls
        // through to g.
        switch (this.type) {
            case 0:
                dramerex.ds0.f(this.target, obj);
                return;
            case 1:
                dramerex.ds0.a(this.target, obj);
                return;
            default:
                dramerex.ds0.g(this.target, obj);
                return;
        }
    }
}
