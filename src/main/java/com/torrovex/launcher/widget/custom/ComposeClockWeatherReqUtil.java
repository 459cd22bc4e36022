/*
 * Helpers for the compose clock style list: a fixed list of built-in style names, and parseNode,
 * which turns loaded nodes into ComposeWidgetBean entries.
 */
package com.torrovex.launcher.widget.custom;

import com.lib.request.NodeBean;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;

public abstract class ComposeClockWeatherReqUtil {
    public static final int DEFAULT_INDEX = 0;

    private static final ArrayList<String> INTERNAL_COMPOSE = CollectionsKt.arrayListOf(new String[] { "compose_clock_1", "compose_clock_2", "compose_clock_3", "compose_clock_4", "compose_clock_5", "compose_clock_6" });

    /**
     * Returns the shared list itself, so a change made through it affects every caller.
     */
    public static ArrayList<String> getINTERNAL_COMPOSE() {
        return INTERNAL_COMPOSE;
    }

    /**
     * Keeps the nodes' order, and an empty input gives an empty list.
     */
    public static ArrayList<ComposeWidgetBean> parseNode(ArrayList<NodeBean<ComposeWidgetBean>> fileBeans) {
        ComposeWidgetBean composeResource;
        ArrayList<ComposeWidgetBean> arrayList = new ArrayList<>();
        Iterator<NodeBean<ComposeWidgetBean>> it = fileBeans.iterator();
        it.getClass();

        while (it.hasNext()) {
            NodeBean<ComposeWidgetBean> fileBean = it.next();
            composeResource = fileBean.getResources();

            // The node's name and preview overwrite the values in its resources bean, and that
            // same bean object is added, not a copy.
            composeResource.setName(fileBean.getName());
            composeResource.setPreviewUrl(fileBean.getPreview());
            arrayList.add(composeResource);
        }
        return arrayList;
    }

}
