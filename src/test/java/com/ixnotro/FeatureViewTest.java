package com.ixnotro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class FeatureViewTest extends AdKitTestCase {

	@Test
	public void featureViewsShowTheFeaturedAppAndAClickTracksAndOpensIt() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		final FeatureView feature = new FeatureView(activity, null);
		final FeatureIconView icon = new FeatureIconView(activity, null);
		waitFor(() -> feature.getVisibility() == View.VISIBLE && icon.getVisibility() == View.VISIBLE);

		assertEquals("Word Garden", ((TextView) feature.findViewById(Resources2.Ids.featureTitle)).getText());
		assertEquals("Grow words from letters.",
				((TextView) feature.findViewById(Resources2.Ids.featureDescription)).getText());
		waitFor(() -> shownWidth((ImageView) feature.findViewById(Resources2.Ids.featureImage)) == 64
				&& shownWidth((ImageView) icon.findViewById(Resources2.Ids.featureIconImage)) == 64);

		feature.findViewById(Resources2.Ids.featureArea).performClick();
		assertEquals("market://details?id=com.example.wordgarden",
				shadowOf(activity).getNextStartedActivity().getDataString());
		icon.findViewById(Resources2.Ids.featureIconArea).performClick();
		assertEquals("market://details?id=com.example.wordgarden",
				shadowOf(activity).getNextStartedActivity().getDataString());
		waitFor(() -> count("POST /api/viewapp? app_id=3") == 2);
	}
}
