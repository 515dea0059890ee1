// Stand-in for the game-network SDK's file model: where an uploaded file comes from.
package com.sdk.client.model;

/**
 * The origin of a file sent in a form entity.
 */
public class FileSource {
}
