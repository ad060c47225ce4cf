// Stand-in for the AndEngine (GLES2) game engine, which is not served here: bookkeeping only, nothing is drawn.
package org.andengine.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of the entity tree: position and size in its parent's coordinates, scaled about its centre.
 */
public class Entity {

	private final List<Entity> mChildren = new ArrayList<>();
	private Entity mParent;
	private float mX, mY, mWidth, mHeight;
	private float mScaleX = 1, mScaleY = 1;

	public Entity(float pX, float pY, float pWidth, float pHeight) {
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public void attachChild(Entity pEntity) {
		if (pEntity.mParent != null) {
			throw new IllegalStateException("pEntity already has a parent!");
		}
		pEntity.mParent = this;
		mChildren.add(pEntity);
	}

	public boolean detachChild(Entity pEntity) {
		if (!mChildren.remove(pEntity)) {
			return false;
		}
		pEntity.mParent = null;
		return true;
	}

	public boolean detachSelf() {
		return mParent != null && mParent.detachChild(this);
	}

	public Entity getParent() {
		return mParent;
	}

	public int getChildCount() {
		return mChildren.size();
	}

	public Entity getChildByIndex(int pIndex) {
		return mChildren.get(pIndex);
	}

	public void setPosition(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public void setScale(float pScale) {
		mScaleX = pScale;
		mScaleY = pScale;
	}

	public void setScaleY(float pScaleY) {
		mScaleY = pScaleY;
	}

	public float getScaleX() {
		return mScaleX;
	}

	public float getScaleY() {
		return mScaleY;
	}

	/**
	 * Checks the box in parent coordinates shrunk about its centre: 100x50 at (10,20) scaled 0.5
	 * spans x 35 to 85, y 32.5 to 57.5; AndEngine takes scene coordinates through every parent.
	 */
	public boolean contains(float pX, float pY) {
		float left = mX + mWidth * (1 - mScaleX) / 2;
		float top = mY + mHeight * (1 - mScaleY) / 2;
		return pX >= left && pX <= left + mWidth * mScaleX && pY >= top
				&& pY <= top + mHeight * mScaleY;
	}
}
