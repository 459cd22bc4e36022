/*
 * Holds one static ThreadLocal, created once at class initialisation, so each thread gets its own
 * slot.
 */
package unnamed;

public abstract class ThreadLocalHolder {

	public static final ThreadLocal threadLocal;

	static {
		threadLocal = new ThreadLocal();
	}
}
