package com.a.a.path;

/**
 * A path segment referring to a field of an object.
 */
final class KeySegment extends PathSegment {
    /**
     * Stays null between clearKey and the next setKey; setKey refuses a new key until then.
     */
    private String key = null;
    private boolean ready = false;

    public KeySegment(PathSegment parent) {
        super(2, parent);
    }

    @Override
    public final String getKey() {
        return key;
    }

    /**
     * Set the key.
     *
     * @param key key name
     * @return 4 if a key is already set, otherwise 0 while the count is negative and 1 after that
     */
    @Override
    public final int setKey(String key) {
        if (this.key != null)
            return 4;
        this.key = key;
        // The key is stored either way; only the return code depends on count.
        if (count >= 0)
            return 1;
        return 0;
    }

    /**
     * Clear the key and count the finished field.
     *
     * @return 2 on success, 5 if the key is already clear
     */
    @Override
    public final int clearKey() {
        if (key == null)
            return 5;
        key = null;
        // Runs only when a key was set, so count grows by one per field that had a key.
        count++;
        return 2;
    }

    @Override
    protected final void appendTo(StringBuilder str) {
        str.append('{');
        if (key != null) {
            str.append('"');
            str.append(key);
            str.append('"');
        } else {
            str.append('?');
        }
        str.append('}');
    }
}
