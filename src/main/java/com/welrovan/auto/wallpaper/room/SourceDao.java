/*
 * Declares the operations on the sources table that SourceDao_Impl carries out, which
 * SourceManager and CheckChangeSelectSource use to read rows and flip the selected flag. List
 * results are raw, so callers cast each element, as SourceManager.select does with Source.
 */
package com.welrovan.auto.wallpaper.room;

import android.content.ComponentName;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;

/**
 * Access to the sources table; MuzeiDatabase_Impl hands out SourceDao_Impl.
 */
public interface SourceDao {
    void insert(Source source);

    void update(Source source);

    void delete(Source source);

    LiveData getSelectedSourcesLive();

    Source getSelectedSource();

    LiveData getAllSources();

    ArrayList getAllSourcesList();

    void deleteByComponentNames(ComponentName[] componentName);

    ArrayList getAllComponentNames();

    LiveData getNetworkAvailableSourcesLive();

    Source findByComponentName(ComponentName componentName);
}
