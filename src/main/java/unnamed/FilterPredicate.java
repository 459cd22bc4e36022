/*
 * Predicate with two modes picked by kind. Mode 0 defers to ColorOption.a on a map entry; any
 * other value tests whether a folder listener is a Folder. and, or and negate fall back to the
 * interface defaults in both modes.
 */
package unnamed;

import com.android.customization.model.color.ColorOption;
import com.torrovex.launcher.FolderInfo$FolderListener;
import com.torrovex.launcher.folder.Folder;

import java.util.Map;
import java.util.function.Predicate;

public final class FilterPredicate implements Predicate {
    public final int kind;

    public FilterPredicate(int i) {
        this.kind = i;
    }

    public Predicate and(Predicate predicate) {
        int kind = this.kind;
        return Predicate.super.and(predicate);
    }

    public Predicate negate() {
        switch (kind) {
            case 0:
                return Predicate.super.negate();
            default:
                return Predicate.super.negate();
        }
    }

    public Predicate or(Predicate predicate) {
        int kind = this.kind;
        return Predicate.super.or(predicate);
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                return ColorOption.a((Map.Entry) obj);
            default:
                // A null listener gives false, because isInstance(null) is false. An argument of
                // another type fails the cast with ClassCastException.
                return Folder.class.isInstance((FolderInfo$FolderListener) obj);
        }
    }
}
