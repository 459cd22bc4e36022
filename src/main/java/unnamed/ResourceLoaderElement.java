/*
 * ContextElement wrapping a FileEncoder, with one static ResourceLoader shared by every instance.
 */
package unnamed;

public final class ResourceLoaderElement extends ContextElement {
    public static final ResourceLoader loader = new ResourceLoader(16);

    public ResourceLoaderElement(FileEncoder fileEncoder) {
        super(fileEncoder);
    }
}
