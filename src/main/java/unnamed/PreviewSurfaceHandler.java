/*
 * Shows a workspace preview on a SurfaceView. The constructor picks a random callbackId and
 * registers a non-exported receiver for the "workspace_update_immediately" action. Each new
 * surface shows the spinner, marks the surface ready and submits a request task to the shared
 * executor, carrying a bundle that describes the surface plus callbackId. Replies are tracked
 * through pendingMessage and replyPending, and sendPendingMessage removes this handler's entry
 * from the static previewCache.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.content.IntentFilter;
import android.os.BaseBundle;
import android.os.Message;
import android.os.RemoteException;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.widget.ContentLoadingProgressBar;

import com.welrovan.oreo.R;

import java.util.HashMap;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PreviewSurfaceHandler implements SurfaceHolder.Callback {
    public final EventReceiver handler;
    public final SurfaceView surfaceView;
    public final WorkspaceHelper workspaceHelper;
    public int callbackId;
    public static final HashMap previewCache = new HashMap<>();
    public Surface surface;
    public final AtomicBoolean surfaceReady;
    public Message pendingMessage;
    public boolean replyPending;
    public long lastSurfaceTime;

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        // Nothing happens without a workspace, or when the holder reports the surface already
        // stored.
        if (workspaceHelper.workspace != null && surface != holder.getSurface()) {
            surface = holder.getSurface();
            // The surface field is updated even when the time check skips the request.
            // lastSurfaceTime starts at -1, so the first surface always passes; one created 500 ms
            // after the last accepted one is skipped.
            long currentTimeMillis = System.currentTimeMillis();
            // Ignore surface re-creations that follow each other within 800 ms
            if (currentTimeMillis - lastSurfaceTime >= 800) {
                lastSurfaceTime = currentTimeMillis;
                if (surface != null) {
                    setSpinnerVisible(true);
                    surfaceReady.set(true);
                    IdCallback idCallback = new IdCallback(20, this);
                    SurfaceView surfaceView = this.surfaceView;
                    // Without a display, the spinner and ready flag are still set but no request
                    // is submitted.
                    if (surfaceView.getDisplay() != null) {
                        BaseBundle surfaceViewBundle = WallpaperHelper2.createSurfaceViewBundle(surfaceView);
                        surfaceViewBundle.putInt("callback_id", callbackId);
                        WorkspaceHelper.EXECUTOR.submit(
                                new PreviewRequestTask(workspaceHelper, surfaceViewBundle, idCallback));
                    }
                }
            }
        }
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
    }

    public final void sendPendingMessage() {
        Message message = pendingMessage;
        // The finally block clears the message whether or not the send succeeds; a RemoteException
        // is swallowed and leaves replyPending unchanged.
        if (message != null) {
            try {
                message.replyTo.send(message);
                replyPending = false;
            } catch (RemoteException e) {
            } finally {
                pendingMessage = null;
            }
        } else if (surfaceReady.get()) {
            replyPending = true;
        }
        previewCache.remove(callbackId);
    }

    public final void attachPreviewView(View view) {
        SurfaceView surfaceView = this.surfaceView;
        if (surfaceView != null) {
            // The view is detached from any current parent first, because a view can have only one
            // parent.
            ViewGroup viewGroup = (ViewGroup) view.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(view);
            }
            FrameLayout.LayoutParams layoutParams =
                    new FrameLayout.LayoutParams(
                            view.getMeasuredWidth(),
                            view.getMeasuredHeight());
            ViewGroup viewGroup2 = (ViewGroup) surfaceView.getParent();
            // Any existing theme_preview_workspace view is removed so the new view replaces it;
            // the new view is added at its measured size.
            View findViewById = viewGroup2.findViewById(R.id.theme_preview_workspace);
            if (findViewById != null) {
                viewGroup2.removeView(findViewById);
            }
            viewGroup2.addView(view, layoutParams);
        }
    }

    public final void setSpinnerVisible(boolean b) {
        SurfaceView surfaceView = this.surfaceView;
        if (surfaceView != null) {
            ViewGroup viewGroup = (ViewGroup) surfaceView.getParent();
            // The spinner is looked for in the surface's parent and then in the grandparent; if
            // neither holds one, nothing changes.
            if (!(viewGroup.findViewById(R.id.wallpaper_preview_spinner)
                    instanceof ContentLoadingProgressBar)) {
                viewGroup = (ViewGroup) viewGroup.getParent();
            }
            if (viewGroup.findViewById(R.id.wallpaper_preview_spinner)
                    instanceof ContentLoadingProgressBar) {
                ContentLoadingProgressBar progressBar =
                        (ContentLoadingProgressBar)
                                viewGroup.findViewById(R.id.wallpaper_preview_spinner);
                progressBar.setVisibility(b ? View.VISIBLE : View.GONE);
                if (b) {
                    progressBar.post(
                            new SpinnerVisibleRunnable(progressBar, 0));
                } else {
                    progressBar.post(
                            new SpinnerHiddenRunnable(progressBar, 1));
                }
            }
        }
    }

    public PreviewSurfaceHandler(SurfaceView surfaceView, Context context) {
        this.callbackId = 0;
        this.handler = new EventReceiver(10, (Object) this);
        surfaceReady = new AtomicBoolean(false);
        this.lastSurfaceTime = -1;
        this.surfaceView = surfaceView;
        surfaceView.setZOrderOnTop(true);
        Object executor = WorkspaceHelper.EXECUTOR;
        context.getString(R.string.grid_control_metadata_name);
        workspaceHelper = new WorkspaceHelper(context);
        // nextInt(Integer.MAX_VALUE) gives an id from 0 to Integer.MAX_VALUE - 1.
        this.callbackId = new Random().nextInt(Integer.MAX_VALUE);
        try {
            IntentFilter intentFilter = new IntentFilter("workspace_update_immediately");
            // A failure to register is printed and swallowed, so construction still completes.
            ContextCompat.registerReceiver(context, handler, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
