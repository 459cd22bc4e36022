package unnamed;

/**
 * Two steps: start takes the continuation, and deliver hands over the payload.
 */
public interface ResultCallback4 {

  Object start(SuspendContinuation continuation);

  void deliver(Object payload);
}
