/*
 * An Editable factory that builds editables through emoji2's SpannableBuilder once editableClass
 * is set, and otherwise uses the platform's default builder.
 */
package unnamed;

import android.text.Editable;

public final class CustomEditableFactory
extends Editable.Factory {
    public static Class editableClass;
    public static volatile CustomEditableFactory instance;
    public static final Object lock;

    static {
        lock = new Object();
    }

    @Override
    public final Editable newEditable(CharSequence charSequence) {
        // editableClass is static, so setting it changes what every instance of this factory
        // produces.
        Class clazz = editableClass;
        if (clazz != null) {
            return androidx.emoji2.text.SpannableBuilder.create(clazz, charSequence);
        }
        return super.newEditable(charSequence);
    }

}
