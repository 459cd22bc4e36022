/* Part of the IronSource stand-in (the SDK is not served): what the SDK's internal callbacks (com.ironsource.ll) return. */
package unnamed;

public final class CallbackResult {
}
