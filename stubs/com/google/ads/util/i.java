// Stand-in for the ad library's state base: named slots, as com.google.ads.m declares its state.
package com.google.ads.util;

import java.lang.ref.WeakReference;

public class i {
	/** A named value fixed when the state is built. */
	public static final class b {
		private final String name;
		private final Object value;

		public b(String name, Object value) {
			this.name = name;
			this.value = value;
		}

		public Object a() {
			return value;
		}
	}

	/** A named slot with no value yet (m names its ad listener slot so). */
	public static final class c {
		private final String name;

		public c(String name) {
			this.name = name;
		}
	}

	/** A named value held weakly, so the state keeps no activity alive. */
	public static final class d {
		private final String name;
		private final WeakReference<Object> value;

		public d(String name, Object value) {
			this.name = name;
			this.value = new WeakReference<Object>(value);
		}
	}
}
