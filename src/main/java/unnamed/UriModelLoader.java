/*
 * Model loader whose kind picks one of three behaviors. Kind 0 handles models whose string form
 * starts with data:image. Kind 1 handles Uri models that pass BackgroundTasks.isSupported and
 * fetches them with a Context. Any other kind accepts every URL and delegates to another loader.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.net.URL;

public final class UriModelLoader implements ModelSourceLoader {
    public final int kind;

    public final Object dependency;

    @Override
    public final LoadResult buildLoadData(Object model, int width, int height, EncodeOptions options) {
        int kind = this.kind;
        Object dependency = this.dependency;
        switch (kind) {
            case 0:
                return new LoadResult(new ModelKey(model), new ResourceStreamFetcher(model.toString(), (ByteCodecHelper) dependency));
            case 1:
                Uri uri = (Uri) model;
                return new LoadResult(new ModelKey(uri), new UriFetcher(0, (Context) dependency, uri));
            default:
                URL url = (URL) model;
                // Wraps the URL and forwards width, height and options unchanged to the wrapped
                // loader, returning its result as is.
                return ((ModelSourceLoader) dependency).buildLoadData(new UrlWrapper(url), width, height, options);
        }
    }

    @Override
    public final boolean handles(Object model) {
        switch (this.kind) {
            case 0:
                return model.toString().startsWith("data:image");
            case 1:
                return BackgroundTasks.isSupported((Uri) model);
            default:
                URL url = (URL) model;
                return true;
        }
    }

    public UriModelLoader(int kind, Object dependency) {
        this.kind = kind;
        this.dependency = dependency;
    }
}
