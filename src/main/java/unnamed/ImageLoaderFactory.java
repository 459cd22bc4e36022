/*
 * Builds an image-loading setup from a Context in a fixed order of steps. First a registry entry
 * is added, the registry map is frozen into Extras, and the component defaults are copied with
 * those extras into a config, together with lazily provided factories and five empty component
 * lists. A WallpaperHelper is then filled with handlers keyed by input type (Uri, Integer, File,
 * String, Source, Drawable, Bitmap, ByteBuffer, byte arrays and Checks). Some of those entries
 * depend on Extras values and on the API level. Each helper list is finally copied into a new
 * ComponentLists, and a freshly constructed ImageLoader is returned.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;

import java.io.File;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

public abstract class ImageLoaderFactory {
    public static ImageLoader newImageLoader(Context context) {
        ImageCache imageCache = new ImageCache(context, 8);

        ComponentRegistry componentRegistry = (ComponentRegistry) imageCache.registry;
        // Added before the snapshot below, so the frozen extras always contain this key; a
        // registry that was empty therefore reaches the single-entry branch.
        componentRegistry.entries.put(DefaultKeys.KEY, Unit.INSTANCE);
        Context context2 = (Context) imageCache.context;
        Components components = (Components) imageCache.components;

        Object defaultExtras = Extras.DEFAULT;
        LinkedHashMap map = componentRegistry.entries;
        int size = map.size();
        Map map2;
        // Freezes the registry. Zero entries share EmptyMap and one entry becomes a singletonMap.
        // More entries are first copied into a new LinkedHashMap, so insertion order is kept and
        // later registry changes do not show through.
        if (size != 0) {
            if (size != 1) {
                map2 = Collections.unmodifiableMap(new LinkedHashMap<>(map));
            } else {
                Map.Entry entry = (Map.Entry) CollectionsKt.first(map.entrySet());
                map2 = Collections.singletonMap(entry.getKey(), entry.getValue());
            }
        } else {
            map2 = EmptyMap.INSTANCE;
        }
        Extras extras = new Extras(map2);
        // Every field of the original components is carried over unchanged except extras, which is
        // replaced by the frozen copy.
        Components components2 = new Components(components.fileSystem,
                components.interceptorContext, components.fetcherContext, components.decoderContext,
                components.memoryCachePolicy, components.diskCachePolicy, components.networkCachePolicy,
                components.placeholderFactory, components.errorFactory, components.fallbackFactory,
                components.sizeResolver, components.scale, components.precision, extras);
        Wrapper wrapper = new Wrapper(8, imageCache);
        LazyProvider realDecoderFactory = new LazyProvider(wrapper);
        Interceptor bitmapFactoryInterceptor = new Interceptor(3);
        LazyProvider realInterceptorChainFactory = new LazyProvider(bitmapFactoryInterceptor);
        EmptyList list = EmptyList.INSTANCE;
        // The same empty list fills all five slots; the helper built from these lists is what
        // receives the registrations below.
        ComponentLists componentLists = new ComponentLists(list, list, list, list, list);
        ImageLoaderConfig realImageLoaderConfig =
                new ImageLoaderConfig
                        (context2, components2, realDecoderFactory, realInterceptorChainFactory, componentLists);
        ImageLoader imageLoader = new ImageLoader();

        WithContextHelper.createScope(ResultKt.combine(Defaults.createJob(),
                new CoroutineErrorHandler(Converter.SHARED, 1)));

        new WeakReference<>(imageLoader);
        int i = Constants.DEFAULT_VALUE;
        ComponentLists componentLists2 = realImageLoaderConfig.componentLists;

        // The helper's four list fields are read as ArrayLists and appended to in place by the
        // steps below.
        WallpaperHelper wallpaperHelper = new WallpaperHelper(componentLists2);
        ArrayList arrayList = (ArrayList) wallpaperHelper.primaryHelper;
        ArrayList arrayList2 = (ArrayList) wallpaperHelper.appContext;
        ArrayList arrayList3 = (ArrayList) wallpaperHelper.sharedState;
        ArrayList arrayList4 = (ArrayList) wallpaperHelper.secondaryHelper;
        Components components3 = realImageLoaderConfig.components;
        ConstantSupplier constantSupplier = Defaults.ENABLED_KEY;
        Object enabled = components3.extras.data.get(constantSupplier);
        // A missing key counts as true; a present value must be a Boolean, or the cast throws
        // ClassCastException.
        if ((Boolean) (enabled == null ? Boolean.TRUE : enabled)) {
            arrayList4.add(new Interceptor(5));
            arrayList3.add(new SharedStateEntry(2));
        }
        Mapper mapper = new Mapper(29);
        TypeToken key = TypeRef.of(Uri.class);
        wallpaperHelper.addObserver(mapper, key);
        Loader loader = new Loader(8);
        TypeToken key2 = TypeRef.of(Integer.class);
        wallpaperHelper.addObserver(loader, key2);
        Mapper mapper2 = new Mapper(27);
        TypeToken key3 = TypeRef.of(Checks.class);
        // Added straight to the primary list as an Entry, instead of going through addObserver or
        // addCallback.
        arrayList.add(new Entry(mapper2, key3));

        Dispatchers dispatchers = new Dispatchers(21);
        TypeToken key4 = TypeRef.of(Checks.class);
        wallpaperHelper.addCallback(dispatchers, key4);

        MultiTypeHandler multiTypeHandler = new MultiTypeHandler(7);
        TypeToken key5 = TypeRef.of(Checks.class);
        wallpaperHelper.addCallback(multiTypeHandler, key5);

        Strategy strategy = new Strategy(19);
        TypeToken key6 = TypeRef.of(Checks.class);
        wallpaperHelper.addCallback(strategy, key6);

        MultiTypeHandler multiTypeHandler2 = new MultiTypeHandler(13);
        TypeToken key7 = TypeRef.of(Drawable.class);
        wallpaperHelper.addCallback(multiTypeHandler2, key7);

        Converter fastBitmapHooks = new Converter(15);
        TypeToken key8 = TypeRef.of(Bitmap.class);
        wallpaperHelper.addCallback(fastBitmapHooks, key8);

        Extras extras2 = components3.extras;
        ConstantSupplier settingsReader = Settings.POOL_SIZE;
        Object obj = extras2.data.get(settingsReader);
        // Pool size defaults to 4 when unset; any stored value must be a Number.
        int intValue = ((Number) (obj == null ? Integer.valueOf(4) : obj)).intValue();

        int poolDefault = PoolDefaults.SIZE;
        new Pool(intValue);
        Policy policy = Policy.PRIMARY;
        // A Holder wrapper joins the shared-state list here only on API 29 and later, with the
        // enabled flag unset or true and the policy PRIMARY or SECONDARY. Policy defaults to
        // PRIMARY, so empty extras on API 29 add it.
        if (Build.VERSION.SDK_INT >= 29) {
            Extras extras3 = components3.extras;
            ConstantSupplier policyEnabledKey = Settings.POLICY_ENABLED;
            Object obj2 = extras3.data.get(policyEnabledKey);
            if ((Boolean) (obj2 == null ? Boolean.TRUE : obj2)) {
                Extras extras4 = components3.extras;
                ConstantSupplier policyKey = Settings.POLICY;
                Object obj3 = extras4.data.get(policyKey);
                Policy policy2 = (Policy) (obj3 == null ? policy : obj3);
                if (policy2.equals(policy) || policy2.equals(Policy.SECONDARY)) {
                    Holder byteBufferPool = new Holder();
                    arrayList3.add(new Wrapper(5, byteBufferPool));
                }
            }
        }
        Extras extras5 = components3.extras;
        ConstantSupplier settingsReader2 = Settings.POLICY;
        Object obj4 = extras5.data.get(settingsReader2);
        Policy policy3 = (Policy) (obj4 != null ? obj4 : policy);
        Holder holder = new Holder();
        // Added whatever the policy is, so with empty extras the shared-state list holds two such
        // wrappers on API 29 or later and one below it.
        arrayList3.add(new Wrapper(5, holder));

        FileLoader fileCoverFetcher = new FileLoader(4);
        TypeToken key9 = TypeRef.of(File.class);
        wallpaperHelper.addObserver(fileCoverFetcher, key9);

        FileLoader videoFrameBitmapDecoder = new FileLoader(14);
        TypeToken key10 = TypeRef.of(Checks.class);
        wallpaperHelper.addCallback(videoFrameBitmapDecoder, key10);

        Dispatchers dispatchers2 = new Dispatchers(26);
        TypeToken key11 = TypeRef.of(ByteBuffer.class);
        wallpaperHelper.addCallback(dispatchers2, key11);

        ResourceLoader resourceUriFetcher = new ResourceLoader(11);
        TypeToken key12 = TypeRef.of(String.class);
        wallpaperHelper.addObserver(resourceUriFetcher, key12);

        Loader sourceStringHandler = new Loader(3);
        TypeToken key13 = TypeRef.of(Source.class);
        wallpaperHelper.addObserver(sourceStringHandler, key13);

        WallpaperConfigHelper unsupportedDecoder = new WallpaperConfigHelper(25);
        TypeToken key14 = TypeRef.of(Checks.class);
        // Like the earlier Entry, this one and the next go directly into the primary list, keyed
        // by Checks.
        arrayList.add(new Entry(unsupportedDecoder, key14));

        ViewPositionBase unsupportedFetcher = new ViewPositionBase(0);
        TypeToken key15 = TypeRef.of(Checks.class);
        arrayList.add(new Entry(unsupportedFetcher, key15));

        MultiTypeHandler bitmapToApphierarchyDecoder = new MultiTypeHandler(24);
        TypeToken key16 = TypeRef.of(Checks.class);
        wallpaperHelper.addCallback(bitmapToApphierarchyDecoder, key16);

        Dispatchers dispatchers3 = new Dispatchers(25);
        TypeToken key17 = TypeRef.of(byte[].class);
        wallpaperHelper.addCallback(dispatchers3, key17);

        MultiTypeHandler sizeResolver = new MultiTypeHandler(10);
        TypeToken key18 = TypeRef.of(Checks.class);
        wallpaperHelper.addCallback(sizeResolver, key18);

        // This is the only entry added to the app-context list.
        arrayList2.add(new MultiTypeHandler(17));

        // Each list is copied in this order to form the five slots of the new ComponentLists: app
        // context, wallpaper manager, primary, secondary, shared state.
        List list2 = Lists.toList(arrayList2);
        List list3 = Lists.toList((ArrayList) wallpaperHelper.wallpaperManager);
        List list4 = Lists.toList(arrayList);
        List list5 = Lists.toList(arrayList4);
        List list6 = Lists.toList(arrayList3);
        new ComponentLists(list2, list3, list4, list5, list6);
        return imageLoader;
    }
}
