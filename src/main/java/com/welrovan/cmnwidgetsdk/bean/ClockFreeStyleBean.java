/*
 * Holds one free-style clock description: names, preview and download addresses, a layer array,
 * span size, font, preview id and an internal type. Each field has a plain getter and setter that
 * neither checks nor copies the value, so nulls are stored as given.
 */
package com.welrovan.cmnwidgetsdk.bean;

import androidx.annotation.Keep;

import unnamed.ClockFreeStyleBeanCompanion;

@Keep
public final class ClockFreeStyleBean {

    /**
     * sLastVersion is a compile-time constant, so this reads 1 even though it is declared further
     * down.
     */
    private int version = sLastVersion;

    private String name = "";
    private String preview_name = "";

    private String preivewUrl = "";
    private String download_url = "";

    /**
     * Starts as an empty array rather than null; getLayer returns this same array, so changes to
     * its elements show in the bean.
     */
    private ClockFreeStyleLayerBean[] layer = new ClockFreeStyleLayerBean[0];

    /**
     * A new bean spans 2 by 2 unless set otherwise.
     */
    private int span_x = 2;
    private int span_y = 2;
    private String font = "";

    /**
     * Left at 0 until setPreviewId is called.
     */
    private int previewId;

    private String internalType = "";

    public final int getVersion() {
        return version;
    }

    public final void setVersion(int version) {
        this.version = version;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getPreview_name() {
        return preview_name;
    }

    public final void setPreview_name(String preview_name) {
        this.preview_name = preview_name;
    }

    public final String getPreivewUrl() {
        return preivewUrl;
    }

    public final void setPreivewUrl(String preivewUrl) {
        this.preivewUrl = preivewUrl;
    }

    public final String getDownload_url() {
        return download_url;
    }

    public final void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public final ClockFreeStyleLayerBean[] getLayer() {
        return layer;
    }

    public final void setLayer(ClockFreeStyleLayerBean[] layer) {
        this.layer = layer;
    }

    public final int getSpan_x() {
        return span_x;
    }

    public final void setSpan_x(int span_x) {
        this.span_x = span_x;
    }

    public final int getSpan_y() {
        return span_y;
    }

    public final void setSpan_y(int span_y) {
        this.span_y = span_y;
    }

    public final String getFont() {
        return font;
    }

    public final void setFont(String font) {
        this.font = font;
    }

    public final int getPreviewId() {
        return previewId;
    }

    public final void setPreviewId(int previewId) {
        this.previewId = previewId;
    }

    public final String getInternalType() {
        return internalType;
    }

    public final void setInternalType(String internalType) {
        this.internalType = internalType;
    }

    public static final int sLastVersion = 1;

    public static final ClockFreeStyleBeanCompanion Companion = new ClockFreeStyleBeanCompanion();
}
