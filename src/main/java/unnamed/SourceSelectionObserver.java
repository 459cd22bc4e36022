/*
 * Lifecycle Observer that casts its target to ChooseSourceFragment and hands each new value, cast
 * to Source, to updateSelection; a value or target of another type throws ClassCastException.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.welrovan.auto.wallpaper.room.Source;
import com.welrovan.auto.wallpaper.sources.ChooseSourceFragment;

/**
 * ChangeListener case 0, carried while ChangeListener stays out of the build: the source chooser
 * marks the selected source. Goes when ChangeListener compiles.
 */
public final class SourceSelectionObserver implements Observer {
    public final Object target;

    public SourceSelectionObserver(Object obj) {
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        Object obj2 = this.target;
                ((ChooseSourceFragment) obj2).updateSelection((Source) obj);
                return;
    }
}
