package unnamed;

import java.util.concurrent.Callable;

/** A task that returns a value and can throw an exception. */
public interface CallableTask extends Callable {}
