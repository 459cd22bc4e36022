/*
 * Runnable with two jobs, selected by which constructor built it. Mode 0 sets the menu view's
 * horizontal translation to the value returned by the bottom bar's D. Mode 1 stops work for a
 * request. When flag is set it removes the session for the request id under the repository lock
 * and stops that session with value; otherwise it calls stopRequest. It then fetches a logger.
 */
package unnamed;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class TaskRunnable implements Runnable {
    public final Object target;
    public final Object view;
    public final boolean flag;
    public final int value;

    public final int mode;

    /**
     * The argument order differs from the other constructor: view and target come first here, and
     * flag comes before value.
     */
    public TaskRunnable(ThemeRepository view, ThemeRequest target, boolean flag, int value) {
        mode = 1;
        // Calling getClass on each argument throws NullPointerException at construction for a null
        // repository or request, instead of later in run.
        view.getClass();
        target.getClass();
        this.view = view;
        this.target = target;
        this.flag = flag;
        this.value = value;
    }

    public TaskRunnable(BottomAppBar target, ActionMenuView view, int value, boolean flag) {
        mode = 0;
        this.target = target;
        this.view = view;
        this.value = value;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                ActionMenuView actionMenuView = (ActionMenuView) view;
                actionMenuView.setTranslationX(((BottomAppBar)target).D(actionMenuView, value, flag));
                return;

            default:

                boolean flag = this.flag;
                ThemeRepository view = (ThemeRepository) this.view;
                ThemeRequest target = (ThemeRequest) this.target;
                if (flag) {
                    int i = value;
                    view.getClass();
                    String str = target.id.value;
                    ThemeSession session;
                    // Only the session removal runs under the lock; stopping the session happens
                    // after the lock is released.
                    synchronized (view.lock) {
                        session = view.removeSession(str);
                    }
                    ThemeRepository.stopSession(session, i);
                } else {
                    view.stopRequest(target, value);
                }
                Log2 logger = Log2.get();
                Log2.tag("StopWorkRunnable");
                String str2 = ((ThemeRequest) target).id.value;
                logger.getClass();
                return;
        }
    }
}
