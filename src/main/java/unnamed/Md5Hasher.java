/*
 * Creates one shared MD5 MessageDigest when the class loads. If the platform lacks MD5, the field
 * is null, so callers must check it before use. TAG takes HashKeys' simple class name.
 */
package unnamed;

import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public abstract class Md5Hasher {
    public static final MessageDigest md5Digest;
    public static final String TAG = HashKeys.class.getSimpleName();

    static {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            Log.isLoggable(TAG, 3);
            digest = null;
        }
        md5Digest = digest;
    }
}
