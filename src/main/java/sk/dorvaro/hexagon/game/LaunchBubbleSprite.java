/*
 * Draws the launcher: a 100-unit background square turned to the current aim, then the bubble
 * about to be fired, upright, and in mode 1 a preview of the next bubble. Color and direction come
 * in through the two setters, and they are the only values saveState writes beyond what the base
 * class stores.
 */
package sk.dorvaro.hexagon.game;

import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import java.util.Vector;

import sk.dorvaro.hexagon.FrozenBubble;

public class LaunchBubbleSprite extends Sprite
{
	/**
	 * Index into bubbleBitmaps; it must lie inside that array whenever draw runs.
	 */
	private int currentColor;
	private int currentDirection;
	private Drawable background;
	private BmpWrap[] bubbleBitmaps;
	private BmpWrap nextBubble;

	public LaunchBubbleSprite(int currentColor, int currentDirection, Drawable background, BmpWrap[] bubbleBitmaps, BmpWrap nextBubble)
	{
		super(new Rect(276, 394, 362, 470));
		this.currentColor = currentColor;
		this.currentDirection = currentDirection;
		this.background = background;
		this.bubbleBitmaps = bubbleBitmaps;
		this.nextBubble = nextBubble;
	}

	@Override
	public final void saveState(SharedPreferences.Editor map, int key, Vector vector)
	{
		// Writes only while no saved id is set, so a sprite whose id is already set writes
		// nothing; the keys read getSavedId() after super.saveState has run, e.g. key 3 and id 5
		// give "35-currentColor".
		if (getSavedId() == -1)
		{
			super.saveState(map, key, vector);
			map.putInt(String.format(key + "%d-currentColor", getSavedId()), currentColor);
			map.putInt(String.format(key + "%d-currentDirection", getSavedId()), currentDirection);
		}
	}

	@Override
	public final int getSpriteType() {
		return Sprite.TYPE_LAUNCH_BUBBLE;
	}

	public final void setCurrentColor(int currentColor) {
		this.currentColor = currentColor;
	}

	public final void setCurrentDirection(int currentDirection) {
		this.currentDirection = currentDirection;
	}

	@Override
	public final void draw(Canvas canvas, double scale, int dx, int dy) {
		// save and restore confine the rotation to the background, so both bubbles drawn after
		// restore stay upright.
		canvas.save();
		// The turn is 4.5 degrees per step away from direction 20: direction 20 draws level, 30
		// turns 45 degrees and 10 turns -45; the pivot (318, 438) is the center of the bounds set
		// next, so the square spins in place.
		canvas.rotate((float)(4.5 * (currentDirection - 20)), (float)(318d * scale + dx), (float)(438d * scale + dy));
		background.setBounds((int)(268d * scale + dx), (int)(388d * scale + dy), (int)(368d * scale + dx), (int)(488d * scale + dy));
		background.draw(canvas);
		canvas.restore();
		if (FrozenBubble.getMode() == 1) {
			// Right of the launcher, clear of it at any turn, inside the playfield.
			drawImage(nextBubble, 396, 440, canvas, scale, dx, dy);
		}

		drawImage(bubbleBitmaps[currentColor], 300, 422, canvas, scale, dx, dy);
	}
}
