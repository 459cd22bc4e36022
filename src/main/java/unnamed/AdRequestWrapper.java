/*
 * Adds no behaviour of its own: its one constructor passes all eleven arguments, unchanged and in
 * the same order, to the superclass constructor, so everything else it does is inherited.
 */
package unnamed;

import java.util.Optional;

public final class AdRequestWrapper extends dramerex.fo {

  public AdRequestWrapper(
      String widgetId,
      dramerex.a2 adRequestParser,
      dramerex.gv adRequestValidator,
      dramerex.gd3 adRequestUrlBuilder,
      Optional requestSpecification,
      dramerex.z2 adRegistry,
      dramerex.bh0 clock,
      SignalToken signalToken,
      dramerex.pb2 platformSignalCollector,
      dramerex.lv2 adRequestRecord,
      dramerex.sb2 adRequestTracker) {
    super(widgetId, adRequestParser, adRequestValidator, adRequestUrlBuilder,
        requestSpecification, adRegistry, clock, signalToken,
        platformSignalCollector, adRequestRecord, adRequestTracker);
  }
}
