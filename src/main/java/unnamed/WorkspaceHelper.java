/*
 * Looks the provider up once, in the constructor, and keeps it; buildUri then names paths on its
 * authority. EXECUTOR has a single thread, so tasks given to it run one at a time in submission
 * order.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;

import com.welrovan.oreo.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Finds the home app's preview provider: the authority that the home activity names under the grid
 * control meta-data key (PreviewSurfaceHandler; DispatchTask case 7 asks it for a preview). Not in
 * the first commit: written from those callers.
 */
public final class WorkspaceHelper {
    /** Runs the provider calls off the main thread. */
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    public final Context context;
    /** The preview provider, or null when the home app offers none. */
    public final ProviderInfo workspace;

    public WorkspaceHelper(Context context) {
        this.context = context;
        this.workspace = findProvider(context, context.getString(R.string.grid_control_metadata_name));
    }

    private static ProviderInfo findProvider(Context context, String metadataKey) {
        PackageManager pm = context.getPackageManager();
        // setPackage limits the home intent to this app, so only its own home activity can match,
        // not another installed home app.
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).setPackage(context.getPackageName());
        // Without GET_META_DATA, activityInfo.metaData stays null.
        ResolveInfo info = pm.resolveActivity(home, PackageManager.MATCH_DEFAULT_ONLY | PackageManager.GET_META_DATA);
        if (info == null || info.activityInfo == null) {
            return null;
        }
        Bundle metaData = info.activityInfo.metaData;
        String authority = metaData == null ? null : metaData.getString(metadataKey);
        // A null at any step (no home activity, no meta-data, no key, no provider for the
        // authority) leaves workspace null.
        return authority == null ? null : pm.resolveContentProvider(authority, 0);
    }

    /** content://AUTHORITY/PATH of the preview provider. */
    public Uri buildUri(String path) {
        // workspace must be non-null here, or reading its authority throws NullPointerException.
        // buildUri("preview") gives a content URI on that authority with the single segment
        // preview; appendPath encodes characters such as a slash inside the segment.
        return new Uri.Builder().scheme("content").authority(workspace.authority).appendPath(path).build();
    }
}
