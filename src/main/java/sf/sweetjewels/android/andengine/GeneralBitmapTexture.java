/*
 * Holds a bitmap atlas together with the owning activity and its GUI engine; the sized constructor
 * creates the atlas and loads it into the owner's texture manager right away.
 */
package sf.sweetjewels.android.andengine;

import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

import sf.sweetjewels.android.base.JewelsBaseActivity;

public abstract class GeneralBitmapTexture {

	private BitmapTextureAtlas texture;

	private GuiEngine engine;

	private JewelsBaseActivity owner;

	/**
	 * Leaves the atlas null; the owner must be non-null, since its GUI engine is read here.
	 */
	protected GeneralBitmapTexture(JewelsBaseActivity owner) {
		this.owner = owner;
		this.engine = owner.getGuiEngine();

	}

	public BitmapTextureAtlas getTexture() {
		return texture;
	}

	public GuiEngine getEngine() {
		return engine;
	}

	public JewelsBaseActivity getOwner() {
		return owner;
	}

	public GeneralBitmapTexture(JewelsBaseActivity owner, int sizeX, int sizeY,
			TextureOptions options) {
		this(owner);
		if (owner != null) {
			this.texture = new BitmapTextureAtlas(owner.getTextureManager(),
					sizeX, sizeY, options);
			owner.getTextureManager().loadTexture(this.texture);
		}
	}

}
