/*
 * Runs one guided workout screen: a short countdown, then each exercise in the list in turn, then
 * a summary dialog. countDown starts the workout when it runs out, which builds an MTrainConnector
 * for the current exercise and calls startStep. startStep moves through ready, work, rest and
 * finish, posting timerStep to time each step and calling startStep again when the step ends.
 * timerRunnable shows the overall elapsed and remaining time in parallel. Both timers subtract
 * pause time kept in the two PauseActivity objects. Stopping the screen pauses and saves state, so
 * a later launch with the "restoreMe" extra can resume.
 */
package taltelin.mpress;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ui.PlayerView;

import java.util.ArrayList;
import java.util.Locale;

import taltelin.mpress.classes.Ads;
import taltelin.mpress.classes.ComplexTrain;
import taltelin.mpress.classes.DialogExerciseInfo;
import taltelin.mpress.classes.LocaleHelper;
import taltelin.mpress.classes.MActivity;
import taltelin.mpress.classes.MSettings;
import taltelin.mpress.classes.MTrain;
import taltelin.mpress.classes.MTrainConnector;
import taltelin.mpress.classes.PauseActivity;
import taltelin.mpress.classes.Sounds;
import taltelin.mpress.classes.State;
import taltelin.mpress.classes.TTS2;
import taltelin.mpress.classes.VideoPlayer;
import taltelin.mpress.classes.mAData;
import taltelin.mpress.helpers.DataHelper;
import taltelin.mpress.helpers.Utils;
import taltelin.mpress.helpers.pbar.CircleProgressBarR;
import taltelin.mpress.helpers.trainingprogressbar.CircleSegmentBar;

