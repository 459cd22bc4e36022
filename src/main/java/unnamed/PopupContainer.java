/*
 * A single holder class whose int mode and two untyped slots, first and second, mean something
 * different for each constructor and method. The same class acts as a point converter, a block
 * counter, a progress-drawable styler, a billing setup listener, an action-mode delegate, a keyed
 * lock registry, an edit-command applier, a set of key and signature builders, and more. Each
 * method casts first and second to the types its matching constructor stored, so calling a method
 * on an instance built for another role fails with ClassCastException or NullPointerException.
 * Only toString reads mode, and only mode 29 changes its output.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AbsSeekBar;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import java.lang.reflect.Type;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.EllipticCurve;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public class PopupContainer implements ScrollViewBinder, ActionModeCallback, BillingStateListener, CallWrapper, ResultHandler2, ResultCallback {
    /**
     * mode picks the slot contents in PopupContainer(int) and the toString format; no other method
     * reads it.
     */
    public int mode;
    /**
     * first and second hold whatever the chosen constructor or setter stores; their types depend
     * on the pairing between constructor and method.
     */
    public Object first;
    public Object second;

    /**
     * Order matters: applySeekBarStyle reads index 0 as the indeterminate drawable and index 1 as
     * the progress drawable.
     */
    public static final int[] PROGRESS_ATTRS = {
            android.R.attr.indeterminateDrawable, android.R.attr.progressDrawable
    };

    // Derives this point's coordinates from an extended point.
    public static void setFromPoint(PopupContainer container, ExtendedPoint other) {
        // Needs the mode 17 layout, where first is an ImageCache with x, y and z arrays and second
        // is a ten-long array.
        ImageCache image = (ImageCache) container.first;
        ImageCache source = (ImageCache) other.point;
        long[] t = (long[]) other.t;
        // Each call passes one of this point's arrays first, then two source values: x with t, y
        // with z, z with t, and second with source x and y.
        BitmapLoader.multiply((long[]) image.x, (long[]) source.x, t);
        BitmapLoader.multiply((long[]) image.y, (long[]) source.y, (long[]) source.z);
        BitmapLoader.multiply((long[]) image.z, (long[]) source.z, t);
        BitmapLoader.multiply((long[]) container.second, (long[]) source.x, (long[]) source.y);
    }

    /**
     * The boolean is ignored, and first and second stay null.
     */
    public PopupContainer(int mode, boolean b) {
        this.mode = mode;
    }

    /**
     * this(17) allocates the ImageCache and long array that setFromPoint then fills.
     */
    public PopupContainer(ExtendedPoint other) {
        this(17);
        setFromPoint(this, other);
    }

    /**
     * The token is unused; first counts active blocks and second, once true, makes block() refuse.
     */
    public PopupContainer(BlockToken token) {
        mode = 11;
        first = new AtomicInteger(0);
        second = new AtomicBoolean(false);
    }

    public PopupContainer(int mode, Object first, Object second) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    /**
     * The argument order is second and then first, the reverse of the three-argument constructor;
     * the flag is ignored.
     */
    public PopupContainer(int mode, Object second, Object first, boolean flag) {
        this.mode = mode;
        this.second = second;
        this.first = first;
    }

    /**
     * Mode 29 makes toString print obj's simple class name followed by the pairs that appendPair
     * collects in first.
     */
    public PopupContainer(Object obj) {
        mode = 29;
        second = obj;
        first = new ArrayList();
    }

    /**
     * Mode 15 prepares the map and pool that releaseLock uses, 27 the SimpleMap that putCache
     * locks on, and 17 the storage that setFromPoint fills; any other mode gets two empty Rects.
     */
    public PopupContainer(int mode) {
        this.mode = mode;
        switch (mode) {
            case 15:
                first = new HashMap();
                second = new MultiHandler(15);
            break;
            case 27:
                first = new AtomicReference();
                second = new SimpleMap(0);
            break;
            case 17:
                first = new ImageCache(5);
                second = new long[10];
            break;
            default:
                first = new Rect();
                second = new Rect();
        }
    }

    /**
     * Mode 0 for applySeekBarStyle; second stays null until wrapDrawable stores the first bitmap
     * it meets.
     */
    public PopupContainer(AbsSeekBar arch) {
        mode = 0;
        first = arch;
    }

    /**
     * Both animation constructors use mode 22 with one slot set: an Animation in first, or an
     * AnimatorSet wrapping the animator in second.
     */
    public PopupContainer(Animation animation) {
        mode = 22;
        first = animation;
        second = null;
    }

    public PopupContainer(Animator animator) {
        mode = 22;
        first = null;
        second = new AnimatorSet();
        ((AnimatorSet) second).play(animator);
    }

    /**
     * Copies the lists index by index into primitive arrays; offsets must be at least as long as
     * positions, and a null element fails when it is unboxed.
     */
    public PopupContainer(ArrayList<Integer> positions, ArrayList<Float> offsets) {
        mode = 25;
        int size = positions.size();
        first = new int[size];
        second = new float[size];
        for (int i = 0; i < size; i++) {
            ((int[]) first)[i] = positions.get(i);
            ((float[]) second)[i] = offsets.get(i);
        }
    }

    /**
     * Two entries are spaced at offsets 0 and 1.
     */
    public PopupContainer(int kind, int kind1) {
        mode = 25;
        first = new int[]{kind, kind1};
        second = new float[]{0f, 1f};
    }

    /**
     * Three entries are spaced at offsets 0, 0.5 and 1.
     */
    public PopupContainer(int kind, int kind1, int kind2) {
        mode = 25;
        first = new int[]{kind, kind1, kind2};
        second = new float[]{0f, 0.5f, 1f};
    }

    /**
     * Mode 10; setCardPadding later reads the card from second.
     */
    public PopupContainer(CardView cardView) {
        mode = 10;
        second = cardView;
    }

    /**
     * Rebuilds a drawable recursively for a seek bar. Wrapper contents and each layer are
     * processed, and bitmaps become rounded shapes painted with the bitmap. When b is true,
     * horizontal clipping from the left is added so that the level controls how much shows. Any
     * other drawable type is returned unchanged.
     */
    public Drawable wrapDrawable(Drawable d, boolean b) {
        Drawable drawableItem;
        if (d instanceof WrappedDrawable) {
            WrappedDrawable wrapped = (WrappedDrawable) d;
            Drawable inner = wrapped.innerDrawable;
            if (inner != null) {
                // The wrapper is updated in place and returned itself, not replaced.
                wrapped.setInnerDrawable(wrapDrawable(inner, b));
            }
            drawableItem = d;
        } else if (d instanceof LayerDrawable) {
            LayerDrawable layer = (LayerDrawable) d;
            int N = layer.getNumberOfLayers();
            Drawable[] children = new Drawable[N];
            for (int i = 0; i < N; i++) {
                int id = layer.getId(i);
                // Only layers whose id is progress or secondaryProgress are clipped, so a
                // background layer stays whole.
                children[i] = wrapDrawable(layer.getDrawable(i), id == android.R.id.progress || id == android.R.id.secondaryProgress);
            }
            LayerDrawable clone = new LayerDrawable(children);
            for (int i = 0; i < N; i++) {
                // Ids are copied onto the new LayerDrawable so that lookups by progress id still
                // find the rebuilt layers.
                clone.setId(i, layer.getId(i));
                // Further per-layer attributes are copied through LayerCompat only on API 23 and
                // above.
                if (Build.VERSION.SDK_INT >= 23) {
                    LayerCompat.copyLayerAttrs(layer, clone, i);
                }
            }
            drawableItem = clone;
        } else {
            if (!(d instanceof BitmapDrawable)) {
                return d;
            }
            BitmapDrawable bitmap = (BitmapDrawable) d;
            Bitmap bitmap2 = bitmap.getBitmap();
            // Only the first bitmap seen is kept in second; later ones do not replace it.
            if (second == null) {
                second = bitmap2;
            }
            // Eight radii give each of the four corners a 5-pixel x and y radius.
            ShapeDrawable shape = new ShapeDrawable(new RoundRectShape(new float[]{5, 5, 5, 5, 5, 5, 5, 5}, null, null));
            // REPEAT tiles the bitmap across the width and CLAMP extends its edge pixels
            // vertically, so a narrow bitmap fills a wide bar.
            shape.getPaint().setShader(new BitmapShader(bitmap2, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP));
            // Copying the color filter keeps any tint the original bitmap drawable had.
            shape.getPaint().setColorFilter(bitmap.getPaint().getColorFilter());
            if (b) {
                // With ClipDrawable the visible width follows the level, from 0 for nothing to
                // 10000 for full.
                drawableItem = new ClipDrawable(shape, Gravity.LEFT, ClipDrawable.HORIZONTAL);
            } else {
                drawableItem = shape;
            }
        }
        return drawableItem;
    }

    /**
     * Must pair with an earlier successful block(); dropping below zero throws.
     */
    public void unblock2() {
        synchronized (this) {
            if (((AtomicInteger) first).decrementAndGet() < 0) {
                throw new IllegalStateException("Unbalanced call to unblock() detected.");
            }
        }
    }

    /**
     * Counts a new block unless second is true, and returns false without counting in that case;
     * the monitor makes the check and the increment one step with respect to unblock2.
     */
    public boolean block() {
        synchronized (this) {
            if (!((AtomicBoolean) second).get()) {
                ((AtomicInteger) first).incrementAndGet();
                return true;
            }
        }
        return false;
    }

    @Override
    public Type getType() {
        // Valid only where first holds a Type.
        return (Type) first;
    }

    @Override
    public Object wrapCallback(PendingCall jsonToListTypeAdapter) {
        // With no executor in second the callback is returned as is; otherwise ThemeListener wraps
        // it together with the executor.
        if (((Executor) second) == null) {
            return jsonToListTypeAdapter;
        }
        return new ThemeListener((Executor) second, jsonToListTypeAdapter);
    }

    @Override
    public void onSetupFinished(BillingResultInfo result) {
        // first holds the task and second the session; on response code 0 the session is marked
        // ready before the task runs, so the task already sees it as ready.
        Runnable task = (Runnable) first;
        BillingSession session = (BillingSession) second;
        Context context = session.context;
        if (result.responseCode == 0) {
            session.ready = true;
            task.run();
        }
        if (task instanceof PurchaseRunnable && context != null) {
            Intent intent = new Intent("com.welrovan.oreo.SEND_PURCHASE_FAIL_INTENT");
            intent.setPackage("com.welrovan.oreo");
            context.sendBroadcast(intent);
        }
    }

    @Override
    public boolean onActionItemClicked(SupportActionMode mode, MenuItem item) {
        // Action-mode calls are forwarded to the wrapped callback in first; second holds the
        // owning PopupHolder.
        return ((ActionModeCallback) first).onActionItemClicked(mode, item);
    }

    @Override
    public boolean onCreateActionMode(SupportActionMode actionMode, Menu menu) {
        return ((ActionModeCallback) first).onCreateActionMode(actionMode, menu);
    }

    @Override
    public void bindScrollView(NestedScrollView nestedScrollView) {
        ScrollIndicatorUtil.updateIndicators(nestedScrollView, (View) first, (View) second);
    }

    @Override
    public boolean onPrepareActionMode(SupportActionMode mode, Menu menu) {
        PopupHolder holder = (PopupHolder) second;
        ViewGroup viewGroup = holder.subDecor;
        WeakHashMap weakHashMap = ViewCompatHelper.viewAnimators;
        // Insets are requested again before the wrapped callback prepares the menu.
        InsetsCompat.requestApplyInsets(viewGroup);
        return ((ActionModeCallback) first).onPrepareActionMode(mode, menu);
    }

    /**
     * The wrapped callback is told first; then any pending popup show is removed, the mode view
     * fades out, the host is notified and the holder's action mode is cleared.
     */
    @Override
    public void onDestroyActionMode(SupportActionMode actionMode) {
        ((ActionModeCallback) first).onDestroyActionMode(actionMode);
        PopupHolder holder = (PopupHolder) second;
        if (holder.actionModePopup != null) {
            // Removing the posted show runnable keeps the popup from appearing after the mode has
            // ended.
            holder.window.getDecorView().removeCallbacks(holder.showActionModePopup);
        }
        if (holder.actionModeView != null) {
            ViewFadeAnimator current = holder.fadeAnimator;
            // Cancelling the running fade first keeps two animators from driving the same view.
            if (current != null) {
                current.cancel();
            }
            ViewFadeAnimator fade = ViewCompatHelper.animate(holder.actionModeView);
            fade.alpha(0.0f);
            holder.fadeAnimator = fade;
            fade.setListener(new PopupAnimationListener(1, this));
        }
        holder.appCompatCallback.onSupportActionModeFinished(holder.actionMode);
        holder.actionMode = null;
        ViewGroup viewGroup = holder.subDecor;
        WeakHashMap weakHashMap = ViewCompatHelper.viewAnimators;
        InsetsCompat.requestApplyInsets(viewGroup);
        holder.updateBackCallbackState();
    }

    @Override
    public void onResult(ArrayList arrayList) {
        // Both list callbacks hand the list to FontFileReader.handleResult with the session and
        // callback stored in first and second.
        FontFileReader.handleResult(arrayList, (UpdateSession) first, (UpdateCallback) second);
    }

    @Override
    public void onUpgrade(ArrayList arrayList) {
        FontFileReader.handleResult(arrayList, (UpdateSession) first, (UpdateCallback) second);
    }

    @Override
    public void onUpgrade(String json) {
        // Only raises NullPointerException for a null json; the string is not otherwise used.
        json.getClass();
    }

    /**
     * Delivery runs on the callback executor of the ThemeListener in second, carrying the handler
     * from first: DelayedTask kind 2 for data, and DispatchRunnable6 kind 4 for errors below.
     */
    @Override
    public void onSuccess(RemoteCall transInfo, RemoteResponse data) {
        ((ThemeListener) second).callbackExecutor.execute(new DelayedTask(this, (ResultHandler2) first, data, 2));
    }

    @Override
    public void onError(RemoteCall transInfo, Throwable th) {
        ((ThemeListener) second).callbackExecutor.execute(new DispatchRunnable6(this, (ResultHandler2) first, th, 4));
    }

    /**
     * Failures that reach this method are dropped.
     */
    @Override
    public void onFail(Throwable th) { }

    public KeyParameters buildKey() {
        // first is the key size from setKeySize and second the variant; the size is checked first,
        // so with both missing the error names the key size.
        Integer num = (Integer) first;
        if (num == null) {
            ChaChaParameterParser.throwGeneralSecurity("Key size is not set");
            return null;
        } else if (second != null) {
            return new KeyParameters(num, (KeyVariant) second);
        } else {
            ChaChaParameterParser.throwGeneralSecurity("Variant is not set");
            return null;
        }
    }

    public ImmutableMappings buildImmutable() {
        // unmodifiableMap returns read-only views without copying, so later putMapping calls still
        // show through.
        return new ImmutableMappings(Collections.unmodifiableMap((HashMap) first), Collections.unmodifiableMap((HashMap) second));
    }

    // Checks that the private value reproduces the public point before building.
    public ProviderBinding buildSignature() {
        if (((EcPublicKeyInfo) first) == null) {
            ChaChaParameterParser.throwGeneralSecurity("Cannot build without a ecdsa public key");
            return null;
        } else if (((ItemClickListener) second) == null) {
            ChaChaParameterParser.throwGeneralSecurity("Cannot build without a private value");
            return null;
        } else {
            BigInteger privateKeyValue = (BigInteger) ((ItemClickListener) second).privateValue;
            ECPoint expectedPublicPoint = ((EcPublicKeyInfo) first).publicPoint;
            CurveParams params = ((EcPublicKeyInfo) first).parameters.curveParams;
            BigInteger n = params.spec.getOrder();
            // The private value must lie between 1 and n-1 for the curve order n; for example,
            // with n = 7 both 0 and 7 are rejected.
            if (privateKeyValue.signum() > 0 && privateKeyValue.compareTo(n) < 0) {
                ECParameterSpec spec = params.spec;
                // Only the three NIST prime curves are accepted, compared by their full spec.
                if (EcMath.isSameSpec(spec, EcMath.P256) || EcMath.isSameSpec(spec, EcMath.P384) || EcMath.isSameSpec(spec, EcMath.P521)) {
                    if (privateKeyValue.signum() != 1) {
                        ChaChaParameterParser.throwGeneralSecurity("k must be positive");
                        return null;
                    } else if (privateKeyValue.compareTo(spec.getOrder()) < 0) {
                        EllipticCurve curve = spec.getCurve();
                        ECPoint generator = spec.getGenerator();
                        // The generator is checked to lie on the curve before it is multiplied.
                        EcMath.checkPointOnCurve(generator, curve);
                        BigInteger a = spec.getCurve().getA();
                        BigInteger fieldOrder = EcMath.getModulus(curve);
                        // This is a Montgomery ladder. p starts at infinity and q at the generator
                        // G, and every step keeps q - p = G while it scans the scalar from the top
                        // bit down, with one add and one double per bit. For k = 5 (binary 101), p
                        // goes O, G, 2G, 5G.
                        ProjectivePoint p = EcMath.toProjective(ECPoint.POINT_INFINITY, fieldOrder);
                        ProjectivePoint q = EcMath.toProjective(generator, fieldOrder);
                        for (int i = privateKeyValue.bitLength(); i >= 0; i--) {
                            if (privateKeyValue.testBit(i)) {
                                p = EcMath.addPoints(p, q, a, fieldOrder);
                                q = EcMath.doublePoint(q, a, fieldOrder);
                            } else {
                                q = EcMath.addPoints(p, q, a, fieldOrder);
                                p = EcMath.doublePoint(p, a, fieldOrder);
                            }
                        }
                        ECPoint pubPoint;
                        // A zero z marks the point at infinity in these Jacobian coordinates.
                        if (p.z.equals(BigInteger.ZERO)) {
                            pubPoint = ECPoint.POINT_INFINITY;
                        } else {
                            // Converts back to affine form as x = X/Z² and y = Y/Z³ modulo the
                            // field prime.
                            BigInteger zInverse = p.z.modInverse(fieldOrder);
                            BigInteger zInverse2 = zInverse.multiply(zInverse).mod(fieldOrder);
                            pubPoint = new ECPoint(p.x.multiply(zInverse2).mod(fieldOrder), p.y.multiply(zInverse2).mod(fieldOrder).multiply(zInverse).mod(fieldOrder));
                        }
                        // The result must be on the curve and equal to the stored public point; if
                        // it differs, the private value does not belong to this key.
                        EcMath.checkPointOnCurve(pubPoint, curve);
                        if (pubPoint.equals(expectedPublicPoint)) {
                            return new ProviderBinding((EcPublicKeyInfo) first, (ItemClickListener) second);
                        }
                        ChaChaParameterParser.throwGeneralSecurity("Invalid private value");
                        return null;
                    } else {
                        ChaChaParameterParser.throwGeneralSecurity("k must be smaller than the order of the generator");
                        return null;
                    }
                } else {
                    ChaChaParameterParser.throwGeneralSecurity("spec must be NIST P256, P384 or P521");
                    return null;
                }
            } else {
                ChaChaParameterParser.throwGeneralSecurity("Invalid private value");
                return null;
            }
        }
    }

    /**
     * Decrements the entry's interested-thread count under this object's monitor. At zero the
     * entry leaves the map and goes back to the pool in second. The lock itself is released after
     * the monitor is left.
     */
    public void releaseLock(String str) {
        HashMap hashMap;
        LockEntry entry;
        synchronized (this) {
            hashMap = (HashMap) first;
            Object value = hashMap.get(str);
            // A key with no entry fails here, before any count changes.
            Checks.checkNotNull(value, "Argument must not be null");
            entry = (LockEntry) value;
            int i = entry.interestedThreads;
            // With two interested threads, the first release leaves 1 and keeps the entry, and the
            // second drops the count to 0 and removes it.
            if (i < 1) {
                throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + str + ", interestedThreads: " + entry.interestedThreads);
            }
            int i2 = i - 1;
            entry.interestedThreads = i2;
            if (i2 == 0) {
                LockEntry removed = (LockEntry) ((HashMap) first).remove(str);
                // The entry removed from the map must equal the one just decremented.
                if (!removed.equals(entry)) {
                    throw new IllegalStateException("Removed the wrong lock, expected to remove: " + entry + ", but actually removed: " + removed + ", safeKey: " + str);
                }
                ((MultiHandler) second).recycleBuffer(removed);
            }
        }
        // Unlocking outside the synchronized block means this monitor is not held while unlocking.
        entry.lock.unlock();
    }

    /**
     * Reads both progress attributes for the seek bar in first and installs wrapped drawables; the
     * styled values are recycled at the end and must not be used afterward.
     */
    public void applySeekBarStyle(AttributeSet attributeSet, int i) {
        AbsSeekBar absSeekBar = (AbsSeekBar) first;
        Context context = absSeekBar.getContext();
        ImageCache styled = ImageCache.obtain(context, attributeSet, PROGRESS_ATTRS, i);
        Drawable indeterminate = styled.getDrawable(0);
        if (indeterminate != null) {
            // An animated indeterminate drawable is rebuilt frame by frame, with clipping on and
            // full level 10000 so that each frame shows whole.
            if (indeterminate instanceof AnimationDrawable) {
                AnimationDrawable animationDrawable = (AnimationDrawable) indeterminate;
                int numberOfFrames = animationDrawable.getNumberOfFrames();
                AnimationDrawable animationDrawable2 = new AnimationDrawable();
                // The one-shot flag and each frame's duration are copied so the timing stays the
                // same.
                animationDrawable2.setOneShot(animationDrawable.isOneShot());
                for (int i2 = 0; i2 < numberOfFrames; i2++) {
                    Drawable wrapDrawable = wrapDrawable(animationDrawable.getFrame(i2), true);
                    wrapDrawable.setLevel(10000);
                    animationDrawable2.addFrame(wrapDrawable, animationDrawable.getDuration(i2));
                }
                animationDrawable2.setLevel(10000);
                indeterminate = animationDrawable2;
            }
            absSeekBar.setIndeterminateDrawable(indeterminate);
        }
        Drawable progress = styled.getDrawable(1);
        if (progress != null) {
            // The progress drawable is wrapped with b false at the top level; its inner progress
            // layers still get clipping through their ids.
            absSeekBar.setProgressDrawable(wrapDrawable(progress, false));
        }
        styled.recycle();
    }

    /**
     * Adds name=value to the list in first; for example, appendPair(3, "size") adds size=3, and a
     * null obj becomes the text null.
     */
    public void appendPair(Object obj, String str) {
        int length = str.length();
        String valueOf = String.valueOf(obj);
        // The capacity covers the name, the '=' and the value exactly, so the builder never grows.
        String pair = StringHelper.appendAll(new StringBuilder(length + 1 + valueOf.length()), str, "=", valueOf);
        ((ArrayList) first).add(pair);
    }

    @Override
    public void clearPending() {
        // Marks the billing session in second as not ready, undoing what a successful
        // onSetupFinished set.
        BillingSession session = (BillingSession) second;
        session.ready = false;
    }

    /**
     * Applies each command in order to the buffer in second, then builds a new EditorValue from
     * the buffer text, selection and composition, stores it in first and returns it. first must
     * already hold the previous EditorValue, whose selection direction is kept.
     */
    public EditorValue applyEditCommands(List<? extends EditCommand> list) {
        SelectionRange selection = null;
        EditCommand command = null;
        try {
            int size = list.size();
            // command keeps the last command started, so the error report can pass it to Block.
            command = null;
            for (int i = 0; i < size; i++) {
                command = (EditCommand) list.get(i);
                command.applyTo((EditBuffer) second);
            }
        } catch (Exception runtimeException) {
            StringBuilder sb = new StringBuilder();
            StringBuilder sb2 = new StringBuilder("Error while applying EditCommand batch to buffer (length=");
            sb2.append(((EditBuffer) second).text.length());
            sb2.append(", composition=");
            sb2.append(((EditBuffer) second).getComposition());
            sb2.append(", selection=");
            EditBuffer buffer = (EditBuffer) second;
            sb2.append((Object) SelectionRange.describe(RangeUtils.pack(buffer.selectionStart, buffer.selectionEnd)));
            sb2.append("):");
            sb.append(sb2.toString());
            sb.append('\n');
            CollectionUtils.joinTo((Iterable) list, sb, "\n", new Block(command, this), 60);
            String sb3 = sb.toString();
            throw new RuntimeException(sb3, runtimeException);
        }
        EditBuffer buffer = (EditBuffer) second;
        buffer.getClass();
        TextSpanValue annotatedString = new TextSpanValue(buffer.text.toString(), null, 6);
        long e = RangeUtils.pack(((EditBuffer) second).selectionStart, ((EditBuffer) second).selectionEnd);
        SelectionRange newSelection = new SelectionRange(e);
        // A reversed previous selection stays reversed: with start 2 and end 5, the new range is
        // repacked through getMax and then getMin. Otherwise the buffer's own order is kept.
        if (!SelectionRange.isReversed(((EditorValue) first).selection)) {
            selection = newSelection;
        }
        long e2 = selection != null ? selection.packedValue : RangeUtils.pack(SelectionRange.getMax(e), SelectionRange.getMin(e));
        EditorValue value = new EditorValue(annotatedString, e2, ((EditBuffer) second).getComposition());
        // The stored value becomes the previous value for the next batch.
        first = value;
        return value;
    }

    public void setKeySize(int keySize) throws InvalidAlgorithmParameterException {
        // Only 16 or 32 pass; for example, 24 throws with a message naming 24, and first stays
        // unchanged.
        if (keySize != 16 && keySize != 32) {
            String template = "Invalid key size %d; only 16-byte and 32-byte AES keys are supported";
            Object[] args = new Object[1];
            args[0] = Integer.valueOf(keySize);
            String msg = String.format(template, args);
            throw new InvalidAlgorithmParameterException(msg);
        }
        first = Integer.valueOf(keySize);
    }

    public void setMetadata(ResourceMeta resource) {
        // first always takes the resource; second changes only when both the details and the name
        // are non-null, so an earlier name otherwise remains.
        first = resource;
        if (resource.getDetails() != null) {
            resource.getDetails().getClass();
            String name = resource.getDetails().name;
            if (name != null) {
                second = name;
            }
        }
    }

    /**
     * Records the shadow bounds on the card in second, then passes these insets plus the content
     * padding to CardView.b; with left 4 and a content left of 8 it passes 12.
     */
    public void setCardPadding(int left, int top, int right, int bottom) {
        CardView card = (CardView) second;
        card.mShadowBounds.set(left, top, right, bottom);
        Rect rect = card.mContentPadding;
        CardView.b(card, left + rect.left, top + rect.top, right + rect.right, bottom + rect.bottom);
    }

    public void onTypefaceResult(TypefaceResult result) {
        HandlerExecutor executor = ((HandlerExecutor) second);
        InsetsListener2 listener = (InsetsListener2) first;
        // Code 0 posts the typeface to the listener in first; any other code posts that code as a
        // failure. Both go through the executor in second.
        int i = result.result;
        if (i == 0) {
            Typeface typeface = result.typeface;
            executor.execute(new HandlerPoster(2, listener, typeface));
        } else {
            executor.execute(new TypefaceFailureTask(i, 0, listener));
        }
    }

    public void putCache(Class modelClass, Class resourceClass, Class transcodeClass, List resources) {
        // Locking the SimpleMap itself serializes concurrent puts; the key combines all three
        // classes.
        synchronized ((SimpleMap) second) {
            Object key = new ClassTripleKey(modelClass, resourceClass, transcodeClass);
            ((SimpleMap) second).put(key, resources);
        }
    }

    public void putMapping(Enum num, Object obj) {
        ((HashMap) first).put(num, obj);
        ((HashMap) second).put(obj, num);
    }

    @Override
    public String toString() {
        switch (mode) {
            // The output looks like Foo{a=1, b=2}, built from second's simple class name and the
            // pairs in insertion order; other modes use Object's default.
            case 29: {
                StringBuilder builder = new StringBuilder(100);
                builder.append(second.getClass().getSimpleName());
                builder.append('{');
                ArrayList pairs = (ArrayList) first;
                int size = pairs.size();
                for (int i = 0; i < size; i++) {
                    builder.append((String) pairs.get(i));
                    // The separator is skipped after the last pair.
                    if (i < size - 1) {
                        builder.append(", ");
                    }
                }
                return builder.append('}').toString();
            }
            default:
                return super.toString();
        }
    }
}
