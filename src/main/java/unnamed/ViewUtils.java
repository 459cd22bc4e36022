/*
 * Static helpers. parseClickTracking turns a JSON object into an hv2 and never lets a parse error
 * escape. forceDisplayListRefresh uses reflection to reach hidden View members that rebuild a
 * view's display list, and caches the lookups in ViewReflectionCache after the first call.
 * yieldOnDispatcher re-dispatches a coroutine through its dispatcher.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import dramerex.hv2;
import dramerex.ii1;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class ViewUtils {
   public static long shortDelayMillis = 3000;
   public static long longDelayMillis = 30000;
   public static int maxAttempts = 3;
   public static volatile boolean enabled = true;

   public static int decrement(int x) {
      // Zero is rejected: throw null raises NullPointerException, so callers must pass a nonzero
      // value; otherwise 5 gives 4.
      if (x == 0) {
         throw null;
      } else {
         return x - 1;
      }
   }
   public static hv2 parseClickTracking(final JsonObjectData clickTracking) {
      hv2 config = null;

      try {
         final String clickString = ii1.a(clickTracking, "click_string", "");
         final String reportUrl = ii1.a(clickTracking, "report_url", "");
         final boolean nonMaliciousReportingEnabled = ii1.a(clickTracking, "non_malicious_reporting_enabled", false);
         final boolean protectionEnabled = ii1.a(clickTracking, "protection_enabled", false);
         final JsonArrayData allowedHeaders = ii1.e(clickTracking, "allowed_headers");
         final ArrayList<String> list = new ArrayList<String>();
         if (allowedHeaders != null) {
            int index = 0;
            for (final Object next : allowedHeaders.elements) {
               final int nextIndex = index + 1;
               // index only guards against int overflow past Integer.MAX_VALUE elements and never
               // selects an element.
               if (index < 0) {
                  FontFileReader.throwIndexOverflow();
                  throw null;
               }
               final String header = ((JsonElementData)next).getStringOrNull();
               // Elements whose getStringOrNull yields null are skipped, so only entries that
               // produce a string reach the header list.
               if (header != null) {
                  list.add(header);
               }
               index = nextIndex;
            }
         }
         config = new hv2(clickString, reportUrl, nonMaliciousReportingEnabled, protectionEnabled, list);
      } catch (Exception ex) {
         // The failure is recorded in the tracker's message list, using the exception message or
         // the class name when that is null; nothing is rethrown and config stays null.
         final List<String> messages = ErrorTracker.report(ex, ex).messages;
         final String message = ex.getMessage();
         String name = message;
         if (message == null) {
            name = ex.getClass().getName();
         }
         messages.add(name);
      }

      // The caller always gets a non-null hv2: the parsed one, or a default-constructed one after
      // any failure.
      return (config == null) ? new hv2() : config;
   }

   public static void forceDisplayListRefresh(final View view) {
      try {
         // The flag is set before the lookups start, so a lookup that throws is never retried;
         // later calls reuse whatever was cached and skip null entries.
         if (!ViewReflectionCache.reflectionInitialized) {
            ViewReflectionCache.reflectionInitialized = true;
            if (Build.VERSION.SDK_INT < 28) {
               ViewReflectionCache.updateDisplayListMethod = View.class.getDeclaredMethod("updateDisplayListIfDirty");
               ViewReflectionCache.recreateDisplayListField = View.class.getDeclaredField("mRecreateDisplayList");
            } else {
               // On API 28+ the hidden View members are looked up through Class's own reflection methods
               ViewReflectionCache.updateDisplayListMethod = (Method)Class.class.getDeclaredMethod("getDeclaredMethod", String.class, new Class[0].getClass()).invoke(View.class, "updateDisplayListIfDirty", new Class[0]);
               ViewReflectionCache.recreateDisplayListField = (Field)Class.class.getDeclaredMethod("getDeclaredField", String.class).invoke(View.class, "mRecreateDisplayList");
            }
            final Method method = ViewReflectionCache.updateDisplayListMethod;
            if (method != null) {
               method.setAccessible(true);
            }
            final Field field = ViewReflectionCache.recreateDisplayListField;
            if (field != null) {
               field.setAccessible(true);
            }
         }
         // Each call sets mRecreateDisplayList to true on the view and then invokes
         // updateDisplayListIfDirty, skipping whichever member was not found.
         final Field recreateField = ViewReflectionCache.recreateDisplayListField;
         if (recreateField != null) {
            recreateField.setBoolean(view, true);
         }
         final Method updateMethod = ViewReflectionCache.updateDisplayListMethod;
         if (updateMethod != null) {
            updateMethod.invoke(view);
         }
      } catch (Throwable t) {
         // Any failure is swallowed after reflectionFailed is set, so the caller never sees an
         // exception.
         ViewReflectionCache.reflectionFailed = true;
      }
   }

   /**
    * Returns Unit at once when the intercepted continuation is not an InterceptedContinuation.
    * Otherwise it queues the continuation on its dispatcher with Unit as the resume value and
    * returns COROUTINE_SUSPENDED.
    */
   public static final Object yieldOnDispatcher(final ContinuationImpl continuationImpl) {
      final CoroutineContext context = continuationImpl.getContext();
      Checks.ensureActive(context);
      final Continuation intercepted = ContinuationIntrinsics.intercepted(continuationImpl);
      InterceptedContinuation dispatched;
      if (intercepted instanceof InterceptedContinuation) {
         dispatched = (InterceptedContinuation)intercepted;
      } else {
         dispatched = null;
      }
      final Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      final Unit unit = Unit.INSTANCE;
      Object result;
      if (dispatched == null) {
         result = unit;
      } else {
         final CoroutineContextHolder2 dispatcher = dispatched.dispatcher;
         // Both branches store Unit and resumeMode 1 before dispatching; they differ only in
         // whether the context carries a YieldMarker.
         if (DrawableUtils.needsDispatch(dispatcher, context)) {
            dispatched.state = unit;
            dispatched.resumeMode = 1;
            dispatcher.dispatch(context, dispatched);
         } else {
            // Dispatches with a yield marker added to the context
            final CoroutineContext coroutineContext = context.plus(new YieldMarker(YieldMarker.KEY));
            dispatched.state = unit;
            dispatched.resumeMode = 1;
            dispatcher.dispatch(coroutineContext, dispatched);
         }
         result = suspended;
      }
      if (result == suspended) {
         return result;
      }
      return unit;
   }
}
