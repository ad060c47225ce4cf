/*
 * Runs the game's start menu on AndEngine: it shows a splash scene for one second, then swaps in a
 * menu scene with start buttons for the two game modes, sound, music, rate, share, social and exit
 * controls, and two daily high-score lines. Engine options are built first, then textures and the
 * font are loaded, then both scenes are built, and a timer registered in onPopulateScene switches
 * the scenes and starts the music. Static flags shared with the game activities record whether the
 * welcome and help clips have played this session, and static helpers play voice clips through the
 * activity stored in onCreate. Leaving through back or exit resets those flags and then either
 * shows a rate or share dialog or starts an interstitial ad.
 */
package sf.sweetjewels.crush;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.SmoothCamera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.IGameInterface;
import org.andengine.ui.activity.BaseGameActivity;

import sf.sweetjewels.android.andengine.ButtonTexture;
import sf.sweetjewels.android.andengine.LiteralTexture;
import sf.sweetjewels.android.base.JewelsBaseActivity;
import sf.sweetjewels.android.base.JewelsBaseGameActivity;
import sf.sweetjewels.android.constants.Ressources;
import sf.sweetjewels.android.enums.JewelsGameType;
import sf.sweetjewels.android.utils.AdmobUtils;
import sf.sweetjewels.android.utils.AppPreferences;
import sf.sweetjewels.android.utils.Audio;
import sf.sweetjewels.android.utils.Pause;
import sf.sweetjewels.android.utils.Vibrate;

