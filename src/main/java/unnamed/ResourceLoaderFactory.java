/*
 * Glide factory that builds a ResourceLoader over the given Resources, with kind selecting the
 * inner loader it delegates to.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.UnitModelLoader;

public final class ResourceLoaderFactory implements QueryMapper {
    public final int kind;
    public final Resources resources;

    public ResourceLoaderFactory(Resources resources, int kind) {
        this.kind = kind;
        this.resources = resources;
    }

    @Override
    public final ModelLoader mapQuery(MultiModelLoaderFactory request) {
        int kind = this.kind;
        Resources res = this.resources;

        switch (kind) {
            case 0: {
                // Kind 0 delegates to whatever loader the factory's registry builds for Uri to
                // AssetFileDescriptor.
                return new com.bumptech.glide.load.model.ResourceLoader(res, request.build(Uri.class, AssetFileDescriptor.class));
            }
            default: {
                // Any other kind uses Glide's UnitModelLoader as the delegate.
                return new com.bumptech.glide.load.model.ResourceLoader(res, UnitModelLoader.getInstance());
            }
        }
    }
}
