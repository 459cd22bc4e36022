/*
 * Hosts a ComposeWidgetView inside a launcher widget and ties it to the widget's id, its stored
 * widget type and the workspace grid. The compose view's span LiveData is observed through a
 * ComposeWidgetChangeListener, which is added on attach and in setAppWidget and removed on detach.
 * Span reports go through updateSpan, which keeps the last span in cachedSpanX/cachedSpanY. A
 * changed span posts applyWidgetSpan, which asks the Workspace to resize the host view and shows a
 * toast on success or failure. The widget type is read from ColorWidgetBean$Companion, and
 * "o_clock_widget" is written back when none is stored.
 */
package com.torrovex.launcher.widget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewParent;
import android.widget.Toast;

import com.welrovan.cmnwidgetsdk.ComposeWidgetView;
import com.torrovex.launcher.Launcher;
import com.torrovex.launcher.LauncherAppWidgetHostView;
import com.torrovex.launcher.Workspace;

import androidx.lifecycle.LiveData;

import kotlin.jvm.internal.Intrinsics;

import unnamed.ComposeWidgetChangeListener;
import unnamed.SpanSize;

public final class ComposeWidgetWrapView extends BasicWidget {
   private final String TAG = "ComposeWidgetWrapView";
   /**
    * Starts at -1, but updateSpan only compares against the cached span once isInitialized is
    * true, so -1 is never used to detect a change.
    */
   private int cachedSpanX = -1;
   private int cachedSpanY = -1;
   public ComposeWidgetView composeView;
   /**
    * Set on the first updateSpan call and never cleared, so only the very first span reported to a
    * wrapper is cached without a resize.
    */
   private boolean isInitialized;
   private ComposeWidgetChangeListener spanObserver;

   public ComposeWidgetWrapView(Context context, AttributeSet attrs) {
      super(context, (AttributeSet)null);
      this.setComposeView(new ComposeWidgetView(context, (AttributeSet)null));
      this.addView(this.getComposeView());
   }

   // The first reported span is only cached; later changes trigger a resize.
   public static final void updateSpan(ComposeWidgetWrapView view, SpanSize span) {
      // getClass() here only makes a null span throw a NullPointerException before any field is
      // read.
      span.getClass();
      int spanY = span.spanY;
      span.toString();
      if (!view.isInitialized) {
         view.cachedSpanX = span.spanX;
         view.cachedSpanY = spanY;
         view.isInitialized = true;
      } else {
         int spanX = span.spanX;
         // Example: with 4x2 cached, a 4x3 report posts a resize to 4x3 and caches it; a second
         // 4x2 report after that posts another resize back to 4x2; repeating 4x3 does nothing.
         if (spanX != view.cachedSpanX || spanY != view.cachedSpanY) {
            // post() queues the resize on the view's UI-thread message queue. The cache is updated
            // at once, so the same span arriving again before that runnable runs does not queue a
            // second resize.
            view.post(() -> applyWidgetSpan(view, spanX, spanY));
            view.cachedSpanX = spanX;
            view.cachedSpanY = spanY;
         }
      }
   }

   /**
    * Needs both a LauncherAppWidgetHostView parent and a Launcher with a workspace; if either is
    * missing it only logs and returns, with no toast. Any exception from the lookup or the resize
    * is caught and reported by log and a "Widget resize failed" toast.
    */
   public static final void applyWidgetSpan(ComposeWidgetWrapView view, int spanX, int spanY) {
      String tag = view.TAG;

      try {
         LauncherAppWidgetHostView hostView;
         StringBuilder message;
         ViewParent parent = view.getParent();
         if (parent instanceof LauncherAppWidgetHostView) {
            hostView = (LauncherAppWidgetHostView)parent;
         } else {
            hostView = null;
         }

         if (hostView == null) {
            Log.e(tag, "handleSpanChange: parent is not LauncherAppWidgetHostView");
            return;
         }

         Launcher launcher = Launcher.getLauncher(view.getContext());
         Workspace workspace;
         if (launcher != null) {
            workspace = launcher.mWorkspace;
         } else {
            workspace = null;
         }

         if (workspace == null) {
            Log.e(tag, "handleSpanChange: workspace is null");
            return;
         }

         // On success the toast reads, for spanX 4 and spanY 3, "Widget resized to 4x3"; a false
         // result logs and shows the failure toast instead.
         if (workspace.adjustWidgetSpan(hostView, spanX, spanY)) {
            message = new StringBuilder("Widget resized to ");
            message.append(spanX).append('x').append(spanY);
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(view.getContext(), message.toString(), 0).show();
            return;
         }

         Log.e(tag, "handleSpanChange: Failed to adjust widget");
         Toast.makeText(view.getContext(), "Widget resize failed", 0).show();
      } catch (Exception e) {
         Log.e(tag, "handleSpanChange: error adjusting widget", e);
         Toast.makeText(view.getContext(), "Widget resize failed", 0).show();
      }
   }

