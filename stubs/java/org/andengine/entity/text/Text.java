// Stand-in for the AndEngine (GLES2) game engine, which is not served here: bookkeeping only, nothing is drawn.
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Its size is the font size high and an average glyph (0.6 of the size) wide per character.
 */
public class Text extends Entity implements ITouchArea {

	private final CharSequence mText;

	public Text(float pX, float pY, Font pFont, CharSequence pText,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pText.length() * pFont.getSize() * 0.6f, pFont.getSize());
		mText = pText;
	}

	public CharSequence getText() {
		return mText;
	}
}
