/*
 * Reads the picker's private activePresenter field by reflection, tells whether it is the
 * text-input presenter by class name, and calls that presenter's private resetChecked. A failed
 * field read gives null, which isTextInputPresenter treats as false, while a failed resetChecked
 * call throws IllegalStateException.
 */
package unnamed;

import com.google.android.material.timepicker.MaterialTimePicker;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reaches MaterialTimePicker's active presenter, which Material keeps private, for the picker's step
 * that TaskRunnable4 case 24 carries. Not in the first commit: written from that case.
 */
public final class MaterialTimePickers {
    private static final String TEXT_INPUT_PRESENTER =
            "com.google.android.material.timepicker.TimePickerTextInputPresenter";

    private MaterialTimePickers() {
    }

    public static Object activePresenter(MaterialTimePicker picker) {
        try {
            Field field = MaterialTimePicker.class.getDeclaredField("activePresenter");
            field.setAccessible(true);
            return field.get(picker);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    public static boolean isTextInputPresenter(Object presenter) {
        // Matching on the name needs no reference to the presenter class itself.
        return presenter != null && TEXT_INPUT_PRESENTER.equals(presenter.getClass().getName());
    }

    public static void resetChecked(Object presenter) {
        try {
            // getDeclaredMethod looks only at the presenter's own class, not its superclasses.
            Method method = presenter.getClass().getDeclaredMethod("resetChecked");
            method.setAccessible(true);
            method.invoke(presenter);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
