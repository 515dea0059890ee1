/*
 * Checks score reads and achievements against rows seeded straight into the highscores table. One
 * level may have several rows, so reads must take the best per level and filter by pack.
 */
package sk.dorvaro.hexagon.highscores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import sk.dorvaro.hexagon.Screens;
import sk.dorvaro.hexagon.helper.Achievements;

@RunWith(RobolectricTestRunner.class)
public class DBTest {

	@Test
	public void levelPackMapHoldsEachLevelsBestScoreOfThatPackOnly() {
		Context app = Screens.app();
		// Level 0 of pack 1 has rows of 600 and 650, so 650 is expected; pack 2's 1000 for level 0
		// must not appear.
		Screens.saveBest(0, 1, 600);
		Screens.saveBest(0, 1, 650);
		Screens.saveBest(2, 1, 300);
		Screens.saveBest(0, 2, 1000);
		HashMap<Integer, Long> expected = new HashMap<>();
		expected.put(0, 650L);
		expected.put(2, 300L);
		assertEquals(expected, DB.getLevelPackMap(app, 1));
	}

	@Test
	public void storedScoresFeedTheAchievements() {
		Context app = Screens.app();
		HighScore longLevel = new HighScore(3, 20, 200, 600);
		// With the same game passed each time, the first two calls return true and the third
		// false. Seeding level bests totalling 35,000 then makes one more call return true, and
		// repeating it returns false.
		assertTrue(Achievements.checkAchievements(app, longLevel, -999));
		assertTrue(Achievements.checkAchievements(app, longLevel, -999));
		assertFalse(Achievements.checkAchievements(app, longLevel, -999));
		Screens.saveBest(0, 1, 20000);
		Screens.saveBest(1, 1, 15000);
		assertTrue(Achievements.checkAchievements(app, longLevel, -999));
		assertFalse(Achievements.checkAchievements(app, longLevel, -999));
		// This game's 600 takes the stored 69,800 past 70,000.
		Screens.saveBest(2, 1, 34800);
		assertTrue(Achievements.checkAchievements(app, longLevel, -999));
	}
}
