package unnamed;

import com.welrovan.editlib.EditInfoActivity;

public final class EditInfoCallback2 implements Invokable {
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
                return UnitValue.instance;
            }
            case 0: {
                this.activity.toggleIconBase((Boolean)o);
                return UnitValue.instance;
            }
        }
    }
}
