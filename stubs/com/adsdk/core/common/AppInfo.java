// Stand-in for the ad network kit's core: one advertised app of the profile.
package com.adsdk.core.common;

public final class AppInfo {
	private final int id;
	private final String name;
	private final String title;
	private final String description;
	private final String iconUrl;
	private final String packageName;

	public AppInfo(int id, String name, String title, String description, String iconUrl,
			String packageName) {
		this.id = id;
		this.name = name;
		this.title = title;
		this.description = description;
		this.iconUrl = iconUrl;
		this.packageName = packageName;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public String getPackageName() {
		return packageName;
	}
}
