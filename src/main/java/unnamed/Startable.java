/*
 * Contract for components that can be started and later stopped.
 */
package unnamed;

public interface Startable {
    void start();
    void stop();
}
