/*
 * Copies resource ids from the app's generated R class into nested classes grouped by kind:
 * layouts, view ids, the fade animation and a placeholder image. Code can use these without
 * importing R itself. Each constant equals its R field, so a resource renamed in R must be renamed
 * here too.
 */
package com.ixnotro;

import com.letang.game.falloutbubbles.R;

/** The kit's resources by name, as the app's generated R holds them. */
public final class Resources2 {

	public static final class Layout {
		public static final int webview = R.layout.webview;
		public static final int applist = R.layout.applist;
		public static final int appitem = R.layout.appitem;
		public static final int featureview = R.layout.featureview;
		public static final int featureicon = R.layout.featureicon;
	}

	public static final class Ids {
		/**
		 * View ids found in the layouts above; the webview layout is expected to hold webView and
		 * the loading views.
		 */
		public static final int webView = R.id.webView;
		public static final int loadingProgress = R.id.loadingProgress;
		public static final int loadingStatus = R.id.loadingStatus;
		public static final int appTitle = R.id.appTitle;
		public static final int appDescription = R.id.appDescription;
		public static final int appIcon = R.id.appIcon;
		public static final int featureArea = R.id.featureArea;
		public static final int featureImage = R.id.featureImage;
		public static final int featureTitle = R.id.featureTitle;
		public static final int featureDescription = R.id.featureDescription;
		public static final int featureIconArea = R.id.featureIconArea;
		public static final int featureIconImage = R.id.featureIconImage;
	}

	public static final class Anim {
		/**
		 * The fade animation resource.
		 */
		public static final int fade_animation = R.anim.fade_animation;
	}

	public static final class Mipmap {
		/**
		 * Though grouped as Mipmap, this id comes from R.drawable.
		 */
		public static final int placeholder = R.drawable.placeholder;
	}
}
