/*
 * Base class for drawn objects. A sprite owns a Rect in base coordinates that moveTo shifts in
 * place, and subclasses give a type and draw themselves through drawImage's scaling. saveState
 * writes each sprite at most once until clearSavedId resets it.
 */
package sk.dorvaro.hexagon.game;

import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Rect;

import java.util.Vector;

/**
 * Something drawn on the playfield, in base coordinates (a 640 x 480 screen) that draw() scales
 * and offsets.
 */
public abstract class Sprite {
	public static final int TYPE_BUBBLE = 1;
	public static final int TYPE_LAUNCH_BUBBLE = 2;

	/**
	 * getSpriteArea returns this same Rect, so a caller that changes it moves the sprite.
	 */
	private Rect spriteArea;
	private int savedId = -1;

	public Sprite(Rect spriteArea) {
		this.spriteArea = spriteArea;
	}

	/**
	 * Saves once, while getSavedId() is -1: the id is the sprite's index in the vector, and the
	 * keys are the key, the id and a name, e.g. "13-left" for key 1 and id 3.
	 */
	public void saveState(SharedPreferences.Editor map, int key, Vector vector) {
		if(savedId != -1) {
			return;
		}
		// The id is taken before addElement, so ids run 0, 1, 2 in save order and equal each
		// sprite's index in the vector.
		savedId = vector.size();
		vector.addElement(this);
		map.putInt(String.format(key + "%d-type", savedId), getSpriteType());
		map.putInt(String.format(key + "%d-left", savedId), spriteArea.left);
		map.putInt(String.format(key + "%d-top", savedId), spriteArea.top);
	}

	public final int getSavedId() {
		return savedId;
	}

	/**
	 * Lets the next save write the sprite again.
	 */
	public final void clearSavedId() {
		savedId = -1;
	}

	public final Rect getSpriteArea() {
		return spriteArea;
	}

	public final void moveTo(int left, int top) {
		spriteArea.offsetTo(left, top);
	}

	public abstract int getSpriteType();

	public abstract void draw(Canvas canvas, double scale, int dx, int dy);

	/**
	 * Draws the bitmap at its own size with its top left at base (x, y), scaled and offset.
	 */
	protected final void drawImage(BmpWrap image, int x, int y, Canvas canvas, double scale, int dx, int dy) {
		Rect dst = new Rect((int)(x * scale + dx), (int)(y * scale + dy),
				(int)((x + image.bmp.getWidth()) * scale + dx), (int)((y + image.bmp.getHeight()) * scale + dy));
		canvas.drawBitmap(image.bmp, null, dst, null);
	}
}
