// Stand-in for the AndEngine (GLES2) game engine, which is not served here: bookkeeping only, nothing is drawn.
package org.andengine.opengl.texture;

import java.util.ArrayList;
import java.util.List;

public class TextureManager {

	private final List<ITexture> mTextures = new ArrayList<>();

	public boolean loadTexture(ITexture pTexture) {
		return mTextures.add(pTexture);
	}

	public List<ITexture> getTextures() {
		return mTextures;
	}
}
