/*
 * Registers itself with the widget host as a provider change listener as soon as it is made. On
 * run it unregisters and hands itself to HomeOrWidgetRefreshHandler, which goes over every
 * workspace item. getPendingInfos exposes the list of widget infos it was given.
 */
package com.torrovex.launcher;

import java.util.ArrayList;

/**
 * Waits for the widget providers to change while widgets show as placeholders
 * (PendingAppWidgetHostView): then the placeholders whose provider is there again are bound as
 * real widgets (HomeOrWidgetRefreshHandler), and the others keep waiting.
 */
final class Workspace$DeferredWidgetRefresh implements Runnable {
    final Workspace this$0;
    private final ArrayList<LauncherAppWidgetInfo> mInfos;
    private final LauncherAppWidgetHost mHost;

    Workspace$DeferredWidgetRefresh(Workspace workspace, ArrayList<LauncherAppWidgetInfo> infos, LauncherAppWidgetHost host) {
        this$0 = workspace;
        mInfos = infos;
        mHost = host;
        // Registering inside the constructor means a refresh is listening from the moment it
        // exists, even before anyone keeps a reference to it.
        host.addProviderChangeListener(this);
    }

    /**
     * Static accessor for the list given to the constructor; it returns that list itself.
     */
    static ArrayList<LauncherAppWidgetInfo> getPendingInfos(Workspace$DeferredWidgetRefresh refresh) {
        return refresh.mInfos;
    }

    @Override
    public void run() {
        // Unregisters before walking the items, so a provider change during the walk does not run
        // it a second time.
        mHost.removeProviderChangeListener(this);
        this$0.mapOverItems(new HomeOrWidgetRefreshHandler(this));
    }
}
