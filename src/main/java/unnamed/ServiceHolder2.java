/*
 * Adapts one collaborator, kept in delegate, to whichever of the many implemented interfaces an
 * instance was built for. The constructor fixes type and delegate, and most methods cast delegate
 * to the class their role needs, so calling a method meant for another role fails with
 * ClassCastException. Roles include forwarding view calls to an ad component view, reporting
 * collapsed metrics of an extended floating action button, reacting to window insets, setting
 * wallpapers and writing protobuf groups and messages. They also cover updating color pickers,
 * pooling entries, querying a content provider, creating sign-in buttons and building arc segment
 * tables. Shared static state is a wallpaper holder created lazily under sLock, plus sNone, whose
 * delegate loadCreator fills on first use and keeps for later calls.
 */
package unnamed;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.facebook.ads.internal.api.AdComponentViewParentApi;
import com.facebook.ads.internal.api.AdNativeComponentView;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.welrovan.oreo.R;
import com.midelor.freestyle.FreeStyleSelectStyleActivity;
import com.midelor.freestyle.FreeStyleSettingActivity;
import com.midelor.freestyle.bean.FreeStyleItemBean;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

public class ServiceHolder2 implements AdComponentViewParentApi, InstanceFactory, ResourceConverter, WindowInsetsListener2, ColorSelectionListener, LayoutHandler, WindowInsetsListener, ItemMapper2, ProviderEngine, ValueSupplier3, StyleListCallback, StyleItemCallback, ActivityResultHandler, PurchaseListener, TaskCallback {
    /**
     * Role tag fixed at construction; besides the constructors, only onError and onSuccess branch
     * on it, while the other methods just cast delegate.
     */
    public final int type;
    /**
     * The collaborator this instance adapts; its class depends on the constructor used, and apart
     * from the constructors only loadCreator assigns it, and only while it is still null.
     */
    public Object delegate;
    public static volatile ServiceHolder2 sInstance;
    /**
     * Process-wide wallpaper holder, created on the first getInstance call and read or written
     * only while sLock is held.
     */
    public static ServiceHolder2 sFallbackInstance;
    public static final ResourceLoader sLoader;
    public static final Object sLock;
    /**
     * Type 2 instance with no delegate; createButton goes through it, so the creator proxy that
     * loadCreator loads is cached here and shared by every caller.
     */
    public static final ServiceHolder2 sNone;

    static {
        sLoader = new ResourceLoader(14);
        sLock = new Object();
        sNone = new ServiceHolder2(2, false);
    }

    /**
     * Throws any Throwable, checked ones included, without declaring it: the cast to T is erased
     * at run time, so nothing is wrapped. The RuntimeException return type lets callers write
     * throw rethrowUnchecked(t) to satisfy the compiler; the method never actually returns.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Returns the shared wallpaper holder, building it with type 1 on the first call; it is built
     * from the application context, so the cached object does not keep the caller's own Context,
     * and later calls return the same instance whatever context they pass.
     */
    public static ServiceHolder2 getInstance(Context context) {
        ServiceHolder2 s;
        ServiceHolder2 holder;
        synchronized (sLock) {
            if (ServiceHolder2.sFallbackInstance == null) {
                // From API 24 the holder is a WallpaperHolderApi24 that also remembers the
                // application context; older versions get a plain holder whose delegate is the
                // WallpaperManager service.
                if (Build.VERSION.SDK_INT >= 24) {
                    final Context applicationContext = context.getApplicationContext();
                    final WallpaperHolderApi24 holderApi24 = new WallpaperHolderApi24(applicationContext, 1);
                    holderApi24.appContext = applicationContext;
                    holder = holderApi24;
                } else {
                    holder = new ServiceHolder2(context.getApplicationContext(), 1);
                }
                ServiceHolder2.sFallbackInstance = holder;
            }
            s = ServiceHolder2.sFallbackInstance;
        }
        return s;
    }

    /**
     * Builds a sign-in button View through the remote creator: the context is wrapped, passed with
     * a SignInButtonConfig of size and color to newButton, and the returned wrapper is unwrapped
     * and cast to View. Any failure, including failure to load the creator, is rethrown as
     * RemoteCreatorException with the original as its cause.
     */
    public static View createButton(int size, Context context, int color) throws RemoteCreatorException {
        final ServiceHolder2 holder = ServiceHolder2.sNone;
        try {
            final SignInButtonConfig config = new SignInButtonConfig(1, size, color, null);
            final WrappedObject wrapped = new WrappedObject(context);
            return (View) WrappedObject.unwrap(((SignInButtonCreatorProxy) holder.loadCreator(context)).newButton(wrapped, config));
        }
        catch (Exception e) {
            throw new RemoteCreatorException(TextHelper.join("Could not get button with size ", size, color, " and color "), e);
        }
    }

