// Stand-in for the weather widget library's request task (com.weather.widget; no registry serves it): fetches
// a URL off the main thread and hands the text, or the failure, with its request code to the callback.
package com.weather.widget;

import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URL;

import unnamed.AsyncRequestCallback;

public final class AsyncRequestTask extends AsyncTask<String, Void, Object> {
    public WeakReference<AsyncRequestCallback> callback;
    public int requestCode;

    @Override
    protected Object doInBackground(String... urls) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = new URL(urls[0]).openStream()) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        } catch (Exception e) {
            return e;
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        AsyncRequestCallback target = callback != null ? callback.get() : null;
        if (target == null) {
            return;
        }
        if (result instanceof Exception) {
            target.asyncRequestError((Exception) result);
        } else {
            target.asyncRequestSuccess((String) result, requestCode);
        }
    }
}
