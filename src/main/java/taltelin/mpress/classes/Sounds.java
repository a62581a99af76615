/*
 * Plays training cue sounds through a single Ringtone held in r and can also vibrate, based on
 * MSettings read once in the constructor. Work, prepare and otherSide use the work sound, rest
 * uses the rest sound, and endWorkout uses the bundled end sound. Each new sound stops the one
 * still playing first. Errors from ringtone and vibrator calls are swallowed.
 */
package taltelin.mpress.classes;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Vibrator;

import taltelin.mpress.R;

public class Sounds {
    Context cont;
    private Uri sound1; //prepare/work
    private Uri sound2; //rest
    private Uri soundc; //countdown
    private MSettings settings;
    public Sounds(Context cont){
        this.cont = cont;
        settings = new MSettings(this.cont);
        // With sounds off the three URIs stay null.
        if (settings.useSounds) {
            //set local or mine
            if (!settings.prefSoundMine) {
                // The raw resource ids are placed in the URI.
                sound1 = Uri.parse("android.resource://" + cont.getPackageName() + "/" + R.raw.snd_work);
                sound2 = Uri.parse("android.resource://" + cont.getPackageName() + "/" + R.raw.snd_rest);
                soundc = Uri.parse("android.resource://" + cont.getPackageName() + "/" + R.raw.snd_countdown);
            } else {
                sound1 = settings.prefSoundMDo;
                sound2 = settings.prefSoundMRest;
                // Only work and rest sounds can be picked; the countdown keeps its own.
                soundc = Uri.parse("android.resource://" + cont.getPackageName() + "/" + R.raw.snd_countdown);
            }
        }
    }

    /**
     * Last ringtone started, kept so stop and clear can halt it.
     */
    private Ringtone r;

    //countdown
    public void countdown(){
        stop();
        try {
        r = RingtoneManager.getRingtone(cont, soundc);
            if (r != null) r.play();
        }catch (Exception ignored){}
    }

    public enum Step{work, prepare, otherSide, rest, endWorkout}

    public void play(Step m){
        if (settings.useSounds) {
            Uri soundToPlay;
            switch (m) {
                case endWorkout:
                    // The end cue always uses the bundled end sound, even when the user picked
                    // their own sounds.
                    soundToPlay = Uri.parse("android.resource://" + cont.getPackageName() + "/" + R.raw.snd_end);
                    break;
                case rest:
                    soundToPlay = sound2;
                    break;
                case prepare:
                    soundToPlay = sound1;
                    break;
                case otherSide:
                    soundToPlay = sound1;
                    break;
                case work:
                    soundToPlay = sound1;
                    break;
                default:
                    soundToPlay = sound1;
                    break;
            }
            stop();
            try{
                r = RingtoneManager.getRingtone(cont, soundToPlay);
                if (r != null) r.play();
            }catch (Exception ignored){}

        }
        // Vibration depends only on its own setting, so it runs for 800 ms even when sounds are
        // off.
        if (settings.vivrate){
            try {
                Vibrator v = (Vibrator) cont.getSystemService(Context.VIBRATOR_SERVICE);
                if (v != null && v.hasVibrator()) v.vibrate(800);
            }catch (Exception ignored){ }
        }
    }
    //at end
    public void endSoundPlay(){
        if (settings.useSounds) {
            stop();
            // The current sound is stopped even when the end sound is turned off, so playback ends
            // in silence.
            if (settings.prefSoundEnd) {
                try{
                    Uri soundToPlay = Uri.parse("android.resource://" + cont.getPackageName() + "/" + R.raw.snd_end);
                    r = RingtoneManager.getRingtone(cont, soundToPlay);
                    if (r != null) r.play();
                }catch (Exception ignored){}
            }
        }
    }
    private void stop(){
        try{
            if (r != null) r.stop();
        }catch (Exception ignored){}
    }
    /**
     * Stops playback and drops the ringtone, so stop does nothing until another sound starts.
     */
    public void clear(){
        stop();
        r = null;
    }
}