    /**
     * Expects delegate to be a StateParams and copies its seven fields, each cast to the type
     * ComposedState needs, into a new ComposedState; a field holding another type fails with
     * ClassCastException.
     */
    @Override
    public Object createState() {
        final StateParams params = (StateParams) this.delegate;
        return new ComposedState((SpecValue) params.start, (SpecValue) params.top, (SpecValue) params.end, (SpecValue) params.bottom, (SpecHandler) params.enter, (SpecHandler) params.exit, (ColorPickerTask) params.task);
    }

    private final void ignoreError(Throwable throwable) {
    }

    /**
     * Releases the content provider client opened by the Uri constructor; a null client, which
     * acquireUnstableContentProviderClient returns when no provider matches, makes this a no-op.
     */
    @Override
    public void close() {
        try {
            final ContentProviderClient client = (ContentProviderClient) this.delegate;
            if (client != null) {
                // close() is preferred when the object is AutoCloseable, then executor shutdown,
                // and release() only as the last resort; each earlier branch returns, so exactly
                // one of them runs.
                if (client instanceof AutoCloseable) {
                    ((AutoCloseable) client).close();
                    return;
                }
                if (client instanceof ExecutorService) {
                    ApiCompat.shutdownAndAwaitTermination((ExecutorService) client);
                    return;
                }
                client.release();
            }
        }
        catch (Throwable t) {
            // Any exception from closing, checked or not, leaves this method unchanged through
            // rethrowUnchecked.
            throw rethrowUnchecked(t);
        }
    }

    /**
     * Turns a binder into the sign-in button creator interface: a null binder gives null, a binder
     * whose local interface already is the proxy type is returned as is, and anything else is
     * wrapped in a new proxy for that descriptor.
     */
    public static SignInButtonCreatorProxy asCreator(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface iInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.ISignInButtonCreator");
        if (iInterface instanceof SignInButtonCreatorProxy) {
            return (SignInButtonCreatorProxy)iInterface;
        }
        return new SignInButtonCreatorProxy(iBinder, "com.google.android.gms.common.internal.ISignInButtonCreator", 0);
    }

    /**
     * Hands the stream to the WallpaperManager delegate; the int argument is ignored, the result
     * is always 1, and IOException from the service reaches the caller.
     */
    public int setWallpaperStream(InputStream inputStream, int n) throws IOException {
        ((WallpaperManager)this.delegate).setStream(inputStream);
        return 1;
    }

    /**
     * Shifts the draw transform of the delegate's ColorPickerTask by f horizontally and f2
     * vertically.
     */
    public void translateBy(float f, float f2) {
        ((ColorPickerTask)this.delegate).getTransform().translate(f, f2);
    }

    /**
     * Writes a protobuf group: a start-group tag (wire type 3) for field n, the body written by
     * the schema straight into the writer's encoder, then an end-group tag (wire type 4). No
     * length prefix is written, so the two tags with the same n are what delimit the body.
     */
    public void writeGroup(int n, Object object, MessageSchema schema) {
        ProtoWriter writer = (ProtoWriter)this.delegate;
        ProtoMessage message = (ProtoMessage)object;
        writer.writeUInt32(n, 3);
        schema.writeTo(message, writer.encoder);
        writer.writeUInt32(n, 4);
    }

    public void writeMessage(int n, Object object, MessageSchema schema) {
        ProtoMessage message = (ProtoMessage)object;
        ProtoWriter writer = (ProtoWriter)this.delegate;
        writer.writeUInt32(n, 2);
        // A length-delimited field needs its byte length before the body, so the schema measures
        // the message first; a 5-byte message gives the field tag, the varint 5, then the five
        // body bytes.
        writer.writeUInt32NoTag(message.getSerializedSize(schema));
        // schema.writeTo receives this holder as its target, the same object the constructor
        // stored as writer.encoder, so nested writes reach the same writer.
        schema.writeTo(message, this);
    }

