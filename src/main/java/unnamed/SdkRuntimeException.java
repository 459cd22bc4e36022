/*
 * Unchecked exception whose constructors pass message, cause or both straight to RuntimeException.
 */
package unnamed;

public class SdkRuntimeException extends RuntimeException {
  public SdkRuntimeException(String message) {
    super(message);
  }

  public SdkRuntimeException(String message, Throwable cause) {
    super(message, cause);
  }

  public SdkRuntimeException(Throwable cause) {
    super(cause);
  }
}
