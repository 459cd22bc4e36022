/*
 * Implements AdRequestLoader with five handlers that accept an event, a start, a completion, a
 * request or a map and do nothing with it. No argument is read, so null arguments or an empty map
 * raise no error, and every call gives the same result.
 */
package unnamed;

import dramerex.AdEvent;

import com.google.android.libraries.ads.mobile.sdk.common.BaseRequest;

import java.util.Map;
import kotlin.Unit;

/**
 * Every handler returns Unit.INSTANCE at once, for any variant. The continuation is never
 * used, so callers never suspend here.
 */
public final class UnitSuspendAdapter implements AdRequestLoader {

  public final int variant;

  public UnitSuspendAdapter(int variant) {
    this.variant = variant;
  }

  @Override
  public final Object handleEvent(AdEvent event, SuspendContinuation continuation) {
    int i = this.variant;
    return Unit.INSTANCE;
  }

  @Override
  public final Object handleStart(SuspendContinuation continuation) {
    int i = this.variant;
    return Unit.INSTANCE;
  }

  @Override
  public final Unit handleComplete() {
    int i = this.variant;
    return Unit.INSTANCE;
  }

  @Override
  public final Object handleRequest(BaseRequest request, SuspendContinuation continuation) {
    int i = this.variant;
    return Unit.INSTANCE;
  }

  @Override
  public final Object handleMap(Map map, SuspendContinuation continuation) {
    int i = this.variant;
    return Unit.INSTANCE;
  }
}
