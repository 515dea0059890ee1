/*
 * A mutable holder whose public bmp field is swapped in place, so everyone holding the same
 * wrapper sees the change.
 */
package sk.dorvaro.hexagon.game;

import android.graphics.Bitmap;

/**
 * Wraps a bitmap, so a sprite holding the wrapper shows whatever bitmap is put in it later (the
 * launcher's next bubble).
 */
public class BmpWrap {
	public Bitmap bmp;

	public BmpWrap(Bitmap bmp) {
		this.bmp = bmp;
	}
}
