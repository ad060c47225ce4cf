/*
 * Builds a text entity from an asset font: the constructor loads the font into its own atlas and
 * creates the text from it, and register or unregister then attach it to or detach it from a
 * scene.
 */
package sf.sweetjewels.android.andengine;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

import sf.sweetjewels.android.base.JewelsBaseActivity;

public class LiteralTexture {

	private ITexture fontTexture;
	private Font mFont;
	private Text mText;

	private JewelsBaseActivity owner;

	public LiteralTexture(JewelsBaseActivity owner, int sizeX, int sizeY,
			float locationX, float locationY, String assetsDir,
			String fileAsset, float size, int color, float scale,
			String initialText) {
		this.owner = owner;
		// Must run before loadText, which builds the text from the font this creates.
		loadFont(owner,sizeX, sizeY, assetsDir, fileAsset, size, color);
		loadText(owner,locationX, locationY, scale, initialText);
	}

	public ITexture getFontTexture() {
		return fontTexture;
	}

	public Font getFont() {
		return mFont;
	}

	public Text getText() {
		return mText;
	}

	public Text getmText() {
		return mText;
	}

	/**
	 * Replaces the held text entity itself, not its string; after a swap, unregister detaches the
	 * new entity, not one attached earlier.
	 */
	public void setText(Text mText) {
		this.mText = mText;
	}
	
	
	public JewelsBaseActivity getOwner() {
		return owner;
	}

	private void loadFont(JewelsBaseActivity owner, int sizeX, int sizeY, String assetsDir, String fileAsset,
			float size, int color) {

		// The asset base path is a static setting of FontFactory, so it also applies to any later
		// font loading elsewhere.
		FontFactory.setAssetBasePath(assetsDir);
		fontTexture = new BitmapTextureAtlas(owner.getTextureManager(), sizeX, sizeY,
				TextureOptions.DEFAULT);
		this.mFont = FontFactory.createFromAsset(owner.getFontManager(),
				fontTexture, owner.getAssets(), fileAsset, size, true, color);
		owner.getEngine().getTextureManager().loadTexture(this.fontTexture);
		owner.getEngine().getFontManager().loadFont(this.mFont);
	}

	private void loadText(JewelsBaseActivity owner, float locationX, float locationY, float scale,
			String initialText) {
		// AndEngine sizes the text's buffer to the length of initialText, so later strings longer
		// than it do not fit.
		this.mText = new Text(locationX, locationY, this.mFont, initialText,
				owner.getEngine().getVertexBufferObjectManager());
		mText.setScaleY(scale);
	}

	public void show(Scene scene) {
		register(scene);
	}

	public void hide(Scene scene) {
		unregister(scene);
	}

	public void register(Scene scene) {
		scene.attachChild(this.mText);
	}

	public void unregister(Scene scene) {
		scene.detachChild(this.mText);
	}

}
