// The library objects that the first commit's unnamed/ResourceLoader held beside its request helpers, one lost class
// for many (kind picks one): Compose's RectangleShape and pointer-input node search, kotlinx's SharingStarted.Eagerly,
// the app-set service call, a window-insets and a scroll listener, ... Moved here from ResourceLoader.java, which keeps
// the project's request helpers; out of the build (Compose's node classes are not on the class path): their callers
// are to name the real library classes.
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.webkit.WebViewStartUpResult;

import com.google.android.gms.appset.zza;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.welrovan.oreo.R;
import com.lib.request.JsonResult;

import java.io.File;
import java.io.FileInputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * One class backs many unrelated callbacks; kind selects behaviour only in toString, and each
 * constructor fixes it to a single value.
 */
public class ResourceLoaderObjects implements SharingStrategy, HitTestSource, OutlineShape, RemoteCallHandler, LayoutListener, StateFactory, WindowInsetsListener, ScrollListener, WebViewStartUpResult, FileEncoder, TimerOwner, ValueFactory {
    /**
     * Set once by each constructor and read only by toString: three constructors fix 6, 19 and 1,
     * the int constructor takes any value, and only 7 and 10 change the output.
     */
    public final int kind;

    public ResourceLoaderObjects(long timeMillis, TimeSource timeSource) {
        this.kind = 6;
        new Strategy(timeMillis, this);
    }

    public ResourceLoaderObjects(int i) {
        this.kind = i;
    }

    /**
     * Fixes kind at 19; the options are not read.
     */
    public ResourceLoaderObjects(ClientOptions clientOptions) {
        this.kind = 19;
    }

    /**
     * Fixes kind at 1; neither argument is read.
     */
    public ResourceLoaderObjects(ItemOwner itemOwner, int i) {
        this.kind = 1;
    }

