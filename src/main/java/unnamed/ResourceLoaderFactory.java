package unnamed;

import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;

public final class ResourceLoaderFactory implements QueryMapper {
    public final int kind;
    public final Resources resources;

    public ResourceLoaderFactory(Resources resources, int kind) {
        this.kind = kind;
        this.resources = resources;
    }

    @Override
    public final DataLoader mapQuery(RequestHandle request) {
        int kind = this.kind;
        Resources res = this.resources;

        switch (kind) {
            case 0: {
                return new ResourceIdLoader(res, request.createLoader(Uri.class, AssetFileDescriptor.class));
            }
            default: {
                return new ResourceIdLoader(res, LoaderDefaults.emptyLoader);
            }
        }
    }
}
