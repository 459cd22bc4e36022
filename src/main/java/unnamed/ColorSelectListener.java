/*
 * invoke does one of two jobs, chosen by kind. Kind 0 refreshes the colour sheet and sends a
 * notice; any other value wraps a new DecorationHost for target in a MutableStateFlow.
 */
package unnamed;

import com.galnerel.edit.studio.MainActivity;

import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Kind 5: the icon studio's decoration host in a state flow, made when MainActivity first asks for
 * its lazy state (DeferredAction kind 4 does the same; point MainActivity back at it once that
 * dispatcher is in). Kind 0: a colour chosen in the colour sheet's dialog (ColorEditBottomFragment);
 * the sheet's swatches show it and the preview is built again.
 */
public final class ColorSelectListener implements ValueSupplier {
    public final int kind;
    public final Object target;

    public ColorSelectListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        if (kind == 0) {
            ColorEditBottomFragment fragment = (ColorEditBottomFragment) target;
            fragment.updateColorPreview();
            // The preview is rebuilt before TextUnit is notified.
            TextUnit.notifyConfigChanged(fragment.requireContext());
            // Returns Unit, as a Kotlin callback with no result expects.
            return kotlin.Unit.INSTANCE;
        }
        // target must be a MainActivity here, and each call builds a new flow.
        return StateFlowKt.MutableStateFlow(new DecorationHost((MainActivity) target));
    }
}
