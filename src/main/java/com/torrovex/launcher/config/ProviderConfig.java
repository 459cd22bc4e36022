/*
 * Holds one interned string constant naming a content provider authority.
 */
package com.torrovex.launcher.config;

public abstract class ProviderConfig {
    public static final String AUTHORITY = "com.welrovan.oreo.settings".intern();
}
