/*
 * Keeps one HUD, created with each instance, and the game activity that owns it.
 */
package sf.sweetjewels.android.andengine;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.ui.activity.BaseGameActivity;

public class GuiEngine {

	private HUD mHUD = new HUD();

	private BaseGameActivity owner;

	/**
	 * Leaves the owner null.
	 */
	protected GuiEngine() {
	}

	public GuiEngine(BaseGameActivity owner) {
		this();
		this.owner = owner;
	}

	public HUD getHUD() {
		return mHUD;
	}

	public BaseGameActivity getOwner() {
		return owner;
	}
}
