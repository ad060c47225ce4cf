/*
 * Shared base for every screen. It holds the preferences object, a GUI helper, the shared
 * background texture and the intro music, and offers toasts with optional speech, share text and
 * one interstitial ad at a time. Subclasses supply loadBaseGfx, which onCreate calls once the
 * engine exists, and initPlayStatusRegion for their scene. Preferences are not created here, so
 * getAppPrefs returns null until a subclass calls setAppPrefs. Ad state and the exit flags are
 * static, so they span every activity in the process.
 */
package sf.sweetjewels.android.base;

import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import org.andengine.audio.music.Music;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.ui.activity.BaseGameActivity;

import sf.sweetjewels.android.andengine.BaseBitmapTexture;
import sf.sweetjewels.android.andengine.GuiEngine;
import sf.sweetjewels.android.constants.Ressources;
import sf.sweetjewels.android.enums.JewelsGameType;
import sf.sweetjewels.android.utils.AppPreferences;
import sf.sweetjewels.android.utils.Audio;
import sf.sweetjewels.android.utils.MyRunnableToaster;
import sf.sweetjewels.crush.JewelsArcade;
import sf.sweetjewels.crush.JewelsClassic;
import sf.sweetjewels.crush.R;

/**
 * Base of every screen: preferences, toasts, the intro music, sharing and the interstitial ad.
 */
public abstract class JewelsBaseActivity extends BaseGameActivity {

	private static final String MUSIC_INTRO = "music_intro.mp3";

	private static final String BG_GAME_PNG = "bg_game.png";

	/**
	 * Set once an interstitial was asked for, so only one loads until resetAdSwitch.
	 */
	private static boolean adStarted = false;

	private static boolean appFinished = false;

	private static boolean firstStart = true;

	/**
	 * Built from the activity at field initialisation, so one helper lives exactly as long as this
	 * screen.
	 */
	private final GuiEngine mGuiEngine = new GuiEngine(this);

	private AppPreferences _appPrefs;

	/**
	 * Created by the first spoken toast and reused by every later one.
	 */
	private TextToSpeech mTts;

	/**
	 * Null until playMusicIntro first runs with music on; pauseMusic tolerates that.
	 */
	private Music mMusicIntro;

	private BaseBitmapTexture mBaseBackground;

	public abstract void initPlayStatusRegion(Scene ctxScene);

	public abstract void loadBaseGfx();

	/**
	 * The engine exists once super has run, and the screen's own resources load on the first
	 * resume, so the shared graphics are ready for them.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		loadBaseGfx();
	}

	/**
	 * Loads the background that the game screens and the level choice share.
	 */
	protected void loadBaseGfxJob() {
		// The asset base path is static state of the factory, so every later region load in the
		// process resolves under gfx/ until something changes it.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// Sized to the full camera, matching the background sprite that
		// JewelsBaseGameActivity.onCreateScene stretches over the scene.
		mBaseBackground = new BaseBitmapTexture(this, Ressources.CAMERA_WIDTH,
				Ressources.CAMERA_HEIGHT, BG_GAME_PNG, TextureOptions.DEFAULT) {
		};
	}

	public BaseBitmapTexture getBaseBackground() {
		return mBaseBackground;
	}

	public GuiEngine getGuiEngine() {
		return mGuiEngine;
	}

	public AppPreferences getAppPrefs() {
		return _appPrefs;
	}

	public void setAppPrefs(AppPreferences appPrefs) {
		this._appPrefs = appPrefs;
	}

	/**
	 * Builds a toaster runnable and posts it to the UI thread, so callers on any thread, such as
	 * the twitter4j listener, can use it. With speak set, the single TextToSpeech engine is
	 * created on first use with no init listener and handed to the toaster. Without speak, no
	 * engine is made.
	 */
	public void showToastMessageAsUIRunnable(String message, boolean speak) {
		MyRunnableToaster toaster = new MyRunnableToaster();
		toaster.setContext(this);
		toaster.setMessage(message);
		if (speak) {
			if (mTts == null) {
				mTts = new TextToSpeech(this, null);
			}
			toaster.setTts(mTts);
			toaster.setTtsActive(true);
		}
		runOnUiThread(toaster);
	}

	/**
	 * Forwards without speech; how long the toast stays is left to MyRunnableToaster.
	 */
	public void showToastLongMessage(String message) {
		showToastMessageAsUIRunnable(message, false);
	}

	/**
	 * Plays the looping intro when music is on and pauses it when music is off. It is loaded once
	 * per activity, when first played.
	 */
	public void playMusicIntro(AppPreferences prefs) {
		// Loads only when music is on, so with music off nothing is ever loaded; afterwards the
		// same instance is played or paused. Example: off at start, then on, loads and plays it;
		// off again only pauses it.
		if (prefs.getMusic() && mMusicIntro == null) {
			mMusicIntro = Audio.newMusic(this, MUSIC_INTRO, true, 100);
		}
		if (mMusicIntro != null) {
			if (prefs.getMusic()) {
				mMusicIntro.play();
			} else {
				mMusicIntro.pause();
			}
		}
	}

	public void pauseMusic() {
		if (mMusicIntro != null) {
			mMusicIntro.pause();
		}
	}

	/**
	 * Both read through getAppPrefs, so setAppPrefs must have run first or they throw
	 * NullPointerException.
	 */
	public int getSavedArcadeTotalScore() {
		return getAppPrefs().getTotalArcade();
	}

	public int getSavedClassicTotalScore() {
		return getAppPrefs().getTotalClassic();
	}

	/**
	 * The arcade total fills the first format argument of share_text and the classic total the
	 * second; no chooser wraps the intent.
	 */
	public void shareApp(int arcadeTotal, int classicTotal) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT,
				getString(R.string.share_text, arcadeTotal, classicTotal));
		startActivity(intent);
	}

	public String getWouldLikeToShareDailyScorePrompt(JewelsGameType gameType) {
		// Any type other than Arcade reads the classic best. Example: Arcade with a session best
		// of 500 formats the prompt with Arcade and 500.
		int best = gameType == JewelsGameType.Arcade ? JewelsArcade.getSessionBestScore()
				: JewelsClassic.getSessionBestScore();
		return getString(R.string.share_daily_score_prompt, gameType.name(), best);
	}

	/**
	 * Loads an interstitial and shows it when it arrives. When it is closed, or none loads, the
	 * activity finishes if finish is set.
	 */
	public void startInterstitialAd(final boolean finish) {
		// The flag is static and set before loading, so a second call from any screen returns at
		// once until resetAdSwitch; no callback below clears it.
		if (adStarted) {
			return;
		}
		adStarted = true;
		final InterstitialAd interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.admob_interstitial_id));
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				// The ad shows the moment it loads; finishing waits until it is closed.
				interstitialAd.show();
			}

			@Override
			public void onAdClosed() {
				finishIf(finish);
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				// A failed load ends the screen like a closed ad, so an exit never waits on an ad
				// that never comes.
				finishIf(finish);
			}
		});
		interstitialAd.loadAd(new AdRequest.Builder().build());
	}

	private void finishIf(boolean finish) {
		if (finish) {
			finish();
		}
	}

	public static void resetAdSwitch() {
		adStarted = false;
	}

	public void setAppFinished(boolean finished) {
		appFinished = finished;
	}

	public void resetFirstStart() {
		firstStart = true;
	}
}
