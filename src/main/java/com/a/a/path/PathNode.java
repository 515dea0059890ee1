package com.a.a.path;

import com.sdk.client.json.PathBase;
import com.sdk.client.json.Token;
import com.sdk.client.text.StringEscaper;

/**
 * A node of the current parse path: the root (type 0), an array element (type 1) or an object field (type 2).
 * The child node is reused for every following child.
 */
public final class PathNode extends PathBase {
    /**
     * One child node is reused, so a node returned by index or keyChild holds valid data only
     * until the next call to either on the same parent.
     */
    private PathNode child = null;
    private PathNode parent;
    private String key;
    private int line;
    private int column;

    @Override
    public final PathBase getParent() {
        return parent;
    }

    public PathNode(PathNode parent, int newType, int line, int column) {
        super(newType);
        this.parent = parent;
        this.line = line;
        this.column = column;
    }

    private void reset(int type, int line, int column) {
        this.type = type;
        // After a reset, the first advance takes count to 0 and returns false; the second takes it
        // to 1 and returns true.
        count = -1;
        this.line = line;
        this.column = column;
        // Clears the key so a reused field node does not show the previous sibling's key.
        key = null;
    }

    public static PathNode root(int line, int column) {
        return new PathNode(null, 0, line, column);
    }

    /**
     * Turns the reused child into an array element at the given position, creating it on first
     * use.
     */
    public final PathNode index(int line, int column) {
        PathNode it = child;
        if (it == null) {
            it = new PathNode(this, 1, line, column);
            child = it;
        } else {
            it.reset(1, line, column);
        }
        return it;
    }

    /**
     * Turns the reused child into a field node with no key yet, creating it on first use.
     */
    public final PathNode keyChild(int line, int column) {
        PathNode it = child;
        if (it == null) {
            it = new PathNode(this, 2, line, column);
            child = it;
        } else {
            it.reset(2, line, column);
        }
        return it;
    }

    @Override
    public final String getKey() {
        return key;
    }

    public final PathNode getParentNode() {
        return parent;
    }

    /**
     * Generate a token at the position of this node.
     *
     * @param value contents of the token
     * @return new token
     */
    public final Token toToken(Object value) {
        // The token takes this node's stored line and column, which reset rewrites on reuse.
        return new Token(value, -1L, line, column, (byte) 0);
    }

    public final boolean advance() {
        // Always false on the root (type 0), whatever the count.
        return ++count > 0 && type != 0;
    }

    /**
     * Sets the key of this node.
     *
     * @param key key name
     */
    public final void setKey(String key) {
        this.key = key;
    }

    @Override
    public final String toString() {
        StringBuilder str = new StringBuilder(64);

        switch (type) {
            case 0:
                str.append("/");
                break;
            case 1:
                str.append('[');
                str.append(getIndex());
                str.append(']');
                break;
            case 2:
                str.append('{');
                if (key != null) {
                    str.append('"');
                    // The key goes through StringEscaper before it is put between the quotes.
                    StringEscaper.appendEscaped(str, key);
                    str.append('"');
                } else {
                    str.append('?');
                }
                str.append('}');
                break;
            default:
                break;
        }

        return str.toString();
    }
}