public class MainActivity extends JewelsBaseActivity implements
		IOnAreaTouchListener {

	/**
	 * Value put in the "mode" extra of every game-start intent built here.
	 */
	private static final String GAME_MODE_NEW = "new";

	private static final float GOLD_MEDAL_X_SHIFT = 5.3f;

	private static final float SILVER_MEDAL_X_SHIFT = 3.6f;

	private static final int PLATINUM_MEDAL_X_SHIFT = 7;

	private static final int CLASSIC_SCORE_COLOR = Color.rgb(200, 10, 100);

	private static final int ARCADE_SCORE_COLOR = Color.rgb(180, 20, 200);

	private static final String MUSICOFF_PNG = "musicoff.png";

	private static final String MUSICON_PNG = "musicon.png";

	private static final String SOUNDOFF_PNG = "soundoff.png";

	private static final String SOUNDON_PNG = "soundon.png";

	private static final String RATE_PNG = "rate.png";

	/**
	 * Added to the icon-row offset in updateScore to place the classic daily-score line; it is 100
	 * units away from the arcade line on y.
	 */
	private static final int CLASSIC_Y_SHIFT = 370;

	private static final int ARCADE_Y_SHIFT = 270;

	private static final String CLASSIC_PNG = "classic.png";

	private static final String ARCADE_PNG = "arcade.png";

	private static final String SPLASH_PNG = "splash.png";

	private static final String LEADERBOARD_PNG = "leaderboard.png";

	/**
	 * Camera size in world units; the menu layout and score lines are computed from these two
	 * values, and the fill resolution policy stretches this area over the whole screen.
	 */
	private static int CAMERA_WIDTH = 720;

	private static int CAMERA_HEIGHT = 1280;

	// ===========================================================
	// Fields
	// ===========================================================

	private static boolean helpHasBeenSaid = false;

	/**
	 * Static, so it outlives a recreated activity; afterMainSceneLoaded sets it, and shutdownApp
	 * or a destroy that did not start a game clears it.
	 */
	private static boolean welcomeHasBeenSaid = false;

	/**
	 * Built in onCreateScene, but handed to the engine only when the splash timer fires.
	 */
	protected Scene mMainScene;

	private String sessionUser;

	// Splash
	private Sprite mSplash;

	private BitmapTextureAtlas mSplashBackgroundTextureAtlas;

	private TextureRegion mSplashBackgroundTextureRegion;

	protected Scene mSplashScene;

	// Background
	private BitmapTextureAtlas mBackGroundTexture;

	protected TextureRegion mBackGroundTextureRegion;

	// Menu
	private BitmapTextureAtlas mMenuArcadeTexture;

	protected TextureRegion mMenuArcadeTextureRegion;

	private BitmapTextureAtlas mMenuClassicTexture;

	protected TextureRegion mMenuClassicTextureRegion;

	private BitmapTextureAtlas mMenuRateTexture;

	protected TextureRegion mMenuRateTextureRegion;

	private BitmapTextureAtlas mMenuSoundTexture;

	protected TextureRegion mMenuSoundTextureRegion;

	private BitmapTextureAtlas mMenuMusicTexture;

	protected TextureRegion mMenuMusicTextureRegion;

	private ButtonTexture btnExit;

	private Sprite mButtonStartClassic;

	private Sprite mButtonStartArcade;

	/**
	 * Set in onCreate; the static voice helpers below play through it, so they need a MainActivity
	 * to have been created at least once in the process.
	 */
	private static BaseGameActivity currentActivity;

	private ITexture mFontTexture;

	private Font mFont;

	private Text mContinueText;

	private Text mNewGameText;

	private ButtonTexture btnShare;

	private ButtonTexture btnTwitter;

	private ButtonTexture btnFacebook;

	private Sprite mSound;

	private Sprite mMusic;

	private Sprite mRate;

	/**
	 * Set when a start button launches its game; it blocks a second launch from another touch and
	 * tells onDestroy to keep the welcome flag.
	 */
	private boolean classicStarted;

	private boolean arcadeStarted;

	/**
	 * Starts false so that onResume during the splash plays nothing; afterMainSceneLoaded turns it
	 * on once the menu is showing.
	 */
	private boolean mMusicEnabled = false;
	
	protected Camera mCamera;

	@Override
	public EngineOptions onCreateEngineOptions() {
		// Must come before onCreateResources, which reads the sound and music settings from these
		// preferences to pick the icons.
		setAppPrefs(new AppPreferences(getApplicationContext()));
		mCamera = new SmoothCamera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT, 0, 0,
				0);
		// The first argument requests fullscreen; the orientation is locked to portrait to match
		// the 720 by 1280 camera.
		EngineOptions engineOptions = new EngineOptions(true,
				ScreenOrientation.PORTRAIT_FIXED, new FillResolutionPolicy(),
				mCamera);
		// Both flags are needed before the engine starts, or the engine has no music or sound
		// manager for the menu and voice clips.
		engineOptions.getAudioOptions().setNeedsMusic(true).setNeedsSound(true);
		engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
		engineOptions.getRenderOptions().setDithering(true);
		return engineOptions;
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public void onCreateResources(
			IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback)
			throws Exception {

		getIntent().getStringExtra("showLeaderBoard");

		// Applies to every createFromAsset call below, so the image names are relative to the gfx
		// folder.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

		this.mBackGroundTexture = new BitmapTextureAtlas(getTextureManager(),
				CAMERA_WIDTH, CAMERA_HEIGHT);
		this.mBackGroundTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBackGroundTexture, this,
						"bg_menu.png", 0, 0);
		mEngine.getTextureManager().loadTexture(this.mBackGroundTexture);

		mMenuArcadeTexture = new BitmapTextureAtlas(getTextureManager(), 268,
				85, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mMenuArcadeTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mMenuArcadeTexture, this, ARCADE_PNG, 0, 0);
		mEngine.getTextureManager().loadTexture(mMenuArcadeTexture);

		mMenuClassicTexture = new BitmapTextureAtlas(getTextureManager(), 268,
				85, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mMenuClassicTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mMenuClassicTexture, this, CLASSIC_PNG, 0, 0);
		mEngine.getTextureManager().loadTexture(mMenuClassicTexture);

		mMenuRateTexture = new BitmapTextureAtlas(getTextureManager(), 70, 70,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mMenuRateTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mMenuRateTexture, this, RATE_PNG, 0, 0);
		mEngine.getTextureManager().loadTexture(mMenuRateTexture);

		mMenuSoundTexture = new BitmapTextureAtlas(getTextureManager(), 70, 70,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The icon image is chosen from the saved setting, so the menu opens showing the current
		// sound state; the music icon below works the same way.
		mMenuSoundTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mMenuSoundTexture, this,
						getAppPrefs().getSound() ? SOUNDON_PNG : SOUNDOFF_PNG,
						0, 0);
		mEngine.getTextureManager().loadTexture(mMenuSoundTexture);

		mMenuMusicTexture = new BitmapTextureAtlas(getTextureManager(), 70, 70,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mMenuMusicTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mMenuMusicTexture, this,
						getAppPrefs().getMusic() ? MUSICON_PNG : MUSICOFF_PNG,
						0, 0);
		mEngine.getTextureManager().loadTexture(mMenuMusicTexture);

		mFontTexture = new BitmapTextureAtlas(getTextureManager(), 256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		// The font base path is static and LiteralTexture sets it, so it is set here for a relaunch.
		FontFactory.setAssetBasePath("fonts/");
		// A 38-pixel antialiased white font drawn into the 256 by 256 atlas; both the atlas and
		// the font are loaded below before any text can use it.
		mFont = FontFactory.createFromAsset(this.getFontManager(),
				mFontTexture, this.getAssets(), "SuperMario.ttf", 38,
				true, Color.WHITE);

		mEngine.getTextureManager().loadTexture(mFontTexture);
		mEngine.getFontManager().loadFont(mFont);

		// The splash screen is the first thing seen when the game is launched.
		mSplashBackgroundTextureAtlas = new BitmapTextureAtlas(
				getTextureManager(), 256, 256);
		mSplashBackgroundTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mSplashBackgroundTextureAtlas, this,
						SPLASH_PNG, 0, 0);
		mEngine.getTextureManager().loadTexture(
				mSplashBackgroundTextureAtlas);

		// Tells the engine that resources are ready so it moves on to onCreateScene; every texture
		// above is loaded before this call.
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	private void initSplashScene() {
	
		mSplashScene = new Scene();
		// The anonymous subclass turns on dithering in the GL state each time, just before this
		// sprite draws.
		this.mSplash = new Sprite(0, 0, mSplashBackgroundTextureRegion,
				this.mEngine.getVertexBufferObjectManager()) {

			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
		};

		this.mSplash.setScale(1.5f);

		// Centers the sprite on the camera using its unscaled size; the 1.5 scale is applied
		// around the sprite's center, so the scaled image stays centered.
		this.mSplash.setPosition(
				(Ressources.CAMERA_WIDTH - this.mSplash.getWidth()) * 0.5f,
				(Ressources.CAMERA_HEIGHT - this.mSplash.getHeight()) * 0.5f);
		mSplashScene.attachChild(this.mSplash);
	}

	@Override
	public void onCreateScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback)
			throws Exception {

		mMainScene = new Scene();
		
		// Touches on areas registered with this scene, see initAreaTouch, are sent to
		// onAreaTouched.
		mMainScene.setOnAreaTouchListener(this);
		// Builds the menu sprites from the regions loaded in onCreateResources, so it must run
		// after that method.
		init();
	
		initSplashScene();
		// The splash scene is the one the engine shows first; the menu scene waits for the timer
		// in onPopulateScene.
		pOnCreateSceneCallback.onCreateSceneFinished(this.mSplashScene);

		// Reminds the player to rate the game until a rating has been recorded in the preferences.
		if (!getAppPrefs().getRatingOccured()) {
			showToastMessageAsUIRunnable(
					getString(R.string.app_store_rating_alarm), false);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Has no effect until afterMainSceneLoaded enables music, so a resume during the splash
		// stays silent.
		playMusic();
	}

	private void playMusic() {
		if (isMusicEnabled()) {
			playMusicIntro(getAppPrefs());
		}
	}

	/**
	 * Runs once the menu scene is showing. The static welcome flag keeps the welcome clip and the
	 * session best-score reset to once per session. shutdownApp and onDestroy (unless a game was
	 * started) clear that flag.
	 */
	private void afterMainSceneLoaded() {
		// Runs only on the first menu showing of a session, so best scores from earlier games in
		// the same session are kept when the player returns from a game.
		if (!isWelcomeHasBeenSaid()) {

			// initialize global session vars
			JewelsArcade.setSessionBestScore(0);
			JewelsClassic.setSessionBestScore(0);
			// say a welcome message once
			Audio.playSoundOnce(this, "ken_welcome.mp3");
			setWelcomeHasBeenSaid(true);
		}
		initPlayServiceFeatures();

		// Enabling music only here keeps onResume and onPause from touching music until the menu
		// is on screen.
		setMusicEnabled(true);
		playMusic();
	}

	private void initPlayServiceFeatures() {
		initPlayServices();
		 checkAchievements();

		// daily hi-scores

		int classicHighscore = JewelsClassic.getLastBestDailyScoreClassic();
		int arcadeHighscore = JewelsArcade.getLastBestDailyScoreArcade();
		// Each line reads the last daily best from a game class's static state, e.g. a classic
		// best of 4200 shows "Classic Daily Highscore : 4200".
		updateScore(classicScore, "Classic Daily Highscore : ",
				classicHighscore, CLASSIC_Y_SHIFT, CLASSIC_SCORE_COLOR);
		updateScore(arcadeScore, "Arcade Daily Highscore  : ", arcadeHighscore,
				ARCADE_Y_SHIFT, ARCADE_SCORE_COLOR);
	}

	private LiteralTexture arcadeScore;

	private LiteralTexture classicScore;

	
	private void initPlayServices() {
	}

	

	public static boolean isHelpHasBeenSaid() {
		return helpHasBeenSaid;
	}

	public static void setHelpHasBeenSaid(boolean helpHasBeenSaid) {
		MainActivity.helpHasBeenSaid = helpHasBeenSaid;
	}

	public static boolean isWelcomeHasBeenSaid() {
		return welcomeHasBeenSaid;
	}

	public static void setWelcomeHasBeenSaid(boolean welcomeHasBeenSaid) {
		MainActivity.welcomeHasBeenSaid = welcomeHasBeenSaid;
	}

	
	private void checkAchievements() {
	}

	/**
	 * Final, so subclasses cannot skip pausing the music when the activity leaves the screen.
	 */
	@Override
	public final void onPause() {
		super.onPause();
		pauseIfEnabledMusic();
	}

	private void pauseIfEnabledMusic() {
		// Pauses only when music was enabled, matching playMusic in onResume.
		if (isMusicEnabled()) {
			super.pauseMusic();
		}
	}

	@Override
	public void onPopulateScene(Scene pScene,
			IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {

		// One-second timer on the engine's update thread; pScene here is the splash scene handed
		// over in onCreateScene.
		mEngine.registerUpdateHandler(new TimerHandler(1, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {

				// Detaches the splash sprite before the scene change.
				mSplash.detachSelf();

				// Unregistering makes the callback run once.
				mEngine.unregisterUpdateHandler(pTimerHandler);

				mEngine.setScene(mMainScene);

				// Runs after setScene, so the welcome clip and score lines arrive with the menu
				// already showing.
				afterMainSceneLoaded();
			}
		}));

		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	@Override
	public boolean onAreaTouched(TouchEvent sceneTouchEvent,
			ITouchArea touchArea, float touchAreaLocalX, float touchAreaLocalY) {
		// Only finger-lift events act; down and move events fall through to return false.
		if (sceneTouchEvent.getAction() == MotionEvent.ACTION_UP) {

			// The checks run in order and the first area that matches wins; each matched control
			// vibrates before acting.
			if (touchArea.equals(mButtonStartArcade)) {
				Vibrate.vibrateButton();
				startArcadeGame();
			} else {
				if (touchArea.equals(mButtonStartClassic)) {
					Vibrate.vibrateButton();
					startClassicGame();
				} else {
					if (touchArea.equals(mSound)) {
						Vibrate.vibrateButton();
						// Flips the saved setting, then rebuilds the icon region in the same atlas
						// from the image that matches the new value.
						getAppPrefs().setSound(!getAppPrefs().getSound());

						mMenuSoundTextureRegion = BitmapTextureAtlasTextureRegionFactory
								.createFromAsset(mMenuSoundTexture, this,
										getAppPrefs().getSound() ? SOUNDON_PNG
												: SOUNDOFF_PNG, 0, 0);
					} else {
						if (touchArea.equals(mMusic)) {
							Vibrate.vibrateButton();
							getAppPrefs().setMusic(!getAppPrefs().getMusic());
							// playMusic passes the preferences, which already hold the flipped
							// music setting.
							playMusic();
							mMenuMusicTextureRegion = BitmapTextureAtlasTextureRegionFactory
									.createFromAsset(mMenuMusicTexture, this,
											getAppPrefs().getMusic() ? MUSICON_PNG
													: MUSICOFF_PNG, 0, 0);
						} else {
							if (touchArea.equals(mRate)) {
								Vibrate.vibrateButton();
								// Opens the store page; the rating flag is set only if that
								// activity starts.
								rateApp();
							} else {

								if (touchArea.equals(btnShare.getButton())) {
									Vibrate.vibrateButton();
									shareApp();
								} else {
									if (touchArea.equals(btnTwitter.getButton())) {
										Vibrate.vibrateButton();
										String url = "https://www.twitter.com/example_game";
										// Opens the profile page in whichever app handles
										// ACTION_VIEW for that URL; the Facebook branch below
										// works the same way.
										Intent i = new Intent(
												Intent.ACTION_VIEW);
										i.setData(Uri.parse(url));
										startActivity(i);
									} else {
										if (touchArea.equals(btnFacebook
												.getButton())) {
											Vibrate.vibrateButton();
											String url = "https://www.facebook.com/example_game";
											Intent i = new Intent(
													Intent.ACTION_VIEW);
											i.setData(Uri.parse(url));
											startActivity(i);
										} else {
											if (touchArea.equals(btnExit
													.getButton())) {
												Vibrate.vibrateButton();
												// Same exit path as the back key.
												shutdownApp();
											}
										}
									}
								}
							}
						}

					}
				}
			}
		}
		// Returning false leaves the event unconsumed, so other touch areas under the finger can
		// also receive it.
		return false;
	}

	private void startClassicGame() {
		initializeUserSessionName();

		// The guard stops a second touch from starting another game activity before finish takes
		// effect.
		if (!classicStarted) {
			classicStarted = true;
			Intent intent = new Intent();
			intent.putExtra("mode", GAME_MODE_NEW);
			intent.setClass(getApplicationContext(), JewelsClassic.class);
			startActivity(intent);
			overridePendingTransition(R.anim.animation1, R.anim.animation2);
			// Finishing the menu keeps it off the back stack; classicStarted stays true so
			// onDestroy keeps the welcome flag.
			finish();
		}
	}

	private void startArcadeGame() {
		initializeUserSessionName();
		if (!arcadeStarted) {
			arcadeStarted = true;
			// Reads the unlocked level count through a new preferences object, not the shared one
			// from getAppPrefs.
			AppPreferences preferences = new AppPreferences(
					getApplicationContext());
			// With more than one level unlocked the player first picks a level in LockLevels; with
			// 1 or fewer, e.g. a fresh install, the arcade game starts directly.
			if (preferences.getUnlockLevels() > 1) {
				Intent intent = new Intent();
				intent.putExtra("mode", GAME_MODE_NEW);
				intent.setClass(getApplicationContext(), LockLevels.class);
				startActivity(intent);
				overridePendingTransition(R.anim.animation1, R.anim.animation2);

			} else {
				Intent intent = new Intent();
				intent.putExtra("mode", GAME_MODE_NEW);
				intent.setClass(getApplicationContext(), JewelsArcade.class);
				startActivity(intent);
				overridePendingTransition(R.anim.animation1, R.anim.animation2);
			}
			finish();
		}
	}

	private void initializeUserSessionName() {
	}

	

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key always counts as handled and runs shutdownApp, whatever the base class
		// returned.
		boolean ret = super.onKeyDown(keyCode, event);

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			shutdownApp();
			ret = true;
		}

		return ret;
	}

	// ===========================================================
	// Methods
	// ===========================================================

	private void init() {

		// Touch areas are registered last because initAreaTouch uses the sprites that initMenu
		// creates.
		initBG();
		initMenu();
		initAchievements();
		initAreaTouch();

	}

	private void initAreaTouch() {
		// Only these five sprites are registered here; the exit, share and social buttons register
		// themselves through ButtonTexture.register.
		mMainScene.registerTouchArea(mButtonStartArcade);
		mMainScene.registerTouchArea(mButtonStartClassic);
		mMainScene.registerTouchArea(mRate);
		mMainScene.registerTouchArea(mSound);
		mMainScene.registerTouchArea(mMusic);

	}

	private void initBG() {
		// The background sprite is stretched to the full camera size, whatever the image size.
		Sprite bg = new Sprite(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT,
				this.mBackGroundTextureRegion,
				this.mEngine.getVertexBufferObjectManager());
		this.mMainScene.setBackground(new SpriteBackground(bg));
	}

	private void initMenu() {

		// If the region is 268 by 85, x = (720 - 268) / 2 = 226 and y = (1280 - 85) / 3 = 398.33;
		// all menu items are placed relative to this point.
		float x = (CAMERA_WIDTH - this.mMenuArcadeTextureRegion.getWidth()) / 2;
		float y = (CAMERA_HEIGHT - this.mMenuArcadeTextureRegion.getHeight()) / 3;

		float startButtonWidth = 269;
		float startButtonHeight = 85;
		float buttonYaxisOffset = 10f;
		// Each row takes 95 units, so arcade sits at y - 190, classic at y - 95 and exit at y +
		// 190.
		float buttonYaxisDelta = startButtonHeight + buttonYaxisOffset;
		mButtonStartArcade = new Sprite(
				x,
				y - 2f * buttonYaxisDelta,
				startButtonWidth,
				startButtonHeight,
				this.mMenuArcadeTextureRegion,
				this.mEngine.getVertexBufferObjectManager());
		this.mMainScene.attachChild(mButtonStartArcade);

		mButtonStartClassic = new Sprite(x, y - 1f * buttonYaxisDelta,
				startButtonWidth, startButtonHeight,
				this.mMenuClassicTextureRegion,
				this.mEngine.getVertexBufferObjectManager());

		this.mMainScene.attachChild(mButtonStartClassic);

		btnExit = new ButtonTexture(this, Ressources.GFX_MENU_BUTTON_X,
				Ressources.GFX_MENU_BUTTON_Y, x, y + (2f * buttonYaxisDelta),
				"exit.png", TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		btnExit.register(mMainScene);

		float smallPngUnitSize = 60;
		// The icon row sits 3.5 rows from y, i.e. 398.33 + 332.5 = 730.83 in the example above.
		float menuMiddleYOffset = y + buttonYaxisDelta * 3.5f;
		float xOffset = 50f;

		// Icons are 100 units apart: with x = 226, sound is at 76, music 176, rate 276, share 376,
		// Facebook 476 and Twitter 576.
		mSound = new Sprite(x - 3 * xOffset, menuMiddleYOffset,
				smallPngUnitSize, smallPngUnitSize, this.mMenuSoundTextureRegion,
				this.mEngine.getVertexBufferObjectManager());
		this.mMainScene.attachChild(mSound);

		mMusic = new Sprite(x - xOffset, menuMiddleYOffset, smallPngUnitSize,
				smallPngUnitSize, this.mMenuMusicTextureRegion,
				this.mEngine.getVertexBufferObjectManager());
		this.mMainScene.attachChild(mMusic);

		mRate = new Sprite(x + xOffset, menuMiddleYOffset, smallPngUnitSize,
				smallPngUnitSize, this.mMenuRateTextureRegion,
				this.mEngine.getVertexBufferObjectManager());
		this.mMainScene.attachChild(mRate);
		btnShare = new ButtonTexture(this, Ressources.GFX_SMALL_BUTTON_UNISIZE,
				Ressources.GFX_SMALL_BUTTON_UNISIZE, x + xOffset + 2 * xOffset, menuMiddleYOffset,
				"share.png", TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		btnShare.register(mMainScene);

		btnFacebook = new ButtonTexture(
				this,
				Ressources.GFX_SMALL_BUTTON_UNISIZE,
				Ressources.GFX_SMALL_BUTTON_UNISIZE,
				x + xOffset + 4 * xOffset, menuMiddleYOffset,
				"facebook.png", TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		btnFacebook.register(mMainScene);

		btnTwitter = new ButtonTexture(this, Ressources.GFX_SMALL_BUTTON_UNISIZE,
				Ressources.GFX_SMALL_BUTTON_UNISIZE, x + xOffset + 6 * xOffset, menuMiddleYOffset,
				"twitter.png", TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		btnTwitter.register(mMainScene);

	}

	/**
	 * Builds a text line at a fixed spot under the menu; if a previous LiteralTexture is passed,
	 * its text is detached from the scene first.
	 */
	private void updateScore(LiteralTexture textTexture, String desc,
			int score, int yShift, int color) {
		if (textTexture != null) {
			mMainScene.detachChild(textTexture.getText());
			textTexture.setText(null);
		}

		// Mirrors initMenu's layout: with the 268 by 85 region, xAxis = 226 - 180 = 46 and yAxis =
		// 398.33 + 332.5 + yShift, giving 1100.83 for classic and 1000.83 for arcade.
		float xAxis = ((CAMERA_WIDTH - this.mMenuArcadeTextureRegion
				.getWidth()) / 2) - 180;
		float yAxis = ((CAMERA_HEIGHT - this.mMenuArcadeTextureRegion
				.getHeight()) / 3) + 332.5f + yShift;

		// Each call builds its own 512 by 512 texture and loads the font from the fonts folder
		// with the given color and text.
		textTexture = new LiteralTexture(this, 512, 512, xAxis, yAxis,
				"fonts/", "SuperMario.ttf", 32, color, 1.7f, desc + score);
		mMainScene.attachChild(textTexture.getText());
	}

	private void initAchievements() {
		initMedals();
		initOffMedalsState();
	}

	private void initOffMedalsState() {
	}

	private void initMedals() {
		int y = Ressources.GFX_SIZE_TOP_BAR_BIG;
		int x = Ressources.GFX_SIZE_TOP_BAR_MID;
		int camWidth = Ressources.CAMERA_WIDTH;
		int py = Ressources.PADDINGY_ADMOB_TOP;
		TextureOptions option = TextureOptions.DEFAULT;
	}

	public static BaseGameActivity getCurrentActivity() {
		return currentActivity;
	}

	public static void setCurrentActivity(BaseGameActivity currentActivity) {
		MainActivity.currentActivity = currentActivity;
	}

	/**
	 * The how-to-play clip plays once until shutdownApp clears the help flag; when lastMessage is
	 * true, the blow-bricks clip follows every time, after a pause of 6 when the help clip also
	 * played.
	 */
	public static void sayHelpOnce(boolean lastMessage) {
		// help for how to play
		Pause.wait(2);
		if (!isHelpHasBeenSaid()) {
			setHelpHasBeenSaid(true);
			Audio.playSoundOnce(MainActivity.getCurrentActivity(),
					"ken_how_to_play.mp3");
			if (lastMessage) {
				Pause.wait(6);
			}
		}
		if (lastMessage) {
			Audio.playSoundOnce(MainActivity.getCurrentActivity(),
					"ken_blow_bricks.mp3");
		}
	}

	public static void sayTimeIsRunningOut() {
		Audio.playSoundOnce(MainActivity.getCurrentActivity(),
				"ken_time_bar.mp3");
	}

	/**
	 * The clip name comes from Ressources.wellDoneRandomSound on each call.
	 */
	public static void sayLevelWellDone() {
		Audio.playSoundOnce(MainActivity.getCurrentActivity(),
				Ressources.wellDoneRandomSound());
	}

	/**
	 * Error vibration plus a voice clip; like the other say methods it uses the static current
	 * activity.
	 */
	public static void sayIllegalMove() {
		Vibrate.vibrateError();
		Audio.playSoundOnce(MainActivity.getCurrentActivity(), "ken_ohno.mp3");
	}

	private void rateApp() {
		// The market scheme opens the store app on this app's own package page.
		Uri marketUri = Uri.parse("market://details?id="
				+ getPackageName());
		Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, marketUri);
		try {
			startActivity(myAppLinkToMarket);
			getAppPrefs().setRatingOccured(true);
		} catch (ActivityNotFoundException e) {
			// Thrown when no installed app handles the market URI.
			showToastLongMessage("You don't have Google Play installed");
		}
	}

	private void shutdownApp() {
		// Clearing both flags makes the next session play the welcome and help clips again.
		setWelcomeHasBeenSaid(false);
		setHelpHasBeenSaid(false);
		resetAdsSwitches();
		resetFirstStart();

		boolean shared = false;
		// When the base game activity reports a highscore, shareBeforeExit may show a dialog whose
		// buttons finish the activity.
		if (JewelsBaseGameActivity.isGotHighscore()||Math.random() > 1) {
			shared = shareBeforeExit();
		}
		setAppFinished(true);

		// The interstitial starts only when no dialog was shown, so an ad and a dialog never come
		// up together on exit.
		if (!shared) {
			startInterstitialAd(true);
		}
	}

	private static void resetAdsSwitches() {
		JewelsBaseActivity.resetAdSwitch();
	}

	
	
	/**
	 * Returns true only when a dialog was actually shown; a null score message means no dialog and
	 * the caller falls back to the ad.
	 */
	private boolean shareBeforeExit() {

		String msg = null;
		final DialogInterface.OnClickListener clickListener;
		// Once a rating is recorded only the share prompt is offered; before that, a coin flip
		// picks either a rate prompt or a share prompt.
		if (getAppPrefs().getRatingOccured()) {
			clickListener = new ExitShareListener();
			msg = getScoreExitMessage();
		} else {
			boolean rating = Math.random() < .5;
			if (rating) {
				clickListener = new ExitRateListener();
				msg = getString(R.string.shareYesNoMessage_3);
			} else {
				clickListener = new ExitShareListener();
				msg = getScoreExitMessage();
			}

		}
		// The rate prompt always has a message; the share prompt has one only if
		// getScoreExitMessage found a beaten daily best.
		if (msg != null && clickListener != null) {
			Audio.playSoundOnce(this, "ken_well_done.mp3");
			showYesNoDialog(msg, this, clickListener, true);
			return true;
		} else {
			return false;
		}

	}

	/**
	 * Arcade is checked first: with an arcade session best of 1200 against a daily best of 1000
	 * the arcade prompt is used, even if classic was beaten too; returns null when neither is
	 * beaten.
	 */
	private String getScoreExitMessage() {
		String msg = null;
		if (JewelsArcade.getSessionBestScore() > JewelsArcade.getLastBestDailyScoreArcade()) {

			msg = getWouldLikeToShareDailyScorePrompt(JewelsGameType.Arcade);
		} else if (JewelsClassic.getSessionBestScore() > JewelsClassic
				.getLastBestDailyScoreClassic()) {

			msg = getWouldLikeToShareDailyScorePrompt(JewelsGameType.Classic);
		}
		return msg;
	}

	private static void killMainProcess() {
		// Ends the whole process, not just this activity.
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	private void shareApp() {
		// Passes the saved total scores of both modes to the base class's share method.
		shareApp(getSavedArcadeTotalScore(), getSavedClassicTotalScore());
	}

	private void showYesNoDialog(final String msg, final Context context,
			final DialogInterface.OnClickListener dialogClickListener, final boolean exitOnError) {
		// The dialog is built on the UI thread because this can be called from the engine's update
		// thread.
		runOnUiThread(new Runnable() {
			public void run() {
				try {
					AlertDialog.Builder builder = new AlertDialog.Builder(
							context);
					// The same listener handles both buttons and tells them apart by the which
					// argument.
					builder.setMessage(msg)
							.setPositiveButton(
									getString(R.string.button_yes_caption),
									dialogClickListener)
							.setNegativeButton(
									getString(R.string.button_no_caption),
									dialogClickListener).show();
				} catch (Exception e) {
					e.printStackTrace();
					// If the dialog cannot be shown during exit, the process is killed so the app
					// still closes.
					if (exitOnError) {
						killMainProcess();
					}
				}
			}
		});

	}

	// ------------------- Inner classes
	// Handler or Listener --------------------------------------

	private class ExitRateListener implements DialogInterface.OnClickListener {
		/**
		 * Yes and No both mark the rating as done, so the rate prompt is never offered again after
		 * either answer.
		 */
		public void onClick(DialogInterface dialog, int which) {
			switch (which) {
			case DialogInterface.BUTTON_POSITIVE:
				getAppPrefs().setRatingOccured(true);
				rateApp();
				break;
			case DialogInterface.BUTTON_NEGATIVE:
				getAppPrefs().setRatingOccured(true);
				break;
			}
			// The activity finishes whatever button was pressed.
			MainActivity.this.finish();
		}
	}

	public boolean isMusicEnabled() {
		return mMusicEnabled;
	}

	public void setMusicEnabled(boolean musicEnabled) {
		this.mMusicEnabled = musicEnabled;
	}

	private class ExitShareListener implements DialogInterface.OnClickListener {
		/**
		 * Yes starts the share flow; either answer then finishes the activity.
		 */
		public void onClick(DialogInterface dialog, int which) {

			switch (which) {
			case DialogInterface.BUTTON_POSITIVE:
				shareApp();
				break;
			case DialogInterface.BUTTON_NEGATIVE:
				break;
			}
			MainActivity.this.finish();
		}
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before any static say method, since they play through this activity.
		MainActivity.setCurrentActivity(this);
		Vibrate.init(this);
	}

	@Override
	public void onDestroy() {
		// The welcome is said again after the activity is destroyed, unless it left for a game.
		if (!classicStarted && !arcadeStarted) {
			// Clearing the flag means the next MainActivity plays the welcome clip and resets
			// session best scores again.
			setWelcomeHasBeenSaid(false);
		}
		super.onDestroy();
	}

	/**
	 * Replaces the default content view with a frame holding the game surface and a banner ad on
	 * top of it, anchored bottom center.
	 */
	@Override
	protected void onSetContentView() {

		// We are going to create a frame layout
		FrameLayout frameLayout = new FrameLayout(this);
		// Now we create the layout for that
		FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT);
		// Create an ADview
		AdView admobView = AdmobUtils.getAdView(this);

		// The ad view comes from AdmobUtils and is made visible before the request is loaded.
		admobView.refreshDrawableState();
		// Make sure the ad is visible
		admobView.setVisibility(View.VISIBLE);

		FrameLayout.LayoutParams admobViewLayoutParams = new FrameLayout.LayoutParams(
				AdView.LayoutParams.WRAP_CONTENT,
				AdView.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM
						| Gravity.CENTER_HORIZONTAL);

		// Fetch a new ad
		AdRequest adBuilder = new AdRequest.Builder().build();
		// Show the ad
		admobView.loadAd(adBuilder);

		mRenderSurfaceView = new RenderSurfaceView(this);
		// The render surface draws with this activity's engine; without the renderer nothing would
		// be drawn.
		mRenderSurfaceView.setRenderer(mEngine, this);

		// Copies the base class's surface layout, cast to MarginLayoutParams, into FrameLayout
		// parameters.
		FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams(
				(ViewGroup.MarginLayoutParams) super.createSurfaceViewLayoutParams());

		frameLayout.addView(mRenderSurfaceView, surfaceViewLayoutParams);

		// Added after the surface, so the ad is drawn above the game.
		frameLayout.addView(admobView, admobViewLayoutParams);

		// Set the main content of the activity - the game
		this.setContentView(frameLayout, frameLayoutLayoutParams);
	}

	/**
	 * Starts the arcade game with the given mode extra and finishes the menu, without the started
	 * flag or transition animation.
	 */
	private void startGame(String mode) {
		Intent intent = new Intent();
		intent.putExtra("mode", mode);
		intent.setClass(getApplicationContext(), JewelsArcade.class);
		startActivity(intent);
		finish();
	}


	
	@Override
	public void onStart() {
		super.onStart();
		// Starts analytics tracking for this activity; onStop ends it, so the two calls stay
		// paired.
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}

	@Override
	public void initPlayStatusRegion(Scene ctxScene) {

	}

	@Override
	public void loadBaseGfx() {
		// Delegates to the base class's loadBaseGfxJob.
		loadBaseGfxJob();
	}

}
