/*
 * Two Compose functions in restartable form: each opens a restart group, decides from change flags
 * whether it can skip, and registers a restart lambda with the same arguments. glassBackdrop
 * renders search settings content on a modifier scaled by blurScale with the backdrop style;
 * glassFrame shows content for a visibility state at top center, attaching a remembered action
 * built from that state to the modifier.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

public abstract class GlassEffects {
    /**
     * Evaluates to about 20.71.
     */
    public static final float blurScale = 25.0f * 2.0f / 2.4142137f;

    public static final void glassBackdrop(UiModifier modifier, Composer composerHandle, int changed, int defaults) {
        int dirty;
        Composer composer = (Composer) composerHandle;
        composer.startRestartGroup(694251107);
        if ((defaults & 1) != 0) {
            // With bit 0 of defaults set, the modifier slot is marked with bits 6 without asking
            // the composer whether it changed.
            dirty = changed | 6;
        } else {
            dirty = (changed & 6) == 0 ? (composer.changed(modifier) ? 4 : 2) | changed : changed;
        }
        // Skips only when the modifier was reported unchanged and the composer allows skipping;
        // skipToGroupEnd then keeps the previous output.
        if ((dirty & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if ((defaults & 1) != 0) {
                modifier = BaseModifier.INSTANCE;
            }
            SearchSettings.render(composer, WithContextHelper.apply(androidx.compose.foundation.layout.b.f(modifier, blurScale), GlassStyles.backdrop));
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda receives the possibly replaced modifier, so a recomposition
            // reruns with the resolved value.
            scope.updateScope(new GlassBackdropRestart(modifier, changed, defaults));
        }
    }

    public static final void glassFrame(VisibilityState state, UiModifier modifier, long offset, Composer composerHandle, int changed) {
        Composer composer = (Composer) composerHandle;
        composer.startRestartGroup(1776202187);
        // Flags are 4 or 2 for state, 32 or 16 for modifier, and 128 always set for offset;
        // masking with 147 and matching 146 means state and modifier were unchanged and bit 0 is
        // clear.
        int dirty = (composer.changed(state) ? 4 : 2) | changed | (composer.changed(modifier) ? 32 : 16) | 128;
        if ((dirty & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startDefaults();
            int resolved;
            if ((changed & 1) != 0 && !composer.isDefaultsInvalid()) {
                composer.skipToGroupEnd();
                // Bits 0x380 belong to offset and are cleared in both branches.
                resolved = dirty & ~0x380;
            } else {
                resolved = dirty & ~0x380;
                // default value when the caller supplied none
                offset = 9205357640488583168L;
            }
            composer.endDefaults();
            int stateFlags = resolved & 14;
            // stateChanged is 1 only when the state flag is 4, that is, when the composer reported
            // state as changed.
            int stateChanged = stateFlags != 4 ? 0 : 1;
            Object remembered = composer.rememberedValue();
            // The action lambda is rebuilt when state changed or when nothing is remembered yet;
            // otherwise the remembered one is reused.
            if (stateChanged != 0 || remembered == EmptyMarker.EMPTY) {
                remembered = new IndexedLambda(3, state);
                composer.updateRememberedValue(remembered);
            }
            UiModifier contentModifier = ModifierExtensions.withAction(modifier, (Function1) remembered);
            // The content lambda captures the resolved offset and the modifier that carries the
            // action.
            FloatPairs.show(state, WallpaperConfigHelper.TOP_CENTER, LambdaFactory.composableLambda(-1653527038, new GlassContentLambda(offset, contentModifier), composer), composer, stateFlags | 432);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new GlassFrameRestart(state, modifier, offset, changed));
        }
    }
}
