/*
 * Runnable that diffs the loaded items of two paged snapshots. It posts the result to the main
 * thread inside a DispatchRunnable2, which also carries this task.
 */
package unnamed;

public final class DiffDispatchTask implements Runnable {
   public final PagedSnapshot oldSnapshot;
   public final PagedSnapshot newSnapshot;
   public final int generation;
   public final SnapshotDiffer differ;
   public final PagedSnapshot pagedSnapshot;

   public DiffDispatchTask(SnapshotDiffer differ, PagedSnapshot oldSnapshot, PagedSnapshot newSnapshot, int generation, PagedSnapshot pagedSnapshot) {
      this.differ = differ;
      this.oldSnapshot = oldSnapshot;
      this.newSnapshot = newSnapshot;
      this.generation = generation;
      this.pagedSnapshot = pagedSnapshot;
   }

   @Override
   public final void run() {
      final SnapshotStorage oldStorage = this.oldSnapshot.storage;
      final SnapshotStorage newStorage = this.newSnapshot.storage;
      final vj6 diffCallback = (vj6)this.differ.config.diffCallback;
      // Both storages, the old leading count and both loaded counts are handed to
      // StorageDiffCallback.
      int oldLeading = oldStorage.leadingNullCount();
      int newLeading = newStorage.leadingNullCount();
      // Loaded items are the size minus leading and trailing null placeholders, so a size of 100
      // with 20 leading and 30 trailing gives 50.
      int oldLoaded = oldStorage.size() - oldLeading - oldStorage.trailingNullCount();
      int newLoaded = newStorage.size() - newLeading - newStorage.trailingNullCount();
      // The diff is computed here, the result is handed over to the main thread
      DiffOutcome diffResult = FontFileReader.computeDiff(new StorageDiffCallback(oldStorage, oldLeading, newStorage, diffCallback, oldLoaded, newLoaded));
      // Passing this lets the main-thread step reach generation and pagedSnapshot together with
      // the diff.
      DispatchRunnable2 dispatch = new DispatchRunnable2(5, this, diffResult, false);
      TaskExecutors.getInstance().runOnMain(dispatch);
   }
}
