/*
 * Has two construction paths that give its five Object fields different meanings. From a Context
 * it keeps the application context, the WallpaperManager, two services from LauncherDependencies
 * and the shared SharedRegistry, and sets comp.diskTaskRunner when it is unset. From a
 * RegistryBuilder it holds copies of three builder lists plus two lists of wrapped entries.
 * addCallback and addObserver cast fields to ArrayList, which matches the builder path.
 */
package unnamed;

import android.app.WallpaperManager;
import android.content.Context;
import android.hardware.display.DisplayManager;
import android.util.Log;
import android.view.Display;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class WallpaperHelper {
    public final Object appContext;
    public final Object wallpaperManager;
    public final Object primaryHelper;
    public final Object secondaryHelper;
    public final Object sharedState;

    public WallpaperHelper(Context context) {
        this.appContext = context.getApplicationContext();
        LauncherDependencies comp = SearchSettings.getInstance();
        this.wallpaperManager = (WallpaperManager) context.getSystemService(Context.WALLPAPER_SERVICE);
        this.primaryHelper = comp.getRequestManager(context);
        this.secondaryHelper = comp.getThumbnailCache(context);
        SharedRegistry registry;
        // The registry is created with an empty item list under SharedRegistry.LOCK when instance
        // is null; otherwise the existing one is reused.
        synchronized (SharedRegistry.LOCK) {
            if (SharedRegistry.instance == null) {
                SharedRegistry created = new SharedRegistry(0);
                created.items = new ArrayList<>();
                SharedRegistry.instance = created;
            }
            registry = SharedRegistry.instance;
        }
        this.sharedState = registry;
        // This block runs only while diskTaskRunner is null, and the runner is assigned only after
        // every display has been inspected.
        if (comp.diskTaskRunner == null) {
            Context applicationContext = context.getApplicationContext();
            CallableCell callableCell = new CallableCell(26);
            Context displayContext = applicationContext.getApplicationContext();
            Display[] displays = ((DisplayManager) displayContext.getSystemService("display")).getDisplays();
            // An empty display array is logged under the DisplayUtils tag and reported through
            // ChaChaParameterParser.fail.
            if (displays.length == 0) {
                Log.e("DisplayUtils", "No displays found on context " + displayContext);
                ChaChaParameterParser.fail("No displays found!");
                throw null;
            }
            // Collects displays whose hidden Display.getType() reports 1
            ArrayList list = new ArrayList<>();
            for (Display display : displays) {
                Object type;
                try {
                    // getType is looked up reflectively and made accessible; a
                    // ReflectiveOperationException is rethrown unchanged through sneakyThrow.
                    Method method = display.getClass().getMethod("getType");
                    method.setAccessible(true);
                    type = method.invoke(display);
                } catch (ReflectiveOperationException e) {
                    throw sneakyThrow(e);
                }
                if (((Integer) type).intValue() == 1) {
                    list.add(display);
                }
            }
            comp.diskTaskRunner = callableCell;
        }
    }

    public void addCallback(CallbackFactory callback, TypeKey delegatingCallback) {
        final ArrayList callbacks = (ArrayList) secondaryHelper;
        callbacks.add(new CallbackEntry(1, callback, delegatingCallback));
    }

    public void addObserver(MappingObserver observer, TypeKey delegatingObserver) {
        ArrayList observers = (ArrayList) this.wallpaperManager;
        observers.add(new PairEntry(observer, delegatingObserver));
    }

    public WallpaperHelper(RegistryBuilder builder) {
        // toMutableList copies each builder list into a new ArrayList, so later changes to the
        // builder's lists are not seen here.
        appContext = CollectionsKt.toMutableList((Collection) (List) builder.primaryList);
        wallpaperManager = CollectionsKt.toMutableList((Collection) (List) builder.pairedList);
        primaryHelper = CollectionsKt.toMutableList((Collection) (List) builder.keyedList);
        secondaryHelper = new ArrayList();
        // Both lazy values are read here, and each entry is wrapped in list order, as
        // PairAdapter(4, entry) and DeferredAction(2, entry).
        for (PairEntry bridge : (Iterable<PairEntry>) (List) ((LazyValue) builder.lazyPairs).getValue()) {
            ((ArrayList) secondaryHelper).add(new PairAdapter(4, bridge));
        }
        sharedState = new ArrayList();
        for (FactoryEntry threadPoolLooper : (Iterable<FactoryEntry>) (List) ((LazyValue) builder.lazyFactories).getValue()) {
            ((ArrayList) sharedState).add(new DeferredAction(2, threadPoolLooper));
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the checked exception leaves without a throws
        // clause; the RuntimeException return type lets callers write throw sneakyThrow(e), though
        // no value is ever returned.
        throw (T) thrown;
    }
}
