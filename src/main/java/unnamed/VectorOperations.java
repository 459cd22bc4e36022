/*
 * Operations on initial, target and velocity vectors: a readiness check, two time-based results,
 * one without time, and a long measure.
 */
package unnamed;

public interface VectorOperations {
   boolean isReady();

   Vector interpolate(long time, Vector initial, Vector target, Vector velocity);

   Vector blend(long time, Vector initial, Vector target, Vector velocity);

   Vector combine(Vector initial, Vector target, Vector velocity);

   long measure(Vector initial, Vector target, Vector velocity);
}
