/*
 * A single ValueSupplier whose invoke runs one of several unrelated actions, chosen by kind. The
 * payload is cast to whatever type that case expects, so a kind/payload mismatch throws
 * ClassCastException. Cases that only have side effects return Unit.INSTANCE; the others return
 * the value they build.
 */
package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Color;
import android.os.Build;

import androidx.work.Worker;
import androidx.work.impl.WorkDatabase;

import com.galnerel.edit.studio.MainActivity;
import com.welrovan.editlib.ChangeIconSelectActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.StateFlowKt;

public final class DeferredAction implements ValueSupplier {
    public final int kind;
    public final Object payload;

    public DeferredAction(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((ChangeIconSelectActivity) payload).onJumpClick();
                return Unit.INSTANCE;
            // Concatenates the lists returned by every supplier in ref.d, then empties ref.d, so
            // each supplier runs once and a second invoke returns an empty list.
            case 1:
                dk5 ref = (dk5) payload;
                List thunks = (List) ref.d;
                ArrayList list = new ArrayList();
                int size = thunks.size();
                for (int i = 0; i < size; i++) {
                    CollectionsKt.addAll(list, (List) ((ValueSupplier) thunks.get(i)).invoke());
                }
                ref.d = CollectionsKt.emptyList();
                return list;
            case 2:
                return f20.I((jz) payload);
            case 3:
                py1 options = (py1) payload;
                String databaseName = options.b;
                SQLiteOpenHelper sqliteOpenHelper;
                // The plain name is used when the SDK is below 23, when there is no name (a null
                // name passes through) or when options.d is false. Otherwise the file is placed
                // under the no-backup files directory as an absolute path.
                if (Build.VERSION.SDK_INT < 23 || databaseName == null || !options.d) {
                    sqliteOpenHelper = new oy1(options.a, databaseName, new MultiHandler(20), options.c, options.e);
                } else {
                    Context context = options.a;
                    context.getClass();
                    sqliteOpenHelper = new oy1(options.a, new File(Objects.requireNonNull(context.getNoBackupFilesDir()), databaseName).getAbsolutePath(), new MultiHandler(20), options.c, options.e);
                }
                // Write-ahead logging follows options.g for both paths.
                sqliteOpenHelper.setWriteAheadLoggingEnabled(options.g);
                return sqliteOpenHelper;
            case 4:
                MainActivity act = (MainActivity) payload;
                int flags = MainActivity.DEFAULT_FLAG;
                return StateFlowKt.MutableStateFlow(new DecorationHost(act));
            // The nested supplier's value is discarded.
            case 5:
                ((ValueSupplier) payload).invoke();
                return Unit.INSTANCE;
            case 6:
                l52 holder = (l52) payload;
                // The key comes from holder.b(), and the lookup goes through the holder's b field
                // cast to th4.
                String key = holder.b();
                return ((th4) holder.b).d(key);
            case 7:
                ShapeEditFragment fragment = (ShapeEditFragment) payload;
                // Uses the first hex code of the background fill. An empty list or an unparsable
                // colour string throws here, before the config notification.
                fragment.requireBinding().b.setBackgroundColor(Color.parseColor((String) fragment.requireBackground().getFill().getHexCode().get(0)));
                int currentFlags = MainActivity.DEFAULT_FLAG;
                Context fragmentContext = fragment.requireContext();
                fragmentContext.getClass();
                TextUnit.notifyConfigChanged(fragmentContext);
                return Unit.INSTANCE;
            case 8:
                r96 workManager = (r96) payload;
                WorkDatabase workDatabase = workManager.c;
                Context appContext = workManager.a;
                String tag = ua5.f;
                // On API 34 and above, everything from wm2.a is cancelled first.
                if (Build.VERSION.SDK_INT >= 34) {
                    wm2.a(appContext).cancelAll();
                }
                JobScheduler jobScheduler = (JobScheduler) appContext.getSystemService("jobscheduler");
                List jobs = ua5.f(appContext, jobScheduler);
                // A null or empty job list skips per-job cancellation; otherwise each job is
                // cancelled by its id.
                if (jobs != null && !jobs.isEmpty()) {
                    Iterator it = jobs.iterator();
                    while (it.hasNext()) {
                        ua5.a(jobScheduler, ((JobInfo) it.next()).getId());
                    }
                }
                ((Number) BackgroundTasks.F(workDatabase.B().a, false, true, new eh0(9))).intValue();
                // This runs only after the jobs are cancelled and the database step has finished.
                dq4.b(workManager.b, workDatabase, workManager.e);
                return Unit.INSTANCE;
            // Every kind outside 0 to 8, including negatives, is treated as a Worker.
            default:
                return ((Worker) payload).doWork();
        }
    }
}
