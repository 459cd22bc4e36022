/* Stand-in for Play services' connection of one API client (not served): the client it holds. */
package unnamed;

public class ClientConnection {
    public final ApiClient client;

    public ClientConnection(ApiClient client) {
        this.client = client;
    }
}
