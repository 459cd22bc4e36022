/*
 * A Function1 whose invoke picks its work from kind and casts target to match. Kinds 0 and 1
 * render collection elements and map entries as strings. Kind 2 opens a color picker. Kind 3 and
 * the default branch set a config name or type. Kind 4 fills an adapter, and kind 5 opens the edit
 * panel for a chosen entry. Kind 6 resumes a task, and kind 7 delegates to a mapper. All branches
 * except 0, 1 and 7 return Unit.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;

import com.android.customization.model.color.ColorCustomFragment;
import com.android.customization.model.color.ColorCustomOption;
import com.galnerel.edit.studio.MainActivity;
import com.galnerel.edit.studio.bean.IconConfig;
import com.galnerel.edit.studio.bean.SubConfigs;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

/**
 * One Function1 whose behavior is chosen by kind. target is cast to a different type in each case,
 * so a kind paired with the wrong target throws ClassCastException.
 */
public final class DispatchFunction2 implements Function1 {
    public final int kind;
    public final Object target;

    /**
     * Always sets kind 6, so invoke resumes this task.
     */
    public DispatchFunction2(AwaitingTask task, TaskCallback callback) {
        this.kind = 6;
        this.target = task;
    }

    public DispatchFunction2(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int currentKind = this.kind;
        // Stays null unless kind 2 finds a first color in the chosen info.
        Integer num = null;
        Unit unit = Unit.INSTANCE;
        Object receiver = this.target;
        switch (currentKind) {
            case 0:
                // Comparing by identity prints a collection that contains itself as a fixed label
                // instead of recursing into its own toString.
                return obj == ((BaseCollection) receiver) ? "(this Collection)" : String.valueOf(obj);
            case 1: {
                BaseMap map = (BaseMap) receiver;
                Map.Entry entry = (Map.Entry) obj;
                // Same self-reference guard for both key and value, joined by '='; for example key
                // "a" and value 1 give "a=1".
                StringBuilder append = new StringBuilder().append(entry.getKey() == map ? "(this Map)" : String.valueOf(entry.getKey())).append('=');
                return append.append(entry.getValue() != map ? String.valueOf(entry.getValue()) : "(this Map)").toString();
            }
            case 2: {
                ColorCustomFragment fragment = (ColorCustomFragment) receiver;
                int intValue = ((Integer) obj).intValue();
                ColorCustomOption colorCustomOption = fragment.colorOption;
                // With no color option set, no dialog opens and Unit is still returned.
                if (colorCustomOption != null) {
                    // Indices 0 to 2 choose a foreground color; any index of 3 or more uses
                    // background color 0.
                    ColorCustomOption.ColorCustomInfo colorCustomInfo = intValue < 3 ? (ColorCustomOption.ColorCustomInfo) colorCustomOption.getForegroundColors().get(intValue) : (ColorCustomOption.ColorCustomInfo) colorCustomOption.getBackgroundColors().get(0);
                    int[] colors = colorCustomInfo.getColors();
                    if (colors.length != 0) {
                        num = colors[0];
                    }
                    // The picker starts at the info's first color, or at -1 when its color array
                    // is empty.
                    int intValue2 = num != null ? num.intValue() : -1;
                    ColorPickerDialog dialog = new ColorPickerDialog(fragment.requireContext(), intValue2);
                    dialog.listener = new ColorSelectionListener(colorCustomInfo, fragment, intValue, colorCustomOption);
                    dialog.show();
                }
                return unit;
            }
            case 3: {
                ImageSelectFragment imageSelectFragment = (ImageSelectFragment) receiver;
                OptionItem option = (OptionItem) obj;
                // Stores the chosen option's name, notifies that the config changed, then redraws
                // the list so the selection shows.
                imageSelectFragment.getConfig().setName(option.name);
                int defaultFlag = MainActivity.DEFAULT_FLAG;
                Context requireContext = imageSelectFragment.requireContext();
                TextUnit.notifyConfigChanged(requireContext);
                imageSelectFragment.getAdapter().notifyDataSetChanged();
                return unit;
            }
            case 4: {
                ImageListAdapter adapter = ((ImageSelectDialog) receiver).adapter;
                // Kotlin lateinit-style check: throws UninitializedPropertyAccessException if the
                // dialog's adapter was never assigned.
                if (adapter != null) {
                    adapter.setItems((List) obj);
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            case 5: {
                MainActivity mainActivity = (MainActivity) receiver;
                Entry entry = (Entry) obj;
                int defaultFlag = MainActivity.DEFAULT_FLAG;
                MutableValueFlow subConfigsFlow = mainActivity.subConfigs;
                MutableValueFlow iconConfigFlow = mainActivity.iconConfig;
                HashMap mappings = ((DecorationHost) mainActivity.getDecorationHost().getValue()).getComponentMappings();
                ComponentName componentName = entry.componentName;
                // Mappings are keyed by the component's toString form, and only the first mapped
                // string is used.
                List list = (List) mappings.get(componentName.toString());
                String str = (String) (list != null ? CollectionsKt.firstOrNull(list) : null);
                if (str == null || str.length() == 0) {
                    // With no mapping or an empty one, the key is built from the package name, "_"
                    // and the class name.
                    str = StringUtils2.join(componentName.getPackageName(), "_", componentName.getClassName());
                }
                // Linear search for the sub config whose key matches; obj is reused for the result
                // and set to null when none matches.
                Iterator it = ((Iterable) subConfigsFlow.getValue()).iterator();
                while (true) {
                    if (!it.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = it.next();
                    if (Intrinsics.areEqual(((SubConfigs) obj).getKey(), str)) {
                        break;
                    }
                }
                SubConfigs subConfigs = (SubConfigs) obj;
                IconConfig iconConfig = (IconConfig) iconConfigFlow.getValue();
                // Deep-copies the current icon config before anything below changes it, or stores
                // null if there is none.
                mainActivity.backupIconConfig = iconConfig != null ? iconConfig.deepCopy() : null;
                if (subConfigs == null) {
                    // No match: a new sub config with file name "sub_configs_" + key + ".json" is
                    // appended to a copy of the list. The new list is published, and the current
                    // icon config is then published again unchanged.
                    subConfigs = new SubConfigs(str, "sub_configs_" + str + ".json");
                    ArrayList arrayList = new ArrayList();
                    arrayList.addAll((Collection) subConfigsFlow.getValue());
                    arrayList.add(subConfigs);
                    subConfigsFlow.updateState(null, arrayList);
                    Object value = iconConfigFlow.getValue();
                    iconConfigFlow.updateState(null, value);
                } else {
                    // Existing match: its saved icon config is loaded, falling back to a deep copy
                    // of the current one when loading returns null.
                    IconConfig loaded = FileUtils.loadIconConfig(mainActivity, mainActivity.configSource, subConfigs.getName());
                    if (loaded == null) {
                        Object value2 = iconConfigFlow.getValue();
                        loaded = ((IconConfig) value2).deepCopy();
                    }
                    iconConfigFlow.setValue(loaded);
                }
                MutableValueFlow selectedSubConfig = mainActivity.selectedSubConfig;
                selectedSubConfig.updateState(null, subConfigs);
                MutableValueFlow selectedEntry = mainActivity.selectedEntry;
                selectedEntry.updateState(null, entry);
                // 0 is View.VISIBLE and 8 is View.GONE, so the edit panel replaces the list panel.
                mainActivity.getBinding().editPanel.setVisibility(0);
                mainActivity.getBinding().listPanel.setVisibility(8);
                return unit;
            }
            case 6: {
                AwaitingTask task = (AwaitingTask) receiver;
                Throwable th = (Throwable) obj;
                // The throwable is ignored; the task is resumed with null in every case.
                task.resume(null);
                return unit;
            }
            case 7: {
                ResultMapper mapper = (ResultMapper) receiver;
                MapSource source = (MapSource) obj;
                return mapper.map(source);
            }
            // Covers kind 8 and any other value not listed. It sets the config type and notifies
            // the change, but unlike kind 3 refreshes no adapter.
            default: {
                TypeSelectFragment typeSelectFragment = (TypeSelectFragment) receiver;
                OptionItem option = (OptionItem) obj;
                typeSelectFragment.getConfig().setType(option.name);
                int defaultFlag = MainActivity.DEFAULT_FLAG;
                Context requireContext2 = typeSelectFragment.requireContext();
                TextUnit.notifyConfigChanged(requireContext2);
                return unit;
            }
        }
    }
}
