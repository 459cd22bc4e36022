/*
 * Asynchronous asset loader that produces VideoPlayer assets and hands its file resolver to the
 * base loader.
 */
package com.badlogic.gdx.video.assets;

import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.loaders.AsynchronousAssetLoader;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.video.VideoPlayer;

public class VideoLoader extends AsynchronousAssetLoader<VideoPlayer, VideoLoader.VideoParameter> {
	public VideoLoader(FileHandleResolver resolver) {
		super(resolver);
	}

	/**
	 * Carries no settings beyond the base loader parameters.
	 */
	public static class VideoParameter extends AssetLoaderParameters<VideoPlayer> {
	}
}
