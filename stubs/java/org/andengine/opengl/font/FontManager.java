// Stand-in for the AndEngine (GLES2) game engine, which is not served here: bookkeeping only, nothing is drawn.
package org.andengine.opengl.font;

import java.util.ArrayList;
import java.util.List;

public class FontManager {

	private final List<Font> mFonts = new ArrayList<>();

	public void loadFont(Font pFont) {
		mFonts.add(pFont);
	}

	public List<Font> getFonts() {
		return mFonts;
	}
}
