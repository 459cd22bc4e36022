/*
 * Contract that pairs a Class with a way to obtain a ReleasableResource from a given context
 * object.
 */
package unnamed;

public interface TypeResolver {
   Class getType();

   ReleasableResource resolveHandler(Object context);
}
