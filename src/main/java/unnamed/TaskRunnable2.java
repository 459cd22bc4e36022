/*
 * One Runnable covers two tasks chosen by kind, with five untyped arguments cast per task. Kind 0
 * adds a folder icon to a cell layout of the workspace. Any other kind runs a supplier, inside a
 * trace section when tracing is on, then publishes SUCCESS or a FailedResult to an observer list
 * and reports the same outcome to a callback.
 */
package unnamed;

import android.os.Trace;

import com.torrovex.launcher.CellLayout;
import com.torrovex.launcher.FolderInfo;
import com.torrovex.launcher.Workspace;
import com.torrovex.launcher.folder.FolderIcon;

public final class TaskRunnable2 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public TaskRunnable2(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                FolderIcon icon = (FolderIcon) first;
                FolderInfo info = (FolderInfo) second;
                int[] cells = (int[]) third;
                CellLayout layout = (CellLayout) fourth;
                Workspace ws = (Workspace) fifth;
                FolderIcon.addToWorkspace(icon, info, cells, layout, ws);
                break;
            default: {
                MultiTypeHandler handler = (MultiTypeHandler) first;
                String traceName = (String) second;
                ValueSupplier supplier = (ValueSupplier) third;
                ObserverList observers = (ObserverList) fourth;
                ResultCallback2 resultCallback = (ResultCallback2) fifth;

                // Read once, so the begin and end calls stay paired even if tracing switches while
                // the task runs.
                boolean isEnabled = Checks.isTracingEnabled();
                try {
                    if (isEnabled) {
                        Trace.beginSection(Checks.sectionName(traceName));
                    }
                    try {
                        // The supplier's return value is discarded; only whether it throws
                        // matters.
                        supplier.invoke();
                        OperationResult result = OperationResults.SUCCESS;
                        observers.setValue(result);
                        resultCallback.onResult(result);
                    } catch (Throwable t) {
                        observers.setValue(new FailedResult(t));
                        resultCallback.onError(t);
                    }
                } finally {
                    if (isEnabled) {
                        // In finally, so the section closes even when the error path itself
                        // throws.
                        Trace.endSection();
                    }
                }
                break;
            }
        }
    }
}
