/*
 * Style description for a compose clock widget: name and preview fields, a download address,
 * version, layers, cell span and font. parseNode fills name and previewUrl from the loaded node.
 * WidgetListAdapter shows a placeholder tile when the name is empty.
 */
package com.torrovex.launcher.widget.custom;

import androidx.annotation.Keep;

@Keep
public final class ComposeWidgetBean {
    private String name = "";
    private String previewUrl = "";
    private String preview_name = "";
    private String download_url = "";
    /**
     * Version starts at 1 and the spans at 2 by 2 unless the loaded data sets them.
     */
    private int version = 1;
    /**
     * Empty array rather than null; getLayer returns this array itself, so edits to it change the
     * bean.
     */
    private ComposeLayerBean[] layer = new ComposeLayerBean[0];
    private int span_x = 2;
    private int span_y = 2;
    private String font = "";

    public final String getDownload_url() {
        return download_url;
    }

    public final String getFont() {
        return font;
    }

    public final ComposeLayerBean[] getLayer() {
        return layer;
    }

    public final String getName() {
        return name;
    }

    public final String getPreviewUrl() {
        return previewUrl;
    }

    public final String getPreview_name() {
        return preview_name;
    }

    public final int getSpan_x() {
        return span_x;
    }

    public final int getSpan_y() {
        return span_y;
    }

    public final int getVersion() {
        return version;
    }

    public final void setDownload_url(String downloadUrl) {
        // Each String setter and setLayer throws NullPointerException on null through getClass,
        // while the int setters accept any value.
        downloadUrl.getClass();
        download_url = downloadUrl;
    }

    public final void setFont(String fontName) {
        fontName.getClass();
        font = fontName;
    }

    public final void setLayer(ComposeLayerBean[] composeLayerBeanArr) {
        composeLayerBeanArr.getClass();
        layer = composeLayerBeanArr;
    }

    public final void setName(String widgetName) {
        widgetName.getClass();
        name = widgetName;
    }

    public final void setPreviewUrl(String url) {
        url.getClass();
        previewUrl = url;
    }

    public final void setPreview_name(String previewName) {
        previewName.getClass();
        preview_name = previewName;
    }

    public final void setSpan_x(int spanX) {
        span_x = spanX;
    }

    public final void setSpan_y(int spanY) {
        span_y = spanY;
    }

    public final void setVersion(int widgetVersion) {
        version = widgetVersion;
    }
}
