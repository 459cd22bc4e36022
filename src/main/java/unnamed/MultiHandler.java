/*
 * One class serves many unrelated callback and helper roles. It picks the role by the kind given
 * at construction and keeps that role's state in the single untyped target field, which each
 * method casts to the type it expects. The kind-only constructor builds the target itself: a
 * growable BringRequest array for 9, an ArrayDeque buffer pool for 15, nothing for 20, and a
 * composite message-info factory for any other kind. Other constructors take the target directly,
 * or build a connection pool or a TextView wrapper. Callers must pair each kind with the methods
 * that match its target, since a target of another type makes the cast fail.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.android.customization.model.iconback.IconBackOption;
import com.android.wallpaper.widget.SeparatedTabLayout;
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAd;
import com.torrovex.ad.billing.PrimeActivity;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import kotlin.Unit;

public class MultiHandler implements CursorProvider, AdLoadCallback, ValueSupplier, QueryResultListener, PageChangeListener, MenuActionListener, CloseSuppressor, LayoutHandler, ByteReader, IconBackListener, ApiCallback, OptionsListener, KeyLookup, ResultHandler2, TaskCallback {
    public static final LayoutOptions DEFAULT_OPTIONS = new LayoutOptions(0, 0, 0, false, false);
    /**
     * Fallback factory that the default constructor branch uses when the descriptor factory cannot
     * be obtained by reflection.
     */
    public static final SimpleInfoFactory DEFAULT_LIMITER = new SimpleInfoFactory(1);
    public Object target;
    /**
     * Projection holding only _data, the MediaStore file path column, for thumbnail queries.
     */
    public static final String[] DATA_PROJECTION = {"_data"};
    public static MultiHandler instance;
    public final int kind;

    public MultiHandler(int kind) {
        this.kind = kind;
        switch (kind) {
            case 9:
                {
                    // The request array starts with room for 16 entries.
                    BringRequest[] requests = new BringRequest[16];
                    target = new GrowableArray(requests);
                    return;
                }
            case 15:
                target = new ArrayDeque<>();
                return;
            case 20:
                target = null;
                return;
            default:
                {
                    ProtoRuntime runtime = ProtoRuntime.INSTANCE;
                    InfoFactory descriptorFactory;
                    // Falls back to the empty factory when the descriptor factory class is not available.
                    try {
                        // A failure of the invoke, not only a missing class, also lands in the
                        // catch below.
                        descriptorFactory = (InfoFactory) Class.forName("com.google.crypto.tink.shaded.protobuf.DescriptorMessageInfoFactory")
                                .getDeclaredMethod("getInstance", null).invoke(null, null);
                    } catch (Exception e) {
                        descriptorFactory = MultiHandler.DEFAULT_LIMITER;
                    }
                    // The shared simple factory is placed first in the composite, ahead of the
                    // descriptor or fallback factory.
                    InfoFactory[] factories = {SimpleInfoFactory.SHARED, descriptorFactory};
                    CompositeInfoFactory composite = new CompositeInfoFactory();
                    composite.factories = factories;
                    Charset charset = ProtoCharsets.DEFAULT;
                    target = composite;
                    return;
                }
        }
    }

    /**
     * Lazily creates one shared kind-0 instance through the constructor that sets no target, so
     * its target is null; the method lock keeps concurrent first calls from creating two.
     */
    public static synchronized MultiHandler getInstance() {
        if (instance == null) {
            instance = new MultiHandler(0, false);
        }
        return instance;
    }

    private final void discardError(Throwable e) {}

    private final void ignoreError(Throwable e) {}

    private final void dropError(Throwable e) {}

    /**
     * Marks the slot released, clears the holder's current slot only if it is this one, and wakes
     * every thread waiting on this object's monitor.
     */
    public synchronized void releaseSlot(WorkerSlot slot) {
        slot.released = true;
        WorkerSlot holder = (WorkerSlot) this.target;
        if (holder.current == slot) {
            holder.current = null;
        }
        notifyAll();
    }

    /**
     * Never blocks: it succeeds when no slot is current or the same slot already is, so a repeat
     * acquire by the holder succeeds, and it returns false at once when another slot is current.
     */
    public synchronized boolean tryAcquireSlot(WorkerSlot slot) {
        WorkerSlot holder = (WorkerSlot) this.target;
        WorkerSlot current = holder.current;
        if (current != slot && current != null) {
            return false;
        }
        holder.current = slot;
        notifyAll();
        return true;
    }

    @Override
    public void suppress(Closeable closeable, Throwable thrown, Throwable suppressed) {
        // Nothing is done when both throwables are the same object.
        if (thrown == suppressed) {
            return;
        }
        // The target Method is invoked on thrown with suppressed as its argument; any failure, a
        // null target included, is caught, and the suppressed exception is logged at WARNING
        // instead.
        try {
            ((Method) this.target).invoke(thrown, suppressed);
            return;
        } catch (Throwable e) {
            ClosingLog.LOGGER.log(Level.WARNING, "Suppressing exception thrown when closing " + closeable, suppressed);
            return;
        }
    }

    @Override
    public Cursor queryThumbnail(Uri uri) {
        String[] selectionArgs;
        selectionArgs = new String[1];
        selectionArgs[0] = uri.getLastPathSegment();
        return ((ContentResolver) this.target).query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, DATA_PROJECTION, "kind = 1 AND video_id = ?", selectionArgs, null);
    }

    @Override
    public void onSuccess() {
        // Kind 13 finishes the fragment's activity when it is attached and swallows any exception.
        // Kind 23 casts the target to IconMaskSaveTask, and every other kind casts it to
        // PreviewSaveTask. Either task acts only when a callback is set: it reads the enabled
        // setting here and posts it to the preview view with action code 2 or 4 respectively.
        switch (this.kind) {
            case 13:
                try {
                    final Activity activity = ((IconThemeCustomizationFragment) this.target).getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                    break;
                } catch (final Exception ex) {
                    break;
                }
            case 23:
                {
                    final IconMaskSaveTask task = (IconMaskSaveTask) this.target;
                    if (task.callback != null) {
                        final boolean enabled = InjectorHolder.getInjector().getSettings(task.previewView.getContext()).isEnabled();
                        task.previewView.post(new PostedAction(2, this, enabled));
                    }
                    break;
                }
            default:
                {
                    final PreviewSaveTask task = (PreviewSaveTask) this.target;
                    if (task.callback != null) {
                        final boolean enabled = InjectorHolder.getInjector().getSettings(task.previewView.getContext()).isEnabled();
                        task.previewView.post(new PostedAction(4, this, enabled));
                    }
                    break;
                }
        }
    }

    @Override
    public void onSelected(final int n) {
    }

    @Override
    public void onAdLoaded(final Object o) {
        // The loaded object is cast to RewardedAd and handed to the AdManager target inside a task
        // run on the main thread.
        AdManager.runOnMainThread((AdManager) this.target, new BitmapPostTask(1, this, (RewardedAd) o));
    }

    @Override
    public void onError(final Throwable t) {
        // Only kind 24 logs the error; every other kind drops it.
        switch (this.kind) {
            case 24:
                Log.e("IconPackSectionCtrl", "Error loading options", t);
                break;
        }
    }

    @Override
    public void onMaskScaleChanged(final float maskScale) {
        final WallpaperCardHolder wallpaperCardHolder = (WallpaperCardHolder) this.target;
        final IconBackOption mIconBackOption = wallpaperCardHolder.iconBackOption;
        if (mIconBackOption != null) {
            mIconBackOption.maskScale = maskScale;
            WallpaperCardHolder.refreshPreview(wallpaperCardHolder);
        }
    }

    @Override
    public short readUInt8() throws IOException {
        // Returns the byte as 0 to 255; at end of stream it throws EndOfStreamException instead of
        // passing -1 on.
        final int read = ((InputStream) this.target).read();
        if (read != -1) {
            return (short) read;
        }
        throw new EndOfStreamException();
    }

    @Override
    public void onScrolled(final int n, final float n2) {
    }

    @Override
    public void onQueryResult(final BillingOutcome result, final QueryResult queryResult) {
        final List items = queryResult.items;
        final int responseCode = result.responseCode;
        items.size();
        // The cached list is cleared and refilled under its own lock, so readers synchronized on
        // it never see it half replaced; the host activity is notified after the lock is released.
        synchronized (((BillingCache) ((CallbackBundle) this.target).state).items) {
            ((BillingCache) ((CallbackBundle) this.target).state).items.clear();
            ((BillingCache) ((CallbackBundle) this.target).state).items.addAll(items);
        }
        ((PrimeActivity) ((CallbackBundle) this.target).host).onQueryResult(result, queryResult);
    }

    @Override
    public void onOffsetYChanged(final float f) {
        final WallpaperCardHolder wallpaperCardHolder = (WallpaperCardHolder) this.target;
        final IconBackOption mIconBackOption = wallpaperCardHolder.iconBackOption;
        if (mIconBackOption != null) {
            mIconBackOption.offsetY = f;
            WallpaperCardHolder.refreshPreview(wallpaperCardHolder);
        }
    }

    @Override
    public int readUInt16() throws IOException {
        // Big-endian: Java evaluates the left operand first, so the first byte read becomes the
        // high byte, and bytes 0x12 then 0x34 give 0x1234, which is 4660.
        return this.readUInt8() << 8 | this.readUInt8();
    }

    @Override
    public long skip(final long total) throws IOException {
        final InputStream stream = (InputStream) this.target;
        // A negative count skips nothing and returns 0.
        if (total < 0L) {
            return 0L;
        }
        long remaining;
        long skipped;
        for (remaining = total; remaining > 0L; remaining -= skipped) {
            skipped = stream.skip(remaining);
            // When skip makes no progress, one byte is read to tell a stalled skip from end of
            // stream: -1 stops the loop, and any other byte counts as one skipped. For a total of
            // 10 with 4 bytes left, the result is 4.
            if (skipped <= 0L) {
                if (stream.read() == -1) {
                    break;
                }
                skipped = 1L;
            }
        }
        return total - remaining;
    }

    @Override
    public void onOptionsLoaded(final List list) {
        list.size();
        final OptionsTabController controller = (OptionsTabController) this.target;
        final ArrayList groupNames = controller.groupNames;
        groupNames.clear();
        final HashMap groupedOptions = controller.groupedOptions;
        groupedOptions.clear();
        // A header option is placed in front of the next group's options.
        SectionOption pendingHeader = null;
        for (int i = 0; i < list.size(); ++i) {
            final SectionOption option = (SectionOption) list.get(i);
            if (option instanceof HeaderOption) {
                pendingHeader = option;
            } else {
                final String group = option.group;
                ArrayList groupList = (ArrayList) groupedOptions.get(group);
                if (groupList == null) {
                    groupList = new ArrayList<>();
                    groupNames.add(group);
                    groupedOptions.put(group, groupList);
                }
                if (pendingHeader != null) {
                    groupList.add(pendingHeader);
                    pendingHeader = null;
                }
                groupList.add(option);
            }
        }
        groupedOptions.size();
        // The first option that reports itself active wins; if none does, the previously stored
        // activeOption stays.
        for (final SectionOption option : (List<SectionOption>) list) {
            if (option.isActive(controller.manager)) {
                controller.activeOption = option;
                break;
            }
        }
        controller.adapter.notifyDataSetChanged();
        // Tabs are added only when the layout has none, so a later load with different groups
        // keeps the existing tabs.
        if (controller.tabLayout.getTabCount() == 0) {
            for (int j = 0; j < groupNames.size(); ++j) {
                final SeparatedTabLayout tabLayout = controller.tabLayout;
                final TabEntry tab = tabLayout.newTab();
                tab.setText((CharSequence) groupNames.get(j));
                tabLayout.addTab(tab, j);
            }
        }
        controller.pager.selectPage(0, false);
    }

    @Override
    public void onOffsetXChanged(final float offsetX) {
        final WallpaperCardHolder wallpaperCardHolder = (WallpaperCardHolder) this.target;
        final IconBackOption mIconBackOption = wallpaperCardHolder.iconBackOption;
        if (mIconBackOption != null) {
            mIconBackOption.offsetX = offsetX;
            WallpaperCardHolder.refreshPreview(wallpaperCardHolder);
        }
    }

    @Override
    public void onResponse(final ApiCall call, final ApiResponse response) {
        // A successful HTTP response resumes the continuation with the body; any other resumes it
        // with a failure result wrapping an HttpFailure built from the response.
        if (response.raw.isSuccessful()) {
            ((ResumableContinuation) this.target).resumeWith(response.body);
        } else {
            ((ResumableContinuation) this.target).resumeWith(new ResultFailure(new HttpFailure(response)));
        }
    }

    @Override
    public void onFailure(final ApiCall call, final Throwable e) {
        ((ResumableContinuation) this.target).resumeWith(new ResultFailure(e));
    }

    @Override
    public void onItemHoverEnter(final MenuContainer menu, final MenuEntry item) {
        final CascadingPopup popup = (CascadingPopup) this.target;
        final Handler handler = popup.handler;
        handler.removeCallbacksAndMessages(null);
        final ArrayList showingMenus = popup.showingMenus;
        final int size = showingMenus.size();
        int i = 0;
        while (true) {
            if (i >= size) {
                i = -1;
                break;
            }
            if (menu == ((ShownMenu) showingMenus.get(i)).menu) {
                break;
            }
            i++;
        }
        if (i == -1) {
            return;
        }
        i++;
        final ShownMenu next = i < showingMenus.size() ? (ShownMenu) showingMenus.get(i) : null;
        handler.postAtTime(new CallbackBundle(this, next, item, menu), menu, SystemClock.uptimeMillis() + 200L);
    }

    @Override
    public void onItemHoverExit(final MenuContainer menu, final MenuItem item) {
        ((CascadingPopup) this.target).handler.removeCallbacksAndMessages(menu);
    }

    @Override
    public Object lookup(final String key) {
        return ((KeyValueStore) this.target).get(key, null);
    }

    @Override
    public void onAdFailedToLoad(final LoadAdError loadAdError) {
        AdManager.runOnMainThread((AdManager) this.target, new DispatchRunnable4(2, this, loadAdError));
    }

    @Override
    public void onStateChanged(final int n) {
    }

    @Override
    public Object apply() {
        return (StoredValue) this.target;
    }

    public void cancelAll(final CancellationException cause) {
        // Continuations are copied into a separate array before any is cancelled. Afterwards the
        // request array is expected to be empty, and Checks.fail is called if any request remains.
        final GrowableArray requests = (GrowableArray) this.target;
        final int size = requests.size;
        final PendingContinuation[] continuations = new PendingContinuation[size];
        int i = 0;
        for (int j = 0; j < size; j++) {
            continuations[j] = ((BringRequest) requests.content[j]).continuation;
        }
        for (; i < size; i++) {
            continuations[i].cancel(cause);
        }
        if (requests.isEmpty()) {
            return;
        }
        Checks.fail("uncancelled requests present");
    }

    public void resumeAll() {
        final GrowableArray requests = (GrowableArray) this.target;
        int i = 0;
        // Resumes entries from index 0 through last in order, each with Unit, then clears the
        // array so no request stays queued after its resume.
        final int last = new IntStepRange(0, requests.size - 1, 1).last;
        if (last >= 0) {
            while (true) {
                ((BringRequest) requests.content[i]).continuation.resumeWith(Unit.INSTANCE);
                if (i == last) {
                    break;
                }
                i++;
            }
        }
        requests.clear();
    }

    public PooledBuffer obtain() {
        // Polls under the deque's lock but allocates outside it; an empty pool yields a new
        // PooledBuffer.
        PooledBuffer buffer;
        synchronized ((ArrayDeque) this.target) {
            buffer = (PooledBuffer) ((ArrayDeque) this.target).poll();
        }
        if (buffer == null) {
            return new PooledBuffer();
        }
        return buffer;
    }

    /**
     * A buffer offered while ten are already pooled is dropped, not stored.
     */
    public void recycle(final PooledBuffer buffer) {
        synchronized ((ArrayDeque) this.target) {
            // Keeps at most ten instances for reuse.
            if (((ArrayDeque) this.target).size() < 10) {
                ((ArrayDeque) this.target).offer(buffer);
            }
        }
    }

    public void hideView(final View view) {
        // Sets visibility to GONE (8) only when the view has a parent, yet notifies the listener
        // with 0 either way.
        if (view.getParent() != null) {
            view.setVisibility(8);
        }
        ((VisibilityListener) this.target).onVisibilityChanged(0);
    }

    /**
     * Leaves target null, and the boolean is not read.
     */
    public MultiHandler(final int kind, final boolean skipInit) {
        this.kind = kind;
    }

    /**
     * Uses kind 12 with an IdleConnectionPool on the shared TaskScheduler, built from the given
     * capacity and keep-alive minutes.
     */
    public MultiHandler(final int capacity, final long keepAliveMinutes) {
        this.kind = 12;
        TimeUnit.MINUTES.getClass();
        final IdleConnectionPool pool = new IdleConnectionPool(TaskScheduler.INSTANCE, capacity, keepAliveMinutes);
        this.target = pool;
    }

    public MultiHandler(final int kind, final Object target) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * Uses kind 16 with a TextViewWrapper around the view as target.
     */
    public MultiHandler(final TextView view) {
        this.kind = 16;
        this.target = new TextViewWrapper(view);
    }
}
