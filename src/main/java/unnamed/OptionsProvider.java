/*
 * Extends kk2 with buildEntry, which makes an eb3 from two ints, a map and a callback.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.functions.Function1;

public interface OptionsProvider extends kk2 {
    eb3 buildEntry(int title, int description,
                                   Map info, Function1 callback);
}
