/*
 * Tests how AdManager caches its app profile. The first getApps downloads the profile with two
 * requests, and later calls reuse it. expire() sets the stored "local_timeout_timestamp" to 0 in
 * preferences named after the manager's apiKey. The next getApps then asks /api/lastUpdate and
 * downloads /api/profileData again only if the server's lastUpdate has grown. A fresh download
 * clears cached icons, and a failed one keeps the stored profile.
 */
package com.ixnotro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.ixnotro.imagecache.DiskCache;

import java.io.File;

import org.junit.Test;

public class AdManagerTest extends AdKitTestCase {

	/** Makes the stored profile older than its lifetime. */
	private void expire(AdManager manager) {
		// commit() writes synchronously, so the following getApps already sees the expired
		// timestamp.
		app.getSharedPreferences(manager.apiKey, Context.MODE_PRIVATE).edit()
				.putLong("local_timeout_timestamp", 0).commit();
	}

	@Test
	public void freshProfileIsUsedWithoutAsking() {
		AdManager manager = AdManager.getInstance(app);
		assertEquals(4, manager.getApps().size());
		assertEquals(2, server.getRequests().size());
		assertEquals(4, manager.getApps().size());
		assertEquals("wordgarden", manager.getFeaturedApps().get(0).getName());
		assertEquals(2, server.getRequests().size());
	}

	@Test
	public void expiredProfileIsDownloadedAgainOnlyWhenTheServerHasANewerOne() throws Exception {
		AdManager manager = AdManager.getInstance(app);
		manager.getApps();
		// Creates an empty file at the disk cache path of icon 2, to see whether a fresh profile
		// clears the cache.
		File icon = new DiskCache(app).getFile(server.getBaseUrl() + "/icons/2.png");
		assertTrue(icon.createNewFile());

		expire(manager);
		assertEquals(4, manager.getApps().size());
		// The expired profile triggers a second lastUpdate check but no new profile download, and
		// the icon stays.
		assertEquals(2, count("GET /api/lastUpdate"));
		assertEquals(1, count("GET /api/profileData"));
		assertTrue(icon.exists());

		// Raising lastUpdate makes the server report a newer profile.
		server.lastUpdate++;
		expire(manager);
		assertEquals(4, manager.getApps().size());
		assertEquals(2, count("GET /api/profileData"));
		// Downloading the newer profile deleted the cached icon.
		assertFalse(icon.exists());
	}

	@Test
	public void failedDownloadKeepsTheStoredProfile() {
		AdManager manager = AdManager.getInstance(app);
		manager.getApps();
		// With the server down the expired profile cannot be refreshed, so the stored apps must
		// still come back.
		server.stop();
		expire(manager);
		assertEquals(4, manager.getApps().size());
		assertEquals(1, manager.getFeaturedApps().size());
	}
}
