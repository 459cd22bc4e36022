/*
 * Callback interface that receives one ResultValue per call to onResult.
 */
package unnamed;

public interface ResultCallback3 {
    void onResult(ResultValue result);
}
