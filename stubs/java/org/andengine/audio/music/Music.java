// Stand-in for the AndEngine (GLES2) game engine, which is not served here: bookkeeping only, nothing is drawn.
package org.andengine.audio.music;

import android.media.MediaPlayer.OnCompletionListener;
import android.os.Handler;
import android.os.Looper;

/**
 * Keeps its playing, looping and volume state; no sound is made. A play that does not loop ends on
 * the main looper after the clip's length, and then tells its completion listener (with no
 * MediaPlayer behind it). A released one leaves its manager.
 */
public class Music {

	private final String mName;
	private final MusicManager mMusicManager;
	private final long mLengthMillis;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final Runnable mEnd = new Runnable() {
		@Override
		public void run() {
			mPlaying = false;
			if (mOnCompletionListener != null) {
				mOnCompletionListener.onCompletion(null);
			}
		}
	};
	private boolean mPlaying;
	private boolean mLooping;
	private float mVolume = 1;
	private OnCompletionListener mOnCompletionListener;

	public Music(String pName, MusicManager pMusicManager, long pLengthMillis) {
		mName = pName;
		mMusicManager = pMusicManager;
		mLengthMillis = pLengthMillis;
	}

	public void play() {
		mPlaying = true;
		if (!mLooping) {
			mHandler.postDelayed(mEnd, mLengthMillis);
		}
	}

	public void pause() {
		mPlaying = false;
		mHandler.removeCallbacks(mEnd);
	}

	public void release() {
		pause();
		mMusicManager.remove(this);
	}

	public void setOnCompletionListener(OnCompletionListener pOnCompletionListener) {
		mOnCompletionListener = pOnCompletionListener;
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
		// Only stored here; AndEngine's Music scales it by its manager's master volume and passes
		// it to its MediaPlayer.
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
