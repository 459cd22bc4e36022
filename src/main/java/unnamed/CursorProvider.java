/*
 * Contract for querying a thumbnail Cursor for a given content Uri.
 */
package unnamed;

import android.database.Cursor;
import android.net.Uri;

public interface CursorProvider
{
    Cursor queryThumbnail(Uri uri);
}