    /**
     * The UI-thread task is posted only when the new list's size differs from the activity's
     * current styleList, so a list of the same length with changed entries is ignored here.
     */
    @Override
    public void onStylesUpdated(final ArrayList mList) {
        final FreeStyleSelectStyleActivity freeStyleSelectStyleActivity = (FreeStyleSelectStyleActivity)this.delegate;
        if (freeStyleSelectStyleActivity.styleList.size() != mList.size()) {
            ((android.app.Activity)freeStyleSelectStyleActivity).runOnUiThread((Runnable)new TaskRunnable(7, this, mList));
        }
    }

    /**
     * This and the other view-group overrides below pass each call, with its arguments unchanged,
     * to the matching static access$ method of the AdNativeComponentView held in delegate.
     */
    @Override
    public void addView(final View view, final int n, final ViewGroup.LayoutParams layoutParams) {
        AdNativeComponentView.access$801((AdNativeComponentView)this.delegate, view, n, layoutParams);
    }

    public void addExtraDataToNode(final int n, final AccessibilityNodeInfoCompat accessibilityNodeInfoCompat, final String s, final Bundle bundle) {
    }

    @Override
    public void bringChildToFront(final View view) {
        AdNativeComponentView.access$501((AdNativeComponentView)this.delegate, view);
    }

    /**
     * Start and end padding both come from the button's collapsed padding, and width, height and
     * createLayoutParams from its collapsed size, so all collapsed metrics come from the button in
     * delegate.
     */
    @Override
    public int getPaddingStart() {
        return ((ExtendedFloatingActionButton)this.delegate).getCollapsedPadding();
    }

    /**
     * Passes the billing result and list to PurchaseCallbacks.handleResult together with the
     * callbacks stored in the delegate's CallbackHolder.
     */
    @Override
    public void bindData(final BillingResponse result, final List list) {
        PurchaseCallbacks.handleResult((PurchaseCallbacks)((CallbackHolder)this.delegate).callbacks, result, list);
    }

    /**
     * Supplies the package name of the context from the ContextProvider delegate; a null name is
     * reported through reportNullProvision, and null is returned only if that call returns
     * normally.
     */
    @Override
    public Object get() {
        final String packageName = ((Context)((ContextProvider)this.delegate).get()).getPackageName();
        if (packageName != null) {
            return packageName;
        }
        ProvisionChecks.reportNullProvision("Cannot return null from a non-@Nullable @Provides method");
        return null;
    }

    @Override
    public int getHeight() {
        return ((ExtendedFloatingActionButton)this.delegate).getCollapsedSize();
    }

    @Override
    public void onError(final Throwable t) {
        switch (this.type) {
            case 14: {
                Objects.toString(t);
            }
        }
    }

    @Override
    public int getWidth() {
        return ((ExtendedFloatingActionButton)this.delegate).getCollapsedSize();
    }

    @Override
    public void onMeasure(final int n, final int n2) {
        AdNativeComponentView.access$101((AdNativeComponentView)this.delegate, n, n2);
    }

    @Override
    public void onVisibilityChanged(final View view, final int n) {
        AdNativeComponentView.access$701((AdNativeComponentView)this.delegate, view, n);
    }

    /**
     * For type 14 the delegate is a WallpaperDelegate wrapping the color section controller; every
     * other type treats delegate as an icon theme fragment and finishes its activity.
     */
    @Override
    public void onSuccess() {
        switch (this.type) {
            case 14: {
                final com.android.customization.model.color.ColorSectionController controller = (com.android.customization.model.color.ColorSectionController)((WallpaperDelegate)this.delegate).delegate;
                final View x = controller.contentView;
                if (x != null) {
                    x.announceForAccessibility((CharSequence)x.getContext().getString(R.string.color_changed));
                }
                // This listener check is separate from the contentView check above; the enabled
                // flag read from SearchSettings is handed to a ColorUpdateRunnable posted on the
                // controller's handler rather than used inline.
                if (controller.listener != null) {
                    final boolean enabled = SearchSettings.getInstance().load(controller.contentView.getContext()).isEnabled();
                    controller.handler.post((Runnable)new ColorUpdateRunnable(this, enabled, 0));
                    break;
                }
                break;
            }
            // Finishing the host activity is best effort: a fragment with no activity is skipped
            // and any exception is swallowed.
            default: {
                try {
                    final Activity activity = ((IconThemeCustomizationFragment)this.delegate).getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }
                catch (Exception ex) {}
            }
        }
    }

