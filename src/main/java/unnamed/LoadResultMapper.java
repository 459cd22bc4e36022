/*
 * Maps an ad load outcome to a result code by the outcome's runtime type: one type means fill, one
 * timeout, one a thrown cause and one a LoadAdError; unknown types fall back to error.
 */
package unnamed;

import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;

import java.util.concurrent.CancellationException;

public final class LoadResultMapper {
  public static dramerex.xl0 toLoadResultCode(AdLoadOutcome outcome) {
    if (outcome instanceof dramerex.vt0) {
      return dramerex.xl0.FILL;
    }
    if (outcome instanceof dramerex.wt0) {
      return dramerex.xl0.TIMEOUT;
    }
    if (outcome instanceof dramerex.qt0) {
      // A CancellationException cause counts as cancelled, and any other cause as an exception.
      if (((dramerex.qt0) outcome).c instanceof CancellationException) {
        return dramerex.xl0.CANCELLED;
      }
      return dramerex.xl0.EXCEPTION;
    }
    if (outcome instanceof dramerex.st0) {
      int errorCode = ((dramerex.st0) outcome).c.getCode();
      if (errorCode == LoadAdError.ErrorCode.NOT_FOUND.getValue()) {
        return dramerex.xl0.NOT_FOUND;
      }
      if (errorCode == LoadAdError.ErrorCode.NO_FILL.getValue()) {
        return dramerex.xl0.NO_FILL;
      }
      return dramerex.xl0.ERROR;
    }
    return dramerex.xl0.ERROR;
  }
}
