package unnamed;

import com.android.customization.model.color.ColorOption;
import com.torrovex.launcher.FolderInfo$FolderListener;
import com.torrovex.launcher.folder.Folder;

import j$.util.function.Predicate$_CC;

import java.util.Map;
import java.util.function.Predicate;

/**
 * Kind 0 tests colour map entries; any other kind checks whether a folder listener is a Folder.
 */
public final class FilterPredicate implements Predicate {
    public final int kind;

    public FilterPredicate(int i) {
        this.kind = i;
    }

    /**
     * Both kinds combine the same way, whatever the kind.
     */
    public Predicate and(Predicate predicate) {
        int kind = this.kind;
        return Predicate$_CC.$default$and(this, predicate);
    }

    public Predicate negate() {
        switch (kind) {
            case 0:
                return Predicate$_CC.$default$negate(this);
            default:
                return Predicate$_CC.$default$negate(this);
        }
    }

    public Predicate or(Predicate predicate) {
        int kind = this.kind;
        return Predicate$_CC.$default$or(this, predicate);
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                return ColorOption.a((Map.Entry) obj);
            default:
                return Folder.class.isInstance((FolderInfo$FolderListener) obj);
        }
    }
}
