/*
 * Loads eleven game sounds into a SoundPool and plays one by index, together with the vibration
 * pattern of the same index, posted as a notification. Sound plays only while FrozenBubble reports
 * sound on, and vibration is governed separately by the "vibrations" preference, which defaults to
 * on. playSound accepts ids 0 to 10. release must come last because it clears the pool and context
 * that playSound uses.
 */
package sk.dorvaro.hexagon.game;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.SoundPool;
import android.preference.PreferenceManager;

import com.letang.game.falloutbubbles.R;

import sk.dorvaro.hexagon.FrozenBubble;

public class SoundManager {
	private SoundPool soundPool;
	private int[] soundIds;
	private Context context;
	private long[][] vibrationPatterns;

	public SoundManager(Context context)
	{
		this.context = context;
		// Up to four sounds play at once on the music stream, so the media volume setting applies
		// to them.
		soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		// The index order here is the id that callers pass to playSound.
		soundIds = new int[11];
		soundIds[0] = soundPool.load(context, R.raw.level_finish, 1);
		soundIds[1] = soundPool.load(context, R.raw.laughter, 1);
		soundIds[2] = soundPool.load(context, R.raw.laser, 1);
		soundIds[3] = soundPool.load(context, R.raw.glass_break, 1);
		soundIds[4] = soundPool.load(context, R.raw.bounce, 1);
		soundIds[5] = soundPool.load(context, R.raw.puck, 1);
		soundIds[6] = soundPool.load(context, R.raw.metal_clang, 1);
		soundIds[7] = soundPool.load(context, R.raw.metal_drop, 1);
		soundIds[8] = soundPool.load(context, R.raw.silence, 1);
		soundIds[9] = soundPool.load(context, R.raw.connected, 1);
		soundIds[10] = soundPool.load(context, R.raw.erased, 1);

		// Vibration pattern played together with the sound of the same index
		vibrationPatterns = new long[11][];
		// Each pattern alternates wait and vibrate times in milliseconds, starting with a wait:
		// {0, 100, 0, 500} vibrates 100 ms and then 500 ms with no pause between.
		vibrationPatterns[0] = new long[] {0, 100, 0, 500};
		vibrationPatterns[1] = new long[] {0, 500, 0, 100};
		vibrationPatterns[2] = new long[] {0, 50};
		vibrationPatterns[3] = new long[] {0, 20};
		vibrationPatterns[4] = new long[] {0, 50};
		vibrationPatterns[5] = new long[] {0, 10};
		vibrationPatterns[6] = new long[] {0, 100, 0, 100, 0, 100, 0, 100};
		vibrationPatterns[7] = new long[] {0, 50};
		vibrationPatterns[8] = new long[] {0, 200};
		vibrationPatterns[9] = new long[] {0, 400};
		vibrationPatterns[10] = new long[] {0, 200};
	}

	public final void playSound(int id)
	{
		if (FrozenBubble.getSoundOn())
		{
			AudioManager audioManager =
					(AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
			float currentVolume =
					audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
			float maxVolume =
					audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
			// Playback follows the media volume as a fraction from 0 to 1: volume 5 of a maximum
			// 15 plays at about 0.33 on both channels.
			float currentVolumeNormalized = currentVolume / maxVolume;
			// Priority 1, loop 0 (play once) and rate 1.0 (normal speed).
			soundPool.play(soundIds[id], currentVolumeNormalized,
					currentVolumeNormalized, 1, 0, 1.0f);
		}

		// Vibration does not depend on the sound setting, so it still runs with sound off.
		long[] vibrationPattern = vibrationPatterns[id];
		SharedPreferences sharedPrefs =
				PreferenceManager.getDefaultSharedPreferences(context);
		boolean vibrations = sharedPrefs.getBoolean("vibrations", true);
		if (vibrations)
		{
			// A new notification carrying only the pattern is posted under one fixed id, so each
			// call replaces the previous notification instead of adding another.
			Notification mNotification = new Notification();
			mNotification.vibrate = vibrationPattern;
			((NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE))
					.notify(R.string.app_name, mNotification);
		}

	}

	/**
	 * After this, playSound must not be called, because soundIds, context and soundPool are all
	 * null.
	 */
	public final void release()
	{
		soundIds = null;
		context = null;
		soundPool.release();
		soundPool = null;
	}

	/**
	 * Does the same preference check and notification as the end of playSound, for a pattern
	 * passed in directly.
	 */
	private void vibrate(long[] vibrationPattern)
	{
		SharedPreferences sharedPrefs =
				PreferenceManager.getDefaultSharedPreferences(context);
		boolean vibrations = sharedPrefs.getBoolean("vibrations", true);
		if (vibrations)
		{
			Notification mNotification = new Notification();
			mNotification.vibrate = vibrationPattern;
			((NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE))
					.notify(R.string.app_name, mNotification);
		}
	}
}
