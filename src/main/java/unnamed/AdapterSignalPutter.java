/*
 * Adds one adapter's signal entry, made of its info, version data and load time, to a map keyed by
 * adapter id.
 */
package unnamed;

import com.google.android.libraries.ads.mobile.sdk.internal.signals.AdapterVersionData;

import java.util.LinkedHashMap;

/**
 * 添加signal数据
 */
public final class AdapterSignalPutter {
   public static void putAdapterData(LinkedHashMap adapterDataMap, String adapterId, AdapterVersionData adapterVersionData, dramerex.qa adapterInfo, long timeTaken) {
      int flag = DurationConstants.flag;
      // timeTaken is read as milliseconds; an entry already stored under adapterId is replaced.
      long duration = SearchSettings.toDuration(timeTaken, TimeUnitKind.MILLISECONDS);
      adapterDataMap.put(adapterId, new dramerex.ga(adapterInfo, adapterVersionData, duration));
   }
}
