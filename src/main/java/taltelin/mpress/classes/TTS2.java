/*
 * Wraps Android TextToSpeech to speak workout cues. The constructor reads the "usesoundstext"
 * preference and starts the engine. The engine's init result arrives through TTS2InitListener at
 * onTtsInit, and ttsCanSpeak becomes true only after a successful init with a supported language.
 * Until then, and after close, setTextAndSpeak does nothing. Each utterance uses QUEUE_FLUSH, so a
 * new phrase cuts off the one still playing.
 */
package taltelin.mpress.classes;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

import taltelin.mpress.R;

public class TTS2 {
    private Activity activity;
    private TextToSpeech textToSpeech = null;
    private boolean useSounds = true;
    private boolean ttsCanSpeak = false;

    public TTS2(Activity activity) {
        this.activity = activity;
        // With a null or finishing activity no engine is created, so every later speak call
        // returns early.
        if (activity == null || activity.isFinishing()) return;

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        useSounds = prefs.getBoolean("usesoundstext", true);
        textToSpeech = new TextToSpeech(activity, new TTS2InitListener(this, activity));
    }

    /**
     * A non-success status leaves ttsCanSpeak false, so speech stays silent.
     */
    void onTtsInit(Activity activity, int status) {
        if (activity.isFinishing()) return;
        Locale loc = getLocale();
        if (status == TextToSpeech.SUCCESS) {
            int result = textToSpeech.setLanguage(loc);
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                ttsCanSpeak = false;
            } else {
                textToSpeech.setSpeechRate((float) 0.95);
                ttsCanSpeak = true;
            }
        }
    }

    /**
     * An empty language setting from LocaleHelper falls back to the device default. Otherwise the
     * locale is built from the language code alone, with no region.
     */
    private Locale getLocale() {
        String lang = LocaleHelper.getLanguage(activity);
        if (lang.equals("")) return Locale.getDefault();
        return new Locale(lang);
    }

    /**
     * Nulling the field makes a second close harmless and turns later speak calls into no-ops.
     */
    public void close() {
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
            textToSpeech = null;
        }
    }

    public void setTextAndSpeak(String text) {
        if (textToSpeech == null || !useSounds || !ttsCanSpeak || text == null || text.equals("")) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
        } else {
            //noinspection deprecation
            textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null);
        }
    }

    public void otherSide() {
        // Stops any current phrase before queueing the other-side cue.
        stopSpeak();
        setTextAndSpeak(activity.getString(R.string.t_otherleg));
    }

    public void stopSpeak() {
        if (textToSpeech != null) textToSpeech.stop();
    }
}
