/*
 * Supplies a ScopeResult through its single getScope method.
 */
package unnamed;

public interface ScopeProvider {

	ScopeResult getScope();
}
