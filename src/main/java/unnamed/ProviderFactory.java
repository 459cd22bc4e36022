/*
 * Maps a loader-factory request to a TypedLoader of kind 1 over the stored data source provider;
 * the factory argument itself is not used.
 */
package unnamed;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public final class ProviderFactory implements QueryMapper {
    public final DataSourceProvider source;

    public ProviderFactory(DataSourceProvider source) {
        this.source = source;
    }

    @Override
    public final ModelLoader mapQuery(MultiModelLoaderFactory context) {
        return new TypedLoader(1, this.source);
    }
}
