/*
 * Drives a two-step blur demo on the controller's renderer. Kind 13 blurs the artwork again. Any
 * other kind unblurs it and posts a kind 13 instance to the controller's handler. target holds the
 * controller as an Object and is cast back on every run.
 */
package unnamed;

import com.welrovan.auto.wallpaper.render.DemoRenderController;

/**
 * DelayedRunnable's case 15 and TaskRunnable4's case 13, carried here while both stay out of the
 * build: the blur demo shows the artwork sharp (kind 15), then blurs it again six seconds later
 * (kind 13). Point DemoRenderController back at {@code new DelayedRunnable(15, this)} and this
 * class's kind 13 at {@code new TaskRunnable4(13, controller)} once they compile.
 */
public final class DemoUnblurRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DemoUnblurRunnable(int kind, DemoRenderController controller) {
        this.kind = kind;
        this.target = controller;
    }

    @Override
    public void run() {
        DemoRenderController demoRenderController = (DemoRenderController) this.target;
        // Kind 13 schedules nothing, so the cycle ends after one sharp-then-blurred pass unless
        // the first step is posted again.
        if (kind == 13) {
            demoRenderController.renderer.setBlurred(true, false);
            return;
        }
        // Shows the wallpaper unblurred, then schedules the next step 6000 ms later on the
        // same handler.
        demoRenderController.renderer.setBlurred(false, false);
        demoRenderController.handler.postDelayed(new DemoUnblurRunnable(13, demoRenderController), 6000L);
    }
}
