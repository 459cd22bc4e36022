/*
 * One coroutine body class whose kind picks a task over data. Kind 0 stores a pending interaction
 * callback on an InteractionNode and launches its emission. Kind 2 runs a Callable. Kind 3, and
 * any higher kind, loads a MainActivity's icon-pack configuration and then its list of launchable
 * apps. invoke builds a fresh copy through create and runs invokeSuspend directly on it. Kind 3
 * publishes through the activity's state flows in order: configFlow, then decorationsFlow for user
 * packs, then the icon pack flow, then layersFlow once per app.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.os.Build;
import android.os.Process;
import android.util.Xml;

import com.galnerel.edit.studio.bean.Decoration;
import com.torrovex.launcher.Utilities;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.example.application.usetime.AppsDetailActivity;
import com.galnerel.edit.studio.HomeActivity;
import com.galnerel.edit.studio.MainActivity;
import com.galnerel.edit.studio.bean.IconConfig;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.ResultKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.io.TextStreamsKt;
import kotlin.text.Charsets;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class IconPackLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object data;
    /**
     * kind selects the branch in create, invoke and invokeSuspend, and data is cast to the type
     * that branch needs.
     */
    public final int kind;

    public IconPackLoader(Object obj, Continuation continuation, int kind) {
        // Arity 2 matches Function2: a coroutine scope and a continuation.
        super(2, continuation);
        this.kind = kind;
        this.data = obj;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int i = kind;
        Object data = this.data;
        // Each kind casts data back to its own type, so data of another type fails here with
        // ClassCastException; the scope argument is not used, and any kind above 2 is recreated as
        // kind 3.
        switch (i) {
            case 0:
                return new IconPackLoader((InteractionNode) data, continuation, 0);
            case 1:
                return new IconPackLoader((AppsDetailActivity) data, continuation, 1);
            case 2:
                return new IconPackLoader((Callable) data, continuation, 2);
            default:
                return new IconPackLoader((MainActivity) data, continuation, 3);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = kind;
        Unit unit = Unit.INSTANCE;
        // Runs the body synchronously on a new instance from create. The value returned by
        // invokeSuspend is discarded and Unit is always returned.
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                ((IconPackLoader) create(coroutineScope, continuation)).invokeSuspend(unit);
                break;
            case 1:
                ((IconPackLoader) create(coroutineScope, continuation)).invokeSuspend(unit);
                throw null;
            case 2:
                ((IconPackLoader) create(coroutineScope, continuation)).invokeSuspend(unit);
                break;
            default:
                ((IconPackLoader) create(coroutineScope, continuation)).invokeSuspend(unit);
                break;
        }
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Any throwable, checked ones included, leaves through rethrow unchanged.
        try {
            int i = kind;
            Unit unit2 = Unit.INSTANCE;
            Object data = this.data;
            switch (i) {
                case 0: {
                    ResultKt.throwOnFailure(obj);
                    InteractionNode vVar = (InteractionNode) data;
                    // Acts only when no interaction is pending, so a repeat call starts no second
                    // emission. The callback is stored even when there is no interaction source to
                    // emit to.
                    if (vVar.pendingInteraction == null) {
                        final EmptyCallback callback = new EmptyCallback();
                        InteractionSource query = vVar.interactionSource;
                        if (query != null) {
                            final InteractionEmitLambda tVar = new InteractionEmitLambda(query, callback, null, 0);
                            // The emission runs in its own coroutine on the node's scope, so this
                            // body returns without waiting for it.
                            BuildersKt.launch(vVar.getCoroutineScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, tVar);
                        }
                        vVar.pendingInteraction = callback;
                    }
                    return unit2;
                }
                case 1: {
                    ResultKt.throwOnFailure(obj);
                    int mode = AppsDetailActivity.mode;
                    throw null;
                }
                case 2: {
                    ResultKt.throwOnFailure(obj);
                    ((Callable) data).call();
                    return unit2;
                }
                default: {
                    // loads the selected pack's config, then publishes the installed apps with their icons
                    ResultKt.throwOnFailure(obj);
                    String[] builtInPacks = HomeActivity.builtInPacks;
                    MainActivity activity = (MainActivity) data;
                    MutableStateFlow packFLow = activity.configFlow;
                    // The config comes from one of three sources. A name listed in
                    // HomeActivity.builtInPacks reads <name>/configs.json from assets. An empty
                    // name reads assets config.json. Any other name is a user pack loaded by
                    // DrawableUtils.loadConfig.
                    if (ArraysKt.contains(builtInPacks, activity.configName)) {
                        InputStream inputStream = activity.getAssets().open(activity.configName + "/configs.json");
                        // getClass acts as a null check: a null stream or parse result fails here
                        // with NullPointerException before it is used.
                        inputStream.getClass();
                        final Charset charset = Charsets.UTF_8;
                        final InputStreamReader reader = new InputStreamReader(inputStream, charset);
                        final BufferedReader buffered = new BufferedReader(reader, 8192);
                        String json;
                        // If reading fails, closeFinally closes the reader and the error is
                        // rethrown; on success the reader is closed by the next statement.
                        try {
                            json = TextStreamsKt.readText(buffered);
                        } catch (Throwable th) {
                            try {
                                throw th;
                            } finally {
                                CloseableKt.closeFinally(buffered, th);
                            }
                        }
                        buffered.close();
                        Object parsed = new Gson().fromJson(json, IconConfig.class);
                        parsed.getClass();
                        final IconConfig config = (IconConfig) parsed;
                        packFLow.setValue(config);
                        Object value = packFLow.getValue();
                        ((IconConfig) value).setTitle(activity.configName);
                        // requiresNewPack is set for built-in and default packs, but not for user
                        // packs.
                        activity.requiresNewPack = true;
                    } else if (activity.configName.length() == 0) {
                        InputStream inputStream2 = activity.getAssets().open("config.json");
                        inputStream2.getClass();
                        final Charset charset2 = Charsets.UTF_8;
                        final InputStreamReader reader2 = new InputStreamReader(inputStream2, charset2);
                        final BufferedReader buffered2 = new BufferedReader(reader2, 8192);
                        String json2;
                        try {
                            json2 = TextStreamsKt.readText(buffered2);
                        } catch (Throwable th3) {
                            try {
                                throw th3;
                            } finally {
                                CloseableKt.closeFinally(buffered2, th3);
                            }
                        }
                        buffered2.close();
                        Object parsed2 = new Gson().fromJson(json2, IconConfig.class);
                        parsed2.getClass();
                        IconConfig config2 = (IconConfig) parsed2;
                        packFLow.setValue(config2);
                        // The default config is published under the name IconPack, and the
                        // selection no longer stays empty.
                        activity.configName = "IconPack";
                        activity.requiresNewPack = true;
                    } else {
                        IconConfig config3 = DrawableUtils.loadConfig(activity, activity.configName);
                        config3.setTitle(activity.configName);
                        packFLow.setValue(config3);
                        final MutableStateFlow fLow = activity.decorationsFlow;
                        final String title = activity.configName;
                        title.getClass();
                        // sub_configs.json is optional. A missing file, or one that fails to read
                        // or parse, leaves the decorations as an empty list.
                        final File subConfig = new File(DrawableUtils.getPacksDir(activity) + "/" + title + "/sub_configs.json");
                        boolean exists = subConfig.exists();
                        List generateSub = CollectionsKt.emptyList();
                        if (exists) {
                            try {
                                final String content = FilesKt.readText(subConfig, Charsets.UTF_8);
                                final Type type = new TypeToken<ArrayList<Decoration>>() {}.getType();
                                Object parsedSub = new Gson().fromJson(content, type);
                                parsedSub.getClass();
                                generateSub = (List) parsedSub;
                            } catch (Throwable th5) {
                                // The failure is wrapped and then discarded, so the empty list
                                // stands.
                                ResultKt.createFailure(th5);
                            }
                        }
                        // The parsed or empty list is copied into a new ArrayList before
                        // publishing.
                        fLow.setValue(new ArrayList<>((Collection) generateSub));
                    }
                    Object config4 = packFLow.getValue();
                    ((IconConfig) config4).getTitle();
                    final MutableStateFlow sharedFlow = activity.getIconPackFlow();
                    // The DecorationHost takes the pack title from configFlow and the icon pack
                    // reference from configState, using "" when that state or its icon pack is
                    // null. It is prepared before it is published.
                    final DecorationHost builder = new DecorationHost(activity);
                    Object config6 = packFLow.getValue();
                    String packTitle = ((IconConfig) config6).getTitle();
                    packTitle.getClass();
                    builder.title = packTitle;
                    final IconConfig config5 = (IconConfig) activity.configState.getValue();
                    String reference;
                    if (config5 == null || (reference = config5.getIconPack()) == null) {
                        reference = "";
                    }
                    builder.iconPack = reference;
                    builder.prepare(activity);
                    sharedFlow.setValue(builder);
                    final MutableStateFlow layersFLow = activity.layersFlow;
                    // A null package name lists launchable activities of every package for the
                    // current user.
                    final List layerEntries = activity.getSystemService(LauncherApps.class).getActivityList(null, Process.myUserHandle());
                    for (LauncherActivityInfo layerEntry : (List<LauncherActivityInfo>) layerEntries) {
                        final String layerLabel = layerEntry.getLabel().toString();
                        // Density is read for each app and is used only by the getIcon fallback.
                        final int dp = activity.getResources().getConfiguration().densityDpi;
                        Drawable badgeCandidate;
                        loadIcon:
                        {
                            // Both API branches do the same work: the app's icon resource is
                            // inflated as adaptive icon XML, and any exception, such as an icon
                            // that is not XML, drops to getIcon below.
                            if (Build.VERSION.SDK_INT >= 28) {
                                try {
                                    IconMask.init(activity);
                                    int icon = layerEntry.getApplicationInfo().icon;
                                    Resources resources = activity.getPackageManager().getResourcesForApplication(layerEntry.getApplicationInfo().packageName);
                                    resources.getClass();
                                    final AdaptiveIconCompat drawable = new AdaptiveIconCompat((AdaptiveIconState) null, (Resources) null);
                                    badgeCandidate = drawable;
                                    XmlResourceParser xml = resources.getXml(icon);
                                    xml.getClass();
                                    drawable.inflate(resources, xml, Xml.asAttributeSet(xml), null);
                                    // Leaving the block skips the getIcon fallback.
                                    break loadIcon;
                                } catch (Exception exception) {
                                    // falls back to the regular icon below
                                }
                            } else if (Build.VERSION.SDK_INT >= 26) {
                                try {
                                    IconMask.init(activity);
                                    int icon = layerEntry.getApplicationInfo().icon;
                                    Resources resources = activity.getPackageManager().getResourcesForApplication(layerEntry.getApplicationInfo().packageName);
                                    resources.getClass();
                                    final AdaptiveIconCompat drawable2 = new AdaptiveIconCompat((AdaptiveIconState) null, (Resources) null);
                                    badgeCandidate = drawable2;
                                    XmlResourceParser xml = resources.getXml(icon);
                                    xml.getClass();
                                    drawable2.inflate(resources, xml, Xml.asAttributeSet(xml), null);
                                    break loadIcon;
                                } catch (Exception exception2) {
                                    // falls back to the regular icon below
                                }
                            }
                            badgeCandidate = layerEntry.getIcon(dp);
                            badgeCandidate.getClass();
                        }
                        // The bitmap is built from whichever drawable was chosen, and that same
                        // drawable is also kept on the AppBean.
                        final Bitmap bitmap2 = Utilities.createIconBitmap(badgeCandidate, activity);
                        badgeCandidate.toString();
                        final String packageName = layerEntry.getApplicationInfo().packageName;
                        final UserHandle user = Process.myUserHandle();
                        // The launch intent targets the activity's component with the MAIN action.
                        final Intent intent = new Intent();
                        intent.setComponent(layerEntry.getComponentName());
                        intent.setAction("android.intent.action.MAIN");
                        final ComponentName componentName = layerEntry.getComponentName();
                        final AppBean cachedApp = new AppBean(layerLabel, bitmap2, packageName, user, intent, componentName);
                        cachedApp.icon = badgeCandidate;
                        // Each app is appended to the current list and the result is republished
                        // at once, so observers see the list grow app by app. The LinkedHashSet
                        // drops entries equal to earlier ones and keeps order, and apps already in
                        // layersFlow from earlier runs remain.
                        layersFLow.setValue(CollectionsKt.toList(new LinkedHashSet<>(CollectionsKt.plus((Collection) layersFLow.getValue(), cachedApp))));
                    }
                    return unit2;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
