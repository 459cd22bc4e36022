/*
 * Gson TypeToken capturing ArrayList<ColorCustomInfo> so the list's element type is kept for
 * deserialization.
 */
package unnamed;

import com.android.customization.model.color.ColorCustomOption;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class ColorCustomInfoList extends TypeToken<ArrayList<ColorCustomOption.ColorCustomInfo>> {
}
