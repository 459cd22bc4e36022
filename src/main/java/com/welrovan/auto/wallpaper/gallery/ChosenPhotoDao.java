/*
 * Implemented by ChosenPhotoDao_Impl, whose read runs on the calling thread and returns rows
 * highest id first.
 */
package com.welrovan.auto.wallpaper.gallery;

import java.util.List;

/** Reads and adds to the chosen_photos table. */
public interface ChosenPhotoDao {
    List<ChosenPhoto> getChosenPhotosBlocking();

    /** Adds photo; one chosen again replaces its row. */
    void insert(ChosenPhoto photo);
}
