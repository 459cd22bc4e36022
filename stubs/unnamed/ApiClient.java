/* Stand-in for Play services' API client (not served): a client that can be disconnected with a reason. */
package unnamed;

public class ApiClient {
    public String disconnectReason;

    public void disconnect(String reason) {
        this.disconnectReason = reason;
    }
}
