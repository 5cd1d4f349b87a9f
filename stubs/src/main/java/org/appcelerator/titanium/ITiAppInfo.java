package org.appcelerator.titanium;

/** Stand-in for Titanium's framework, which no registry serves: what an app tells about itself. */
public interface ITiAppInfo {
	String getId();
	String getName();
	String getVersion();
	String getPublisher();
	String getUrl();
	String getCopyright();
	String getDescription();
	String getIcon();
	boolean isAnalyticsEnabled();
	boolean isFullscreen();
	boolean isNavBarHidden();
	String getGUID();
}
