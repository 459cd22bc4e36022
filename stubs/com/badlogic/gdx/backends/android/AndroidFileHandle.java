package com.badlogic.gdx.backends.android;

import android.content.res.AssetManager;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for libGDX's Android backend class of this name (gdx-backend-android is not served here):
 * a file handle that reads Internal files from the app's assets and others from the file system.
 */
public class AndroidFileHandle extends FileHandle {
    private final AssetManager assets;

    public AndroidFileHandle(AssetManager assets, String fileName, Files.FileType type) {
        super(fileName.replace('\\', '/'), type);
        this.assets = assets;
    }

    AndroidFileHandle(AssetManager assets, File file, Files.FileType type) {
        super(file, type);
        this.assets = assets;
    }

    @Override
    public FileHandle child(String name) {
        String path = file.getPath().replace('\\', '/');
        return new AndroidFileHandle(assets, path.isEmpty() ? name : path + "/" + name, type);
    }

    @Override
    public FileHandle sibling(String name) {
        File parent = file.getParentFile();
        return new AndroidFileHandle(assets, parent == null ? new File(name) : new File(parent, name), type);
    }

    @Override
    public FileHandle parent() {
        File parent = file.getParentFile();
        return new AndroidFileHandle(assets, parent == null ? new File("") : parent, type);
    }

    @Override
    public InputStream read() {
        if (type != Files.FileType.Internal) {
            return super.read();
        }
        try {
            return assets.open(file.getPath().replace('\\', '/'));
        } catch (IOException e) {
            throw new GdxRuntimeException("Error reading file: " + file + " (" + type + ")", e);
        }
    }

    @Override
    public boolean exists() {
        if (type != Files.FileType.Internal) {
            return super.exists();
        }
        // An Internal directory reports false here, since only opening the path as a file is
        // tried, whereas libGDX falls back to listing the assets under that path.
        try (InputStream in = assets.open(file.getPath().replace('\\', '/'))) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public long length() {
        // Always 0 for Internal files, whereas libGDX reads the asset's length from its file
        // descriptor.
        return type == Files.FileType.Internal ? 0 : super.length();
    }
}
