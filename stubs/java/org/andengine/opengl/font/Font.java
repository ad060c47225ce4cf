// Stand-in for the AndEngine (GLES2) game engine, which is not served here: bookkeeping only, nothing is drawn.
package org.andengine.opengl.font;

import org.andengine.opengl.texture.ITexture;

public class Font {

	private final ITexture mTexture;
	private final float mSize;
	private final int mColor;

	public Font(ITexture pTexture, float pSize, int pColor) {
		mTexture = pTexture;
		mSize = pSize;
		mColor = pColor;
	}

	public float getSize() {
		return mSize;
	}
}
