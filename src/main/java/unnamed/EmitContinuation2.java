/*
 * Continuation for EmittingWithLock.emit: on resumption it stores the result, sets the sign bit of
 * label and calls emit again with itself.
 */
package unnamed;

public final class EmitContinuation2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {

	public Object result;

	public int label;

	public final EmittingWithLock collector;

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// OR-ing in Integer.MIN_VALUE sets only the sign bit and leaves the low bits of label
		// unchanged.
		this.label |= Integer.MIN_VALUE;
		return this.collector.emit(null, this);
	}

	public EmitContinuation2(EmittingWithLock collector, CoroutineContinuation continuation) {
		super(continuation);
		this.collector = collector;
	}
}
