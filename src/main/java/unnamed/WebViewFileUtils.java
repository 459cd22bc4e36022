/*
 * Collects static helpers for files and WebView internals: building directory paths, deleting file
 * trees, writing byte files, reading a name and info from a JSON map, storing a value under a
 * field number, and reaching the WebView provider by reflection. getWebViewClassLoader supplies
 * the loader that loadProviderFactory uses to find and call the provider factory. The helpers
 * share no state. loadProviderFactory throws its reflection errors, while the file and WebView
 * class loader helpers report failure as null or false.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public abstract class WebViewFileUtils {
    /**
     * Returns null if either name is empty. Otherwise it creates parent/first, without removing a
     * file already there, and returns parent/first/second, which is not created. For example,
     * (dir, "a", "b") makes dir/a and returns dir/a/b.
     */
    public static File ensureNestedDir(File parent, String first, String second) {
        File file = null;
        boolean isEmpty = TextUtils.isEmpty(first);
        if (isEmpty || TextUtils.isEmpty(second)) {
            return null;
        }
        if (!TextUtils.isEmpty(first)) {
            file = new File(parent, first);
            prepareDirectory(file, false);
        }
        return new File(file, second);
    }

    public static dramerex.jx2 parseInfo(JsonMap jsValue) {
        // Reads name and then info, where a null info is passed on as null. Any exception is
        // recorded along with its message, or the class name when the message is null, and the
        // method returns null.
        try {
            String name = jsValue.member("name").asString();
            JsonNode info = jsValue.member("info");
            return new dramerex.jx2(info != null ? info.asObject() : null, name);
        } catch (Exception e) {
            List messages = ErrorReports.record(e, e).messages;
            String message = e.getMessage();
            messages.add(message == null ? e.getClass().getName() : message);
            return null;
        }
    }

    public static InvocationHandler loadProviderFactory() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ClassLoader webViewClassLoader = getWebViewClassLoader();
        // Loads the glue class through the WebView loader without running its static initializer,
        // then calls its static no-argument factory method. Reflection failures propagate to the
        // caller.
        Class<?> cls = Class.forName("org.chromium.support_lib_glue.SupportLibReflectionUtil", false, webViewClassLoader);
        Method declaredMethod = cls.getDeclaredMethod("createWebViewProviderFactory", new Class[0]);
        InvocationHandler invocationHandler = (InvocationHandler) declaredMethod.invoke(null, new Object[0]);
        return invocationHandler;
    }

    public static ClassLoader getWebViewClassLoader() {
        // API 28 and above use the compat accessor. Older versions call WebView.getFactory
        // reflectively, with access forced, and take the class loader of the returned object's
        // class, returning null if that reflection fails.
        if (Build.VERSION.SDK_INT >= 28) {
            return WebViewCompatApi.webViewClassLoader();
        }
        try {
            Method declaredMethod = WebView.class.getDeclaredMethod("getFactory", new Class[0]);
            declaredMethod.setAccessible(true);
            return declaredMethod.invoke(null, new Object[0]).getClass().getClassLoader();
        } catch (IllegalAccessException | NoSuchMethodException | InvocationTargetException e) {
            LogUtils.logException(e);
            return null;
        }
    }

    public static void prepareDirectory(File file, boolean replaceFile) {
        // With replaceFile set, a plain file at the path is deleted first so that mkdirs can
        // create the directory. Without it, such a file stays, and mkdirs cannot create a
        // directory over it.
        if (replaceFile && file.exists() && !file.isDirectory()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    public static boolean deleteRecursively(File file) {
        boolean allDeleted;
        if (!file.exists()) {
            return true;
        }
        File[] children = file.listFiles();
        if (children != null) {
            allDeleted = true;
            for (File child : children) {
                // Every non-null child is deleted even after an earlier failure, because the
                // recursive call runs before allDeleted is checked. A null entry marks the result
                // false.
                allDeleted = child != null && deleteRecursively(child) && allDeleted;
            }
        } else {
            allDeleted = true;
        }
        // The file itself is always attempted last. The result is true only if it and every child
        // were removed, and a file that does not exist counts as success.
        return file.delete() && allDeleted;
    }

    public static boolean writeBytes(File file, byte[] bytes) {
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            // On API 34 and above the file is marked read-only after the stream has opened it, and
            // this already-open stream can still write.
            if (Build.VERSION.SDK_INT >= 34) {
                file.setReadOnly();
            }
            fileOutputStream.write(bytes);
            fileOutputStream.flush();
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            CoroutineUtils.closeQuietly(fileOutputStream);
        }
    }

    public static final void putValue(JsonMap target, dramerex.vu0 field, dramerex.j43 value) {
        // Keys the map by the decimal string of the field number, so field 7 is stored under "7".
        // The stored value is value.a passed through JsonValues.wrap.
        target.put(String.valueOf(field.getNumber()), JsonValues.wrap(value.a));
    }
}
