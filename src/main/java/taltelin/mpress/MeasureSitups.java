/*
 * Full-screen activity that times a sit-up attempt. On the first visit a greeting panel waits for
 * its OK button, which stores a preference flag; later visits go straight to the countdown. One
 * Handler drives two self-reposting Runnables: countDown runs a six-step countdown and then calls
 * startMeasurement, which starts timerTotal to show elapsed time until the finish button calls
 * stopMeasurement. clearData releases the video player and removes both Runnables; it runs from
 * stopMeasurement and again from onDestroy.
 */
package taltelin.mpress;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.exoplayer2.ui.PlayerView;

import java.util.Locale;

import taltelin.mpress.classes.DialogExerciseInfo;
import taltelin.mpress.classes.LocaleHelper;
import taltelin.mpress.classes.SitupsMaster;
import taltelin.mpress.classes.Sounds;
import taltelin.mpress.classes.VideoPlayer;
import taltelin.mpress.helpers.DataHelper;
import taltelin.mpress.helpers.pbar.CircleProgressBarR;

public class MeasureSitups extends AppCompatActivity {


    @BindView(R.id.amsGreetingsOk)
    Button amsGreetingsOk;
    @BindView(R.id.amsGreetings)
    LinearLayout amsGreetings;
    @BindView(R.id.amsVideo)
    PlayerView amsVideo;
    @BindView(R.id.amsInfo)
    ImageView amsInfo;
    @BindView(R.id.amsVideoL)
    CardView amsVideoL;
    @BindView(R.id.amsTitle)
    TextView amsTitle;
    @BindView(R.id.amsFinish)
    ImageView amsFinish;
    @BindView(R.id.amsTime)
    TextView amsTime;
    @BindView(R.id.amsRecord)
    TextView amsRecord;
    @BindView(R.id.amsCountProgress)
    CircleProgressBarR amsCountProgress;
    @BindView(R.id.amsCountDownText)
    TextView amsCountDownText;
    @BindView(R.id.amsCountDown)
    RelativeLayout amsCountDown;
    @BindView(R.id.amsBottom)
    TableLayout amsBottom;

    VideoPlayer videoPlayer;
    Sounds sounds;

    /**
     * Opens this screen from the given activity with a slide-in transition; finish and back apply
     * the reverse slide.
     */
    public static void Start(Activity activity) {
        Intent intent = new Intent(activity, MeasureSitups.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new);
    }

    //Lang
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (getSupportActionBar() != null) getSupportActionBar().hide();
        setContentView(R.layout.activity_measure_situps);
        ButterKnife.bind(this);
        // Created before countDownTimer can post to it below; clearData uses it as well.
        timerHandler = new Handler();
        // The greeting panel stays visible until its OK button has been pressed once.
        amsGreetings.setVisibility(showedGreetingsSM() ? View.GONE : View.VISIBLE);
        sounds = new Sounds(this);
        videoPlayer = new VideoPlayer(findViewById(R.id.amsVideo), this);
        videoPlayer.playStartVideo();
        amsRecord.setText(String.valueOf(SitupsMaster.getMaxSitupsAtTime(this)));
        // With no record (0) the bottom row is invisible but keeps its space in the layout.
        amsBottom.setVisibility(SitupsMaster.getMaxSitupsAtTime(this) == 0 ? View.INVISIBLE : View.VISIBLE);

