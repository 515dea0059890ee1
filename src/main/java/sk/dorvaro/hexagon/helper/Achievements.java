/*
 * Decides at the end of a game which achievements the result earns and records each at most once
 * in the default shared preferences. checkAchievements derives the conditions from the HighScore
 * and the score database and hands each match to unlockAchievement. unlockAchievement first builds
 * the library object from the achievement's service ID and calls it with an empty listener, then
 * sets the local flag. The two static tables map each of the sixteen indexes to its service ID and
 * to whether it may be recorded locally; an index marked false is never recorded, so it never
 * counts as newly unlocked.
 */
package sk.dorvaro.hexagon.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.a.a.a.a;

import sk.dorvaro.hexagon.Prefs;
import sk.dorvaro.hexagon.highscores.DB;
import sk.dorvaro.hexagon.highscores.HighScore;

/**
 * Achievements utility class
 *
 * Each Achievement has a related preference which stores whether its
 * unlocking has already been recorded locally
 */
public class Achievements
{
	private Achievements() {}

	private static final String UNLOCKED_KEY_PREFIX = "skip.unlocked";

	/**
	 * Size of both lookup tables: the indexes below run from 0 to 15, and every one needs an entry
	 * in each table.
	 */
	private static final int ACHIEVEMENT_COUNT = 16;

	// Achievements : 10k/30k/50k/70k/100k/150k/200k score, 1st game, 1st level, 60 sec, over 180 sec, over 80, 4 gamemodes
	private static final int ACH_SCORE_10K   = 0,
							 ACH_SCORE_30K   = 1,
							 ACH_SCORE_50K   = 2,
							 ACH_SCORE_70K   = 3,
							 ACH_SCORE_100K  = 4,
							 ACH_SCORE_150K  = 5,
							 ACH_SCORE_200K  = 6,
							 ACH_FIRST_GAME  = 7,
							 ACH_LEVEL_ONE   = 8,
							 ACH_SIXTY_SECONDS    = 9,
							 ACH_LONG_GAME   = 10,
							 ACH_EIGHTY_BUBBLES = 11,
							 ACH_MODE_0      = 12,
							 ACH_MODE_1      = 13,
							 ACH_MODE_2      = 14,
							 ACH_MODE_3      = 15;

	// Mapping Achievement index -> achievement service IDs

	private static final String[] ACHIEVEMENT_IDS = new String[ACHIEVEMENT_COUNT];

	/**
	 * Fills every index from 0 to 15, so unlockAchievement always finds an ID string for any
	 * index.
	 */
	static
	{
		ACHIEVEMENT_IDS[ACH_SCORE_10K  ] = "926642";
		ACHIEVEMENT_IDS[ACH_SCORE_30K  ] = "926632";
		ACHIEVEMENT_IDS[ACH_SCORE_50K  ] = "926652";
		ACHIEVEMENT_IDS[ACH_SCORE_70K  ] = "926672";
		ACHIEVEMENT_IDS[ACH_SCORE_100K ] = "926662";
		ACHIEVEMENT_IDS[ACH_SCORE_150K ] = "926682";
		ACHIEVEMENT_IDS[ACH_SCORE_200K ] = "926692";
		ACHIEVEMENT_IDS[ACH_MODE_0     ] = "926572";
		ACHIEVEMENT_IDS[ACH_MODE_1     ] = "926602";
		ACHIEVEMENT_IDS[ACH_MODE_2     ] = "926612";
		ACHIEVEMENT_IDS[ACH_MODE_3     ] = "926622";
		ACHIEVEMENT_IDS[ACH_FIRST_GAME ] = "924822";
		ACHIEVEMENT_IDS[ACH_LEVEL_ONE  ] = "926412";
		ACHIEVEMENT_IDS[ACH_SIXTY_SECONDS   ] = "926462";
		ACHIEVEMENT_IDS[ACH_LONG_GAME  ] = "926482";
		ACHIEVEMENT_IDS[ACH_EIGHTY_BUBBLES] = "926502";
	}

