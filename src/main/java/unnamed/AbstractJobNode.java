/*
 * Base for nodes registered on a job's state: each node reports itself active with no child list,
 * and dispose takes it back out of the job. Dispose reads the job state through an atomic field
 * updater. If the state is this node, it is swapped for the shared empty-active state. If the
 * state holds a child list, this node is unlinked by marking its next pointer with a removed
 * marker and helping the next node finish removal. The job field must be set before dispose,
 * getParent or toString run, since getJob throws while it is null.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractJobNode extends LinkedNode implements DisposeHandle, IncompleteState {
	public JobStateHolder job;


	public abstract boolean isCancelling();

	@Override
	public final boolean isActive()
	{
		return true;
	}

	@Override
	public final ChildNodeList getChildList()
	{
		return null;
	}

	public abstract void onCancelled(Throwable th);

	@Override
	public final void dispose()
	{
		JobStateHolder job = getJob();
		ChildNodeList list;
		while (true) {
			AtomicReferenceFieldUpdater stateUpdater = JobStateHolder.stateUpdater;
			Object obj = stateUpdater.get(job);

			// Any state that is not itself a node goes this way; a state that is not incomplete,
			// or that has no child list, leaves nothing to unlink.
			if (!(obj instanceof AbstractJobNode)) {
				if (obj instanceof IncompleteState) {
					list = ((IncompleteState) obj).getChildList();
				} else {
					list = null;
				}
				if (list == null) {
					return;
				}
				// Retries until this node's next pointer is swapped for a removed marker or is
				// found already removed or self-linked.
				while (true) {
					AtomicReferenceFieldUpdater nextUpdater = LinkedNode.nextUpdater;
					Object f = nextUpdater.get(this);
					// A marker already in place means another caller removed this node first.
					if (f instanceof RemovedMarker) {
						return;
					}
					// A node whose next points to itself is not linked into a list, so there is
					// nothing to remove.
					if (f == this) {
						LinkedNode node = (LinkedNode) f;

						return;
					}
					LinkedNode next = (LinkedNode) f;

					// One marker is cached per next node and reused, so repeated attempts do not
					// allocate new markers.
					AtomicReferenceFieldUpdater removedRefUpdater = LinkedNode.removedRefUpdater;
					RemovedMarker removed = (RemovedMarker) removedRefUpdater.get(next);
					if (removed == null) {
						removed = new RemovedMarker(next);
						removedRefUpdater.set(next, removed);
					}
					// The CAS is retried while next is unchanged; once next changes, the outer
					// loop rereads it and rebuilds the marker.
					do {
						if (nextUpdater.compareAndSet(this, f, removed)) {
							next.helpRemove();

							return;
						}
					} while (nextUpdater.get(this) == f);
				}
			}
			// Another single node holds the state, so this node is not the job's handler.
			if (obj != this) {
				return;
			}
			EmptyState empty = CommonUtils.emptyActive;
			// If the state changes mid-retry, the outer loop rereads it and picks the matching
			// branch again.
			do {
				if (stateUpdater.compareAndSet(job, obj, empty)) {
					return;
				}
			} while (stateUpdater.get(job) == obj);
		}
	}


	public JobHandle getParent()
	{
		return getJob();
	}

	public final JobStateHolder getJob()
	{
		JobStateHolder current = this.job;
		if (current != null) {
			return current;
		}
		// Throws because job was never assigned; the throw null after it is not reached.
		Intrinsics.throwUninitializedPropertyAccessException("job");
		throw null;
	}

	@Override
	public final String toString()
	{
		return getClass().getSimpleName() + '@' + MetadataReader.hexAddress(this) + "[job@" + MetadataReader.hexAddress(getJob()) + ']';
	}
}
