/*
 * Exposes the shared DefaultValues instance to implementers as the constant DEFAULT.
 */
package unnamed;

public interface Defaults2 {
   DefaultValues DEFAULT = DefaultValues.INSTANCE;
}
