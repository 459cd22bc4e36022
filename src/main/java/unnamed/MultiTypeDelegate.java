/*
 * One class serves many unrelated callbacks and chooses its behavior by the kind code and by the
 * runtime type of the single target object it wraps. Each callback casts target to the type it
 * expects, so a delegate only works for the callbacks that match how it was built. The target can
 * be a lookup map for multi-value storage, a multimap for grouped values, a JSON adapter for
 * response conversion, a particle renderer for touch input, or an activity, holder or receiver
 * that results are forwarded to. Several callbacks post their follow-up work to the UI thread or
 * to a view instead of running it inline.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.profileinstaller.ProfileInstallReceiver;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;
import com.example.search.SearchActivity;
import com.midelor.freestyle.FreeStyleSelectStyleActivity;
import com.midelor.freestyle.FreeStyleSettingActivity;
import com.midelor.freestyle.bean.FreeStyleItemBean;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class MultiTypeDelegate implements ListChangeCallback,
        SuccessCallback, ErrorCallback, BackCallback, LayoutHandler,
        ResultHandler2, ContinuationCallback, ResultCallback,
        InputProcessor, SessionBuilder, ValueSupplier3,
        ProfileInstallCallback, ItemSelectListener {
    /**
     * kind selects branches in the constructor and in onSuccess; the other callbacks do not read
     * it.
     */
    public final int kind;
    /**
     * Holds the object each callback casts and works on; calling a callback that does not match
     * its type throws ClassCastException.
     */
    public Object target;

    public MultiTypeDelegate(int kind) {
        this.kind = kind;
        // Kind 21 leaves target null, kind 26 starts with a yh3 map for putValue and the remove
        // methods, and every other kind starts with a ListSource multimap for putAllValues.
        switch (kind) {
            case 21:
                return;
            case 26:
                target = new yh3();
                return;
            default:
                target = ListSource.create();
                return;
        }
    }

    /**
     * Uses the two-argument constructor, so the switch above is skipped; the target is the wrapped
     * mapping of kind, and the delegate's own kind is 29.
     */
    public static MultiTypeDelegate forKind(int kind) {
        return new MultiTypeDelegate(
                29,
                ValueWrapper.wrap(IdMapper.map(kind))
        );
    }

    @Override
    public void onListChanged(ArrayList list) {
        FreeStyleSettingActivity activity = (FreeStyleSettingActivity) target;
        // Posts the follow-up task only when the activity's item count differs from the new list's
        // size; equal sizes are ignored.
        if (activity.items.size() != list.size())
            activity.runOnUiThread(new BitmapPostTask(22,
                    this, list
            ));
    }

    private void logFailure(Throwable throwable) {
    }

    private void logWarning(Throwable throwable) {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onSuccess() {
        // Kind 5 expects a WallpaperCardHolder target and any other kind a ListenerBinder. Both
        // read the search setting for the view's context on the calling thread and post it to the
        // view, each with a different runnable code.
        switch (kind) {
            case 5: {
                final WallpaperCardHolder holder = (WallpaperCardHolder) target;
                if (holder.callback != null) {
                    SearchSettings settings = SearchSettings.getInstance();
                    final boolean isEnabled = settings.forContext(
                            holder.view.getContext()
                    ).isEnabled();

                    holder.view.post(
                            new PostRunnable(2, this, isEnabled));
                }
                break;
            }

            default: {
                final ListenerBinder holder = (ListenerBinder) target;
                if (holder.callback != null) {
                    SearchSettings settings = SearchSettings.getInstance();
                    final boolean isEnabled = settings.forContext(
                            holder.view.getContext()
                    ).isEnabled();

                    holder.view.post(new PostRunnable(3,
                            this, isEnabled
                    ));
                }
                break;
            }
        }
    }

    @Override
    public void back(String s) {
        // A null or empty string is not written to the file, but the follow-up renderer is posted
        // to the UI thread in every case.
        Activity activity = (SearchActivity) target;
        if (s != null && !s.equals("")) {
            TextFileUtils.writeToFile(activity,
                    s, "TopSites.txt");
        }
        activity.runOnUiThread(new Renderer(21, this));
    }

    @Override
    public Session build() {
        // Returns the preset session when one is held; otherwise it returns a new one on each
        // call, and that session is not stored back.
        Session session = (Session) target;
        if (session != null) {
            return session;
        }
        return new Session();
    }

    @Override
    public Object get() {
        return new EventTransport((Context) ((ContextProvider) target).get(),
                "com.google.android.datatransport.events",
                Integer.valueOf(
                        EventTransport.DEFAULT_PRIORITY));
    }

    /**
     * Both resume paths feed the same target. A normal result passes through unchanged, and an
     * exception is wrapped in Failure, so the target receives either the value or a Failure
     * wrapper.
     */
    @Override
    public void resumeWith(a70 context, ResultValue result) {
        Object value = result;

        ((e80) target).resumeWith(value);
    }

    @Override
    public void resumeWithException(a70 context, Throwable throwable) {
        Object value = new Failure(throwable);

        ((e80) target).resumeWith(value);
    }

    public MultiTypeDelegate(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Fixes kind 4 and keeps only the delegate adapter, which convert later reads from.
     */
    public MultiTypeDelegate(q42 gson, JsonTypeAdapter delegate) {
        this.kind = 4;
        this.target = delegate;
    }

    /**
     * Merges into the yh3 map. A missing key stores the value as is. A key holding a different
     * single value is upgraded to a MultiValue holding both. A key already holding a MultiValue
     * gets the value appended. Storing the same instance twice leaves the single value unchanged.
     */
    public void putValue(Object key, Object value) {
        yh3 map = ((yh3) target);
        int index = map.d(key);
        // A negative index from d marks an absent key, and its bitwise complement is the slot to
        // fill; for example, -4 gives slot 3.
        boolean added = (index < 0);
        Object oldValue = (added ? null : map.c[index]);
        if (oldValue != null) {
            if (oldValue instanceof MultiValue) {
                ((MultiValue) oldValue).add(value);
                value = oldValue;
            } else if (oldValue != value) {
                MultiValue multiValue = new MultiValue();
                multiValue.add(oldValue);
                multiValue.add(value);
                value = multiValue;
            }
        }
        if (added) {
            map.b[~index] = key;
            map.c[~index] = value;
        } else {
            map.c[index] = value;
        }
    }

    /**
     * Maps the code to a name; codes outside the list, such as 9, leave the name empty.
     */
    @Override
    public void onResult(int returnValue, Object profileData) {
        String resultName = "";
        switch (returnValue) {
            case 1:
                resultName = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                resultName = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                resultName = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                resultName = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                resultName = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                resultName = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                resultName = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                resultName = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                resultName = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                resultName = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }
        StringBuilder builder = new StringBuilder();
        builder.append(resultName);
        // Only codes 6, 7 and 8 are logged, and for them profileData must be a Throwable or the
        // cast fails. Every code, logged or not, is then stored as the receiver's result code.
        switch (returnValue) {
            case 6:
            case 7:
            case 8:
                Log.e("ProfileInstaller", builder.toString(), (Throwable) profileData);
                break;
            default:
                break;
        }
        ((ProfileInstallReceiver) target).setResultCode(returnValue);
    }

    /**
     * Restarts every emitter of the current effect and moves the effect to the touch point.
     * Returning false leaves the event for other input processors.
     */
    @Override
    public boolean b(int screenX, int screenY, int pointer, int button) {
        ParticleWallpaperRenderer renderer = (ParticleWallpaperRenderer) target;
        ParticleEffect effect = renderer.effect;
        if (effect != null) {
            Array emitters = effect.a;
            int count = emitters.b;
            for (int index = 0; index < count; index++) {
                ParticleEmitter emitter = (ParticleEmitter) emitters.get(index);
                emitter.F = true;
                emitter.H = false;
                emitter.g();
            }
        }
        renderer.effectX = screenX;
        // The y coordinate is flipped against Gdx.b.c: if that value is 1920 and the touch is at
        // 300, effectY becomes 1620.
        renderer.effectY = Gdx.b.c - screenY;
        return false;
    }

    @Override
    public boolean r(int keycode) {
        return false;
    }

    @Override
    public boolean s(int keycode) {
        return false;
    }

    @Override
    public boolean w(char character) {
        return false;
    }

    /**
     * Needs setProducts to have accepted a list first; otherwise it reports the problem through
     * gn.g and returns null.
     */
    public ItemClickListener buildPurchaseFlow() {
        if ((ProductUtils) target != null) {
            return new ItemClickListener((MultiTypeDelegate) this);
        } else {
            gn.g(
                    "Product list must be set to a non empty list.");
            return null;
        }
    }

    /**
     * Sets H on every emitter and copies T into U, leaving the effect position unchanged.
     */
    @Override
    public boolean e(int screenX, int screenY, int pointer, int button) {
        ParticleWallpaperRenderer renderer = (ParticleWallpaperRenderer) target;
        ParticleEffect effect = renderer.effect;
        if (effect != null) {
            Array emitters = effect.a;
            int count = emitters.b;
            for (int index = 0; index < count; index++) {
                ParticleEmitter emitter = (ParticleEmitter) emitters.get(index);
                emitter.H = true;
                emitter.U = emitter.T;
            }
        }
        return false;
    }

    @Override
    public boolean k(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    /**
     * Accepts a non-empty list whose product types, ignoring play_pass_subs, are all the same:
     * subs plus play_pass_subs passes, while inapp plus subs is rejected. A rejected or empty list
     * is reported through gn.g and leaves target as it was.
     */
    public void setProducts(ArrayList list) {
        if (!list.isEmpty()) {
            HashSet<String> productTypeSet = new HashSet<>();
            for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
                Product product = (Product) iterator.next();
                if (!"play_pass_subs".equals(product.type)) {
                    productTypeSet.add(product.type);
                }
            }
            if (productTypeSet.size() <= 1) {
                target = ProductUtils.of((List<Product>) list);
                return;
            } else {
                gn.g(
                        "All products should be of the same product type.");
                return;
            }
        } else {
            gn.g("Product list cannot be empty.");
            return;
        }
    }

    /**
     * Tracks a drag: the effect follows the finger. On a screen taller than it is wide, with a
     * scrollable background, the x delta since the last event becomes an eased move of the
     * background image.
     */
    @Override
    public boolean n(int screenX, int screenY, int pointer) {
        ParticleWallpaperRenderer renderer = (ParticleWallpaperRenderer) target;
        renderer.effectX = screenX;
        renderer.effectY = Gdx.b.c - screenY;
        if ((renderer.width < renderer.height) && renderer.scrollable && renderer.backgroundImage != null) {
            // lastWidth holds the previous x. While it is zero the delta is not recomputed, and
            // sourceX keeps its last value.
            if (renderer.lastWidth != 0) {
                renderer.sourceX = (screenX - renderer.lastWidth);
            }
            renderer.lastWidth = screenX;
            // Delta bands: from 1 to 10 the delta is doubled; above 10 and below 20 it grows by a
            // third; above 20 up to 40 it grows by a quarter; above 40 up to 60 it stays as is.
            // Anything else, including exactly 20, becomes zero. For example, a delta of 15 with
            // scale 1 gives 20, with 0.7 passed to Actions.b.
            if (1.0F <= Math.abs(renderer.sourceX) && Math.abs(renderer.sourceX) <= 10.0F) {
                renderer.sourceX = renderer.sourceX * 2.0F;
                renderer.sourceX = renderer.sourceX * renderer.scale;
                renderer.moveAction = Actions.b(renderer.sourceX, 0.5F);
            } else if (10.0F < Math.abs(renderer.sourceX) && Math.abs(renderer.sourceX) < 20.0F) {
                renderer.sourceX = renderer.sourceX + renderer.sourceX / 3.0F;
                renderer.sourceX = renderer.sourceX * renderer.scale;
                renderer.moveAction = Actions.b(renderer.sourceX, 0.7F);
            } else if (20.0F < Math.abs(renderer.sourceX) && Math.abs(renderer.sourceX) <= 40.0F) {
                renderer.sourceX = renderer.sourceX + renderer.sourceX / 4.0F;
                renderer.sourceX = renderer.sourceX * renderer.scale;
                renderer.moveAction = Actions.b(renderer.sourceX, 0.8F);
            } else if (!(40.0F >= Math.abs(renderer.sourceX)) && !(Math.abs(renderer.sourceX) > 60.0F)) {
                renderer.sourceX = renderer.sourceX * renderer.scale;
                renderer.moveAction = Actions.b(renderer.sourceX, 0.9F);
            } else {
                renderer.sourceX = 0.0F;
                renderer.moveAction = Actions.b(renderer.sourceX, 0.2F);
            }
            // The move is queued only if the image's new x stays strictly between 20 past the left
            // limit and -20. With imageWidth 2000 and width 1080 the allowed range is -900 to -20.
            if (-(renderer.imageWidth - renderer.width) + 20.0F < renderer.backgroundImage.getX() + renderer.sourceX && renderer.backgroundImage.getX() + renderer.sourceX < -20.0F) {
                renderer.backgroundImage.addAction(renderer.moveAction);
            }
        }
        return false;
    }

    @Override
    public boolean c(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean l(float amountX, float amountY) {
        return false;
    }

    @Override
    public Object convert(Object value) {
        pf4 body = (pf4) value;
        // The decoded reader is cached on the body, so a later conversion of the same body reuses
        // it. The charset comes from the content type and falls back to jc0.a when there is no
        // content type or it gives no charset.
        BufferedSourceReader wrappedSource = body.a;
        if (wrappedSource == null) {
            a40 source = body.g();
            MediaTypeInfo contentType = body.f();
            Charset charset = (contentType != null) ?
                    contentType.getCharset(jc0.a) : null;
            if (charset == null) {
                charset = jc0.a;
            }
            wrappedSource = new BufferedSourceReader(source, charset);
            body.a = wrappedSource;
        }
        JsonReaderWrapper jsonReader = new JsonReaderWrapper(wrappedSource);
        try {
            // Content left over after the value fails the conversion. The body is closed in the
            // finally block whether reading succeeds or throws.
            Object obj = ((JsonTypeAdapter) target).read(jsonReader);
            // 10 marks the end of the document
            if (jsonReader.peek() != 10) {
                throw new nn2("JSON document was not fully consumed.");
            }
            return obj;
        } finally {
            body.close();
        }
    }

    /**
     * Adds values to the key's collection in the ListSource multimap and validates each key-value
     * pair with HexUtils before adding it.
     */
    public void putAllValues(Object key, Object... values) {
        List newValues = (List) Arrays.asList(values);
        ListSource multiMap = (ListSource) target;
        if (key != null) {
            Collection collection = (Collection) multiMap.get(key);
            if (collection != null) {
                for (Object value : newValues) {
                    HexUtils.validate(key, value);
                    collection.add(value);
                }
            } else {
                Iterator iterator = newValues.iterator();
                if (iterator.hasNext()) {
                    ValueList newCollection = ValueList.create();
                    while (iterator.hasNext()) {
                        Object value = iterator.next();
                        HexUtils.validate(key, value);
                        newCollection.add(value);
                    }
                    multiMap.put(key, newCollection);
                    return;
                }
            }
        } else {
            // A null key is rejected, and the message lists the values, for example "null key in
            // entry: null=[a, b]".
            StringBuilder builder = new StringBuilder();
            builder.append("null key in entry: null=");
            Iterator iterator = newValues.iterator();
            StringBuilder iterableBuilder = new StringBuilder();
            iterableBuilder.append("[");
            boolean isFirst = true;
            while (iterator.hasNext()) {
                if (!isFirst) {
                    iterableBuilder.append(", ");
                }
                iterableBuilder.append(iterator.next());
                isFirst = false;
            }
            iterableBuilder.append(']');
            builder.append(iterableBuilder.toString());
            String message = builder.toString();
            throw new NullPointerException(message);
        }
    }

    /**
     * Removes value from every entry of the yh3 map. A MultiValue loses the value and its slot is
     * cleared once it is empty; a single value is cleared only when it is the same instance,
     * unlike removeEntry, which uses equals.
     */
    public void removeValue(Object value) {
        yh3 map = (yh3) target;
        long[] hashes = map.a;
        // Each long in map.a covers 8 slots, one byte each. A slot whose byte is below 128 is
        // visited, and groups that fail the mask test are skipped whole.
        int lastGroup = hashes.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            // scan each group of 8 slots and visit only the occupied ones
            while (true) {
                long hash = hashes[group];
                if ((~hash << 7 & hash & -9187201950435737472L)
                        != -9187201950435737472L)
                {
                    // The last group scans 7 slots and every earlier group scans 8. When group is
                    // below lastGroup the shifted sign bit is 0, and at lastGroup it is 1.
                    // Finishing a 7-slot scan ends the walk.
                    int slotCount = 8 - (~(group - lastGroup) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++)
                    {
                        if ((255L & hash) < 128L)
                        {
                            int index = (group << 3) + slot;
                            Object key = map.b[index];
                            Object mapValue = map.c[index];
                            boolean isEmpty;
                            if (mapValue instanceof MultiValue) {
                                MultiValue multiValue = (MultiValue) mapValue;
                                multiValue.remove(value);
                                isEmpty = multiValue.isEmpty();
                            } else {
                                isEmpty = mapValue == value;
                            }
                            if (isEmpty)
                            {
                                map.h(index);
                            }
                        }
                        hash >>= 8;
                    }

                    if (slotCount != 8) {
                        return;
                    }
                }

                if (group == lastGroup)
                    return;
                group++;
            }
        }
    }

    /**
     * Removes one key-value pair, comparing with equals. A MultiValue loses the value and the key
     * is removed once the MultiValue is empty; a single value must equal the argument. Returns
     * whether anything was removed, and an absent key gives false.
     */
    public boolean removeEntry(Object key, Object value) {
        yh3 map = (yh3) target;
        Object result = map.e(key);
        if (result == null) {
            return false;
        }
        if (result instanceof MultiValue) {
            MultiValue multiValue = (MultiValue) result;
            boolean removed = multiValue.remove(value);
            if (removed && multiValue.isEmpty()) {
                map.g(key);
            }
            return removed;
        }
        if (result.equals(value)) {
            map.g(key);
            return true;
        }
        return false;
    }

    /**
     * Maps slider values to blur settings. The angle is shifted by 180. The scale is divided by
     * 100 with a floor of 0.1, so 5 gives 0.05, which is raised to 0.1. The distances are centered
     * by subtracting 50. Unknown names are ignored.
     */
    @Override
    public void onValueChanged(String name, float newValue) {
        switch (name) {
            case "angle":
                ((StudioEditor) target).getBlur().setAngle(newValue
                        - 180.0F);
                break;
            case "scale": {
                float scale;
                scale = newValue / 100.0F;
                if (scale < 0.1F) {
                    scale = 0.1F;
                }
                ((StudioEditor) target).getBlur()
                        .setSize(scale);
                break;
            }
            case "horizon_dist":
                ((StudioEditor) target).getBlur().setOffsetX(newValue
                        - 50.0F);
                break;
            case "vertical_dist":
                ((StudioEditor) target).getBlur().setOffsetY(newValue
                        - 50.0F);
                break;
        }
    }

    /**
     * Returns the chosen position and item to the caller with result code -1, then closes the
     * activity.
     */
    @Override
    public void onItemSelected(int i, FreeStyleItemBean item) {
        Intent intent = new Intent();
        intent.putExtra("extra_select_position", i);
        intent.putExtra("item_name", item);

        Activity activity = (FreeStyleSelectStyleActivity) target;
        activity.setResult(-1, intent);
        activity.finish();
    }

}
