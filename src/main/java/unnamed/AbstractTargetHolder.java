/*
 * Abstract base container that adds a public ContainerTarget slot, initially null.
 */
package unnamed;

public abstract class AbstractTargetHolder extends ElementContainer {
    public ContainerTarget target = null;
}
