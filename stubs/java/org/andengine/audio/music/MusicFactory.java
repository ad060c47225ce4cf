// Stand-in for the AndEngine (GLES2) game engine, which is not served here: bookkeeping only, nothing is drawn.
package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public class MusicFactory {

	private static String sAssetBasePath = "";

	/** MPEG audio layer III bit rates in kbit/s by index, for MPEG 1 and for MPEG 2 and 2.5. */
	private static final int[][] BIT_RATES = {
			{ 0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320 },
			{ 0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160 } };

	public static void setAssetBasePath(String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	/**
	 * Throws IOException, as on a phone, when the clip is missing under the base path. The clip's
	 * length comes from its size and the bit rate in its first frame header (a constant bit rate
	 * MP3 with no tag before it).
	 */
	public static Music createMusicFromAsset(MusicManager pMusicManager, Context pContext,
			String pAssetPath) throws IOException {
		String path = sAssetBasePath + pAssetPath;
		byte[] clip;
		try (InputStream in = pContext.getAssets().open(path)) {
			clip = in.readAllBytes();
		}
		int kbps = BIT_RATES[(clip[1] & 0x18) == 0x18 ? 0 : 1][(clip[2] >> 4) & 15];
		// Bits over kbit/s gives milliseconds: 160000 bytes at 128 kbit/s give 1280000 / 128 =
		// 10000 ms; AndEngine leaves the length to MediaPlayer.
		Music music = new Music(path, pMusicManager, clip.length * 8L / kbps);
		pMusicManager.add(music);
		return music;
	}
}