	// Achievements whose unlocking is recorded locally and reported once

	private static final boolean[] ACHIEVEMENT_UNLOCKABLE = new boolean[ACHIEVEMENT_COUNT];
	/**
	 * Entries set to false (10K, 50K and level one) are never stored locally, so unlockAchievement
	 * returns false for them every time.
	 */
	static
	{
		ACHIEVEMENT_UNLOCKABLE[ACH_SCORE_10K  ] = false;
		ACHIEVEMENT_UNLOCKABLE[ACH_SCORE_30K  ] = true;
		ACHIEVEMENT_UNLOCKABLE[ACH_SCORE_50K  ] = false;
		ACHIEVEMENT_UNLOCKABLE[ACH_SCORE_70K  ] = true;
		ACHIEVEMENT_UNLOCKABLE[ACH_SCORE_100K ] = true;
		ACHIEVEMENT_UNLOCKABLE[ACH_SCORE_150K ] = true;
		ACHIEVEMENT_UNLOCKABLE[ACH_SCORE_200K ] = true;
		ACHIEVEMENT_UNLOCKABLE[ACH_MODE_0     ] = true;
		ACHIEVEMENT_UNLOCKABLE[ACH_MODE_1     ] = true;
		ACHIEVEMENT_UNLOCKABLE[ACH_MODE_2     ] = true;
		ACHIEVEMENT_UNLOCKABLE[ACH_MODE_3     ] = true;
		ACHIEVEMENT_UNLOCKABLE[ACH_FIRST_GAME ] = true;
		ACHIEVEMENT_UNLOCKABLE[ACH_LEVEL_ONE  ] = false;
		ACHIEVEMENT_UNLOCKABLE[ACH_SIXTY_SECONDS   ] = true;
		ACHIEVEMENT_UNLOCKABLE[ACH_LONG_GAME  ] = true;
		ACHIEVEMENT_UNLOCKABLE[ACH_EIGHTY_BUBBLES] = true;
	}

	/**
	 * Unlock achievements reached by the given score
	 * @param context Application context
	 * @param score The score of the finished game
	 * @param mode The game mode, or -999 for none
	 * @return Whether an achievement unlocking was newly recorded
	 *
	 * Once an unlocking has been recorded, the remaining checks are skipped
	 */
	public static boolean checkAchievements(Context context, HighScore score, int mode)
	{
		boolean updated = false;

		int level = score.getLevel();
		long level_time = score.getTimePlayed();

		// The stored total with this game's result in it, which replaces its level's stored best
		// when higher.
		long totalScore = DB.getBestScore(context) + Math.max(0, score.getScore()
				- DB.getScore(context, level, Prefs.getThemeIndex(context)));

		// An empty score table means this is the first game recorded; the plain assignment is fine
		// here because updated is still false.
		if(DB.getScoreCount(context) == 0)
		{
			updated = Achievements.unlockAchievement(context, Achievements.ACH_FIRST_GAME);
		}

		if(level==1)
		{
			// Because of ||, once updated is true this call is skipped, so neither the library
			// step nor the local flag happens for this achievement in this game.
			updated = updated || Achievements.unlockAchievement(context, Achievements.ACH_LEVEL_ONE);
		}

		// Only exactly 60 counts, so 61 qualifies neither here nor for the long-game check below.
		if(level_time == 60)
		{
			updated = updated || Achievements.unlockAchievement(context, Achievements.ACH_SIXTY_SECONDS);
		}

		if(level_time > 180)
		{
			updated = updated || Achievements.unlockAchievement(context, Achievements.ACH_LONG_GAME);
		}

		// Reads the level from score again; levels 81 and up qualify.
		if(score.getLevel() > 80)
		{
			updated = updated || Achievements.unlockAchievement(context, Achievements.ACH_EIGHTY_BUBBLES);
		}

		// Unlock score achievements when score threshold is reached

		if(totalScore > 200000)
		{
			// Only the highest tier reached is tried, and each bound is strict. With a stored
			// total of 40000, a stored best of 3000 for this level and a game of 5000, totalScore
			// is 42000 and only 30K is attempted. A game of 2000 adds nothing and leaves 40000.
			updated = updated || Achievements.unlockAchievement(context, Achievements.ACH_SCORE_200K);
		}
		else if(totalScore > 150000)
		{
			updated = updated || Achievements.unlockAchievement(context, Achievements.ACH_SCORE_150K);
		}
		else if(totalScore > 100000)
		{
			updated = updated || Achievements.unlockAchievement(context, Achievements.ACH_SCORE_100K);
		}
		else if(totalScore > 70000)
		{
			updated = updated || Achievements.unlockAchievement(context, Achievements.ACH_SCORE_70K);
		}
		else if(totalScore > 50000)
		{
			updated = updated || Achievements.unlockAchievement(context, Achievements.ACH_SCORE_50K);
		}
		else if(totalScore > 30000)
		{
			updated = updated || Achievements.unlockAchievement(context, Achievements.ACH_SCORE_30K);
		}
		else if(totalScore > 10000)
		{
			updated = updated || Achievements.unlockAchievement(context, Achievements.ACH_SCORE_10K);
		}
		
		// Unlock mode achievements depending on the current mode

		if(mode != -999)
		{
			// A value outside 0 to 3 fails all four tests and unlocks nothing; -999 is excluded
			// before the tests are reached.
			if(mode == 0)
			{
				updated = updated || Achievements.unlockAchievement(context, Achievements.ACH_MODE_0);
			}
			else if(mode == 1)
			{
				updated = updated || Achievements.unlockAchievement(context, Achievements.ACH_MODE_1);
			}
			else if(mode == 2)
			{
				updated = updated || Achievements.unlockAchievement(context, Achievements.ACH_MODE_2);
			}
			else if(mode == 3)
			{
				updated = updated || Achievements.unlockAchievement(context, Achievements.ACH_MODE_3);
			}
		}

		return updated;
	}

