/*
 * Puts a sprite, drawn from the parent's texture region at a given position, on a scene through
 * register and removes it through unregister.
 */
package sf.sweetjewels.android.andengine;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.TextureOptions;

import sf.sweetjewels.android.base.JewelsBaseActivity;

public class SpriteTexture extends BaseBitmapTexture   {

	private Sprite	sprite;

	public SpriteTexture(JewelsBaseActivity owner, int sizeX, int sizeY,
			float locationX, float locationY, String fileAsset,
			TextureOptions options) {
		super(owner, sizeX, sizeY, fileAsset, options);
		// Uses the region the parent constructor just read from the asset.
		sprite = new Sprite(locationX, locationY, getTextureRegion(), getOwner()
				.getVertexBufferObjectManager());
	}
	
	public Sprite getSprite() {
		return sprite;
	}
	


	public void register(Scene scene) {
		scene.attachChild(getSprite());
	}

	public void unregister(Scene scene) {
		scene.detachChild(getSprite());
	}


}
