/*
 * Declares a concrete final subclass of FunctionRefBase with no members of its own.
 */
package unnamed;

public final class ReflectiveFunction extends FunctionRefBase {
}