    @Override
    public void onWindowFocusChanged(final boolean b) {
        AdNativeComponentView.access$601((AdNativeComponentView)this.delegate, b);
    }

    /**
     * Reacts to new insets for the BottomAppBar in delegate and returns the same insets object it
     * received, consuming nothing.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets2(final View view, final WindowInsetsCompat windowInsetsCompat, final VersionNumber versionNumber) {
        final BottomAppBar bottomAppBar = (BottomAppBar)this.delegate;
        boolean b = false;
        // When j0 is set the value a() is stored in p0; this change alone does not start the
        // cancel and recompute step below.
        if (bottomAppBar.j0) {
            bottomAppBar.p0 = windowInsetsCompat.a();
        }
        final boolean k0 = bottomAppBar.k0;
        final boolean b2 = true;
        boolean b3;
        // With k0 set, b3 records whether b() differs from the stored r0 before r0 is overwritten;
        // the comparison must come first or a change would never be seen. Example: r0 of 48 and
        // b() of 0 give b3 true.
        if (k0) {
            b3 = bottomAppBar.r0 != windowInsetsCompat.b();
            bottomAppBar.r0 = windowInsetsCompat.b();
        }
        else {
            b3 = false;
        }
        if (bottomAppBar.l0) {
            b = (bottomAppBar.q0 != windowInsetsCompat.c() && b2);
            bottomAppBar.q0 = windowInsetsCompat.c();
        }
        // Only a change in r0 or q0 cancels the running a0 and W and then calls I() followed by
        // H(); if neither changed, nothing is cancelled or recomputed.
        if (b3 || b) {
            if (bottomAppBar.a0 != null) {
                bottomAppBar.a0.cancel();
            }
            if (bottomAppBar.W != null) {
                bottomAppBar.W.cancel();
            }
            bottomAppBar.I();
            bottomAppBar.H();
        }
        return windowInsetsCompat;
    }

    @Override
    public void onDetachedFromWindow() {
        AdNativeComponentView.access$401((AdNativeComponentView)this.delegate);
    }

    @Override
    public void onAttachedToWindow() {
        AdNativeComponentView.access$301((AdNativeComponentView)this.delegate);
    }

    @Override
    public void setLayoutParams(final ViewGroup.LayoutParams layoutParams) {
        AdNativeComponentView.access$001((AdNativeComponentView)this.delegate, layoutParams);
    }

    @Override
    public int getPaddingEnd() {
        return ((ExtendedFloatingActionButton)this.delegate).getCollapsedPadding();
    }

    /**
     * Syncs both picker views to a color chosen elsewhere: the color is split into hue, saturation
     * and value, the hue view gets only the saturation and the saturation view the whole triple,
     * both are redrawn, then the optional callback is told. Example: opaque pure red gives {0, 1,
     * 1}, so setSat(1).
     */
    @Override
    public void onColorSelected(final int color) {
        final float[] hsv = { 0.0f, 0.0f, 0.0f };
        Color.colorToHSV(color, hsv);
        final ColorPickerDialogFragment colorPickerDialogFragment = (ColorPickerDialogFragment)this.delegate;
        colorPickerDialogFragment.hueView.setSat(hsv[1]);
        colorPickerDialogFragment.satView.setHsv(hsv);
        colorPickerDialogFragment.hueView.invalidate();
        colorPickerDialogFragment.satView.invalidate();
        final com.android.customization.model.color.OnColorSelectedListener pickerCallback = colorPickerDialogFragment.pickerCallback;
        if (pickerCallback != null) {
            pickerCallback.onColorSelected(color);
        }
    }

    @Override
    public void setMeasuredDimension(final int n, final int n2) {
        AdNativeComponentView.access$201((AdNativeComponentView)this.delegate, n, n2);
    }

