/*
 * The launcher's top-level mode, kept in the static Launcher.mState and switched by showAppsView
 * and showWorkspace.
 */
package com.torrovex.launcher;

/** What the launcher shows: the workspace or the app drawer. */
public enum Launcher$State {
    WORKSPACE, APPS
}
