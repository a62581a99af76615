package taltelin.mpress.classes;

import android.app.Activity;
import android.speech.tts.TextToSpeech;

/* compiled from: lambda */
public final /* synthetic */ class TTS2InitListener implements TextToSpeech.OnInitListener {
    /**
     * Holds the owning instance, so the init result is delivered back to that object.
     */
    private final /* synthetic */ TTS2 f$0;
    private final /* synthetic */ Activity f$1;

    public /* synthetic */ TTS2InitListener(TTS2 tts2, Activity activity) {
        this.f$0 = tts2;
        this.f$1 = activity;
    }

    @Override
    public final void onInit(int i) {
        // The status code is passed through unchanged; the target decides how a failed init is
        // handled.
        this.f$0._lambda$new$0$TTS2(this.f$1, i);
    }
}
