/*
 * A square sprite the size of one grid cell. It draws the bitmap for its colour from a shared
 * BmpWrap array, so the colour must be a valid index into that array. saveState stores the colour
 * after Sprite's own fields, once per save pass.
 */
package sk.dorvaro.hexagon.game;

import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Rect;

import java.util.Vector;

/**
 * A bubble of one colour (0-7): on the grid, flying or falling.
 */
public class BubbleSprite extends Sprite {
	private int color;
	private BmpWrap[] bubbleBitmaps;

	public BubbleSprite(int left, int top, int color, BmpWrap[] bubbleBitmaps) {
		// A SIZE x SIZE (32 x 32) area whose corner is (left, top).
		super(new Rect(left, top, left + FrozenGame.SIZE, top + FrozenGame.SIZE));
		this.color = color;
		this.bubbleBitmaps = bubbleBitmaps;
	}

	public final int getColor() {
		return color;
	}

	@Override
	public final void saveState(SharedPreferences.Editor map, int key, Vector vector) {
		// Skips a sprite that already has an id in this pass, so it is written only once.
		if(getSavedId() == -1) {
			super.saveState(map, key, vector);
			// Stored under the id the sprite holds after Sprite.saveState: key 1 and id 3 give
			// "13-color".
			map.putInt(String.format(key + "%d-color", getSavedId()), color);
		}
	}

	@Override
	public final int getSpriteType() {
		return Sprite.TYPE_BUBBLE;
	}

	@Override
	public final void draw(Canvas canvas, double scale, int dx, int dy) {
		// The bitmap is read from the wrapper at draw time, so a bitmap put in later shows at
		// once.
		drawImage(bubbleBitmaps[color], getSpriteArea().left, getSpriteArea().top, canvas, scale, dx, dy);
	}
}