        // When the greeting was already accepted the countdown starts after 1000 ms; otherwise it
        // waits for the OK button.
        if (showedGreetingsSM())
            countDownTimer(1000);


    }
    private void startMeasurement() {
        amsFinish.setVisibility(View.VISIBLE);
        amsTime.setVisibility(View.VISIBLE);
        videoPlayer.showVideo(R.raw.vdp01);
        amsTitle.setText(getString(R.string.amsWork));
        amsBottom.setVisibility(View.VISIBLE);
        amsInfo.setVisibility(View.VISIBLE);
        amsCountDown.setVisibility(View.GONE);
        // Elapsed time is measured from this wall-clock moment; the first display update comes one
        // second later.
        startOfMeasureTime = System.currentTimeMillis();
        timerHandler.postDelayed(timerTotal, 1000);
    }


    private void stopMeasurement() {
        // clearData runs before the dialog opens, so no timer tick or video keeps running behind
        // it.
        sounds.endSoundPlay();
        clearData();
        SitupsMaster.initFinishDialog(this);
    }


    long startOfMeasureTime;
    Handler timerHandler;
    /**
     * Shows whole seconds since startOfMeasureTime, e.g. 65432 ms gives 65. It re-posts itself
     * every 100 ms before setting the text, so the shown second lags by at most about 100 ms and
     * the loop runs until its callbacks are removed.
     */
    Runnable timerTotal = new Runnable() {
        @Override
        public void run() {
            int counter = 0;
            long k = System.currentTimeMillis() - startOfMeasureTime;
            counter = (int) (k / 1000);
            timerHandler.postDelayed(this, 100);
            amsTime.setText(DataHelper.getTimeWrite(counter));
        }
    };

    @Override
    protected void onDestroy() {

        // May follow a stopMeasurement that already ran it; the null check on videoPlayer skips a
        // second release.
        clearData();
        super.onDestroy();
    }

    public void clearData() {
        if (videoPlayer != null) {
            videoPlayer.releasePlayer();
            videoPlayer = null;
        }
        // Exceptions from removing callbacks are swallowed so the second removal still runs.
        try {
            timerHandler.removeCallbacks(timerTotal);
        } catch (Exception ignore) {
        }
        try {
            timerHandler.removeCallbacks(countDown);
        } catch (Exception ignore) {
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new);
    }


    /**
     * Reads the one-time greeting flag from the private myprefs file; it is false until the OK
     * button stores true.
     */
    private boolean showedGreetingsSM() {
        return getSharedPreferences("myprefs", MODE_PRIVATE).getBoolean("showedGreetingsSM", false);
    }

    @OnClick({R.id.amsVideoL, R.id.amsGreetingsOk, R.id.amsFinish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.amsVideoL:
                DialogExerciseInfo.init(this, getString(R.string.dmssTitle), getString(R.string.amsGreetingsText));
                break;
            case R.id.amsGreetingsOk:
                // apply() writes the flag asynchronously; the countdown then starts after a short
                // 100 ms delay.
                getSharedPreferences("myprefs", MODE_PRIVATE).edit().putBoolean("showedGreetingsSM", true).apply();
                amsGreetings.setVisibility(View.GONE);
                countDownTimer(100);
                break;
            case R.id.amsFinish:
                stopMeasurement();
                break;
        }
    }

    /**
     * Switches the screen to countdown mode: the timer and finish button are hidden, the bottom
     * row made invisible, and the ring set to 0 of 1000, one unit per millisecond of each second.
     */
    private void countDownTimer(int delay) {
        amsTime.setVisibility(View.GONE);
        amsTitle.setText(getString(R.string.tStartWortkoutStatus));
        amsBottom.setVisibility(View.INVISIBLE);
        amsFinish.setVisibility(View.GONE);
        amsCountDown.setVisibility(View.VISIBLE);
        amsCountProgress.setProgressFormatter(null);
        amsCountProgress.setProgress(0);
        amsCountProgress.setMax(1000);
        // Countdown progress is taken from this wall-clock start, the moment of the first tick.
        countStart = System.currentTimeMillis() + delay;
        timerHandler.postDelayed(countDown, delay);
    }

    long countStart;
    /**
     * Runs every 50 ms. counter is whole seconds since countStart and proc the milliseconds into
     * the current second, which fill the ring; the label shows 6 - counter. k = 3970 gives counter
     * 3, proc 970, label "03", and calls sounds.countdown() since proc is at least 950. Once
     * counter exceeds 5, at k of 6000 ms or more, the ring fills, the label shows "0" and
     * measurement starts.
     */
    Runnable countDown = new Runnable() {
        @Override
        public void run() {
            long k = System.currentTimeMillis() - countStart;
            int counter = (int) (k / 1000);
            long proc = k % 1000;
            if (counter > 5) {
                amsCountProgress.setProgress(1000);
                amsCountDownText.setText("0");
                startMeasurement();
                // This branch does not re-post, and the removal clears any countDown post still
                // queued.
                timerHandler.removeCallbacks(countDown);
            } else {
                if (proc >= 950)
                    sounds.countdown();
                amsCountProgress.setProgress((int) proc);
                amsCountDownText.setText(String.format(Locale.CANADA, "%02d", (5 - counter) + 1));
                timerHandler.postDelayed(this, 50);
            }
        }
    };


}
