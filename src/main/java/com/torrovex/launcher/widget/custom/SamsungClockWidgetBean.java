/*
 * Holds one clock style's metadata: name, preview URL and name, zip URL, style and version. The
 * constructor starts every string as empty and the version at 1. The string setters throw
 * NullPointerException through getClass() on null input, so values set through them are never
 * null.
 */
package com.torrovex.launcher.widget.custom;

import androidx.annotation.Keep;

@Keep
public final class SamsungClockWidgetBean {
	private String name;
	private String previewUrl;
	private String preview_name;
	private String zip_url;
	private int version;
	private String style;
	
	public final String getName() {
		return name;
	}
	
	public final String getPreviewUrl() {
		return previewUrl;
	}
	
	public final String getPreview_name() {
		return preview_name;
	}
	
	public final String getStyle() {
		return style;
	}
	
	public final int getVersion() {
		return version;
	}
	
	public final String getZip_url() {
		return zip_url;
	}
	
	public final void setName(String name) {
		name.getClass();
		this.name = name;
	}
	
	public final void setPreviewUrl(String previewUrl) {
		previewUrl.getClass();
		this.previewUrl = previewUrl;
	}
	
	public final void setPreview_name(String preview_name) {
		preview_name.getClass();
		this.preview_name = preview_name;
	}
	
	public final void setStyle(String style) {
		style.getClass();
		this.style = style;
	}
	
	public final void setVersion(int version) {
		this.version = version;
	}
	
	public final void setZip_url(String zip_url) {
		zip_url.getClass();
		this.zip_url = zip_url;
	}

	/**
	 * The defaults mean a fresh bean returns empty strings and version 1 before any setter is
	 * called.
	 */
	public SamsungClockWidgetBean() {
		name = "";
		previewUrl = "";
		preview_name = "";
		zip_url = "";
		version = 1;
		style = "";
	}
}
