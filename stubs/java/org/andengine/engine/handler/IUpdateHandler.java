// Stand-in for the AndEngine (GLES2) game engine, which is not served here: bookkeeping only, nothing is drawn.
package org.andengine.engine.handler;

/**
 * Lacks the reset() that AndEngine's interface declares.
 */
public interface IUpdateHandler {

	void onUpdate(float pSecondsElapsed);
}
