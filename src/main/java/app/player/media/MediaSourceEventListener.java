/*
 * Adds no members to BaseListener; it only gives that listener type a narrower name.
 */
package app.player.media;

import app.annotations.BaseListener;

public interface MediaSourceEventListener extends BaseListener {
	
}
