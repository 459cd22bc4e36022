/*
 * Passes a zs0 configuration to the xs0 superclass and adds nothing else.
 */
package unnamed;

import dramerex.xs0;
import dramerex.zs0;

public final class FullScreenAdWrapper extends xs0 {
    public FullScreenAdWrapper(zs0 config) {
        super(config);
    }
}
