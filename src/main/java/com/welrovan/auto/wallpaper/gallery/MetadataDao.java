package com.welrovan.auto.wallpaper.gallery;

/** Access to the metadata_cache table (no caller reads it yet). */
public interface MetadataDao {
}
