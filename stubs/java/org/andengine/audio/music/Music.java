// Stand-in for the AndEngine (GLES2) game engine, which is not served here: bookkeeping only, nothing is drawn.
package org.andengine.audio.music;

/**
 * Keeps its playing, looping and volume state; no sound is made.
 */
public class Music {

	private final String mName;
	private boolean mPlaying;
	private boolean mLooping;
	private float mVolume = 1;

	public Music(String pName) {
		mName = pName;
	}

	public void play() {
		mPlaying = true;
	}

	public void pause() {
		mPlaying = false;
	}

	public boolean isPlaying() {
		return mPlaying;
	}

	public void setLooping(boolean pLooping) {
		mLooping = pLooping;
	}

	public boolean isLooping() {
		return mLooping;
	}

	public void setVolume(float pVolume) {
		mVolume = pVolume;
	}

	public float getVolume() {
		return mVolume;
	}

	@Override
	public String toString() {
		return mName;
	}
}