public class Training extends AppCompatActivity {
    @BindView(R.id.tExerciseInfo)
    ImageView tExerciseInfo;
    @BindView(R.id.tTimeElapsed)
    TextView tTimeElapsed;
    @BindView(R.id.tTimeOstalos)
    TextView tTimeOstalos;
    @BindView(R.id.tCalory)
    TextView tCalory;
    @BindView(R.id.tStatus)
    TextView tStatus;
    @BindView(R.id.tVideo)
    PlayerView tVideo;
    @BindView(R.id.tNext)
    ImageView tNext;
    @BindView(R.id.tPause)
    ImageView tPause;
    @BindView(R.id.pBarOverallStatus)
    CircleSegmentBar pBarOverallStatus;
    @BindView(R.id.tVideoPhoto)
    ImageView tVideoPhoto;
    @BindView(R.id.tTitle)
    TextView tTitle;
    @BindView(R.id.progressShow)
    LinearLayout progressShow;
    @BindView(R.id.timePassed)
    TextView timePassed;
    @BindView(R.id.tExit)
    ImageView tExit;
    @BindView(R.id.tTrFrom)
    TextView tTrFrom;
    @BindView(R.id.tData)
    TableLayout tData;
    @BindView(R.id.tlStatus)
    RelativeLayout tlStatus;
    @BindView(R.id.tCountDown)
    RelativeLayout tCountDown;
    @BindView(R.id.tCountProgress)
    CircleProgressBarR tCountProgress;
    @BindView(R.id.tCountDownText)
    TextView tCountDownText;
    VideoPlayer videoPlayer;
    Dialog doneDialog = null;
    TTS2 tts = null;
    Handler timerHandler;
    Ads ads;
    MSettings settings;
    MTrain train;
    /**
     * activityPause times the current step and trainingPause times the whole workout; their deltas
     * are subtracted from elapsed times so paused time is not counted.
     */
    PauseActivity activityPause, trainingPause;
    Sounds sounds;
    MActivity currentActivity;
    /**
     * Built again for every exercise, so step, astep, start time and step length always refer to
     * the exercise in progress.
     */
    MTrainConnector trainConnector;
    Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            // Elapsed seconds exclude both pause totals, and restoredTime adds time from a
            // restored session on top. For example, 95 s since start with 20 s paused and 30 s
            // restored gives (95000 - 20000) / 1000 + 30 = 105.
            train.seconds = (int) ((System.currentTimeMillis() - train.startTime - activityPause.deltaT - trainingPause.deltaT) / 1000) + train.restoredTime;
            tTimeElapsed.setText(DataHelper.getTimeWrite(train.seconds));
            // Until the first connector exists, the remaining time is asked for with 0 seconds
            // left in the current exercise.
            tTimeOstalos.setText(DataHelper.getTimeWrite(train.getSecondsLeft(trainConnector != null ? trainConnector.getExerciseTimeLeft() : 0)));
            // Reposts itself every second until setPause or clearData removes it.
            timerHandler.postDelayed(this, 1000);
        }
    };
    /**
     * Countdown length in milliseconds, just under six seconds, so the whole-second display below
     * ends at 01 before the workout starts.
     */
    int countLeft = 5999;
    long countStart = 0;
    Runnable countDown = new Runnable() {
        @Override
        public void run() {
            // The first run comes about one second after countStart because countDownTimer posts
            // this with a 1000 ms delay.
            long when = System.currentTimeMillis() - countStart;
            int seconds = (int) (when / 1000);
            long tillSecond = when % 1000;
            // Once more than 5999 ms have passed, the ring is shown full and the workout starts.
            if (when > countLeft) {
                tCountProgress.setProgress(1000);
                tCountDownText.setText("0");
                startWorkout();
                timerHandler.removeCallbacks(countDown);
            } else {
                // This 30 ms window is wider than the 25 ms repost interval, so normally one tick
                // near the end of each second plays the countdown sound.
                if (tillSecond>=970) {
                    sounds.countdown();
                }
                // The ring's max is 1000, so it fills once per second from the millisecond
                // remainder.
                tCountProgress.setProgress((int) tillSecond);
                // With countLeft 5999 this is 6 - seconds. At 1.2 s it shows "05", and at 5.5 s it
                // shows "01".
                tCountDownText.setText(String.format(Locale.CANADA, "%02d", countLeft/1000 - seconds + 1));
                timerHandler.postDelayed(this, 25);
            }
        }
    };
    Runnable timerStep = new Runnable() {
        @Override
        public void run() {
            // Time on the step excludes pauses taken during this step, since startStep resets
            // deltaA to zero.
            long when = System.currentTimeMillis() - trainConnector.startT - activityPause.deltaA;
            int seconds = (int) (when / 1000);
            trainConnector.secondsOnStep = seconds;
            // This gives a percentage of the step. For a 30 s step at 15000 ms, it is 15000 / 10 /
            // 30 = 50.
            pBarOverallStatus.setProgress((float) when / 10f / trainConnector.stepLength);
            // The step only ends after the whole-second count passes stepLength, so a 30 s step
            // hands over when seconds reaches 31.
            if (seconds > trainConnector.stepLength) {
                timerHandler.removeCallbacks(timerStep);
                startStep();
            } else {
                timerHandler.postDelayed(this, 100);
                timePassed.setText(DataHelper.getTimeWrite(seconds));
                if (trainConnector.workoutNow) {
                    //Workout is going
                    train.workSeconds += 0.1f;
                    tCalory.setText(String.format(Locale.US, "%.1f", train.getConsumedCalories()));
                }
            }
        }
    };

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onDestroy() {
        clearData();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (getSupportActionBar()!=null) getSupportActionBar().hide();
        setContentView(R.layout.activity_training);
        ButterKnife.bind(this);
        settings = new MSettings(this);
        // Orientation setting 2 means landscape; any other value means portrait.
        setRequestedOrientation(settings.orientation == 2 ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        activityPause = new PauseActivity();
        trainingPause = new PauseActivity();
        ads = new Ads(this);
        sounds = new Sounds(this);
        tts = new TTS2(this);
        videoPlayer = new VideoPlayer(findViewById(R.id.tVideo), this);
        videoPlayer.playStartVideo();
        sounds = new Sounds(this);
        if (getIntent().hasExtra("restoreMe")) {
            //restore
            train = MTrain.RestoreState(this);
            tCalory.setText(String.format(Locale.US, "%.1f", train.getConsumedCalories()));
        } else {
            train = new MTrain(this,
                    Utils.getListFromString(getIntent().getExtras().getString("lact")),
                    getIntent().getExtras().getInt("resttime"),
                    getIntent().getExtras().getInt("perioddo"),
                    getIntent().getExtras().getInt("getrtime"),
                    getIntent().getExtras().getInt("trainCircles"),
                    false, getIntent().hasExtra("razminkaok"));
            // The exercise list is repeated once for each extra circle. For example, "3 5 7" with
            // 3 circles becomes "3 5 7 3 5 7 3 5 7", and circles ends at 1.
            if (train.circles>1){
                ArrayList<Integer> ofAct = train.lAct;
                String workO = Utils.getStringFromList(train.lAct, " ");
                StringBuilder wO = new StringBuilder(workO);
                while (train.circles>1){
                    wO.append(" ").append(workO);
                    train.circles--;
                }
                train.lAct = Utils.getListFromString(wO.toString());
            }
            train.ComplexID = getIntent().getExtras().getInt("complexid");
            // The warmup is added only when the intent carried the "razminkaok" extra.
            if (train.razm) {
                train.razminka();
            }
        }
        if (train.lAct.size()==0){
            clearData();
            finish();
        }
        // The handler must exist before countDownTimer posts to it.
        timerHandler = new Handler();
        pBarOverallStatus.setProgressIndeterminateAnimation(2000);
        tData.setVisibility(View.INVISIBLE);
        countDownTimer();
    }

    //Countdown before workout
    private void countDownTimer() {
        // The countdown ring uses a 0–1000 scale so it can take the millisecond remainder of each
        // second directly.
        tCountProgress.setProgressFormatter(null);
        tCountProgress.setProgress(0);
        tCountProgress.setMax(1000);
        countStart = System.currentTimeMillis();
        timerHandler.postDelayed(countDown, 1000);
    }

    private void startTrainingConnector() {
        //Create and start Training Connector
        currentActivity = new MActivity(this, train.lAct.get(train.currentAct));
        // The connector takes the ready, work and rest lengths from the training and the
        // exercise's mtype. mtype 2 gets a second work step for the other side.
        trainConnector = new MTrainConnector(train.getRearyTime, train.periodDo, train.restTime, currentActivity.mtype);
        // Shows the 1-based position. For example, the third of ten exercises reads "3/10".
        tTrFrom.setText(String.format(Locale.US, "%d/%d", train.currentAct + 1, train.lAct.size()));
        setTitle(currentActivity.name);
        startStep();
    }

    private void setTitle(String title) {
        tTitle.setText(title);
    }

    /**
     * Each call runs the step held in trainConnector.step and then moves the counter to the step
     * that comes next. It is reached when timerStep sees the step time run out, or early from the
     * next button. For an mtype 2 exercise, the calls run ready, work, other side, rest, finish.
     * The finish call opens the next exercise or ends the workout.
     */
    private void startStep() {
        if (trainConnector == null || currentActivity == null || train == null || activityPause == null) return;
        //Start Exercise or Finish
        trainConnector.startT = System.currentTimeMillis();
        activityPause.startActivity = trainConnector.startT;
        activityPause.deltaA = 0;
        trainConnector.workoutNow = (trainConnector.step == 1);

        //Check steps OK
        if (trainConnector.step == 0 && trainConnector.readyT == 0)
            trainConnector.step = 1;
        if (trainConnector.step == 2 && trainConnector.restT == 0)
            trainConnector.step = 3;
        if (trainConnector.step == 2 && currentActivity.isWarmup)
            trainConnector.step = 3;
        if (trainConnector.step == 0) {
            //prepare to start
            if (tts != null)
                tts.setTextAndSpeak(currentActivity.descr);
            tStatus.setText(R.string.t_getready);
            trainConnector.stepLength = trainConnector.readyT;
            pBarOverallStatus.setProgress(0);
            sounds.play(Sounds.Step.prepare);
            timerHandler.postDelayed(timerStep, 0);
            showVideo();
            trainConnector.currentStep = 0;
        }
        if (trainConnector.step == 1) {
            //doing
            trainConnector.currentStep = 1;
            tStatus.setText(R.string.t_doactivity);
            // With no ready step, the work step has to show the media and speak the description
            // itself.
            if (trainConnector.readyT == 0) {
                showVideo();
                if (tts != null)
                    tts.setTextAndSpeak(currentActivity.descr);
            }
            // astep 1 marks the second work pass of an mtype 2 exercise.
            if (trainConnector.astep == 1) {
                //other side
                trainConnector.currentStep = 4;
                tStatus.setText(R.string.t_otherleg);
                if (tts != null)
                    tts.otherSide();
                sounds.play(Sounds.Step.otherSide);
            } else sounds.play(Sounds.Step.work);
            trainConnector.stepLength = trainConnector.doT;
            pBarOverallStatus.setProgress(0);
            timerHandler.postDelayed(timerStep, 0);
            trainConnector.workoutNow = true;
        }
        if (trainConnector.step == 2) {
            //rest
            if (train.hasNextActivity()) {
                // During rest the next exercise's media is loaded into currentActivity, so it is
                // shown while resting. The exercise-info tap then describes that next exercise.
                currentActivity = new MActivity(this, train.lAct.get(train.currentAct + 1));
                showVideo();
            }
            if (tts != null)
                tts.stopSpeak();
            tStatus.setText(R.string.t_rest);
            trainConnector.stepLength = trainConnector.restT;
            pBarOverallStatus.setProgress(0);
            sounds.play(Sounds.Step.rest);
            timerHandler.postDelayed(timerStep, 0);
            trainConnector.currentStep = 2;
        }
        if (trainConnector.step == 3) {
            //finish
            if (tts != null)
                tts.stopSpeak();
            // After the last exercise the workout is saved and the summary dialog shown. Otherwise
            // the position moves on and a new connector is built for the next exercise.
            if (!train.hasNextActivity()) {
                finishWorkout();
                finishDIalog();
            } else {
                train.currentAct++;
                startTrainingConnector();
            }
        } else {
            //skip additional step 1 - second step of doing
            if (trainConnector.mtype == 2 && trainConnector.step == 1 && trainConnector.astep == 0) {
                trainConnector.astep = 1;
            } else trainConnector.step++;
        }
    }

    void showVideo() {
        if (currentActivity != null) {
            setSurfaceVisible(currentActivity.videoType);
            if (currentActivity.videoType == mAData.VideoType.video) {
                videoPlayer.showVideo(currentActivity.photos);
            } else
                Glide.with(this).load(currentActivity.photos).into(tVideoPhoto);
        }
    }

    private void setSurfaceVisible(mAData.VideoType videoType) {
        tVideo.setVisibility(videoType == mAData.VideoType.video ? View.VISIBLE : View.GONE);
        tVideoPhoto.setVisibility(videoType == mAData.VideoType.video ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // An unfinished workout is paused if needed and saved when the screen stops, so it can be
        // restored later.
        if (train != null && !train.trainFinished) {
            if (!activityPause.onPause) setPause();
            train.saveState();
        }
        if (tts != null) tts.stopSpeak();
        // nullState is set when the user ends the workout early, so its timers and player are
        // released here rather than kept for a resume.
        if (train != null && train.nullState) {
            clearData();
        }
    }

    private void setStart() {
        tPause.setImageResource(R.drawable.training_pause);
        activityPause.onPause = false;
        activityPause.play();
        // At this point step already holds the step that will run next, and the description is
        // spoken again when that value is 0 or 1.
        if (trainConnector != null && (trainConnector.step == 0 || trainConnector.step == 1) && currentActivity != null)
            tts.setTextAndSpeak(currentActivity.descr);
        videoPlayer.play();
        // Restarting both timers resumes the displays. The pause totals kept by activityPause keep
        // the paused time out of their results.
        timerHandler.postDelayed(timerStep, 0);
        timerHandler.postDelayed(timerRunnable, 0);
        tNext.setVisibility(View.VISIBLE);
    }

    private void setPause() {
        tPause.setImageResource(R.drawable.training_play);
        activityPause.onPause = true;
        activityPause.paused();
        if (tts != null)
            tts.stopSpeak();
        videoPlayer.pause();
        timerHandler.removeCallbacks(timerStep);
        timerHandler.removeCallbacks(timerRunnable);
        // Hidden while paused so a step cannot be skipped with the timers stopped.
        tNext.setVisibility(View.INVISIBLE);
    }

    /**
     * Called from several places, including onDestroy, finish, finishWorkout and onStop, so it can
     * run more than once. Setting tts to null makes the later calls skip closing it again.
     */
    public void clearData() {
        // Each removal has its own try so one failure does not stop the rest. When onCreate clears
        // an empty list, timerHandler is still null here, and the exception is swallowed.
        try {
            timerHandler.removeCallbacks(timerStep);
        } catch (Exception ig) {
        }
        try {
            timerHandler.removeCallbacks(timerRunnable);
        } catch (Exception ig) {
        }
        try {
            timerHandler.removeCallbacks(countDown);
        } catch (Exception ig) {
        }
        if (tts != null) {
            tts.close();
            tts = null;
        }
        State.nullState(this);
        if (videoPlayer != null) videoPlayer.releasePlayer();
    }

    private void finishWorkout() {
        // Timers are stopped first so no tick overwrites the final "00:00" and done status.
        clearData();
        tTimeOstalos.setText("00:00");
        tNext.setVisibility(View.INVISIBLE);
        tPause.setVisibility(View.INVISIBLE);
        tStatus.setText(R.string.dst_done);
        sounds.endSoundPlay();
        train.saveTraining();
    }

    private void finishDIalog() {
        // Only one summary dialog is built while one is showing, since both the end of the list
        // and the early-exit paths call this.
        if (doneDialog == null || !doneDialog.isShowing()) {
            doneDialog = new Dialog(this);
            doneDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            doneDialog.setContentView(R.layout.dialog_train_done);
            // The dialog cannot be cancelled, so only the dtdNext button closes it.
            doneDialog.setCancelable(false);
            ((ImageView) doneDialog.findViewById(R.id.dtdHard)).setImageResource(DataHelper.getHardIcon(train.getHard()));
            ((TextView) doneDialog.findViewById(R.id.dtdProgram)).setText((train.ComplexID == -1) ? getString(R.string.customProgram) : new ComplexTrain(this, train.ComplexID).getName());
            ((TextView) doneDialog.findViewById(R.id.dtdNTrain)).setText(String.format("%s %s", getString(R.string.planworkout), Utils.getDotDate(Utils.getCalendar(MTrain.getWdate(this)))));
            ((TextView) doneDialog.findViewById(R.id.dtdYpr)).setText(String.valueOf(train.currentAct + 1));
            ((TextView) doneDialog.findViewById(R.id.dtdTime)).setText(String.valueOf(train.seconds));
            ((TextView) doneDialog.findViewById(R.id.dtdCalories)).setText(String.format(Locale.US, "%.1f", train.getConsumedCalories()));
            doneDialog.findViewById(R.id.dtdNext).setOnClickListener(new TrainingDoneNextClickListener(this));
            if (doneDialog.getWindow() != null) {
                doneDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                doneDialog.getWindow().getAttributes().windowAnimations = R.style.DialogPoint;
                doneDialog.getWindow().setLayout(Utils.getDialogWidth(this, 96), ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            doneDialog.show();
        }
    }

    void onDoneNextClick(View v) {
        if (sounds != null) {
            // sounds is set to null here, which is why the exit button checks it before running
            // finishWorkout, since that method plays a sound.
            sounds.clear();
            sounds = null;
        }
        doneDialog.dismiss();
        ads.showBigBannerAlways(1);
        finish();
    }

    @Override
    public void finish() {
        // clearData runs here too, so closing the screen by any path stops the timers, speech and
        // player.
        clearData();
        super.finish();
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new);
    }

    @Override
    public void onBackPressed() {
        // Back does not leave directly. It asks whether to save and end the workout, or cancel and
        // continue.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.dsd_saveme);
        builder.setMessage(R.string.trainingBackS);
        builder.setPositiveButton(R.string.dsd_saveme, new TrainingBackSaveClickListener(this));
        builder.setNegativeButton(R.string.cancel, TrainingBackCancelClickListener.INSTANCE);
        Dialog dialog = builder.create();
        if (dialog.getWindow() != null) {
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogPoint;
        }
        dialog.show();
    }

    void onBackSaveClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // With no connector yet, still in the countdown, there is nothing to save, so the screen
        // just closes.
        if (trainConnector == null) finish();
        else {
            // Saving through this path marks the state as nulled, so the workout is stored as done
            // and not kept for restore.
            trainConnector.saveTraining = true;
            train.nullState = true;
            finishWorkout();
            finishDIalog();
        }
    }

    static void onBackCancelClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @OnClick({R.id.tVideoLayout, R.id.tPause, R.id.tExit, R.id.tNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tVideoLayout:
                if (currentActivity != null)
                    DialogExerciseInfo.init(this, currentActivity.name, currentActivity.descr);
                break;
            case R.id.tPause:
                if (activityPause.onPause) setStart();
                else setPause();
                break;
            case R.id.tNext:
                // The pending step timer is removed before starting the next step so two step
                // timers never run at once.
                timerHandler.removeCallbacks(timerStep);
                startStep();
                break;
            case R.id.tExit:
                // Before the workout starts, or after the summary has released sounds, exit just
                // closes the screen. Otherwise it ends and saves the workout like the back
                // dialog's save choice.
                if (trainConnector == null || train == null || sounds ==null) finish();
                else {
                    trainConnector.saveTraining = true;
                    train.nullState = true;
                    finishWorkout();
                    finishDIalog();
                }
                break;
        }
    }

    /**
     * Called once, from countDown. It reveals the workout views hidden during the countdown and
     * records the start time that both timers measure from.
     */
    private void startWorkout() {
        tExerciseInfo.setVisibility(View.VISIBLE);
        tData.setVisibility(View.VISIBLE);
        tCountDown.setVisibility(View.GONE);
        progressShow.setVisibility(View.VISIBLE);
        train.startTime = System.currentTimeMillis();
        // The workout-level pause object gets the same start time as the training, so pause totals
        // line up with train.startTime.
        activityPause.startTraining = train.startTime;

        //Create and start Training Connector
        startTrainingConnector();

        // The overall timer starts only after the connector exists, so its first tick can ask the
        // connector for the exercise time left.
        timerHandler.postDelayed(timerRunnable, 0);
        tlStatus.setVisibility(View.VISIBLE);
    }

}
