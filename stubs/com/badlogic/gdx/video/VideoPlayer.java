package com.badlogic.gdx.video;

/**
 * Stand-in for gdx-video's VideoPlayer interface (gdx-video is not served here). The project's code
 * calls none of its members.
 */
public interface VideoPlayer {
}