   /**
    * Removing the previous observer first means that repeated calls, from attach and from
    * setAppWidget, leave exactly one observer from this wrapper on the LiveData.
    */
   private final void setupSpanObserver() {
      ComposeWidgetChangeListener oldObserver = this.spanObserver;
      if (oldObserver != null) {
         this.getComposeView().getSpanLiveData().removeObserver(oldObserver);
      }

      this.spanObserver = new ComposeWidgetChangeListener(3, this);
      LiveData spanLiveData = this.getComposeView().getSpanLiveData();
      ComposeWidgetChangeListener newObserver = this.spanObserver;
      newObserver.getClass();
      // observeForever is not bound to a lifecycle owner, so the observer stays registered until
      // removeObserver is called; onDetachedFromWindow does this.
      spanLiveData.observeForever(newObserver);
   }

   /**
    * Throws Kotlin's UninitializedPropertyAccessException if composeView was never set; the
    * constructor sets it, so this happens only if that step is skipped.
    */
   public final ComposeWidgetView getComposeView() {
      ComposeWidgetView view = this.composeView;
      if (view != null) {
         return view;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("composeView");
         throw null;
      }
   }

   @Override
   public final void onAttachedToWindow() {
      super.onAttachedToWindow();
      // The observer is registered again on every attach, because detaching removes it.
      this.setupSpanObserver();
   }

   @Override
   public final void onDetachedFromWindow() {
      super.onDetachedFromWindow();
      ComposeWidgetChangeListener observer = this.spanObserver;
      if (observer != null) {
         this.getComposeView().getSpanLiveData().removeObserver(observer);
      }

      // Clearing the field lets a later setupSpanObserver skip the removal step.
      this.spanObserver = null;
   }

   @Override
   public void setAppWidget(int appWidgetId) {
      super.setAppWidget(appWidgetId);
      // The id goes onto the compose view before the type lookup, so the type and the later
      // setAppWidget call both refer to the same widget.
      this.getComposeView().appWidgetId = appWidgetId;
      Context context = this.getContext();
      context.getClass();
      String widgetType = ColorWidgetBean$Companion.getWidgetType(context, appWidgetId);
      // An empty stored type makes the view fall back to "o_clock_widget" and saves that type, so
      // the next lookup for this id finds a non-empty value.
      if (widgetType.length() > 0) {
         this.getComposeView().setWidgetType(widgetType);
      } else {
         this.getComposeView().setWidgetType("o_clock_widget");
         context.getClass();
         ColorWidgetBean$Companion.setWidgetType(context, appWidgetId, "o_clock_widget");
      }

      this.getComposeView().setAppWidget(appWidgetId);
      this.setupSpanObserver();
   }

   public final void setComposeView(ComposeWidgetView view) {
      view.getClass();
      this.composeView = view;
   }

   @Override
   public final void updateType(String type) {
      if (type.length() > 0) {
         this.getComposeView().setWidgetType(type);
         Context context = this.getContext();
         context.getClass();
         ColorWidgetBean$Companion.setWidgetType(context, this.getComposeView().appWidgetId, type);
         this.getComposeView().setAppWidget(this.getComposeView().appWidgetId);
      }

   }
}
