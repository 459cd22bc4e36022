/*
 * Empty abstract base that implements VideoPlayer without adding any members or behavior.
 */
package com.badlogic.gdx.video;

public abstract class AbstractVideoPlayer implements VideoPlayer {
}
