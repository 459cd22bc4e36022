/*
 * Runs one of ten small coroutine bodies behind a single SuspendLambda class, picked by classId.
 * The bodies load and index launcher apps for a picker, build an icon, delete an icon config
 * folder, list folders, launch groups of child coroutines, run a block on a dispatcher, and
 * compare tracked states. invoke calls create to make a fresh copy bound to the value it is given,
 * then runs invokeSuspend on that copy with Unit. For kinds 2, 3, 4 and 8 the receiver is fixed at
 * construction and create carries it across, ignoring the value. The classId, argument and
 * receiver must agree in type, because each body casts them unchecked.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.fragment.app.FragmentActivity;

import com.example.application.usetime.AppsDetailActivity;
import com.galnerel.edit.studio.MainActivity;
import com.galnerel.edit.studio.bean.IconConfig;
import com.welrovan.select.activities.SelectAppsActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Triple;
import kotlin.text.StringsKt;

public final class AppLoadingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Picks both the body that invokeSuspend runs and the constructor that create uses. Any value
     * other than 0 to 8 runs the state comparison, and create rebuilds that case with classId 9.
     */
    public final int classId;
    /**
     * Fixed input of the body, such as the activity, config, folder path, exclusion string or
     * function. Every copy made by create receives it unchanged.
     */
    public final Object argument;
    /**
     * For kinds 0, 1, 5, 6, 7 and 9 this is the value passed to create, usually the coroutine
     * scope. For kinds 2, 3, 4 and 8 the four-argument constructor sets it, and create copies it
     * forward.
     */
    public Object receiver;

    /**
     * Used for kinds whose receiver is known before the coroutine runs; create calls it for kinds
     * 2, 3, 4 and 8.
     */
    public AppLoadingCoroutine(Object receiver, Object argument, Continuation continuation, int i) {
        super(2, continuation);
        this.classId = i;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override // SuspendLambda
    public final Continuation create(Object value, Continuation continuation) {
        int i = this.classId;
        Object argument = this.argument;
        switch (i) {
            case 0:
                AppLoadingCoroutine appLoadingCoroutine = new AppLoadingCoroutine((AppsDetailActivity) argument, continuation, 0);
                appLoadingCoroutine.receiver = value;
                return appLoadingCoroutine;
            case 1:
                AppLoadingCoroutine appLoadingCoroutine2 = new AppLoadingCoroutine((Function1) argument, continuation);
                appLoadingCoroutine2.receiver = value;
                return appLoadingCoroutine2;
            case 2:
                return new AppLoadingCoroutine((Context) this.receiver, (IconConfig) argument, continuation, 2);
            case 3:
                return new AppLoadingCoroutine((DialogFragment) this.receiver, (AppBean) argument, continuation, 3);
            case 4:
                return new AppLoadingCoroutine((FolderListModel) this.receiver, (String) argument, continuation, 4);
            case 5:
                AppLoadingCoroutine appLoadingCoroutine3 = new AppLoadingCoroutine((ScopeOwner) argument, continuation, 5);
                appLoadingCoroutine3.receiver = value;
                return appLoadingCoroutine3;
            case 6:
                AppLoadingCoroutine appLoadingCoroutine4 = new AppLoadingCoroutine((StartupCoordinator) argument, continuation, 6);
                appLoadingCoroutine4.receiver = value;
                return appLoadingCoroutine4;
            case 7:
                AppLoadingCoroutine appLoadingCoroutine5 = new AppLoadingCoroutine((Function2) argument, continuation, 7);
                appLoadingCoroutine5.receiver = value;
                return appLoadingCoroutine5;
            case 8:
                return new AppLoadingCoroutine((SelectAppsActivity) this.receiver, (String) argument, continuation, 8);
            default:
                // Any unknown classId falls through to here and is rebuilt as kind 9, so the
                // copy's classId can differ from the original's.
                AppLoadingCoroutine appLoadingCoroutine6 = new AppLoadingCoroutine((TrackedState) argument, continuation, 9);
                appLoadingCoroutine6.receiver = value;
                return appLoadingCoroutine6;
        }
    }

    @Override // Function2
    public final Object invoke(Object value, Object continuation) {
        int i = this.classId;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
            case 2:
                return ((AppLoadingCoroutine) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(unit);
            case 1:
                return ((AppLoadingCoroutine) create((WidgetHost) value, (Continuation) continuation)).invokeSuspend(unit);
            case 3:
                return ((AppLoadingCoroutine) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(unit);
            case 4:
                return ((AppLoadingCoroutine) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(unit);
            case 5:
                return ((AppLoadingCoroutine) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(unit);
            case 6:
                return ((AppLoadingCoroutine) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(unit);
            case 7:
                return ((AppLoadingCoroutine) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(unit);
            case 8:
                return ((AppLoadingCoroutine) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(unit);
            default:
                return ((AppLoadingCoroutine) create((TrackedState) value, (Continuation) continuation)).invokeSuspend(unit);
        }
    }

    @Override // SuspendLambda
    public final Object invokeSuspend(Object result) {
        int i = this.classId;
        Object argument = this.argument;
        switch (i) {
            case 0:
                ResultKt.throwOnFailure(result);
                CoroutineScope coroutineScope = (CoroutineScope) this.receiver;
                AppsDetailActivity appsDetailActivity = (AppsDetailActivity) argument;
                // Both child coroutines start in the same scope and run concurrently; this body
                // returns without waiting for either.
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AppsDetailCoroutine(appsDetailActivity, null, 0));
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new IconPackLoader(appsDetailActivity, null, 1));
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(result);
                // The host is cast to WidgetGroupHolder to read its current value. That value is
                // passed to the stored function, whose result becomes this coroutine's result.
                WidgetValue value = ((WidgetGroupHolder) ((WidgetHost) this.receiver)).current();
                return ((Function1) argument).invoke(value);
            case 2:
                ResultKt.throwOnFailure(result);
                Context context = (Context) this.receiver;
                File externalFilesDir = context.getExternalFilesDir(null);
                // The target is the external files directory plus /icon_studio/configs/ plus the
                // config title; for a title "Blue" it ends in icon_studio/configs/Blue.
                String configsPath = StringUtils2.concat(externalFilesDir != null ? externalFilesDir.getAbsolutePath() : null, "/icon_studio/configs");
                String title = ((IconConfig) argument).getTitle();
                File cacheDir = new File(configsPath, title);
                // When the folder is absent nothing happens, so deleting a config that was already
                // removed is a no-op.
                if (cacheDir.exists()) {
                    FileUtils.deleteRecursively(cacheDir);
                }
                return Unit.INSTANCE;
            case 3:
                ResultKt.throwOnFailure(result);
                AppBean app = (AppBean) argument;
                DialogFragment dialogFragment = (DialogFragment) this.receiver;
                Context context2 = dialogFragment.requireContext();
                // Calling getClass on each value throws a NullPointerException if it is null,
                // which stops the build before the casts below.
                context2.getClass();
                FragmentActivity activity = dialogFragment.requireActivity();
                activity.getClass();
                // The host activity must be a MainActivity. The current config and decoration list
                // are read from its flows at this moment, so later changes do not reach the icon
                // built here.
                IconConfig iconConfig = (IconConfig) ((MainActivity) activity).configFlow.getValue();
                FragmentActivity activity2 = dialogFragment.requireActivity();
                activity2.getClass();
                List decorations = (List) ((MainActivity) activity2).decorationsFlow.getValue();
                FragmentActivity activity3 = dialogFragment.requireActivity();
                activity3.getClass();
                // The result is whatever buildIcon returns for this app's icon and component under
                // that config and those decorations.
                return ((DecorationHost) ((MainActivity) activity3).getLazyState().getValue()).buildIcon(context2, app.icon, app.componentName, false, iconConfig, decorations);
            case 4:
                ResultKt.throwOnFailure(result);
                FolderListModel folderModel = (FolderListModel) this.receiver;
                Strategy strategy = folderModel.strategy;
                String folderPath = (String) argument;
                strategy.getClass();
                File folder = new File(folderPath);
                // The empty list is kept when the path is missing, is not a directory, or cannot
                // be listed, so the model is still updated, possibly to nothing.
                List mutableList = EmptyList.INSTANCE;
                if (folder.exists() && folder.isDirectory()) {
                    // Only entries accepted by FolderFilter(0) are kept. Each becomes a
                    // FolderEntry holding its name and absolute path, in the order listFiles
                    // returns them.
                    File[] listFiles = folder.listFiles(new FolderFilter(0));
                    if (listFiles != null) {
                        ArrayList arrayList = new ArrayList(listFiles.length);
                        for (File file : listFiles) {
                            String name = file.getName();
                            String absolutePath = file.getAbsolutePath();
                            arrayList.add(new FolderEntry(name, absolutePath));
                        }
                        mutableList = arrayList;
                    }
                }
                // Publishing happens even for an empty result, which replaces any folders shown
                // before.
                folderModel.folders.update(mutableList);
                return Unit.INSTANCE;
            case 5:
                ResultKt.throwOnFailure(result);
                CoroutineScope scope = (CoroutineScope) this.receiver;
                // this block always fails with a NullPointerException
                throw null;
            case 6:
                ResultKt.throwOnFailure(result);
                CoroutineScope coroutineScope2 = (CoroutineScope) this.receiver;
                StartupCoordinator coordinator = (StartupCoordinator) argument;
                // Three children start concurrently in this scope. Only the Job of the third
                // launch is returned; the first two are not tracked here.
                BuildersKt.launch(coroutineScope2, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartupStep(coordinator, null, 4));
                BuildersKt.launch(coroutineScope2, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartupJob(coordinator, null, 0));
                return BuildersKt.launch(coroutineScope2, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ThemeLoadBlock(coordinator, null, 4));
            case 7:
                ResultKt.throwOnFailure(result);
                // The dispatcher is taken from this scope's context so that the started block and
                // the blocking wait below both use it.
                Element2 interceptor = ((CoroutineScope) this.receiver).getCoroutineContext().get(InterceptorKeys.DISPATCHER);
                CoroutineContextHolder2 dispatcherContext = (CoroutineContextHolder2) interceptor;
                RequestManager dispatchedContinuation = new CompletableResult();
                // The block writes its outcome into dispatchedContinuation. If it has already
                // completed by the time start returns, the wait loop is skipped and getCompleted
                // supplies the value directly.
                CoroutineBuilders.start(DefaultScope.INSTANCE, dispatcherContext, LaunchStart.UNDISPATCHED, new AsyncBlock(dispatchedContinuation, (Function2) argument, null, 4));
                while (!dispatchedContinuation.isCompleted()) {
                    try {
                        // A successful blocking wait returns its own result, so in that case the
                        // method leaves here rather than at getCompleted.
                        return CoroutineBuilders.runBlocking(dispatcherContext, new ThemeLoadBlock(dispatchedContinuation, null, 5));
                    } catch (Exception e) {
                        // an interrupted wait is retried while the result is still pending
                        if (!(e instanceof InterruptedException)) {
                            throw e;
                        }
                    }
                }
                return dispatchedContinuation.getCompleted();
            case 8:
                ResultKt.throwOnFailure(result);
                // The shared static list is reused only if it has at least as many entries as the
                // resolved-app cache; otherwise the copy cached on AppBean is loaded.
                ArrayList apps = SelectAppsActivity.appList;
                if (apps == null || apps.size() < AppBean.allResolveInfo.size()) {
                    apps = AppBean.loadCachedApps();
                }
                // A fresh system query runs only when neither source yielded any app.
                if (apps.isEmpty()) {
                    SelectAppsActivity selectAppsActivity = (SelectAppsActivity) this.receiver;
                    apps = new ArrayList();
                    // With the flag set, the current user's launcher activities are read through
                    // LauncherApps, with icons at the screen density. Otherwise the package
                    // manager is queried for MAIN/LAUNCHER activities, and entries without
                    // activityInfo are skipped. A missing service or list yields no apps rather
                    // than an error.
                    if (DeviceFlags.useLauncherApps) {
                        Object systemService = selectAppsActivity.getSystemService("launcherapps");
                        LauncherApps launcherApps = systemService instanceof LauncherApps ? (LauncherApps) systemService : null;
                        List activityList = launcherApps != null ? launcherApps.getActivityList(null, android.os.Process.myUserHandle()) : null;
                        if (activityList == null) {
                            activityList = EmptyList.INSTANCE;
                        }
                        DisplayMetrics dm = selectAppsActivity.getResources().getDisplayMetrics();
                        Iterator it = activityList.iterator();
                        while (it.hasNext()) {
                            LauncherActivityInfo appInfo = (LauncherActivityInfo) it.next();
                            int densityDpi = dm.densityDpi;
                            Drawable iconDrawable = appInfo.getIcon(densityDpi);
                            Bitmap bitmap = DeviceFlags.toBitmap(iconDrawable, selectAppsActivity);
                            ComponentName componentName = appInfo.getComponentName();
                            CharSequence label = appInfo.getLabel();
                            String labelText = label != null ? label.toString() : null;
                            // A null label becomes the empty string, so every AppBean built here
                            // has a non-null label.
                            if (labelText == null) {
                                labelText = "";
                            }
                            String packageName = componentName.getPackageName();
                            apps.add(new AppBean(labelText, bitmap, packageName, appInfo.getUser(), new Intent().setComponent(componentName).setFlags(268435456), componentName));
                        }
                    } else {
                        PackageManager packageManager = selectAppsActivity.getPackageManager();
                        Intent addCategory = new Intent("android.intent.action.MAIN").addCategory("android.intent.category.LAUNCHER");
                        List<ResolveInfo> queryIntentActivities = packageManager.queryIntentActivities(addCategory, 0);
                        for (ResolveInfo info : queryIntentActivities) {
                            if (info.activityInfo != null) {
                                ComponentName componentName2 = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
                                Drawable iconDrawable2 = info.loadIcon(packageManager);
                                Bitmap bitmap2 = DeviceFlags.toBitmap(iconDrawable2, selectAppsActivity);
                                CharSequence label2 = info.loadLabel(packageManager);
                                String labelText2 = label2 != null ? label2.toString() : null;
                                if (labelText2 == null) {
                                    labelText2 = "";
                                }
                                String resolvePackageName = info.activityInfo.packageName;
                                // On this path the user handle is null, whereas the LauncherApps
                                // path records each activity's user.
                                apps.add(new AppBean(labelText2, bitmap2, resolvePackageName, null, new Intent().setComponent(componentName2).setFlags(268435456), componentName2));
                            }
                        }
                    }
                    ArrayList allResolveInfo = AppBean.allResolveInfo;
                    // The shared cache is filled only while it is empty, under its own lock, so a
                    // concurrent loader that filled it first is neither overwritten nor
                    // duplicated.
                    synchronized (allResolveInfo) {
                        if (allResolveInfo.isEmpty()) {
                            allResolveInfo.addAll(apps);
                        }
                    }
                }
                // The argument holds package names, each followed by ';'. With "com.a;com.b;", an
                // app in com.a matches because the text contains "com.a;". Matches are collected
                // first and removed afterwards, so the list is not changed while it is being
                // iterated.
                if (!TextUtils.isEmpty((String) argument)) {
                    ArrayList excludedApps = new ArrayList();
                    Iterator it2 = apps.iterator();
                    while (it2.hasNext()) {
                        Object next = it2.next();
                        AppBean appBean = (AppBean) next;
                        Intent intent = appBean.intent;
                        ComponentName component = intent != null ? intent.getComponent() : null;
                        if (component != null) {
                            String excluded = (String) argument;
                            StringBuilder sb = new StringBuilder();
                            sb.append(component.getPackageName());
                            sb.append(';');
                            if (StringsKt.contains(excluded, sb.toString(), false)) {
                                excludedApps.add(appBean);
                            }
                        }
                    }
                    apps.removeAll((Collection) CollectionsKt.toSet(excludedApps));
                }
                Iterator it3 = apps.iterator();
                while (it3.hasNext()) {
                    Object next2 = it3.next();
                    AppBean appBean2 = (AppBean) next2;
                    // Each app's selection flag is set from whether its component name is in the
                    // activity's selected set, and it is refreshed on every load.
                    appBean2.selected = ((SelectAppsActivity) this.receiver).selectedItems.contains(appBean2.componentName);
                }
                // Sections are computed after sorting, so each section's position is the index of
                // its first app in sorted order. Selected apps all go to the "#" section.
                Collections.sort(apps, new SortComparator(8));
                // sections keeps the titles in first-seen order, and sectionPositions maps each
                // title to the index of its first app. A title seen again keeps its first index.
                ArrayList sections = new ArrayList();
                HashMap sectionPositions = new HashMap();
                int size = apps.size();
                for (int index = 0; index < size; index++) {
                    Object element = apps.get(index);
                    AppBean product = (AppBean) element;
                    if (product.selected) {
                        if (!sections.contains("#")) {
                            sections.add("#");
                            sectionPositions.put("#", new Integer(index));
                        }
                    } else {
                        String appLabel = product.label;
                        if (appLabel == null) {
                            appLabel = "";
                        }
                        // A null sort key falls into "#". The key is upper-cased, and only its
                        // first character is kept when that character is a latin letter.
                        String sortKey = Translator.getInstance().translate(appLabel);
                        if (sortKey == null) {
                            sortKey = "#";
                        }
                        String upperCase = sortKey.toUpperCase(Locale.ROOT);
                        ArrayList cachedApps = SelectAppsActivity.appList;
                        // An empty key skips the letter check, so its app lands in a section
                        // titled with the empty string.
                        if (!TextUtils.isEmpty(upperCase)) {
                            char charAt = upperCase.charAt(0);
                            if (('A' > charAt || charAt >= '[') && ('a' > charAt || charAt >= '{')) {
                                // anything not starting with a latin letter goes to the "#" section
                                if (!sections.contains("#")) {
                                    sections.add("#");
                                    sectionPositions.put("#", new Integer(index));
                                }
                                continue;
                            }
                            upperCase = String.valueOf(charAt);
                        }
                        // Example: sorted, unselected apps with keys "apple", "Avocado", "9gag"
                        // and "Bank" give A at 0, # at 2 and B at 3.
                        if (!sections.contains(upperCase)) {
                            sections.add(upperCase);
                            sectionPositions.put(upperCase, new Integer(index));
                        }
                    }
                }
                Object[] array = sections.toArray(new String[0]);
                // The caller receives the sorted apps, the section titles as a String array, and
                // the map from title to first index.
                return new Triple(apps, array, sectionPositions);
            default:
                ResultKt.throwOnFailure(result);
                TrackedState current = (TrackedState) this.receiver;
                TrackedState other = (TrackedState) argument;
                // True only when other is the very same object as current and is neither a
                // SkippedState nor an IgnoredState; equal but distinct objects give false.
                return Boolean.valueOf(!(other instanceof SkippedState) && !(other instanceof IgnoredState) && current == other);
        }
    }

    /**
     * Leaves receiver null; for kinds that take their receiver from the call, create assigns it
     * right after construction.
     */
    public AppLoadingCoroutine(Object argument, Continuation continuation, int i) {
        super(2, continuation);
        this.classId = i;
        this.argument = argument;
    }

    /**
     * Fixes classId at 1, the kind that applies the stored function to the host's current value.
     */
    public AppLoadingCoroutine(Function1 invokable, Continuation continuation) {
        super(2, continuation);
        this.classId = 1;
        this.argument = invokable;
    }
}
