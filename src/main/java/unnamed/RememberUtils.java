/*
 * Returns an AlignmentHolder for a horizontal bias during composition. The VERTICAL_START bias
 * always gets the shared DEFAULT_HOLDER. Any other bias is remembered in the composer's slot and
 * rebuilt only when an input changed or nothing is stored yet.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public abstract class RememberUtils {
    public static final AlignmentHolder DEFAULT_HOLDER = new AlignmentHolder(WallpaperConfigHelper.VERTICAL_START);

    public static final AlignmentHolder rememberHolder(HorizontalBias horizontalBias, Composer composer, int flags) {
        if (horizontalBias.equals(WallpaperConfigHelper.VERTICAL_START)) {
            ComposeRecorder recorder = (ComposeRecorder) composer;
            recorder.startGroup(345962472);
            recorder.endGroup(false);
            return DEFAULT_HOLDER;
        } else {
            ComposeRecorder recorder = (ComposeRecorder) composer;
            recorder.startGroup(346016319);
            // Each input is settled by its flag bits, (flags & 6) == 4 or (flags & 48) == 32, or
            // is left to recorder.changed; with flags 0 both go to the recorder. The
            // non-short-circuit | makes both checks run every time.
            boolean changed = (((flags & 14 ^ 6) > 4 &&
                (recorder.changed(ArrangementUtils.DEFAULT))) || (flags & 6) == 4) | (
                (((flags & 112 ^ 48) > 32 &&
                    (recorder.changed(horizontalBias))) || (flags & 48) == 32));
            Object next = recorder.rememberedValue();
            if (changed || next == ComposeSentinels.EMPTY) {
                next = new AlignmentHolder(horizontalBias);
                recorder.updateRememberedValue(next);
            }
            AlignmentHolder holder = (AlignmentHolder) next;
            recorder.endGroup(false);
            return holder;
        }
    }
}
