/*
 * Abstract callback whose only operation is dismiss, which subclasses define.
 */
package unnamed;

public abstract class ActionCallback {
	public abstract void dismiss();
}
