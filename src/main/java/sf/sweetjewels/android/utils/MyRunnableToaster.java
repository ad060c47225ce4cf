/*
 * Shows a message as a long Toast when run and, if ttsActive is set, also speaks it through the
 * held TextToSpeech. Context, message and engine come from setters, which must be called before
 * the runnable is posted, normally to a Looper thread such as the UI thread.
 */
package sf.sweetjewels.android.utils;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.widget.Toast;

public class MyRunnableToaster implements Runnable {

	private Context context;
	private String message;
	private TextToSpeech tts;
	private boolean ttsActive = false;

	@Override
	public void run() {
		Toast.makeText(getContext(), getMessage(), Toast.LENGTH_LONG).show();

		if (isTtsActive()) {

			getTts().speak(getMessage(), TextToSpeech.QUEUE_FLUSH, null);
		}
	}

	public Context getContext() {
		return context;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public TextToSpeech getTts() {
		return tts;
	}

	public void setTts(TextToSpeech tts) {
		this.tts = tts;
	}

	public boolean isTtsActive() {
		return ttsActive;
	}

	public void setTtsActive(boolean ttsActive) {
		this.ttsActive = ttsActive;
	}

}
