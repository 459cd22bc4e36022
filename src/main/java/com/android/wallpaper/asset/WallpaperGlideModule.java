/*
 * Sets up the image loader before it is built and registers extra loaders afterwards. applyOptions
 * sets a disk cache factory, memory-cache sizing and default request options that prefer ARGB_8888
 * decoding. registerComponents appends model loaders that turn each asset type into a Drawable or
 * an InputStream, and adds one Drawable-to-Drawable decoder.
 */
package com.android.wallpaper.asset;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;

import java.io.InputStream;

import unnamed.TextUnit;
import unnamed.ImageLoaderModule;
import unnamed.DrawableDecoder;
import unnamed.ActiveSession;
import unnamed.MemoryCacheSizes;
import unnamed.BitmapDecodeOptions;
import unnamed.DrawableLoaderFactory;
import unnamed.StreamAsset;
import unnamed.RequestOptions;
import unnamed.StreamLoaderFactory;
import unnamed.ModelLoaderFactories;
import unnamed.ImageDecodeFormat;
import unnamed.MemoryCacheSizesBuilder;
import unnamed.AnimatedDecodeOptions;
import unnamed.ContentStreamAsset;
import unnamed.ImageLoaderBuilder;
import unnamed.ComponentRegistry;
import unnamed.DecodeOption;
import unnamed.MultiTypeDelegate;
import unnamed.DrawableAsset;
import unnamed.DynamicBitSet;

public class WallpaperGlideModule implements ImageLoaderModule {
    @Override
    public final void applyOptions(Context context, ImageLoaderBuilder builder) {
        // The size argument works out to 100 * 1024 * 1024 = 104,857,600.
        builder.diskCacheFactory = new DynamicBitSet(context, 100L * 1024 * 1024);
        // Both screen multipliers must be set on the builder before MemoryCacheSizes is built from
        // it, because it reads them when it is constructed.
        MemoryCacheSizesBuilder calculatorBuilder = new MemoryCacheSizesBuilder(context);
        calculatorBuilder.memoryCacheScreens = 2.0f;
        calculatorBuilder.bitmapPoolScreens = 1.2f;
        builder.memorySizeCalculator = new MemoryCacheSizes(calculatorBuilder);
        RequestOptions requestOptions = new ActiveSession();
        DecodeOption decodeOption = BitmapDecodeOptions.DECODE_FORMAT;
        ImageDecodeFormat decodeFormat = ImageDecodeFormat.PREFER_ARGB_8888;
        // The same format is set under both the bitmap and the animated decode keys, so neither
        // decode path falls back to a different pixel format; the cast is needed because set is
        // declared on RequestOptions.
        ActiveSession requestOptions2 = (ActiveSession) requestOptions.set(decodeOption, decodeFormat)
                .set(AnimatedDecodeOptions.DECODE_FORMAT, decodeFormat);
        builder.defaultRequestOptionsFactory = new MultiTypeDelegate(3, requestOptions2);
    }

    @Override
    public final void registerComponents(Context context, Glide glide, ComponentRegistry registry) {
        // appendModelLoader adds each factory after any loaders already registered for the same
        // model and data types, so earlier registrations are tried first.
        registry.appendModelLoader(TextUnit.class, Drawable.class, new DrawableLoaderFactory(3));
        registry.appendModelLoader(StreamAsset.class, InputStream.class, new StreamLoaderFactory(1));
        registry.appendModelLoader(DrawableAsset.class, Drawable.class, new ModelLoaderFactories(5));
        registry.appendModelLoader(ContentStreamAsset.class, InputStream.class, new ModelLoaderFactories(4));
        // The decoder is appended to the "legacy_append" bucket and maps a Drawable source to a
        // Drawable result.
        registry.appendDecoder("legacy_append", Drawable.class, Drawable.class, new DrawableDecoder(0));
    }
}
