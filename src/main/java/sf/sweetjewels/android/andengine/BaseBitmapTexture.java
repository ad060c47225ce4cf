/*
 * Wraps an atlas from the parent class with one texture region read from an image asset.
 */
package sf.sweetjewels.android.andengine;

import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;

import sf.sweetjewels.android.base.JewelsBaseActivity;

public abstract class BaseBitmapTexture extends GeneralBitmapTexture {

	/**
	 * Null when built through the owner-only constructor.
	 */
	private ITextureRegion textureRegion;

	protected BaseBitmapTexture(JewelsBaseActivity owner) {
		super(owner);
	}

	public ITextureRegion getTextureRegion() {
		return textureRegion;
	}

	public BaseBitmapTexture(JewelsBaseActivity owner, int sizeX, int sizeY, String fileAsset,
			TextureOptions options) {
		super(owner, sizeX, sizeY, options);
		if (owner != null)
			this.textureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					this.getTexture(), owner, fileAsset, 0, 0);
	}

}
