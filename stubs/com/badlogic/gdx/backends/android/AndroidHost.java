package com.badlogic.gdx.backends.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.GdxNativesLoader;

import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

/**
 * Part of the stand-in for libGDX's Android backend (gdx-backend-android is not served here): runs
 * one ApplicationListener for a wallpaper engine or a fragment's view. create and resize once the
 * surface has a size, render on the main looper about 60 times a second while shown, pause and
 * resume as it hides and shows, touches handed to the InputProcessor set through Gdx.input. There
 * is no GL surface here: Gdx.gl is a GL that draws nothing (it hands out object names and reports
 * shaders compiled and linked); Gdx.graphics, Gdx.input, Gdx.files and Gdx.app answer from the host.
 */
final class AndroidHost {
    private static final long FRAME_MILLIS = 16;

    private final Context context;
    final ApplicationListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable frame = this::drawFrame;
    private InputProcessor inputProcessor;
    private boolean created;
    private boolean shown;
    private boolean paused;
    private long lastFrame;
    private int width;
    private int height;
    private float deltaTime;
    private long frameId;
    private int touchX;
    private int touchY;
    private boolean touched;
    private int glNames;

    AndroidHost(Context context, ApplicationListener listener) {
        this.context = context;
        this.listener = listener;
        // libGDX's own natives (Pixmap, buffers): the desktop builds of gdx-platform here
        GdxNativesLoader.load();
        Gdx.app = (Application) stub(Application.class);
        Gdx.graphics = (Graphics) stub(Graphics.class);
        Gdx.input = (Input) stub(Input.class);
        Gdx.files = (Files) stub(Files.class);
        Gdx.gl = Gdx.gl20 = (GL20) stub(GL20.class);
    }

    void sizeChanged(int w, int h) {
        width = w;
        height = h;
        if (!created) {
            created = true;
            listener.create();
        }
        listener.resize(w, h);
    }

    void setShown(boolean shown) {
        if (this.shown == shown || !created) {
            return;
        }
        this.shown = shown;
        if (shown) {
            if (paused) {
                paused = false;
                listener.resume();
            }
            lastFrame = SystemClock.uptimeMillis();
            handler.post(frame);
        } else {
            handler.removeCallbacks(frame);
            paused = true;
            listener.pause();
        }
    }

    private void drawFrame() {
        if (!shown) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        deltaTime = (now - lastFrame) / 1000f;
        lastFrame = now;
        listener.render();
        frameId++;
        handler.postDelayed(frame, FRAME_MILLIS);
    }

    void touch(MotionEvent event) {
        // Coordinates always come from the event's first pointer, and only the pointer at the
        // action index is reported, so a move reaches the processor for index 0 alone; libGDX
        // reports each pointer at its own position.
        touchX = (int) event.getX();
        touchY = (int) event.getY();
        InputProcessor processor = inputProcessor;
        int pointer = event.getPointerId(event.getActionIndex());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                touched = true;
                if (processor != null) processor.touchDown(touchX, touchY, pointer, Input.Buttons.LEFT);
                break;
            case MotionEvent.ACTION_MOVE:
                if (processor != null) processor.touchDragged(touchX, touchY, pointer);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL:
                touched = false;
                if (processor != null) processor.touchUp(touchX, touchY, pointer, Input.Buttons.LEFT);
                break;
        }
    }

    void destroy() {
        handler.removeCallbacks(frame);
        shown = false;
        if (created) {
            created = false;
            listener.pause();
            listener.dispose();
        }
    }

    private Object stub(Class<?> type) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> answer(type, proxy, method, args));
    }

    private Object answer(Class<?> type, Object proxy, Method method, Object[] args) {
        switch (method.getName()) {
            case "getWidth": case "getBackBufferWidth": return width;
            case "getHeight": case "getBackBufferHeight": return height;
            case "getDeltaTime": case "getRawDeltaTime": return deltaTime;
            case "getFrameId": return frameId;
            // A fixed 62 (1000 / 16, integer division), whereas libGDX counts the frames actually
            // drawn each second.
            case "getFramesPerSecond": return (int) (1000 / FRAME_MILLIS);
            case "getType": return Application.ApplicationType.Android;
            case "getVersion": return android.os.Build.VERSION.SDK_INT;
            case "getApplicationListener": return listener;
            case "getGraphics": return Gdx.graphics;
            case "getInput": return Gdx.input;
            case "getFiles": return Gdx.files;
            case "postRunnable": handler.post((Runnable) args[0]); return null;
            case "setInputProcessor": inputProcessor = (InputProcessor) args[0]; return null;
            case "getInputProcessor": return inputProcessor;
            case "getX": return touchX;
            case "getY": return touchY;
            case "isTouched": return touched;
            case "internal": return new AndroidFileHandle(context.getAssets(), (String) args[0], Files.FileType.Internal);
            case "absolute": return new FileHandle(new File((String) args[0]));
            // A plain FileHandle reports type Absolute, whereas libGDX's local and external
            // handles report Local and External.
            case "local": return new FileHandle(new File(context.getFilesDir(), (String) args[0]));
            case "external": return new FileHandle(new File(context.getExternalFilesDir(null), (String) args[0]));
            case "glCreateShader": case "glCreateProgram": case "glGenTexture": case "glGenBuffer":
            case "glGenFramebuffer": case "glGenRenderbuffer":
                return ++glNames;
            case "glGetShaderiv": case "glGetProgramiv":
                int pname = (Integer) args[1];
                // Every shader compiles and every program links whatever its source, whereas a
                // real GL reports the actual result.
                if (pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS) {
                    ((IntBuffer) args[2]).put(0, 1);
                }
                return null;
            case "toString": return type.getSimpleName() + " of " + context.getClass().getSimpleName();
            case "hashCode": return System.identityHashCode(proxy);
            case "equals": return args[0] == proxy;
        }
        // Every other method, including every drawing call, does nothing and returns false, zero,
        // an empty string or null, where libGDX would act or report real values.
        Class<?> r = method.getReturnType();
        if (r == boolean.class) return false;
        if (r == int.class) return 0;
        if (r == long.class) return 0L;
        if (r == float.class) return 0f;
        if (r == double.class) return 0d;
        if (r == String.class) return "";
        return null;
    }
}
