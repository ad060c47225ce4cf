/*
 * Fills in the AndEngine game lifecycle for the game screens. Engine options create the
 * preferences and a fixed portrait camera. Resources need no work because onCreate already loaded
 * the shared background, and the scene is that background plus a status line. The mode is fixed
 * per subclass through the constructor and decides which chapter and total the line shows. The
 * static highscore flag is shared by all screens and the menu.
 */
package sf.sweetjewels.android.base;

import android.graphics.Color;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.ui.IGameInterface;

import sf.sweetjewels.android.andengine.LiteralTexture;
import sf.sweetjewels.android.constants.Ressources;
import sf.sweetjewels.android.enums.JewelsGameType;
import sf.sweetjewels.android.utils.AppPreferences;

/**
 * Base of the game screens: the menu's 720x1280 portrait engine and a scene on the shared
 * background with a play status line for its mode.
 */
public abstract class JewelsBaseGameActivity extends JewelsBaseActivity {

	private static boolean gotHighscore = false;

	private final JewelsGameType mGameType;

	protected JewelsBaseGameActivity(JewelsGameType gameType) {
		mGameType = gameType;
	}

	public static boolean isGotHighscore() {
		return gotHighscore;
	}

	public static void setGotHighscore(boolean gotHighscore) {
		JewelsBaseGameActivity.gotHighscore = gotHighscore;
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		// Done here because AndEngine asks for engine options before resources and scene, so the
		// preferences exist when initPlayStatusRegion reads them.
		setAppPrefs(new AppPreferences(getApplicationContext()));
		return new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED,
				new FillResolutionPolicy(), new Camera(0, 0, Ressources.CAMERA_WIDTH,
						Ressources.CAMERA_HEIGHT));
	}

	@Override
	public void onCreateResources(
			IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback) {
		// Nothing to load: onCreate already loaded the background through loadBaseGfx.
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) {
		Scene scene = new Scene();
		// Needs getBaseBackground to be non-null, which holds once loadBaseGfx has run.
		scene.setBackground(new SpriteBackground(new Sprite(0, 0, Ressources.CAMERA_WIDTH,
				Ressources.CAMERA_HEIGHT, getBaseBackground().getTextureRegion(),
				getVertexBufferObjectManager())));
		initPlayStatusRegion(scene);
		pOnCreateSceneCallback.onCreateSceneFinished(scene);
	}

	@Override
	public void onPopulateScene(Scene pScene,
			IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback) {
		// Reports population finished at once; LockLevels adds its lines first and then calls
		// this.
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	/**
	 * For example "Classic  chapter 1  total 0" along the top.
	 */
	@Override
	public void initPlayStatusRegion(Scene ctxScene) {
		// Arcade, and any mode other than Classic, reads the arcade chapter and total.
		boolean classic = mGameType == JewelsGameType.Classic;
		AppPreferences prefs = getAppPrefs();
		new LiteralTexture(this, 512, 512, 20, 20, "fonts/", "SuperMario.ttf", 32, Color.WHITE, 1f,
				mGameType + "  chapter "
						+ (classic ? prefs.getChapterClassic() : prefs.getChapterArcade())
						+ "  total "
						+ (classic ? prefs.getTotalClassic() : prefs.getTotalArcade()))
				.show(ctxScene);
	}

	@Override
	public void loadBaseGfx() {
		loadBaseGfxJob();
	}
}