    /**
     * Registers a layout-info listener on o by reflection and returns a wrapper holding the remove
     * method, o and the listener, so the caller can unregister later; delegate must be a
     * ClassLoader, and any reflective failure is rethrown unchecked.
     */
    public cs0Wrapper addWindowLayoutListener(final Object o, final ConsumerType consumerType, final Activity activity, final LayoutCallback layoutCallback) {
        try {
            final ConsumerHandler consumerHandler = new ConsumerHandler(consumerType, layoutCallback);
            final ClassLoader classLoader = (ClassLoader)this.delegate;
            // Consumer is loaded through the delegate loader both for the proxy and for the
            // getMethod lookups below, so the proxy's interface and the looked-up parameter type
            // are the same Class object.
            final Class<?> loadClass = classLoader.loadClass("java.util.function.Consumer");
            Objects.requireNonNull(loadClass);
            // Every call made on the proxy, accept included, goes to the ConsumerHandler built
            // from consumerType and layoutCallback.
            final Object instance = Proxy.newProxyInstance(classLoader, new Class<?>[] { loadClass }, consumerHandler);
            Objects.requireNonNull(instance);
            final Method method = ((Object)o).getClass().getMethod("addWindowLayoutInfoListener", Activity.class, classLoader.loadClass("java.util.function.Consumer"));
            // The listener is live from here on; the remove method is looked up only afterwards
            // and is returned, not called.
            method.invoke(o, activity, instance);
            final Method method2 = ((Object)o).getClass().getMethod("removeWindowLayoutInfoListener", classLoader.loadClass("java.util.function.Consumer"));
            return new cs0Wrapper(method2, o, instance);
        }
        catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    /**
     * Returns an entry to the pool kept in the ArrayDeque delegate of a type 9 holder; the method
     * is synchronized on this holder, so concurrent recycles reach the deque one at a time.
     */
    public synchronized void recycleItem(final PoolEntry entry) {
        // Key and value are cleared first so a pooled entry holds no references to its old data.
        entry.key = null;
        entry.value = null;
        ((ArrayDeque)this.delegate).offer(entry);
    }

    @Override
    public void addView(final View view) {
        AdNativeComponentView.access$901((AdNativeComponentView)this.delegate, view);
    }

    @Override
    public void addView(final View view, final int n) {
        AdNativeComponentView.access$1001((AdNativeComponentView)this.delegate, view, n);
    }

    @Override
    public void addView(final View view, final ViewGroup.LayoutParams layoutParams) {
        AdNativeComponentView.access$1101((AdNativeComponentView)this.delegate, view, layoutParams);
    }

    @Override
    public void addView(final View view, final int n, final int n2) {
        AdNativeComponentView.access$1201((AdNativeComponentView)this.delegate, view, n, n2);
    }

    /**
     * Routes an activity result to the fragment that launched the latest request: the newest
     * record is taken with pollLast on the manager's F, and its who is resolved to a fragment
     * through c.c.
     */
    @Override
    public void onActivityResult(final Object o) {
        final ResultData result = (ResultData)o;
        final LaunchedFragmentRecord record = (LaunchedFragmentRecord)((FragmentManager)this.delegate).F.pollLast();
        // With no pending record, or when the fragment can no longer be found, the result is
        // dropped; in the second case the record has already been removed.
        if (record == null) {
            return;
        }
        final String who = record.who;
        final int requestCode = record.requestCode;
        final Fragment fragment = ((FragmentManager)this.delegate).c.c(who);
        if (fragment != null) {
            fragment.onActivityResult(requestCode, result.resultCode, result.data);
        }
    }

    /**
     * Type 24 opens an unstable client for the provider behind uri; the client may be null, which
     * close and queryContent both accept.
     */
    public ServiceHolder2(final Context context, final Uri uri) {
        this.type = 24;
        this.delegate = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    /**
     * Type 12 pairs this holder with a non-null writer; setting writer.encoder to this is what
     * lets writeMessage hand this holder to the schema as the output.
     */
    public ServiceHolder2(final ProtoWriter writer) {
        this.type = 12;
        ProtoChecks.checkNotNull(writer, "output");
        this.delegate = writer;
        writer.encoder = this;
    }

    /**
     * Type 28 wraps a GestureDetector built with the given listener and no handler.
     */
    public ServiceHolder2(final Context context, final GestureDetector.OnGestureListener mListener) {
        this.type = 28;
        this.delegate = new GestureDetector(context, mListener, null);
    }

    /**
     * Scales the delegate's draw transform about a pivot: the origin moves to the pivot unpacked
     * from the long, scaleX and scaleY are applied, and the origin moves back by the same offset.
     * Only scaling is applied.
     */
    public void rotateAroundPivot(float scaleX, final float scaleY, long pivot) {
        final DrawTransform transform = ((ColorPickerTask)this.delegate).getTransform();
        transform.translate(PackedOffset.getX(pivot), PackedOffset.getY(pivot));
        transform.scale(scaleX, scaleY);
        transform.translate(-PackedOffset.getX(pivot), -PackedOffset.getY(pivot));
    }

    /**
     * Shrinks the task's size by the four insets and moves the origin to the inset top-left
     * corner. Example: a 100 by 80 task with left 10, top 5, right 20, bottom 15 becomes 70 by 60
     * and is translated by (10, 5).
     */
    public void inset(final float left, final float top, final float right, final float bottom) {
        final ColorPickerTask task = (ColorPickerTask)this.delegate;
        final DrawTransform transform = task.getTransform();
        final long size = SizeUtils.packSize(PackedSize.width(task.getSize()) - (right + left), PackedSize.height(task.getSize()) - (bottom + top));
        // Size and transform change only when both new dimensions are at least zero; otherwise
        // neither is touched and throwIllegalArgument is called.
        if (PackedSize.width(size) >= 0.0F && PackedSize.height(size) >= 0.0F) {
            task.setSize(size);
            transform.translate(left, top);
            return;
        }
        ErrorHelper.throwIllegalArgument("Width and height must be greater than or equal to zero");
    }

    /**
     * Stores and dispatches new insets for the CoordinatorLayout in delegate; insets equal to the
     * stored n return at once with no layout pass.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(final View view, WindowInsetsCompat windowInsetsCompat) {
        final InsetsHolder a = windowInsetsCompat.a;
        final CoordinatorLayout coordinatorLayout = (CoordinatorLayout)this.delegate;
        if (!Objects.equals(coordinatorLayout.n, windowInsetsCompat)) {
            coordinatorLayout.n = windowInsetsCompat;
            // o records whether d() of the insets is positive; the layout skips drawing only when
            // that is false and it has no background.
            final boolean o = windowInsetsCompat.d() > 0;
            coordinatorLayout.o = o;
            boolean willNotDraw = true;
            if (!o && coordinatorLayout.getBackground() == null) {
                willNotDraw = true;
            }
            else {
                willNotDraw = false;
            }
            coordinatorLayout.setWillNotDraw(willNotDraw);
            // Consumed insets are not offered to children; otherwise each child that fits system
            // windows and has a behavior gets them in index order, and each behavior sees the
            // result of the one before.
            if (!a.isConsumed()) {
                for (int i = 0; i < coordinatorLayout.getChildCount(); ++i) {
                    final View child = coordinatorLayout.getChildAt(i);
                    final WeakHashMap a2 = ViewCompat.a;
                    if (child.getFitsSystemWindows()) {
                        final androidx.coordinatorlayout.widget.c params = (androidx.coordinatorlayout.widget.c)child.getLayoutParams();
                        if (params.a != null) {
                            // A behavior gets the insets first; once one consumes them the rest are skipped.
                            windowInsetsCompat = params.a.onApplyWindowInsets(coordinatorLayout, child, windowInsetsCompat);
                            if (windowInsetsCompat.a.isConsumed()) {
                                break;
                            }
                        }
                    }
                }
            }
            // Layout is requested after any change, even when the insets were already consumed
            // before reaching children.
            coordinatorLayout.requestLayout();
        }
        // The returned insets are those after the behaviors ran, which may differ from the ones
        // stored in n.
        return windowInsetsCompat;
    }

    /**
     * Wraps a non-null item together with the Resources delegate in a ResourceBackedItem; null
     * stays null and the options are not read.
     */
    @Override
    public ReusableItem wrapInsets(final ReusableItem item, final EncodeOptions options) {
        final Resources resources = (Resources)this.delegate;
        if (item == null) {
            return null;
        }
        return new ResourceBackedItem(resources, item);
    }

    /**
     * Queries the provider with the fixed selection "query = ?", array supplying the projection
     * and array2 its argument; a missing client and a RemoteException both give null, so callers
     * cannot tell them apart.
     */
    @Override
    public Cursor queryContent(final Uri uri, final String[] array, final String[] array2) {
        final ContentProviderClient contentProviderClient = (ContentProviderClient)this.delegate;
        if (contentProviderClient == null) {
            return null;
        }
        try {
            return contentProviderClient.query(uri, array, "query = ?", array2, null, null);
        }
        catch (RemoteException ex) {
            return null;
        }
    }

    @Override
    public ViewGroup.LayoutParams createLayoutParams() {
        final ExtendedFloatingActionButton extendedFloatingActionButton = (ExtendedFloatingActionButton)this.delegate;
        return new ViewGroup.LayoutParams(extendedFloatingActionButton.getCollapsedSize(), extendedFloatingActionButton.getCollapsedSize());
    }

    /**
     * Posts the position and bean to the settings activity's UI thread in a TaskRunnable instead
     * of handling them on the calling thread.
     */
    @Override
    public void onStyleItemUpdated(final int position, final FreeStyleItemBean bean) {
        ((FreeStyleSettingActivity)this.delegate).runOnUiThread(new TaskRunnable(this, position, bean));
    }

    /**
     * Returns the cached creator proxy, loading it on first use: a context for the
     * com.google.android.gms package is created, the creator implementation class is loaded from
     * its class loader, instantiated and turned into a proxy by asCreator. Each failing step
     * becomes a RemoteCreatorException with a message naming that step.
     */
    public Object loadCreator(final Context context) throws RemoteCreatorException {
        if ((SignInButtonCreatorProxy)this.delegate == null) {
            Checks.checkNotNull(context);
            final AtomicBoolean updateChecked = PlayServicesState.updateChecked;
            Context remoteContext = null;
            try {
                remoteContext = context.createPackageContext("com.google.android.gms", 3);
            }
            catch (PackageManager.NameNotFoundException e) {
                // handled by the null check below
            }
            // A missing package leaves remoteContext null, so it surfaces as this one error rather
            // than as NameNotFoundException.
            if (remoteContext == null) {
                throw new RemoteCreatorException("Could not get remote context.");
            }
            final ClassLoader classLoader = remoteContext.getClassLoader();
            try {
                // delegate is set only after loading and instantiating both succeed, so a failed
                // attempt leaves it null and the next call tries again.
                this.delegate = asCreator((IBinder)classLoader.loadClass("com.google.android.gms.common.ui.SignInButtonCreatorImpl").newInstance());
            }
            catch (ClassNotFoundException e) {
                throw new RemoteCreatorException("Could not load creator class.", e);
            }
            catch (InstantiationException e) {
                throw new RemoteCreatorException("Could not instantiate creator.", e);
            }
            catch (IllegalAccessException e) {
                throw new RemoteCreatorException("Could not access creator.", e);
            }
        }
        return (SignInButtonCreatorProxy)this.delegate;
    }

    public int indexOf(final int n) {
        return -1;
    }

    public ParcelFileDescriptor getFileDescriptor(final int n) {
        return null;
    }

    /**
     * Sets a bitmap wallpaper through the WallpaperManager delegate; the int is ignored and 1 is
     * always returned.
     */
    public int setWallpaperBitmap(final int n, final Bitmap bitmap) throws IOException {
        ((WallpaperManager)this.delegate).setBitmap(bitmap);
        return 1;
    }

    /**
     * Picks the delegate from type alone: 29 gets an AtomicBoolean starting false, 9 an empty
     * ArrayDeque that recycleItem uses as its pool, and every other value an accessibility node
     * provider bound to this holder.
     */
    public ServiceHolder2(final int type) {
        this.type = type;
        switch (type) {
            default: {
                // API 26 and above get NodeProviderApi26, older versions NodeProviderApi19.
                if (Build.VERSION.SDK_INT >= 26) {
                    this.delegate = new NodeProviderApi26(this);
                    break;
                }
                this.delegate = new NodeProviderApi19(this);
                break;
            }
            case 29: {
                this.delegate = new AtomicBoolean(false);
                break;
            }
            case 9: {
                final char[] hexChars = TextUtil.hexChars;
                this.delegate = new ArrayDeque(0);
                break;
            }
        }
    }

    /**
     * Reports every accessibility action as not handled.
     */
    public boolean performAction(final int n, final int n2, final Bundle bundle) {
        return false;
    }

    /**
     * Type 19 holds a TextWatcherHelper for the given EditText.
     */
    public ServiceHolder2(final EditText editText) {
        this.type = 19;
        this.delegate = new TextWatcherHelper(editText, 12);
    }

    /**
     * Creates an engine for algorithm s from the first installed provider that accepts it, trying
     * the three names in the listed order.
     */
    @Override
    public Object getSecureProvider(final String s) {
        try {
            final String[] array = { "GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt" };
            final ArrayList list = new ArrayList();
            // Providers that are not installed are skipped; if none are, the loop below does
            // nothing and the error has no cause.
            for (int i = 0; i < 3; ++i) {
                final Provider provider = Security.getProvider(array[i]);
                if (provider != null) {
                    list.add(provider);
                }
            }
            Exception ex = null;
            final Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                final Provider provider2 = (Provider)iterator.next();
                try {
                    // The first provider whose getInstance succeeds wins; later ones are not
                    // tried.
                    return ((EngineFactory)this.delegate).getInstance(s, provider2);
                }
                catch (Exception ex2) {
                    // Only the first failure is kept as the cause. Example: if GmsCore_OpenSSL is
                    // absent, AndroidOpenSSL throws and Conscrypt succeeds, Conscrypt's instance
                    // is returned; if Conscrypt also throws, the AndroidOpenSSL exception becomes
                    // the cause.
                    if (ex == null) {
                        ex = ex2;
                    }
                }
            }
            // GeneralSecurityException is checked, so it leaves through the catch below and
            // rethrowUnchecked rather than through a throws clause.
            throw new GeneralSecurityException("No good Provider found.", ex);
        }
        catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    public AccessibilityNodeInfoCompat getSpan(final int n) {
        return null;
    }

    public AccessibilityNodeInfoCompat getRecord(final int n) {
        return null;
    }

    /**
     * General form: the caller picks type and supplies the delegate directly.
     */
    public ServiceHolder2(final int type, final Object delegate) {
        this.type = type;
        this.delegate = delegate;
    }

    /**
     * Leaves delegate null and ignores the flag; sNone is built this way.
     */
    public ServiceHolder2(final int type, final boolean b) {
        this.type = type;
    }

    /**
     * Type 1 gets the WallpaperManager system service; any other type wraps the context in a
     * ContextHelper.
     */
    public ServiceHolder2(final Context context, final int type) {
        this.type = type;
        switch (type) {
            default: {
                this.delegate = new ContextHelper(context);
                break;
            }
            case 1: {
                this.delegate = (WallpaperManager)context.getSystemService("wallpaper");
                break;
            }
        }
    }

    /**
     * Type 5 builds a table of ArcSegment arrays, one row per interval between consecutive times.
     * Row k joins the point pairs of points[k] to the same pairs in points[k + 1] between times[k]
     * and times[k + 1], so modes needs at least times.length - 1 entries and points at least
     * times.length rows.
     */
    public ServiceHolder2(final int[] modes, final float[] times, final float[][] points) {
        this.type = 5;
        final int count = times.length - 1;
        final ArcSegment[][] segments = new ArcSegment[count][];
        int lastMode = 1;
        int mode = 1;
        for (int n3 = 0; n3 < count; ++n3) {
            // Codes map as 0 to 3, 1 and 2 to themselves while also setting lastMode, 3 to the
            // direction opposite lastMode, and 4 and 5 to themselves; an unknown code reuses the
            // previous segment's mode. Example: modes {3, 3, 0, 3} give 2, 1, 3, 2, since 0 leaves
            // lastMode alone.
            switch (modes[n3]) {
                case 0: {
                    mode = 3;
                    break;
                }
                case 1: {
                    lastMode = 1;
                    mode = 1;
                    break;
                }
                case 2: {
                    lastMode = 2;
                    mode = 2;
                    break;
                }
                case 3: {
                    // alternates between the two arc directions
                    if (lastMode == 1) {
                        lastMode = 2;
                    }
                    else {
                        lastMode = 1;
                    }
                    mode = lastMode;
                    break;
                }
                case 4: {
                    mode = 4;
                    break;
                }
                case 5: {
                    mode = 5;
                    break;
                }
            }
            final int length = points[n3].length;
            // Each row gets one segment per x, y pair, rounding up; 4 values give 2 segments.
            final ArcSegment[] array3 = new ArcSegment[length / 2 + length % 2];
            for (int i = 0; i < array3.length; ++i) {
                final int n4 = i * 2;
                // Segment i reads indices 2i and 2i + 1 from both rows, so consecutive rows need
                // matching lengths.
                array3[i] = new ArcSegment(mode, times[n3], times[n3 + 1], points[n3][n4], points[n3][n4 + 1], points[n3 + 1][n4], points[n3 + 1][n4 + 1]);
            }
            segments[n3] = array3;
        }
        // The table becomes the delegate only after every row is built.
        this.delegate = segments;
    }
}
