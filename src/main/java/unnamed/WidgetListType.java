package unnamed;

import com.android.customization.picker.data.bean.WidgetApplyInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/** The type of an icon pack's "widget_cfgs" list, for Gson. */
public final class WidgetListType extends TypeToken<List<WidgetApplyInfo>> {
}
