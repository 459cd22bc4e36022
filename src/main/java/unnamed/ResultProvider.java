/*
 * One-method interface that turns a RequestInput into a result object.
 */
package unnamed;

public interface ResultProvider {
    Object produce(RequestInput input);
}
