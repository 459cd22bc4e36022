/*
 * Passes one value to the EditInfoActivity according to mode. Mode 0 casts it to Boolean for
 * toggleIconBase, and any other mode casts it to String for updateIconName. Both return Unit, and
 * a value of the wrong type fails the cast.
 */
package unnamed;

import com.welrovan.editlib.EditInfoActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EditInfoCallback2 implements Function1 {
    public final int mode;
    public final EditInfoActivity activity;

    public EditInfoCallback2(final int mode, final EditInfoActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (this.mode) {
            default: {
                this.activity.updateIconName((String)o);
                return Unit.INSTANCE;
            }
            case 0: {
                this.activity.toggleIconBase((Boolean)o);
                return Unit.INSTANCE;
            }
        }
    }
}
