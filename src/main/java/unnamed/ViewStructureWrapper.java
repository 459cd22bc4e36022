/*
 * Holds a ViewStructure as a plain Object and forwards setters to it, either through
 * ViewStructureCompat or through the platform directly. Every setter does nothing below API 23,
 * and getExtras returns null there.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.view.ViewStructure;

public final class ViewStructureWrapper {

    public final Object structure;

    public ViewStructureWrapper(ViewStructure structure) {
        this.structure = structure;
    }

    public final Bundle getExtras() {
        if (Build.VERSION.SDK_INT >= 23) {
            return ViewStructureCompat.getExtras(PlatformCasts.toViewStructure(structure));
        }
        return null;
    }

    public final void setClassName(String className) {

        if (Build.VERSION.SDK_INT >= 23) {
            ViewStructureCompat.setClassName(PlatformCasts.toViewStructure(structure), className);
        }
    }

    public final void setWebDomain(String domain) {

        if (Build.VERSION.SDK_INT >= 23) {
            ViewStructureCompat.setWebDomain((ViewStructure) structure, domain);
        }
    }

    public final void setDimens(int left, int top, int width, int height) {

        if (Build.VERSION.SDK_INT >= 23) {
            // Scroll offsets are passed as 0, so the bounds are reported as unscrolled.
            ViewStructureCompat.setDimens((ViewStructure) structure, left, top, 0, 0, width, height);
        }
    }

    /**
     * setId receives null for the package and type names, with idPackage passed in the final
     * position.
     */
    public final void setViewId(int id, String idPackage) {

        if (Build.VERSION.SDK_INT >= 23) {
            ((ViewStructure) structure).setId(id, null, null, idPackage);
        }
    }

    public final void setText(CharSequence text) {

        if (Build.VERSION.SDK_INT >= 23) {
            ViewStructureCompat.setText(PlatformCasts.toViewStructure(structure), text);
        }
    }

    public final void setTextSize(float textSize) {

        if (Build.VERSION.SDK_INT >= 23) {
            // Colors and style flags are passed as 0; only the size comes from the caller.
            ViewStructureCompat.setTextStyle((ViewStructure) structure, textSize, 0, 0, 0);
        }
    }

    /**
     * Unlike the setters, this has no API-level check.
     */
    public final ViewStructure getViewStructure() {
        return PlatformCasts.toViewStructure(structure);
    }
}
