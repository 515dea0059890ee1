/*
 * Robolectric tests of Facade's start-up state. The running Application is FBApplication, the
 * Strings singleton holds it as context, and the config after start-up is named "Hexagon" with
 * Facade disabled. A later initialize call replaces the config but leaves Facade disabled, so
 * showAds puts up no toast.
 */
package com.a.a.facade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.app.core.util.Strings;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import sk.dorvaro.hexagon.FBApplication;

@RunWith(RobolectricTestRunner.class)
public class FacadeTest {
    @Test
    public void applicationStartLeavesKitInitialisedAndInactive() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof FBApplication);
        assertSame(app, Strings.getInstance().getContext());
        assertEquals("Hexagon", ((AdsConfig) Facade.getConfig()).name);
        assertFalse(Facade.isEnabled());
    }

    @Test
    public void initializeLeavesTheKitInactiveSoShowAdsShowsNothing() {
        // The map argument is empty, and the Listener passed below overrides nothing.
        AdsConfig config = new AdsConfig("Bubbles", "key", "secret", "app", new HashMap<String, Object>());
        Facade.initialize(RuntimeEnvironment.getApplication(), config, new Listener() {
        });
        assertSame(config, Facade.getConfig());
        assertFalse(Facade.isEnabled());
        Facade.showAds();
        assertNull(ShadowToast.getLatestToast());
    }
}
