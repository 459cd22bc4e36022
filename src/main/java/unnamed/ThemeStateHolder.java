/*
 * Pairs a fixed ThemeLoaderState with two volatile fields whose writes are visible across threads.
 */
package unnamed;

public final class ThemeStateHolder {
    public volatile EmojiMetadataHolder cache;
    public volatile ImageCache dataSource;
    public final ThemeLoaderState config;

    public ThemeStateHolder(ThemeLoaderState config) {
        this.config = config;
    }
}
