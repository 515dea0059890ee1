// Stand-in for the game network's achievement call: the service is not rebuilt, so an unlock is
// recorded here and answered with success.
package com.a.a.a;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * An achievement of the game network, by its id.
 */
public final class a {
	/** The ids unlocked in this process, in order. */
	public static final Set<String> unlocked = new LinkedHashSet<String>();

	private final String id;

	public a(String id) {
		this.id = id;
	}

	/**
	 * Unlocks the achievement and reports success to the listener.
	 */
	public final void a(b listener) {
		unlocked.add(id);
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
