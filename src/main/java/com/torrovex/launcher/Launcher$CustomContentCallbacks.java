package com.torrovex.launcher;

/**
 * What owns a page of custom content left of the home screen's first page (see
 * Workspace.addToCustomContentPage); the page asks nothing of it yet.
 */
public interface Launcher$CustomContentCallbacks {
}
