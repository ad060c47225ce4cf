/*
 * Makes a sprite texture touchable by also registering its sprite as a touch area of the scene it
 * is shown in.
 */
package sf.sweetjewels.android.andengine;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.TextureOptions;

import sf.sweetjewels.android.base.JewelsBaseActivity;

public class ButtonTexture extends SpriteTexture {


	public ButtonTexture(JewelsBaseActivity owner, int sizeX, int sizeY,
			float locationX, float locationY, String fileAsset, TextureOptions options) {
		super(owner, sizeX, sizeY, locationX, locationY, fileAsset, options);
	}

	@Override
	public void register(Scene scene) {
		super.register(scene);
		scene.registerTouchArea(this.getButton());
	}

	@Override
	public void unregister(Scene scene) {
		// The touch area is removed before the sprite is detached, the reverse of the order used
		// in register.
		scene.unregisterTouchArea(this.getButton());
		super.unregister(scene);
	}
	
	public Sprite getButton() {
		return getSprite();
	}

}
