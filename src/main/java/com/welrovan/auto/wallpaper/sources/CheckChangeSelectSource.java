/*
 * Clears the selected flag of one source on a background thread. doInBackground looks the row up
 * by component name and writes it back only when it was selected, returning true in that case and
 * false otherwise, including when no row has that component.
 */
package com.welrovan.auto.wallpaper.sources;

import android.content.ComponentName;
import android.content.Context;
import android.os.AsyncTask;

import com.welrovan.auto.wallpaper.room.MuzeiDatabase;
import com.welrovan.auto.wallpaper.room.Source;
import com.welrovan.auto.wallpaper.room.SourceDao;

/**
 * Run when "change every" is switched off: the component's source is no longer selected, so no
 * source changes the wallpaper any more.
 */
public class CheckChangeSelectSource extends AsyncTask<Void, Void, Boolean> {
    private final Context context;
    private final ComponentName componentName;

    public CheckChangeSelectSource(Context context, ComponentName componentName) {
        // Application context, so the running task keeps no Activity alive.
        this.context = context.getApplicationContext();
        this.componentName = componentName;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        SourceDao dao = MuzeiDatabase.getInstance(context).sourceDao();
        Source source = dao.findByComponentName(componentName);
        if (source == null || !source.selected) {
            return false;
        }
        source.selected = false;
        dao.update(source);
        return true;
    }
}
