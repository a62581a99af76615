/*
 * Forwards TextToSpeech initialization results to the onTtsInit method of the captured TTS2
 * object, adding the Activity it was built with.
 */
package taltelin.mpress.classes;

import android.app.Activity;
import android.speech.tts.TextToSpeech;

public final class TTS2InitListener implements TextToSpeech.OnInitListener {
    private final TTS2 tts;
    private final Activity activity;

    public TTS2InitListener(TTS2 tts, Activity activity) {
        this.tts = tts;
        this.activity = activity;
    }

    @Override
    public final void onInit(int status) {
        // The engine's status code is passed through unchanged; this listener does not inspect it.
        this.tts.onTtsInit(this.activity, status);
    }
}