    /**
     * Hand-writes the IAppSetService binder call: interface token, a 1 marking a present
     * parcelable, the request, then the callback binder, sent as transaction 1.
     */
    @Override
    public void accept(Object client, Object completionSource) {
        // Any failure inside, including a ClassCastException when the arguments are not the
        // expected client and completion source, reaches the outer catch and is rethrown
        // unchanged.
        try {
            AppSetClientImpl appSetClient = (AppSetClientImpl) client;
            TaskCompletionSource source = (TaskCompletionSource) completionSource;
            AppSetServiceProxy service = (AppSetServiceProxy) appSetClient.getService();
            Parcelable request = new zza((String) null, (String) null);
            // The completion source goes only into the callback that is sent to the service as a
            // binder; this method never completes it.
            AppSetCallback callback = new AppSetCallback(source);
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService");
            data.writeInt(1);
            request.writeToParcel(data, 0);
            data.writeStrongBinder(callback);
            Parcel reply = Parcel.obtain();
            // Both parcels are recycled even when transact or readException throws, so pooled
            // parcels are always returned.
            try {
                // With flag 0 this is a two-way call that blocks until the service replies;
                // readException then rethrows any exception the service wrote into the reply.
                service.remote.transact(1, data, reply, 0);
                reply.readException();
            } finally {
                data.recycle();
                reply.recycle();
            }
        } catch (Throwable th) {
            // Rethrows checked exceptions such as RemoteException without wrapping them.
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public CommandFlow createSpec(SubscriptionState subscriptionState) {
        // The subscription state is not read: every call returns a flow built with
        // SharingCommand.START, which fits the Eagerly name that toString gives kind 10.
        return new SingleCommandFlow(0, SharingCommand.START);
    }

    @Override
    public Object createState() {
        // Each call builds a new SharedState; nothing is cached.
        return new SharedState();
    }

    /**
     * Walks the node tree depth-first without recursion; returns true as soon as a pointer-input
     * node intercepts out-of-bounds child events.
     */
    @Override
    public boolean findPendingNode(ModifierNode node) {
        // Stays null until some delegating node has two or more matching delegates, so a walk down
        // a single chain allocates nothing.
        NodeVector pending = null;
        while (true) {
            // Reset on every pass, so count covers only the delegates of the node being expanded.
            int count = 0;
            if (node == null) {
                return false;
            }
            // A pointer-input node that does not intercept is not expanded; the next node comes
            // from the stack.
            if (node instanceof PointerInputNode) {
                if (((PointerInputNode) node).interceptOutOfBoundsChildEvents()) {
                    return true;
                }
            } else if ((node.kindSet & 16) != 0 && node instanceof DelegatingNode) {
                // Only children whose kindSet has bit 16 set are visited; the first is kept in
                // node, and once a second appears both move onto the pending stack.
                for (ModifierNode child = ((DelegatingNode) node).delegate; child != null; child = child.child) {
                    if ((child.kindSet & 16) != 0) {
                        count++;
                        if (count == 1) {
                            node = child;
                        } else {
                            if (pending == null) {
                                pending = new NodeVector(new ModifierNode[16]);
                            }
                            // On the second match the first match moves aside. Example: delegates
                            // A, B and C with bit 16 set on A and C only. A is held in node; at C,
                            // both A and C are pushed and node becomes null; B is skipped; the
                            // next pass starts from a popped node.
                            if (node != null) {
                                pending.add(node);
                                node = null;
                            }
                            pending.add(child);
                        }
                    }
                }
                // A single matching delegate is checked directly on the next pass
                if (count == 1) {
                    continue;
                }
            }
            // When the stack is empty this yields null and the loop ends with false.
            node = SharedUtils.popNode(pending);
        }
    }

    /**
     * The four start-up result getters report nothing: null for both times and for both location
     * lists.
     */
    @Override
    public Long getMaxTimePerTaskInUiThreadMillis() {
        return null;
    }

    @Override
    public int getNodeKind() {
        // Matches the bit 16 that findPendingNode tests in kindSet.
        return 16;
    }

    @Override
    public List getNonUiThreadBlockingStartUpLocations() {
        return null;
    }

    @Override
    public Long getTotalTimeInUiThreadMillis() {
        return null;
    }

    @Override
    public List getUiThreadBlockingStartUpLocations() {
        return null;
    }

    /**
     * Example: a 5-byte array with off 3 and len 4 returns bytes 3 and 4 followed by two zero
     * bytes; an off beyond the array length throws.
     */
    @Override
    public byte[] copyBytes(byte[] bytes, int off, int len) {
        // Copies len bytes starting at off; off + len past the array end yields zero-padded
        // output, and a negative len throws.
        return Arrays.copyOfRange(bytes, off, len + off);
    }

    /**
     * Never filters: every layout node is reported as enabled.
     */
    @Override
    public boolean isEnabled(LayoutNode layoutNode) {
        return true;
    }

    @Override
    public Outline createSource(long ms, LayoutDirection layoutDirection, LayoutContext layoutContext) {
        // The outline is a rectangle at offset zero with size ms, so it always fills the whole
        // bounds.
        return new RectOutline(MetadataReader.fromOffsetAndSize(0L, ms));
    }

    @Override
    public void onScrollChanged(NestedScrollView nestedScrollView) {
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Applies the insets of type 2 to left, right and bottom only; top padding is forced to
        // zero.
        EdgeInsets edgeInsets = insets.impl.getInsets(2);
        view.setPadding(edgeInsets.left, 0, edgeInsets.right, edgeInsets.bottom);
        return insets;
    }

    public void onLayoutChanged(LayoutItem layoutItem, int i, int i2) {
    }

    /**
     * Forwards every argument unchanged, so hit testing follows the layout node's own rules.
     */
    @Override
    public void dispatch(LayoutNode layoutNode, long pointerPosition, HitTestResult hitTestResult, boolean isTouchEvent, boolean isInLayer) {
        layoutNode.hitTest(pointerPosition, hitTestResult, isTouchEvent, isInLayer);
    }

    @Override
    public String toString() {
        // Only kinds 7 and 10 have names; every other kind, including the 6, 19 and 1 that the
        // constructors fix, falls back to Object's class-name-and-hash form.
        switch (this.kind) {
            case 7:
                return "RectangleShape";
            case 10:
                return "SharingStarted.Eagerly";
            default:
                return String.valueOf(super.toString());
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        // The cast is unchecked and erased, so the original throwable is thrown as it is; the
        // RuntimeException return type only lets a caller write throw before the call.
        throw (T) th;
    }
}

