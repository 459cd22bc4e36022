/*
 * Serializable value that holds one recommended app's text fields and links. All fields are final
 * and set once by the constructor.
 */
package unnamed;

import java.io.Serializable;

/** One recommended app: its name, logo, package, tracking link, description and big media resource. */
public final class RecommendItem implements Serializable {
    public final String title;
    public final String logoUrl;
    public final String packageName;
    public final String trackLink;
    public final String summary;
    public final String bigResource;
    /** The key of the app's cached files: its package. */
    public final String id;

    public RecommendItem(String title, String logoUrl, String packageName, String trackLink, String summary,
            String bigResource) {
        this.title = title;
        this.logoUrl = logoUrl;
        this.packageName = packageName;
        this.trackLink = trackLink;
        this.summary = summary;
        this.bigResource = bigResource;
        // id is always the package name, so two items with the same package share one cache
        // folder. A null package gives a null id, which RecommendStore.getFolder turns into a null
        // folder.
        this.id = packageName;
    }
}
