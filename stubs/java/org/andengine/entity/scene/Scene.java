// Stand-in for the AndEngine (GLES2) game engine, which is not served here: bookkeeping only, nothing is drawn.
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {

	private final List<ITouchArea> mTouchAreas = new ArrayList<>();
	private IOnAreaTouchListener mOnAreaTouchListener;
	private SpriteBackground mBackground;

	public Scene() {
		super(0, 0, 0, 0);
	}

	public SpriteBackground getBackground() {
		return mBackground;
	}

	public void setBackground(SpriteBackground pBackground) {
		mBackground = pBackground;
	}

	public void registerTouchArea(ITouchArea pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	public boolean unregisterTouchArea(ITouchArea pTouchArea) {
		return mTouchAreas.remove(pTouchArea);
	}

	public List<ITouchArea> getTouchAreas() {
		return mTouchAreas;
	}

	public void setOnAreaTouchListener(IOnAreaTouchListener pOnAreaTouchListener) {
		mOnAreaTouchListener = pOnAreaTouchListener;
	}

	/**
	 * Hands the event to the listener for each area that contains it, the last registered (topmost)
	 * first, until the listener reports it handled.
	 */
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		float x = pSceneTouchEvent.getX();
		float y = pSceneTouchEvent.getY();
		List<ITouchArea> touchAreas = new ArrayList<>(mTouchAreas);
		for (int i = touchAreas.size() - 1; i >= 0; i--) {
			ITouchArea area = touchAreas.get(i);
			// Only the listener is asked, with local coordinates as a plain offset from the area's
			// position; AndEngine first lets the area handle the touch itself.
			if (mOnAreaTouchListener != null && area.contains(x, y) && mOnAreaTouchListener
					.onAreaTouched(pSceneTouchEvent, area, x - area.getX(), y - area.getY())) {
				return true;
			}
		}
		return false;
	}
}
