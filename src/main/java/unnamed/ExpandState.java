/*
 * Holds expand state as two snapshot-backed Booleans, pending and visible. While rendered in
 * Compose, it starts an effect through CoroutineUtils.launchEffect whenever either flag is true.
 * render follows the restart-group pattern: it may skip when this state is unchanged, remembers a
 * state holder across passes and registers itself to be recomposed with the same flags.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

public final class ExpandState {
    public final ItemVector items = new ItemVector(new ExpandItem[16]);
    public long lastTime = Long.MIN_VALUE;
    public final SnapshotStateValue pending;
    public final SnapshotStateValue visible;

    public ExpandState() {
        Boolean falseValue = Boolean.FALSE;
        Dispatchers sync = Dispatchers.DEFAULT_POLICY;
        // pending starts false and visible starts true, so a first render that is not skipped
        // takes the effect branch.
        this.pending = BackgroundTasks.createState(falseValue, sync);
        this.visible = BackgroundTasks.createState(Boolean.TRUE, sync);
    }

    public final void render(int i, Composer handle) {
        int changedBits;
        int flags;
        Composer composer = (Composer) handle;
        composer.startRestartGroup(-318043801);
        // 4 marks this state as changed since the last pass, 2 as unchanged
        if (composer.changed(this)) {
            changedBits = 4;
        } else {
            changedBits = 2;
        }
        // With i = 0, an unchanged state gives flags 2, so (flags & 3) == 2 and the body may be
        // skipped. A changed state gives 4, whose low two bits are 0, so the body runs.
        flags = changedBits | i;
        if ((flags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Object slot = composer.rememberedValue();
            EmptyMarker emptyMarker = ComposerConstants.EMPTY;
            if (slot == emptyMarker) {
                // Created with a null value only while the slot is still EMPTY, on the first pass,
                // and reused by later passes.
                slot = BackgroundTasks.createState(null, Dispatchers.DEFAULT_POLICY);
                composer.updateRememberedValue(slot);
            }
            StateHolder stateHolder = (StateHolder) slot;
            if (!((Boolean) this.visible.getValue()).booleanValue() && !((Boolean) this.pending.getValue()).booleanValue()) {
                composer.startGroup(1721436120);
                composer.endGroup(false);
            } else {
                composer.startGroup(1719915818);
                boolean changed = composer.changed(this);
                Object effect = composer.rememberedValue();
                // The effect lambda is rebuilt only when this instance changed or on first use,
                // then launched with this as its key.
                if (changed || effect == emptyMarker) {
                    effect = new EffectLambda(stateHolder, this, null, 2);
                    composer.updateRememberedValue(effect);
                }
                CoroutineUtils.launchEffect(composer, (Function2) effect, this);
                composer.endGroup(false);
            }
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RecomposeLambda(i, 4, this));
        }
    }
}
