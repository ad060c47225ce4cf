// Stand-in for the AndEngine (GLES2) game engine, which is not served here: bookkeeping only, nothing is drawn.
package org.andengine.audio.music;

import java.util.ArrayList;
import java.util.List;

public class MusicManager {

	private final List<Music> mMusics = new ArrayList<>();

	public void add(Music pMusic) {
		mMusics.add(pMusic);
	}

	public void remove(Music pMusic) {
		mMusics.remove(pMusic);
	}

	public List<Music> getMusics() {
		return mMusics;
	}
}
