/*
 * Shows a long toast on the MainActivity held in target. The toast has a fixed prefix followed by
 * the message of the Exception held in arg.
 */
package unnamed;

import android.widget.Toast;

import com.galnerel.edit.studio.MainActivity;

/**
 * Tells the icon studio on its UI thread that saving an icon pack failed (ThemeSyncTask,
 * ThemeInstallTask): a long toast with the error's message. It carries DispatchRunnable4's default
 * case while that dispatcher stays out; point its callers back at DispatchRunnable4 once it is in.
 */
public final class UiDispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public UiDispatchRunnable(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        // Toast needs a Looper thread, so this must run on the UI thread. An exception without a
        // message shows "null".
        Toast.makeText((MainActivity) target, "创建失败：" + ((Exception) arg).getMessage(), Toast.LENGTH_LONG).show();
    }
}
