/*
 * Single-method interface taking a MediaMetadataRetriever and an untyped source object.
 */
package unnamed;

import android.media.MediaMetadataRetriever;

public interface MetadataSetter {
   void apply(MediaMetadataRetriever retriever, Object source);
}
