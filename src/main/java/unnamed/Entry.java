/*
 * A plain mutable record of one app, built by loadAll from the launcher application's app list.
 * favorite, checked and selected start false and are left to whoever holds the entry.
 */
package unnamed;

import android.content.ComponentName;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Process;
import android.os.UserHandle;

import com.torrovex.launcher.LauncherApplication;

import java.util.ArrayList;

/** An installed app in the app pickers: its component and user, its name and icon, and whether it is picked. */
public final class Entry {
    public ComponentName componentName;
    public UserHandle user;
    /** What the entry was made from (the launcher's app); null for an entry that is no app. */
    public Object source;
    public String title;
    public String label;
    public Bitmap icon;
    public boolean favorite;
    public boolean checked;
    public boolean selected;

    /** The installed apps, as the launcher lists them. */
    public static ArrayList<Entry> loadAll() {
        ArrayList<Entry> entries = new ArrayList<>();
        LauncherApplication application = (LauncherApplication) LauncherApplication.getContext();
        // With no launcher application available, the caller gets an empty list instead of an
        // exception.
        if (application == null) {
            return entries;
        }
        for (AppItem app : application.getAllApps()) {
            Entry entry = new Entry();
            entry.componentName = app.componentName;
            // Every entry is given this process's own user.
            entry.user = Process.myUserHandle();
            entry.source = app;
            // A null label becomes "", so title and label are never null for loaded entries.
            entry.title = app.label == null ? "" : app.label.toString();
            entry.label = entry.title;
            // Only bitmap icons are kept; any other drawable leaves icon null, so users of an
            // entry must handle a missing icon.
            entry.icon = app.icon instanceof BitmapDrawable ? ((BitmapDrawable) app.icon).getBitmap() : null;
            entries.add(entry);
        }
        return entries;
    }
}
