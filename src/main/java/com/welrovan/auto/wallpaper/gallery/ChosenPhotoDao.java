package com.welrovan.auto.wallpaper.gallery;

import java.util.List;

/** Reads the chosen_photos table. */
public interface ChosenPhotoDao {
    List<ChosenPhoto> getChosenPhotosBlocking();
}