	/**
	 * Returns true only when the flag "skip.unlocked" plus the index (e.g. "skip.unlocked7" for
	 * the first game) was not yet set and the index is marked recordable; the library step runs
	 * before that check every time.
	 */
	private static boolean unlockAchievement(Context context, int id)
	{
		boolean updated = false;

		// Any exception from the library step is swallowed, so the local record below still
		// happens when that step fails.
		try
		{
			a ach = new a(ACHIEVEMENT_IDS[id]);

			// Both callbacks are empty, so the outcome of the library call never affects the
			// return value.
			a.b listener = new a.b()
			{
				@Override
				public void onFailure(String message)
				{
				}
				@Override
				public void a()
				{
				}
			};

			ach.a(listener);
		}
		catch (Exception e) { }

		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		if(prefs.getBoolean(Achievements.UNLOCKED_KEY_PREFIX + id, false) == false && ACHIEVEMENT_UNLOCKABLE[id])
		{
			SharedPreferences.Editor ed = prefs.edit();
			ed.putBoolean(Achievements.UNLOCKED_KEY_PREFIX + id, true);
			// commit writes synchronously, so the flag is stored before true is returned.
			ed.commit();

			updated = true;
		}
		else
		{
			updated = false;
		}

		return updated;
	}

	// Records the unlocking locally without contacting the achievement service
	@SuppressWarnings("unused")
	private static boolean unlockLocally(Context context, int id)
	{
		// Uses the same result rule as unlockAchievement: true only on the first recording of a
		// recordable index.
		boolean updated = false;

		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		if(prefs.getBoolean(Achievements.UNLOCKED_KEY_PREFIX + id, false) == false && ACHIEVEMENT_UNLOCKABLE[id])
		{
			SharedPreferences.Editor ed = prefs.edit();
			ed.putBoolean(Achievements.UNLOCKED_KEY_PREFIX + id, true);
			ed.commit();

			updated = true;
		}
		else
		{
			updated = false;
		}

		return updated;
	}
}
