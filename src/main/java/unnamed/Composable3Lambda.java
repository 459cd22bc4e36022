/*
 * Composable lambda that takes a composable content function and invokes it with the composer and
 * its own change bits. The singleton INSTANCE is built with arity 3.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class Composable3Lambda extends kotlin.jvm.internal.Lambda implements Function3 {
    public static final Composable3Lambda INSTANCE;

    public Composable3Lambda(final int n) {
        super(n);
    }

    @Override
    public Object invoke(final Object content, final Object composerArg, final Object changedArg) {
        final Function2 function2 = (Function2) content;
        final Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // If the caller has not settled bits 0x6, they are filled in: 4 when the composer reports
        // the content changed, 2 when it does not.
        if ((changed & 0x6) == 0x0) {
            int n;
            if (composer.changed(function2)) {
                n = 4;
            }
            else {
                n = 2;
            }
            changed = (n | changed);
        }
        final Composer impl;
        // The call is skipped only when the masked bits equal 0x12 and the composer allows
        // skipping. For example, changed 0 with unchanged content becomes 2, and 2 & 0x13 is 2, so
        // the content still runs.
        if ((changed & 0x13) == 0x12 && (impl = composer).getSkipping()) {
            impl.skipToGroupEnd();
        } else {
            function2.invoke(composer, changed & 0xE);
        }
        return Unit.INSTANCE;
    }

    static {
        INSTANCE = new Composable3Lambda(3);
    }
}
