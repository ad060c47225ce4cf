// Stand-in for the AndEngine (GLES2) game engine, which is not served here: bookkeeping only, nothing is drawn.
package org.andengine.opengl.texture.atlas.bitmap;

import java.util.HashMap;
import java.util.Map;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

/**
 * Keeps the name of the image loaded at each place; a later image at the same place replaces it.
 */
public class BitmapTextureAtlas implements ITexture {

	private final int mWidth, mHeight;
	private final Map<String, String> mImages = new HashMap<>();

	public BitmapTextureAtlas(TextureManager pTextureManager, int pWidth, int pHeight) {
		this(pTextureManager, pWidth, pHeight, TextureOptions.DEFAULT);
	}

	/**
	 * The texture options are ignored; AndEngine's atlas applies their filtering and wrapping.
	 */
	public BitmapTextureAtlas(TextureManager pTextureManager, int pWidth, int pHeight,
			TextureOptions pTextureOptions) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public void addImage(String pName, int pWidth, int pHeight, int pX, int pY) {
		if (pX < 0 || pY < 0 || pX + pWidth > mWidth || pY + pHeight > mHeight) {
			throw new IllegalArgumentException(pName + " (" + pWidth + "x" + pHeight
					+ ") exceeds the bounds of its " + mWidth + "x" + mHeight + " texture");
		}
		mImages.put(pX + "," + pY, pName);
	}

	public String getImage(int pX, int pY) {
		return mImages.get(pX + "," + pY);
	}
}
