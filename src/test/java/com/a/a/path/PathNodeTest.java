/*
 * Tests PathNode positions inside nested keys and array indexes. Children come from keyChild and
 * index, are printed segment by segment from the root, and turn into Tokens carrying their line
 * and column.
 */
package com.a.a.path;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.sdk.client.json.Token;

import org.junit.Test;

public class PathNodeTest {
    private static String path(PathNode node) {
        // Recurses to the root, then appends each node's text on the way back down.
        return node.getParentNode() == null ? node.toString() : path(node.getParentNode()) + node;
    }

    @Test
    public void pathThroughArraysAndKeys() {
        PathNode root = PathNode.root(1, 1);
        PathNode items = root.keyChild(1, 2);
        items.setKey("it\"ems");
        PathNode element = items.index(1, 10);
        // The first advance only enters the array at [0], so three advances land on index 2.
        element.advance();
        element.advance();
        element.advance();
        PathNode name = element.keyChild(3, 7);
        assertEquals("/{\"it\\\"ems\"}[2]{?}", path(name));
        name.setKey("name");
        assertEquals("/{\"it\\\"ems\"}[2]{\"name\"}", path(name));
        Token token = name.toToken("Bob");
        assertEquals("Bob", token.value);
        assertEquals(3, token.line);
        assertEquals(7, token.column);
    }

    @Test
    public void childIsReusedAndAdvanceSkipsTheFirstStep() {
        PathNode root = PathNode.root(1, 1);
        assertFalse(root.advance());
        assertFalse(root.advance());
        PathNode field = root.keyChild(2, 3);
        field.setKey("a");
        assertTrue(!field.advance() && field.advance());
        PathNode element = root.index(4, 5);
        // Asking the same parent for another child returns the same node object, with its key
        // cleared and its count restarted.
        assertSame(field, element);
        assertEquals(null, element.getKey());
        assertFalse(element.advance());
        assertEquals("[0]", element.toString());
        assertTrue(element.advance());
        assertEquals(4, element.toToken(null).line);
    }

    @Test
    public void keySegmentClosesWithBraceAndCountsFields() {
        KeySegment segment = new KeySegment(null);
        assertEquals("{?}", segment.toString());
        // These return values are pinned as KeySegment produces them.
        assertEquals(0, segment.setKey("k"));
        assertEquals(4, segment.setKey("other"));
        assertEquals("{\"k\"}", segment.toString());
        assertEquals(2, segment.clearKey());
        assertEquals(5, segment.clearKey());
        assertEquals(1, segment.setKey("j"));
        assertEquals("{\"j\"}{?}", new KeySegment(segment).toString());
    }
}
