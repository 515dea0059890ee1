/*
 * A step in a chain of path steps, each linked to its parent. toString builds the full path by
 * asking the parent for its string first, which repeats up to the root. Each step then appends its
 * own text, so the root's text comes first. A root step has a null parent and starts an empty
 * 64-character buffer.
 */
package com.a.a.path;

import com.sdk.client.json.PathBase;

/**
 * A step of a path that can print the whole path from the root.
 */
abstract class PathSegment extends PathBase {
    private final PathSegment parent;

    PathSegment(int type, PathSegment parent) {
        super(type);
        this.parent = parent;
    }

    @Override
    public final PathBase getParent() {
        return parent;
    }

    public abstract int setKey(String key);

    public abstract int clearKey();

    protected abstract void appendTo(StringBuilder str);

    @Override
    public final String toString() {
        StringBuilder str = parent == null ? new StringBuilder(64) : new StringBuilder(parent.toString());
        appendTo(str);
        return str.toString();
    }
}
