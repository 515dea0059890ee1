package sk.dorvaro.hexagon.highscores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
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
	public void sumsMapAndBestResultComeFromTheStoredScores() {
		Context app = Screens.app();
		assertEquals(0, DB.getScore(app, 0, 1));
		assertNull(DB.getHighScore(app, 0, 1));
		Screens.saveBest(0, 1, 650);
		Screens.saveBest(2, 1, 300);
		Screens.saveBest(0, 2, 1000);
		DB.saveScore(app, 0, 1, new HighScore(0, 50, 90, 600));
		DB.saveScore(app, 0, 1, new HighScore(0, 40, 100, 650));
		DB.saveScore(app, 0, 1, new HighScore(0, 60, 80, 550));

		assertEquals(650, DB.getScore(app, 0, 1));
		assertEquals(0, DB.getScore(app, 1, 1));
		assertEquals(950, DB.getLevelPackScore(app, 1));
		assertEquals(1950, DB.getBestScore(app));
		assertEquals(3, DB.getScoreCount(app));
		assertEquals(3, DB.getGamesPlayed(app));
		HashMap<Integer, Long> expected = new HashMap<>();
		expected.put(0, 650L);
		expected.put(2, 300L);
		assertEquals(expected, DB.getLevelPackMap(app, 1));
		HighScore best = DB.getHighScore(app, 0, 1);
		assertEquals(40, best.getBubblesFired());
		assertEquals(100, best.getTimePlayed());
		assertEquals(650, best.getScore());
	}

	@Test
	public void storedScoresFeedTheAchievements() {
		Context app = Screens.app();
		HighScore longLevel = new HighScore(3, 20, 200, 600);
		assertTrue(Achievements.checkAchievements(app, longLevel, -999));
		assertTrue(Achievements.checkAchievements(app, longLevel, -999));
		assertFalse(Achievements.checkAchievements(app, longLevel, -999));
		Screens.saveBest(0, 1, 20000);
		Screens.saveBest(1, 1, 15000);
		assertTrue(Achievements.checkAchievements(app, longLevel, -999));
		assertFalse(Achievements.checkAchievements(app, longLevel, -999));
	}
}
