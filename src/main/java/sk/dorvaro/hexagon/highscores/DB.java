/*
 * Static helpers over a private SQLite database. Every call opens the database, creates both
 * tables if missing, runs one statement and closes it, so no connection is kept between calls.
 * Single-number reads share queryLong, and saveScore appends one stats row per finished level.
 * Per-level best scores and the pack map come from highscores, while getHighScore picks the best
 * stored run from stats.
 */
package sk.dorvaro.hexagon.highscores;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;

/**
 * Scores in the "hexagon" database: "highscores" holds the best score of each level and pack (the
 * game writes it), "stats" one row per finished level.
 */
public class DB {
	private DB() {}

	private static SQLiteDatabase open(Context context) {
		SQLiteDatabase db = context.openOrCreateDatabase("hexagon", Context.MODE_PRIVATE, null);
		// CREATE TABLE IF NOT EXISTS lets any helper be the first call on a fresh install.
		db.execSQL("CREATE TABLE IF NOT EXISTS highscores"
				+ " (id INTEGER PRIMARY KEY, level INT, level_pack INT, score INT);");
		db.execSQL("CREATE TABLE IF NOT EXISTS stats (id INTEGER PRIMARY KEY, level INT,"
				+ " level_pack INT, bubbles_fired INT, time_played INT, score INT);");
		return db;
	}

	/**
	 * The first column of the first row as a number, 0 when there is none.
	 */
	private static long queryLong(Context context, String sql, String... args) {
		SQLiteDatabase db = open(context);
		try {
			Cursor c = db.rawQuery(sql, args);
			try {
				// The nested finally blocks close the cursor, then the database, even on return.
				return c.moveToFirst() ? c.getLong(0) : 0L;
			} finally {
				c.close();
			}
		} finally {
			db.close();
		}
	}

	/** Number of finished levels. */
	public static int getGamesPlayed(Context context) {
		return (int) queryLong(context, "SELECT COUNT(*) FROM stats");
	}

	/** Best score of a level (0-based) in a pack, 0 if none. */
	public static long getScore(Context context, int level, int pack) {
		// Arguments bind as strings through ?, hence String.valueOf.
		return queryLong(context, "SELECT MAX(score) FROM highscores WHERE level = ? AND level_pack = ?",
				String.valueOf(level), String.valueOf(pack));
	}

	/** Sum of the pack's best scores. */
	public static long getLevelPackScore(Context context, int pack) {
		return queryLong(context, "SELECT SUM(score) FROM highscores WHERE level_pack = ?",
				String.valueOf(pack));
	}

	/** Total of all best scores. */
	public static long getBestScore(Context context) {
		return queryLong(context, "SELECT SUM(score) FROM highscores");
	}

	/** Number of stored best scores. */
	public static int getScoreCount(Context context) {
		return (int) queryLong(context, "SELECT COUNT(*) FROM highscores");
	}

	/** The pack number users see. */
	public static int getLevelPackNumber(Context context, int pack) {
		return pack + 1;
	}

	/** Stores a finished level's result. */
	public static void saveScore(Context context, int level, int pack, HighScore hs) {
		ContentValues cv = new ContentValues();
		cv.put("level", level);
		cv.put("level_pack", pack);
		cv.put("bubbles_fired", hs.getBubblesFired());
		cv.put("time_played", hs.getTimePlayed());
		cv.put("score", hs.getScore());
		SQLiteDatabase db = open(context);
		try {
			db.insert("stats", null, cv);
		} finally {
			db.close();
		}
	}

	/** Level (0-based) to best score of a pack. */
	public static HashMap<Integer, Long> getLevelPackMap(Context context, int pack) {
		HashMap<Integer, Long> map = new HashMap<Integer, Long>();
		SQLiteDatabase db = open(context);
		try {
			// GROUP BY level yields one row per level with its top score, so a level with several
			// scores appears once, and levels with none are absent.
			Cursor c = db.rawQuery("SELECT level, MAX(score) FROM highscores WHERE level_pack = ? GROUP BY level",
					new String[] { String.valueOf(pack) });
			while (c.moveToNext()) {
				map.put(c.getInt(0), c.getLong(1));
			}
			c.close();
		} finally {
			db.close();
		}
		return map;
	}

	/** The stored result that gave a level's best score, null if none. */
	public static HighScore getHighScore(Context context, int level, int pack) {
		SQLiteDatabase db = open(context);
		try {
			Cursor c = db.rawQuery("SELECT bubbles_fired, time_played, score FROM stats"
					+ " WHERE level = ? AND level_pack = ? ORDER BY score DESC, id DESC LIMIT 1",
					new String[] { String.valueOf(level), String.valueOf(pack) });
			try {
				// Column order follows the SELECT: bubbles fired, time played, score; the level
				// comes from the argument.
				return c.moveToFirst() ? new HighScore(level, c.getInt(0), c.getLong(1), c.getLong(2)) : null;
			} finally {
				c.close();
			}
		} finally {
			db.close();
		}
	}
}
