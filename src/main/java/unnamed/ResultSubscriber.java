/*
 * Receives a loaded metadata result for a ThemeStateHolder. On error it passes the throwable to
 * the config. On success it stores the result and builds an ImageCache sized by the config limits,
 * with an executor chosen by SDK level, then releases the queued tasks.
 */
package unnamed;

import android.os.Build;

import java.util.ArrayList;
import java.util.concurrent.locks.ReadWriteLock;

public final class ResultSubscriber extends BitmapLoader {
    public final ThemeStateHolder owner;

    public ResultSubscriber(ThemeStateHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onError(Throwable throwable) {
        owner.config.handleError(throwable);
    }

    @Override
    public final void onSuccess(EmojiMetadataHolder result) {
        ThemeStateHolder holder = owner;
        holder.cache = result;
        holder.dataSource = new ImageCache(
            holder.cache,
            holder.config.maxWidth,
            holder.config.maxHeight,
            Build.VERSION.SDK_INT >= 34 ? ExecutorProvider.newExecutor() : FallbackExecutors.defaultExecutor());

        ThemeLoaderState state = holder.config;
        ArrayList tasks = new ArrayList<>();
        // pending tasks are moved out under the write lock and posted after it is released
        ((ReadWriteLock) state.lock).writeLock().lock();
        try {
            state.status = 1;
            tasks.addAll(state.pending);
            state.pending.clear();
        } finally {
            ((ReadWriteLock) state.lock).writeLock().unlock();
        }
        // The posted list is a copy, so the post keeps status 1 and those tasks even if pending
        // fills again.
        state.handler.post(new DelayedRunnable3(tasks, state.status, null));
    }
}
