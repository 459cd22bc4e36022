/*
 * An empty class; ParallaxItemInfo holds a single instance of it in its Companion field.
 */
package com.torrovex.launcher.widget.custom;

public final class ParallaxItemInfo$Companion {
}
