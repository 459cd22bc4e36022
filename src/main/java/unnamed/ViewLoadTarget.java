/*
 * An abstract load target bound to one view. Subclasses receive the loaded resource as an Object
 * in onResourceReady, or a drawable in onLoadFailed.
 */
package unnamed;

/**
 * Absent from the first commit; written for it: a load target bound to a view, whose subclasses (ImageTarget3) receive the loaded resource or the failure drawable.
 */
public abstract class ViewLoadTarget {
    public final android.view.View view;

    public ViewLoadTarget(android.view.View view) {
        this.view = view;
    }

    public abstract void onResourceReady(Object resource);

    public abstract void onLoadFailed(android.graphics.drawable.Drawable drawable);
}
