/*
 * Adapts a ValueCallback to DataObserver, passing each changed value straight to the callback.
 */
package unnamed;

public final class ObserverWrapper implements DataObserver, FunctionProvider {
    public final ValueCallback callback;

    public ObserverWrapper(ValueCallback callback) {
        this.callback = callback;
    }

    @Override // unnamed.FunctionProvider
    public final FunctionType getFunction() {
        return this.callback;
    }

    @Override
    public final boolean equals(Object obj) {
        // Any object that is both a DataObserver and a FunctionProvider is equal when it exposes
        // the identical callback instance, so two wrappers around one callback match.
        if (!(obj instanceof DataObserver) || !(obj instanceof FunctionProvider)) {
            return false;
        }
        FunctionType function = ((FunctionProvider) obj).getFunction();
        return this.callback == function;
    }

    @Override
    public final int hashCode() {
        // Equal wrappers share one callback instance, so hashing the callback keeps hashCode
        // consistent with equals.
        return this.callback.hashCode();
    }

    @Override // unnamed.DataObserver
    public final void onChanged(Object obj) {
        this.callback.invoke(obj);
    }
}
