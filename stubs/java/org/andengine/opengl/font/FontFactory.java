// Stand-in for the AndEngine (GLES2) game engine, which is not served here: bookkeeping only, nothing is drawn.
package org.andengine.opengl.font;

import android.content.res.AssetManager;

import java.io.IOException;

import org.andengine.opengl.texture.ITexture;

public class FontFactory {

	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	/**
	 * Fails, as on a phone, when the font asset is missing under the base path.
	 */
	public static Font createFromAsset(FontManager pFontManager, ITexture pTexture,
			AssetManager pAssetManager, String pAssetPath, float pSize, boolean pAntiAlias,
			int pColor) {
		String path = sAssetBasePath + pAssetPath;
		try {
			pAssetManager.open(path).close();
		} catch (IOException e) {
			throw new RuntimeException("Font asset not found " + path, e);
		}
		// pAntiAlias and the font manager go unused; AndEngine hands both to the font it builds.
		return new Font(pTexture, pSize, pColor);
	}
}
