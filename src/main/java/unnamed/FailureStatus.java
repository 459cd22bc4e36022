/*
 * A status whose only behaviour is reporting "Failed" from toString.
 */
package unnamed;

public class FailureStatus {
    public FailureStatus() {
    }

    @Override
    public String toString() {
        return "Failed";
    }
}
