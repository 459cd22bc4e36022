/*
 * A Function0 that builds a new MutableStateFlow starting at null on every invoke, so whatever
 * caches the first result shares one flow that stays null until something sets it.
 */
package unnamed;

import com.galnerel.edit.studio.MainActivity;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.StateFlowKt;

/** Makes the icon studio's icon pack flow on first use, empty until the config's loader fills it. */
public final class LazyFlowInitializer implements Function0<Object> {
    public final int kind;
    public final MainActivity activity;

    public LazyFlowInitializer(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        // Each call returns a distinct flow, so callers needing one shared flow must keep the
        // first result.
        return StateFlowKt.MutableStateFlow(null);
    }
}
