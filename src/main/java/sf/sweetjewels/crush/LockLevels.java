/*
 * Draws one tappable text line per unlocked arcade level while the scene is populated, and listens
 * for taps on those lines. A release on a line stores its chapter in the preferences and replaces
 * this screen with a new arcade game.
 */
package sf.sweetjewels.crush;

import android.content.Intent;
import android.graphics.Color;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.ui.IGameInterface;

import sf.sweetjewels.android.andengine.LiteralTexture;
import sf.sweetjewels.android.base.JewelsBaseGameActivity;
import sf.sweetjewels.android.enums.JewelsGameType;

/**
 * The arcade level choice: one line a level up to the last unlocked one. A tap on a line starts
 * that chapter.
 */
public class LockLevels extends JewelsBaseGameActivity implements IOnAreaTouchListener {

	private static final String GAME_MODE_NEW = "new";

	private static final int LEVEL_Y_START = 200;

	private static final int LEVEL_Y_SHIFT = 90;

	private final List<Text> mLevels = new ArrayList<Text>();

	public LockLevels() {
		super(JewelsGameType.Arcade);
	}

	@Override
	public void onPopulateScene(Scene pScene,
			IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback) {
		// The unlock count is read on every pass, and with 0 unlocked no line is drawn. Lines step
		// down 90 pixels from y 200, so level 3 sits at 200 + 2 * 90 = 380.
		for (int level = 1; level <= getAppPrefs().getUnlockLevels(); level++) {
			LiteralTexture line = new LiteralTexture(this, 512, 512, 200,
					LEVEL_Y_START + (level - 1) * LEVEL_Y_SHIFT, "fonts/", "SuperMario.ttf", 38,
					Color.YELLOW, 1.5f, "Level " + level);
			line.show(pScene);
			pScene.registerTouchArea(line.getText());
			// Kept in level order, so a line's index plus one is its level.
			mLevels.add(line.getText());
		}
		pScene.setOnAreaTouchListener(this);
		// Called last, so the engine learns population is finished only after every line is
		// registered.
		super.onPopulateScene(pScene, pOnPopulateSceneCallback);
	}

	@Override
	public boolean onAreaTouched(TouchEvent sceneTouchEvent, ITouchArea touchArea,
			float touchAreaLocalX, float touchAreaLocalY) {
		// Only the release counts, so a press followed by a release starts one game, not two.
		if (sceneTouchEvent.getAction() != MotionEvent.ACTION_UP) {
			return false;
		}
		// Example: Level 2 is at index 1, so the chapter saved is 2.
		getAppPrefs().setChapterArcade(mLevels.indexOf(touchArea) + 1);
		Intent intent = new Intent();
		intent.putExtra("mode", GAME_MODE_NEW);
		intent.setClass(getApplicationContext(), JewelsArcade.class);
		startActivity(intent);
		// Follows startActivity directly so the animation applies to this switch.
		overridePendingTransition(R.anim.animation1, R.anim.animation2);
		// Finishing takes the level choice off the back stack.
		finish();
		return true;
	}
}
