// Stand-in for the game network's achievement call: the service is not rebuilt, so an unlock is
// logged here and answered with success.
package com.a.a.a;

import android.util.Log;

/**
 * An achievement of the game network, by its id.
 */
public final class a {
	private final String id;

	public a(String id) {
		this.id = id;
	}

	/**
	 * Unlocks the achievement and reports success to the listener.
	 */
	public final void a(b listener) {
		// Only logs and reports success in this stub, unlike a real unlock.
		Log.i("a", "unlocked: " + id);
		listener.a();
	}

	/**
	 * The result of an unlock.
	 */
	public interface b {
		void a();

		void onFailure(String message);
	}
}
