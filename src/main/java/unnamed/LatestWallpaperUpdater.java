/*
 * Coroutine body that replaces a WallpaperLatestView's item list with a given list, refreshes its
 * RecyclerView adapter, and then logs through the shared CoroutineLogger. create copies the
 * captured view, items and timestamp into a new instance for each continuation, and invoke runs
 * that instance's body at once.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.welrovan.theme.store.WallpaperLatestView;

import java.util.ArrayList;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LatestWallpaperUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WallpaperLatestView view;
    public final ArrayList items;
    public final long timestamp;

    public LatestWallpaperUpdater(WallpaperLatestView view, ArrayList items, long timestamp, Continuation continuation) {
        super(2, continuation);
        this.view = view;
        this.items = items;
        this.timestamp = timestamp;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ArrayList items = this.items;
        long timestamp = this.timestamp;
        return new LatestWallpaperUpdater(view, items, timestamp, continuation);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // invoke builds a new instance through create and runs invokeSuspend with Unit, so the
        // body finishes without suspending and the return value is Unit.
        LatestWallpaperUpdater updater = (LatestWallpaperUpdater) create((CoroutineScope) p0, (Continuation) p1);
        Unit result = Unit.INSTANCE;
        updater.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the resumed value carries a failure, it is rethrown before the view is touched.
        ResultKt.throwOnFailure(result);
        WallpaperLatestView view = this.view;
        ArrayList items = view.items;
        // clear followed by addAll replaces the contents in place, so the adapter keeps reading
        // the same list object.
        items.clear();
        items.addAll(this.items);
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = view.adapter;
        // Without an adapter, only the backing list is updated.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        CoroutineLogger logger = DispatcherHolder.logger;
        System.currentTimeMillis();
        Object[] args = new Object[0];
        logger.getClass();
        CoroutineLogger.log(args);
        return Unit.INSTANCE;
    }
}
