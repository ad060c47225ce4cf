// Stand-in for the AndEngine (GLES2) game engine, which is not served here: bookkeeping only, nothing is drawn.
package org.andengine.entity.scene;

public interface ITouchArea {

	float getX();

	float getY();

	boolean contains(float pX, float pY);
}
