// Stand-in for the AndEngine (GLES2) game engine, which is not served here: bookkeeping only, nothing is drawn.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

/**
 * Shows whatever its atlas holds at its place: toString names that image.
 */
public class TextureRegion implements ITextureRegion {

	private final BitmapTextureAtlas mTexture;
	private final int mTextureX, mTextureY;
	private final float mWidth, mHeight;

	public TextureRegion(BitmapTextureAtlas pTexture, int pTextureX, int pTextureY, float pWidth,
			float pHeight) {
		mTexture = pTexture;
		mTextureX = pTextureX;
		mTextureY = pTextureY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	@Override
	public float getWidth() {
		return mWidth;
	}

	@Override
	public float getHeight() {
		return mHeight;
	}

	@Override
	public String toString() {
		return mTexture.getImage(mTextureX, mTextureY);
	}
}
