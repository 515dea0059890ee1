// Stand-in for the game-network SDK's parse-path base: a node's type and its count of children seen.
package com.sdk.client.json;

/**
 * A step of the parse path. type: 0 root, 1 array element, 2 object field. count starts at -1.
 */
public abstract class PathBase {
	protected int type;
	protected int count;

	protected PathBase(int type) {
		this.type = type;
		this.count = -1;
	}

	public abstract PathBase getParent();

	public abstract String getKey();

	/**
	 * @return the position of the current element in its array or object
	 */
	public final int getIndex() {
		return count;
	}
}
