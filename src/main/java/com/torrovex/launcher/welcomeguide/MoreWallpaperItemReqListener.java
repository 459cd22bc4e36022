/*
 * Package-private interface with no methods, visible only within this package.
 */
package com.torrovex.launcher.welcomeguide;

interface MoreWallpaperItemReqListener {
}
