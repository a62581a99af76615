/*
 * Builds and shows a workout setup dialog in two forms: one for a given list of activity ids, and
 * one for a stored complex looked up by id. Each constructor checks its input first and returns
 * without showing anything if the check fails. It then fills a shared four-slot times array,
 * writes the starting values and totals into the layout, and attaches a listener to every button.
 * Package-private on...Click methods forward to private helpers, which change the array in place
 * and animate the affected views from the old totals to the new ones, using MTrain to compute
 * them. Starting builds an MTrain from the array and both toggle states, dismisses the dialog and
 * launches the intent returned by MTrain.stTrain().
 */
package taltelin.mpress.classes;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import taltelin.mpress.R;
import taltelin.mpress.db.PDBHelper;
import taltelin.mpress.helpers.Utils;

/**
 * Has no fields. All dialog state lives in locals that the listeners capture, so each constructor
 * call produces its own independent dialog.
 */
public class DialogSetTrain {
    /*Public dialog for train*/
    public DialogSetTrain(Activity cont, ArrayList<Integer> aActivities) {
        //дефолтные значения
        if (!checkStart(aActivities)) return;
        final Activity activity = cont;
        final Dialog dialog = new Dialog(activity);
        // Must run before setContentView, because Android only accepts window features requested
        // before the content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Only the background call is guarded here. The transparent window background lets the
        // layout's own background show through.
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_set_train);
        final TextView tah = dialog.findViewById(R.id.stdTime);
        final TextView tap = dialog.findViewById(R.id.stdReady);
        final TextView tar = dialog.findViewById(R.id.stdRest);
        final TextView tal = dialog.findViewById(R.id.dseLength);
        final TextView tacal = dialog.findViewById(R.id.dseCalories);
        final TextView tac = dialog.findViewById(R.id.dstCircles);
        // Shared state for every button handler in this dialog: [0] work time, [1] ready time, [2]
        // rest time, [3] rounds. The listeners all hold this array, so each handler changes it in
        // place and the start button reads the final values.
        final int[] newTimes = new int[4];
        // This form always seeds the times from the custom settings values. The complex form
        // consults the isCustom... flags first.
        final int defR = MSettings.getCustomReadyTime(cont);
        final int defT = MSettings.getCustomWorkTime(cont);
        final int defL = MSettings.getCustomRestTime(cont);
        // Rounds start at 1, which is also the floor that decreaseCircles keeps.
        final int defC = 1;
        newTimes[0] = defT;
        newTimes[1] = defR;
        newTimes[2] = defL;
        newTimes[3] = defC;
        tah.setText(String.valueOf(newTimes[0]));
        tap.setText(String.valueOf(newTimes[1]));
        tar.setText(String.valueOf(newTimes[2]));
        tac.setText(String.valueOf(newTimes[3]));
        ((TextView) dialog.findViewById(R.id.dseProgram)).setText(R.string.customProgram);
        // The total length depends on the list and on all four slots, so every plus or minus
        // handler recomputes it.
        int tl = MTrain.getTrainTime(activity, aActivities, newTimes[0], newTimes[1], newTimes[2], newTimes[3]);
        // Formats the total as minutes and seconds. For example, tl = 125 gives 125 / 60 = 2 and
        // 125 % 60 = 5, shown as "02:05". Locale.US keeps the digits ASCII.
        tal.setText(String.format(Locale.US, "%02d:%02d", tl / 60, tl % 60));
        ((ImageView) dialog.findViewById(R.id.dstHard)).setImageResource(ComplexInfo.getHardById(MTrain.getAvgHard(cont, aActivities)));
        ((TextView) dialog.findViewById(R.id.dseCalories)).setText(String.format("%.0f", MTrain.getTrainCalories(activity, aActivities, newTimes[0], newTimes[3])));
        ((TextView) dialog.findViewById(R.id.dstActNum)).setText(String.format("%d", aActivities.size()));
        // Each listener gets the same newTimes array plus only the views its helper updates. That
        // is why the argument lists differ from button to button.
        dialog.findViewById(R.id.dstCirclesM).setOnClickListener(new DialogSetTrainCirclesMinusClickListener(newTimes, tal, activity, aActivities, tacal, tac));

        dialog.findViewById(R.id.dstCirclesP).setOnClickListener(new DialogSetTrainCirclesPlusClickListener(newTimes, tal, activity, aActivities, tacal, tac));

        dialog.findViewById(R.id.dstdom).setOnClickListener(new DialogSetTrainWorkTimeMinusClickListener(newTimes, tah, tal, activity, aActivities, tacal));

        dialog.findViewById(R.id.dstdop).setOnClickListener(new DialogSetTrainWorkTimePlusClickListener(newTimes, tah, tal, activity, aActivities, tacal));

        // Ready-time listeners get no calorie view, because getTrainCalories takes only work time
        // and rounds, so ready time never changes calories.
        dialog.findViewById(R.id.dstreadym).setOnClickListener(new DialogSetTrainReadyTimeMinusClickListener(newTimes, tap, tal, activity, aActivities));

        dialog.findViewById(R.id.dstreadyp).setOnClickListener(new DialogSetTrainReadyTimePlusClickListener(newTimes, tap, tal, activity, aActivities));

        // The rest-time minus listener takes its views in a different order (tal before tar) than
        // the plus listener. The order must match the matching helper's signature.
        dialog.findViewById(R.id.dstrm).setOnClickListener(new DialogSetTrainRestTimeMinusClickListener(newTimes, tal, activity, aActivities, tar));

        dialog.findViewById(R.id.dstrp).setOnClickListener(new DialogSetTrainRestTimePlusClickListener(newTimes, tar, tal, activity, aActivities));

        // Both toggles start unselected with the plus icon. The view's selected flag is the only
        // place the choice is stored, and the start handler reads it directly.
        final ImageView sortMe = dialog.findViewById(R.id.dstSortMe);
        sortMe.setSelected(false);
        sortMe.setImageResource(R.drawable.plus);

        sortMe.setOnClickListener(new DialogSetTrainSortMeClickListener(activity, sortMe));

        // The label gets its own listener that applies the same toggle, so tapping either the icon
        // or its label gives the same result.
        dialog.findViewById(R.id.dstSortMeL).setOnClickListener(new DialogSetTrainSortMeLabelClickListener(activity, sortMe));

        final ImageView razminka = dialog.findViewById(R.id.dstRazminka);
        razminka.setSelected(false);
        razminka.setImageResource(R.drawable.plus);

        razminka.setOnClickListener(new DialogSetTrainRazminkaClickListener(activity, razminka));

        dialog.findViewById(R.id.dstRazminkaL).setOnClickListener(new DialogSetTrainRazminkaLabelClickListener(activity, razminka));

        // The start listener is handed the dialog so it can dismiss it before launching the
        // workout screen.
        dialog.findViewById(R.id.stdBOK).setOnClickListener(new DialogSetTrainStartClickListener(activity, aActivities, newTimes, sortMe, razminka, dialog));

        // Runs after setContentView. The width comes from Utils.getDialogWidth and the height
        // wraps the content.
        dialog.getWindow().setLayout(Utils.getDialogWidth(activity, 96), ViewGroup.LayoutParams.WRAP_CONTENT);
        // Set before show() so the style's animation also applies when the dialog opens.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogPoint;
        dialog.show();
    }

    /**
     * Lowers the round count by one, with a floor of 1. After the decrement, count + 1 gives back
     * the old count, which is where the animations start. For example, 3 rounds become 2, and the
     * length animates from getTrainTime(..., 3) to getTrainTime(..., 2). At 1 or below, the else
     * branch pins the count to 1 with no animation. The rounds field is rewritten plainly in both
     * cases.
     */
    private static void decreaseCircles(int[] newTimes, TextView tal, Activity activity, ArrayList<Integer> aActivities, TextView tacal, TextView tac, View view) {
        if (newTimes[3] > 1) {
            newTimes[3]--;
            Utils.animateTime(tal, MTrain.getTrainTime(activity, aActivities, newTimes[0], newTimes[1], newTimes[2], newTimes[3] + 1), MTrain.getTrainTime(activity, aActivities, newTimes[0], newTimes[1], newTimes[2], newTimes[3]));
            Utils.animateNumber(tacal, MTrain.getTrainCalories(activity, aActivities, newTimes[0], newTimes[3] + 1), MTrain.getTrainCalories(activity, aActivities, newTimes[0], newTimes[3]));
        } else newTimes[3] = 1;
        tac.setText(String.valueOf(newTimes[3]));
    }

    /**
     * Raises rounds by one with no upper limit. After the increment, count - 1 gives back the old
     * count, so length and calories animate from the previous totals to the new ones.
     */
    private static void increaseCircles(int[] newTimes, TextView tal, Activity activity, ArrayList<Integer> aActivities, TextView tacal, TextView tac, View view) {
        newTimes[3]++;
        Utils.animateTime(tal, MTrain.getTrainTime(activity, aActivities, newTimes[0], newTimes[1], newTimes[2], newTimes[3] - 1), MTrain.getTrainTime(activity, aActivities, newTimes[0], newTimes[1], newTimes[2], newTimes[3]));
        Utils.animateNumber(tacal, MTrain.getTrainCalories(activity, aActivities, newTimes[0], newTimes[3] - 1), MTrain.getTrainCalories(activity, aActivities, newTimes[0], newTimes[3]));
        tac.setText(String.valueOf(newTimes[3]));
    }

    /**
     * Steps work time down by 5 with a floor of 10. At 15 or more it subtracts 5, so 20 goes to 15
     * and 15 goes to 10. From 11 to 14 it snaps straight to 10, so 12 goes to 10. At 10 or below
     * nothing changes. The field, the length and the calories are all animated in the changing
     * branches.
     */
    private static void decreaseWorkTime(int[] newTimes, TextView tah, TextView tal, Activity activity, ArrayList<Integer> aActivities, TextView tacal, View view) {
        if (newTimes[0] >= 15) {
            newTimes[0] -= 5;
            Utils.animateNumber(tah, newTimes[0] + 5, newTimes[0]);
            Utils.animateTime(tal, MTrain.getTrainTime(activity, aActivities, newTimes[0] + 5, newTimes[1], newTimes[2], newTimes[3]), MTrain.getTrainTime(activity, aActivities, newTimes[0], newTimes[1], newTimes[2], newTimes[3]));
            Utils.animateNumber(tacal, MTrain.getTrainCalories(activity, aActivities, newTimes[0] + 5, newTimes[3]), MTrain.getTrainCalories(activity, aActivities, newTimes[0], newTimes[3]));
        } else if (newTimes[0] > 10) {
            // The animations in this branch still need the old value, so newTimes[0] is assigned
            // 10 only after all three calls.
            Utils.animateNumber(tah, newTimes[0], 10);
            Utils.animateTime(tal, MTrain.getTrainTime(activity, aActivities, newTimes[0], newTimes[1], newTimes[2], newTimes[3]), MTrain.getTrainTime(activity, aActivities, 10, newTimes[1], newTimes[2], newTimes[3]));
            Utils.animateNumber(tacal, MTrain.getTrainCalories(activity, aActivities, newTimes[0], newTimes[3]), MTrain.getTrainCalories(activity, aActivities, 10, newTimes[3]));
            newTimes[0] = 10;
        }
    }

    /**
     * No upper limit. After the += 5, subtracting 5 gives back the old work time for each
     * animation's start value.
     */
    private static void increaseWorkTime(int[] newTimes, TextView tah, TextView tal, Activity activity, ArrayList<Integer> aActivities, TextView tacal, View view) {
        newTimes[0] += 5;
        Utils.animateNumber(tah, newTimes[0] - 5, newTimes[0]);
        Utils.animateTime(tal, MTrain.getTrainTime(activity, aActivities, newTimes[0] - 5, newTimes[1], newTimes[2], newTimes[3]), MTrain.getTrainTime(activity, aActivities, newTimes[0], newTimes[1], newTimes[2], newTimes[3]));
        Utils.animateNumber(tacal, MTrain.getTrainCalories(activity, aActivities, newTimes[0] - 5, newTimes[3]), MTrain.getTrainCalories(activity, aActivities, newTimes[0], newTimes[3]));
    }

    /**
     * Steps ready time down by 5 with a floor of 0. At 5 or more it subtracts 5, from 1 to 4 it
     * snaps to 0 (3 goes to 0), and at 0 nothing happens. Calories are left alone because they do
     * not depend on ready time.
     */
    private static void decreaseReadyTime(int[] newTimes, TextView tap, TextView tal, Activity activity, ArrayList<Integer> aActivities, View view) {
        if (newTimes[1] >= 5) {
            newTimes[1] -= 5;
            Utils.animateNumber(tap, newTimes[1] + 5, newTimes[1]);
            Utils.animateTime(tal, MTrain.getTrainTime(activity, aActivities, newTimes[0], newTimes[1] + 5, newTimes[2], newTimes[3]), MTrain.getTrainTime(activity, aActivities, newTimes[0], newTimes[1], newTimes[2], newTimes[3]));
        } else if (newTimes[1] > 0) {
            // Animates from the current value to 0 first and only then stores 0, because both
            // animation calls read the old value from the array.
            Utils.animateNumber(tap, newTimes[1], 0);
            Utils.animateTime(tal, MTrain.getTrainTime(activity, aActivities, newTimes[0], newTimes[1], newTimes[2], newTimes[3]), MTrain.getTrainTime(activity, aActivities, newTimes[0], 0, newTimes[2], newTimes[3]));
            newTimes[1] = 0;
        }
    }

    /**
     * No upper limit. The old ready time, newTimes[1] - 5, is the start value for both the field
     * animation and the length animation.
     */
    private static void increaseReadyTime(int[] newTimes, TextView tap, TextView tal, Activity activity, ArrayList<Integer> aActivities, View view) {
        newTimes[1] += 5;
        Utils.animateNumber(tap, newTimes[1] - 5, newTimes[1]);
        Utils.animateTime(tal, MTrain.getTrainTime(activity, aActivities, newTimes[0], newTimes[1] - 5, newTimes[2], newTimes[3]), MTrain.getTrainTime(activity, aActivities, newTimes[0], newTimes[1], newTimes[2], newTimes[3]));
    }

    /**
     * Same rules as decreaseReadyTime, applied to rest time in slot 2: a step of 5, a snap to 0
     * from 1 to 4, and no change at 0. Here the length animates before the field.
     */
    private static void decreaseRestTime(int[] newTimes, TextView tal, Activity activity, ArrayList<Integer> aActivities, TextView tar, View view) {
        if (newTimes[2] >= 5) {
            newTimes[2] -= 5;
            Utils.animateTime(tal, MTrain.getTrainTime(activity, aActivities, newTimes[0], newTimes[1], newTimes[2] + 5, newTimes[3]), MTrain.getTrainTime(activity, aActivities, newTimes[0], newTimes[1], newTimes[2], newTimes[3]));
            Utils.animateNumber(tar, newTimes[2] + 5, newTimes[2]);
        } else if (newTimes[2] > 0) {
            // As in the ready-time helper, the value is stored only after the animations have read
            // the old rest time.
            Utils.animateNumber(tar, newTimes[2], 0);
            Utils.animateTime(tal, MTrain.getTrainTime(activity, aActivities, newTimes[0], newTimes[1], newTimes[2], newTimes[3]), MTrain.getTrainTime(activity, aActivities, newTimes[0], newTimes[1], 0, newTimes[3]));
            newTimes[2] = 0;
        }
    }

    /**
     * Raises rest time by 5 with no cap, then animates the field and the total length from the old
     * value to the new one.
     */
    private static void increaseRestTime(int[] newTimes, TextView tar, TextView tal, Activity activity, ArrayList<Integer> aActivities, View view) {
        newTimes[2] += 5;
        Utils.animateNumber(tar, newTimes[2] - 5, newTimes[2]);
        Utils.animateTime(tal, MTrain.getTrainTime(activity, aActivities, newTimes[0], newTimes[1], newTimes[2] - 5, newTimes[3]), MTrain.getTrainTime(activity, aActivities, newTimes[0], newTimes[1], newTimes[2], newTimes[3]));
    }

    /**
     * Flips the selected flag only when Money.isProEnabled allows it, and swaps the icon to match
     * the new state. Otherwise it shows the pro dialog and leaves the selection as it was, so
     * startTrain then sees false.
     */
    private static void toggleSortMe(Activity activity, ImageView sortMe, View view) {
        if (Money.isProEnabled(activity)) {
            sortMe.setSelected(!sortMe.isSelected());
            sortMe.setImageResource(sortMe.isSelected() ? R.drawable.ic_check_yes : R.drawable.plus);
        } else {
            Money.showProDialogue(activity);
        }
    }

    /**
     * Same body as toggleSortMe, kept separate for the label's click so both views change the one
     * sortMe selection.
     */
    private static void toggleSortMeLabel(Activity activity, ImageView sortMe, View view) {
        if (Money.isProEnabled(activity)) {
            sortMe.setSelected(!sortMe.isSelected());
            sortMe.setImageResource(sortMe.isSelected() ? R.drawable.ic_check_yes : R.drawable.plus);
        } else {
            Money.showProDialogue(activity);
        }
    }

    /**
     * Same rule as toggleSortMe, applied to the razminka toggle. Without pro access the flag stays
     * false and the pro dialog is shown instead.
     */
    private static void toggleRazminka(Activity activity, ImageView razminka, View view) {
        if (Money.isProEnabled(activity)) {
            razminka.setSelected(!razminka.isSelected());
            razminka.setImageResource(razminka.isSelected() ? R.drawable.ic_check_yes : R.drawable.plus);
        } else {
            Money.showProDialogue(activity);
        }
    }

    /**
     * Label version of toggleRazminka. It flips the same razminka view, so icon and label clicks
     * stay in step.
     */
    private static void toggleRazminkaLabel(Activity activity, ImageView razminka, View view) {
        if (Money.isProEnabled(activity)) {
            razminka.setSelected(!razminka.isSelected());
            razminka.setImageResource(razminka.isSelected() ? R.drawable.ic_check_yes : R.drawable.plus);
        } else {
            Money.showProDialogue(activity);
        }
    }

    /**
     * MTrain takes the times in a different order than the array: rest (slot 2), work (slot 0),
     * ready (slot 1), then rounds (slot 3). Anyone reordering the array or the constructor must
     * keep this mapping. The dialog is dismissed before the new activity starts.
     */
    private static void startTrain(Activity activity, ArrayList<Integer> aActivities, int[] newTimes, ImageView sortMe, ImageView razminka, Dialog dialog, View view) {
        MTrain mTrain = new MTrain(activity, aActivities, newTimes[2], newTimes[0], newTimes[1], newTimes[3], sortMe.isSelected(), razminka.isSelected());
        dialog.dismiss();
        activity.startActivity(mTrain.stTrain());
        // Android applies overridePendingTransition to the transition just requested, so this call
        // has to follow startActivity immediately.
        activity.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new);
    }

    /*Public dialog for complex*/
    public DialogSetTrain(Activity cont, Integer aCID) {
        // Checks the database for the complex first. If no row matches the id, nothing is built.
        if (!checkStart(cont, aCID)) return;
        /*Get complex train*/
        final Activity activity = cont;
        // ComplexTrain loads the complex's activity list, default times, name and difficulty.
        ComplexTrain ct = new ComplexTrain(activity, aCID);
        ArrayList<Integer> aActivities = ct.lAct;
        // The database check also passes an empty list, so this second guard stops the constructor
        // when the loaded list is null or empty.
        if (aActivities == null || aActivities.size() == 0) return;

        final int[] newTimes = new int[4];
        // For each time, a set custom flag makes the user's custom value win. Otherwise the
        // complex's own stored value is used. For example, if only custom rest is set, the work
        // and ready times come from the complex.
        newTimes[0] = MSettings.isCustomWorkTime(activity) ? MSettings.getCustomWorkTime(activity) : ct.tdo;
        newTimes[1] = MSettings.isCustomReadyTime(activity) ? MSettings.getCustomReadyTime(activity) : ct.tready;
        newTimes[2] = MSettings.isCustomRestTime(activity) ? MSettings.getCustomRestTime(activity) : ct.trest;
        // Rounds start at 1 here as well.
        newTimes[3] = 1;

        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_set_train);


        final TextView tah = dialog.findViewById(R.id.stdTime);
        final TextView tap = dialog.findViewById(R.id.stdReady);
        final TextView tar = dialog.findViewById(R.id.stdRest);
        final TextView tal = dialog.findViewById(R.id.dseLength);
        final TextView tacal = dialog.findViewById(R.id.dseCalories);
        final TextView tac = dialog.findViewById(R.id.dstCircles);
        ((TextView) dialog.findViewById(R.id.dseProgram)).setText(ct.getSetTrainName());
        // Computed before the fields are filled, using the times just chosen. It is formatted as
        // mm:ss below.
        int tl = MTrain.getTrainTime(activity, aActivities, newTimes[0], newTimes[1], newTimes[2], newTimes[3]);
        tah.setText(String.format("%d", newTimes[0]));
        tap.setText(String.format("%d", newTimes[1]));
        tar.setText(String.format("%d", newTimes[2]));
        tac.setText(String.format("%d", newTimes[3]));
        tal.setText(String.format(Locale.US, "%02d:%02d", tl / 60, tl % 60));
        ((TextView) dialog.findViewById(R.id.dseCalories)).setText(String.format("%.0f", MTrain.getTrainCalories(activity, aActivities, newTimes[0], newTimes[3])));
        ((TextView) dialog.findViewById(R.id.dstActNum)).setText(String.format("%d", aActivities.size()));
        ((ImageView) dialog.findViewById(R.id.dstHard)).setImageResource(ComplexInfo.getHardById(ct.hard));


        // Wires the complex-specific listeners with the same arguments as the list form. Their
        // helpers keep the same limits: rounds of at least 1, work of at least 10, ready and rest
        // of at least 0.
        dialog.findViewById(R.id.dstCirclesM).setOnClickListener(new DialogSetTrainComplexCirclesMinusClickListener(newTimes, tal, activity, aActivities, tacal, tac));

        dialog.findViewById(R.id.dstCirclesP).setOnClickListener(new DialogSetTrainComplexCirclesPlusClickListener(newTimes, tal, activity, aActivities, tacal, tac));

        dialog.findViewById(R.id.dstdom).setOnClickListener(new DialogSetTrainComplexWorkTimeMinusClickListener(newTimes, tah, tal, activity, aActivities, tacal));

        dialog.findViewById(R.id.dstdop).setOnClickListener(new DialogSetTrainComplexWorkTimePlusClickListener(newTimes, tah, tal, activity, aActivities, tacal));

        dialog.findViewById(R.id.dstreadym).setOnClickListener(new DialogSetTrainComplexReadyTimeMinusClickListener(newTimes, tap, tal, activity, aActivities));

        dialog.findViewById(R.id.dstreadyp).setOnClickListener(new DialogSetTrainComplexReadyTimePlusClickListener(newTimes, tap, tal, activity, aActivities));

        dialog.findViewById(R.id.dstrm).setOnClickListener(new DialogSetTrainComplexRestTimeMinusClickListener(newTimes, tal, activity, aActivities, tar));

        dialog.findViewById(R.id.dstrp).setOnClickListener(new DialogSetTrainComplexRestTimePlusClickListener(newTimes, tar, tal, activity, aActivities));

        final ImageView sortMe = dialog.findViewById(R.id.dstSortMe);
        sortMe.setSelected(false);
        sortMe.setImageResource(R.drawable.plus);
        sortMe.setOnClickListener(new DialogSetTrainComplexSortMeClickListener(activity, sortMe));

        dialog.findViewById(R.id.dstSortMeL).setOnClickListener(new DialogSetTrainComplexSortMeLabelClickListener(activity, sortMe));

        final ImageView razminka = dialog.findViewById(R.id.dstRazminka);
        razminka.setSelected(false);
        razminka.setImageResource(R.drawable.plus);
        razminka.setOnClickListener(new DialogSetTrainComplexRazminkaClickListener(activity, razminka));

        dialog.findViewById(R.id.dstRazminkaL).setOnClickListener(new DialogSetTrainComplexRazminkaLabelClickListener(activity, razminka));

        // Unlike the list form, the start listener also gets aCID, so the workout can be tied back
        // to this complex.
        dialog.findViewById(R.id.stdBOK).setOnClickListener(new DialogSetTrainComplexStartClickListener(activity, aActivities, newTimes, sortMe, razminka, aCID, dialog));

        // Sized and animated the same way as the list-form dialog before it is shown.
        dialog.getWindow().setLayout(Utils.getDialogWidth(activity, 96), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogPoint;
        dialog.show();
    }

    /**
     * Same rules as decreaseCircles: it decrements down to a floor of 1, animates length and
     * calories from the old count, and always rewrites the rounds field.
     */
    private static void decreaseCirclesComplex(int[] newTimes, TextView tal, Activity activity, ArrayList<Integer> aActivities, TextView tacal, TextView tac, View view) {
        if (newTimes[3] > 1) {
            newTimes[3]--;
            Utils.animateTime(tal, MTrain.getTrainTime(activity, aActivities, newTimes[0], newTimes[1], newTimes[2], newTimes[3] + 1), MTrain.getTrainTime(activity, aActivities, newTimes[0], newTimes[1], newTimes[2], newTimes[3]));
            Utils.animateNumber(tacal, MTrain.getTrainCalories(activity, aActivities, newTimes[0], newTimes[3] + 1), MTrain.getTrainCalories(activity, aActivities, newTimes[0], newTimes[3]));
        } else newTimes[3] = 1;
        tac.setText(String.valueOf(newTimes[3]));
    }

    /**
     * Same as increaseCircles: it adds one round with no cap and animates from count - 1.
     */
    private static void increaseCirclesComplex(int[] newTimes, TextView tal, Activity activity, ArrayList<Integer> aActivities, TextView tacal, TextView tac, View view) {
        newTimes[3]++;
        Utils.animateTime(tal, MTrain.getTrainTime(activity, aActivities, newTimes[0], newTimes[1], newTimes[2], newTimes[3] - 1), MTrain.getTrainTime(activity, aActivities, newTimes[0], newTimes[1], newTimes[2], newTimes[3]));
        Utils.animateNumber(tacal, MTrain.getTrainCalories(activity, aActivities, newTimes[0], newTimes[3] - 1), MTrain.getTrainCalories(activity, aActivities, newTimes[0], newTimes[3]));
        tac.setText(String.valueOf(newTimes[3]));
    }

    /**
     * Same as decreaseWorkTime: it steps down by 5 at 15 or more, snaps to 10 from 11 to 14, and
     * does nothing at 10 or below.
     */
    private static void decreaseWorkTimeComplex(int[] newTimes, TextView tah, TextView tal, Activity activity, ArrayList<Integer> aActivities, TextView tacal, View view) {
        if (newTimes[0] >= 15) {
            newTimes[0] -= 5;
            Utils.animateNumber(tah, newTimes[0] + 5, newTimes[0]);
            Utils.animateTime(tal, MTrain.getTrainTime(activity, aActivities, newTimes[0] + 5, newTimes[1], newTimes[2], newTimes[3]), MTrain.getTrainTime(activity, aActivities, newTimes[0], newTimes[1], newTimes[2], newTimes[3]));
            Utils.animateNumber(tacal, MTrain.getTrainCalories(activity, aActivities, newTimes[0] + 5, newTimes[3]), MTrain.getTrainCalories(activity, aActivities, newTimes[0], newTimes[3]));
        } else if (newTimes[0] > 10) {
            Utils.animateNumber(tah, newTimes[0], 10);
            Utils.animateTime(tal, MTrain.getTrainTime(activity, aActivities, newTimes[0], newTimes[1], newTimes[2], newTimes[3]), MTrain.getTrainTime(activity, aActivities, 10, newTimes[1], newTimes[2], newTimes[3]));
            Utils.animateNumber(tacal, MTrain.getTrainCalories(activity, aActivities, newTimes[0], newTimes[3]), MTrain.getTrainCalories(activity, aActivities, 10, newTimes[3]));
            newTimes[0] = 10;
        }
    }

    /**
     * Same as increaseWorkTime: it adds 5 with no cap and animates the field, length and calories.
     */
    private static void increaseWorkTimeComplex(int[] newTimes, TextView tah, TextView tal, Activity activity, ArrayList<Integer> aActivities, TextView tacal, View view) {
        newTimes[0] += 5;
        Utils.animateNumber(tah, newTimes[0] - 5, newTimes[0]);
        Utils.animateTime(tal, MTrain.getTrainTime(activity, aActivities, newTimes[0] - 5, newTimes[1], newTimes[2], newTimes[3]), MTrain.getTrainTime(activity, aActivities, newTimes[0], newTimes[1], newTimes[2], newTimes[3]));
        Utils.animateNumber(tacal, MTrain.getTrainCalories(activity, aActivities, newTimes[0] - 5, newTimes[3]), MTrain.getTrainCalories(activity, aActivities, newTimes[0], newTimes[3]));
    }

    /**
     * Same as decreaseReadyTime: it steps down by 5 at 5 or more, snaps to 0 from 1 to 4, and
     * leaves the calories alone.
     */
    private static void decreaseReadyTimeComplex(int[] newTimes, TextView tap, TextView tal, Activity activity, ArrayList<Integer> aActivities, View view) {
        if (newTimes[1] >= 5) {
            newTimes[1] -= 5;
            Utils.animateNumber(tap, newTimes[1] + 5, newTimes[1]);
            Utils.animateTime(tal, MTrain.getTrainTime(activity, aActivities, newTimes[0], newTimes[1] + 5, newTimes[2], newTimes[3]), MTrain.getTrainTime(activity, aActivities, newTimes[0], newTimes[1], newTimes[2], newTimes[3]));
        } else if (newTimes[1] > 0) {
            Utils.animateNumber(tap, newTimes[1], 0);
            Utils.animateTime(tal, MTrain.getTrainTime(activity, aActivities, newTimes[0], newTimes[1], newTimes[2], newTimes[3]), MTrain.getTrainTime(activity, aActivities, newTimes[0], 0, newTimes[2], newTimes[3]));
            newTimes[1] = 0;
        }
    }

    /**
     * Same as increaseReadyTime: it adds 5 with no cap and animates the field and the length.
     */
    private static void increaseReadyTimeComplex(int[] newTimes, TextView tap, TextView tal, Activity activity, ArrayList<Integer> aActivities, View view) {
        newTimes[1] += 5;
        Utils.animateNumber(tap, newTimes[1] - 5, newTimes[1]);
        Utils.animateTime(tal, MTrain.getTrainTime(activity, aActivities, newTimes[0], newTimes[1] - 5, newTimes[2], newTimes[3]), MTrain.getTrainTime(activity, aActivities, newTimes[0], newTimes[1], newTimes[2], newTimes[3]));
    }

    /**
     * Same as decreaseRestTime: it steps down by 5 with a floor of 0, and stores the clamped value
     * only after animating.
     */
    private static void decreaseRestTimeComplex(int[] newTimes, TextView tal, Activity activity, ArrayList<Integer> aActivities, TextView tar, View view) {
        if (newTimes[2] >= 5) {
            newTimes[2] -= 5;
            Utils.animateTime(tal, MTrain.getTrainTime(activity, aActivities, newTimes[0], newTimes[1], newTimes[2] + 5, newTimes[3]), MTrain.getTrainTime(activity, aActivities, newTimes[0], newTimes[1], newTimes[2], newTimes[3]));
            Utils.animateNumber(tar, newTimes[2] + 5, newTimes[2]);
        } else if (newTimes[2] > 0) {
            Utils.animateNumber(tar, newTimes[2], 0);
            Utils.animateTime(tal, MTrain.getTrainTime(activity, aActivities, newTimes[0], newTimes[1], newTimes[2], newTimes[3]), MTrain.getTrainTime(activity, aActivities, newTimes[0], newTimes[1], 0, newTimes[3]));
            newTimes[2] = 0;
        }
    }

    /**
     * Same as increaseRestTime: it adds 5 with no cap.
     */
    private static void increaseRestTimeComplex(int[] newTimes, TextView tar, TextView tal, Activity activity, ArrayList<Integer> aActivities, View view) {
        newTimes[2] += 5;
        Utils.animateNumber(tar, newTimes[2] - 5, newTimes[2]);
        Utils.animateTime(tal, MTrain.getTrainTime(activity, aActivities, newTimes[0], newTimes[1], newTimes[2] - 5, newTimes[3]), MTrain.getTrainTime(activity, aActivities, newTimes[0], newTimes[1], newTimes[2], newTimes[3]));
    }

    /**
     * Complex-form copy of toggleSortMe, gated on Money.isProEnabled in the same way.
     */
    private static void toggleSortMeComplex(Activity activity, ImageView sortMe, View view) {
        if (Money.isProEnabled(activity)) {
            sortMe.setSelected(!sortMe.isSelected());
            sortMe.setImageResource(sortMe.isSelected() ? R.drawable.ic_check_yes : R.drawable.plus);
        } else {
            Money.showProDialogue(activity);
        }
    }

    /**
     * Label-click copy for the complex form. It flips the same sortMe view.
     */
    private static void toggleSortMeLabelComplex(Activity activity, ImageView sortMe, View view) {
        if (Money.isProEnabled(activity)) {
            sortMe.setSelected(!sortMe.isSelected());
            sortMe.setImageResource(sortMe.isSelected() ? R.drawable.ic_check_yes : R.drawable.plus);
        } else {
            Money.showProDialogue(activity);
        }
    }

    /**
     * Complex-form copy of toggleRazminka, with the same pro gate and icon swap.
     */
    private static void toggleRazminkaComplex(Activity activity, ImageView razminka, View view) {
        if (Money.isProEnabled(activity)) {
            razminka.setSelected(!razminka.isSelected());
            razminka.setImageResource(razminka.isSelected() ? R.drawable.ic_check_yes : R.drawable.plus);
        } else {
            Money.showProDialogue(activity);
        }
    }

    /**
     * Label-click copy of toggleRazminkaComplex. It flips the same razminka view.
     */
    private static void toggleRazminkaLabelComplex(Activity activity, ImageView razminka, View view) {
        if (Money.isProEnabled(activity)) {
            razminka.setSelected(!razminka.isSelected());
            razminka.setImageResource(razminka.isSelected() ? R.drawable.ic_check_yes : R.drawable.plus);
        } else {
            Money.showProDialogue(activity);
        }
    }

    /**
     * Builds MTrain with the same argument mapping as startTrain (rest, work, ready, rounds), then
     * attaches the complex id.
     */
    private static void startComplexTrain(Activity activity, ArrayList<Integer> aActivities, int[] newTimes, ImageView sortMe, ImageView razminka, Integer aCID, Dialog dialog, View view) {
        MTrain mTrain = new MTrain(activity, aActivities, newTimes[2], newTimes[0], newTimes[1], newTimes[3], sortMe.isSelected(), razminka.isSelected());
        // Assigned before stTrain() is called, so the id is already on the object when the intent
        // is built.
        mTrain.ComplexID = aCID;
        dialog.dismiss();
        activity.startActivity(mTrain.stTrain());
        activity.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new);
    }

    /**
     * True exactly when the list is non-null and has at least one entry.
     */
    private static boolean checkStart(List<Integer> aActivities) {
        if (aActivities == null || aActivities.size() == 0) return false;
        else return true;
    }

    /**
     * Returns true when a row with this _id exists in tcomplextrain and its act_ids column parses
     * through Utils.getListFromString to a non-null list. A missing row or a null cursor returns
     * false.
     */
    private static boolean checkStart(Context cont, Integer aCID) {
        boolean can = false;
        PDBHelper pdbHelper = new PDBHelper(cont);
        SQLiteDatabase db = pdbHelper.getReadableDatabase();
        // Looks up a single complex row by primary key. Only the first row is read below.
        Cursor c = db.rawQuery("select * from tcomplextrain where _id = " + aCID, null);
        if (c != null && c.getCount() > 0) {
            c.moveToFirst();
            // act_ids holds the activity ids as one string column, which Utils.getListFromString
            // turns into a list.
            ArrayList<Integer> aActivities = Utils.getListFromString(c.getString(c.getColumnIndex("act_ids")));
            if (aActivities != null && aActivities.size() >= 0) can = true;
        }
        // The cursor is closed whenever it was returned, whether or not a row matched. Then the
        // helper and the database are closed before the result is returned.
        if (c != null) c.close();
        pdbHelper.close();
        db.close();
        return can;
    }

    /**
     * The package-private on...Click methods are thin entry points. Each forwards its arguments
     * unchanged to the matching private helper above, so that helper holds all the limits and
     * animation logic.
     */
    static void onCirclesMinusClick(int[] newTimes, TextView tal, Activity activity, ArrayList<Integer> aActivities, TextView tacal, TextView tac, View view) {
        decreaseCircles(newTimes, tal, activity, aActivities, tacal, tac, view);
    }

    static void onCirclesPlusClick(int[] newTimes, TextView tal, Activity activity, ArrayList<Integer> aActivities, TextView tacal, TextView tac, View view) {
        increaseCircles(newTimes, tal, activity, aActivities, tacal, tac, view);
    }

    static void onWorkTimeMinusClick(int[] newTimes, TextView tah, TextView tal, Activity activity, ArrayList<Integer> aActivities, TextView tacal, View view) {
        decreaseWorkTime(newTimes, tah, tal, activity, aActivities, tacal, view);
    }

    static void onWorkTimePlusClick(int[] newTimes, TextView tah, TextView tal, Activity activity, ArrayList<Integer> aActivities, TextView tacal, View view) {
        increaseWorkTime(newTimes, tah, tal, activity, aActivities, tacal, view);
    }

    static void onReadyTimeMinusClick(int[] newTimes, TextView tap, TextView tal, Activity activity, ArrayList<Integer> aActivities, View view) {
        decreaseReadyTime(newTimes, tap, tal, activity, aActivities, view);
    }

    static void onReadyTimePlusClick(int[] newTimes, TextView tap, TextView tal, Activity activity, ArrayList<Integer> aActivities, View view) {
        increaseReadyTime(newTimes, tap, tal, activity, aActivities, view);
    }

    static void onRestTimeMinusClick(int[] newTimes, TextView tal, Activity activity, ArrayList<Integer> aActivities, TextView tar, View view) {
        decreaseRestTime(newTimes, tal, activity, aActivities, tar, view);
    }

    static void onRestTimePlusClick(int[] newTimes, TextView tar, TextView tal, Activity activity, ArrayList<Integer> aActivities, View view) {
        increaseRestTime(newTimes, tar, tal, activity, aActivities, view);
    }

    /**
     * Toggle entry points forward to the helpers that check pro access before changing the
     * selection.
     */
    static void onSortMeClick(Activity activity, ImageView sortMe, View view) {
        toggleSortMe(activity, sortMe, view);
    }

    static void onSortMeLabelClick(Activity activity, ImageView sortMe, View view) {
        toggleSortMeLabel(activity, sortMe, view);
    }

    static void onRazminkaClick(Activity activity, ImageView razminka, View view) {
        toggleRazminka(activity, razminka, view);
    }

    static void onRazminkaLabelClick(Activity activity, ImageView razminka, View view) {
        toggleRazminkaLabel(activity, razminka, view);
    }

    /**
     * Forwards to startTrain, which dismisses the dialog and launches the workout.
     */
    static void onStartClick(Activity activity, ArrayList<Integer> aActivities, int[] newTimes, ImageView sortMe, ImageView razminka, Dialog dialog, View view) {
        startTrain(activity, aActivities, newTimes, sortMe, razminka, dialog, view);
    }

    /**
     * Complex-form entry points. Each one forwards to its ...Complex helper with the same
     * arguments it received.
     */
    static void onComplexCirclesMinusClick(int[] newTimes, TextView tal, Activity activity, ArrayList<Integer> aActivities, TextView tacal, TextView tac, View view) {
        decreaseCirclesComplex(newTimes, tal, activity, aActivities, tacal, tac, view);
    }

    static void onComplexCirclesPlusClick(int[] newTimes, TextView tal, Activity activity, ArrayList<Integer> aActivities, TextView tacal, TextView tac, View view) {
        increaseCirclesComplex(newTimes, tal, activity, aActivities, tacal, tac, view);
    }

    static void onComplexWorkTimeMinusClick(int[] newTimes, TextView tah, TextView tal, Activity activity, ArrayList<Integer> aActivities, TextView tacal, View view) {
        decreaseWorkTimeComplex(newTimes, tah, tal, activity, aActivities, tacal, view);
    }

    static void onComplexWorkTimePlusClick(int[] newTimes, TextView tah, TextView tal, Activity activity, ArrayList<Integer> aActivities, TextView tacal, View view) {
        increaseWorkTimeComplex(newTimes, tah, tal, activity, aActivities, tacal, view);
    }

    static void onComplexReadyTimeMinusClick(int[] newTimes, TextView tap, TextView tal, Activity activity, ArrayList<Integer> aActivities, View view) {
        decreaseReadyTimeComplex(newTimes, tap, tal, activity, aActivities, view);
    }

    static void onComplexReadyTimePlusClick(int[] newTimes, TextView tap, TextView tal, Activity activity, ArrayList<Integer> aActivities, View view) {
        increaseReadyTimeComplex(newTimes, tap, tal, activity, aActivities, view);
    }

    static void onComplexRestTimeMinusClick(int[] newTimes, TextView tal, Activity activity, ArrayList<Integer> aActivities, TextView tar, View view) {
        decreaseRestTimeComplex(newTimes, tal, activity, aActivities, tar, view);
    }

    static void onComplexRestTimePlusClick(int[] newTimes, TextView tar, TextView tal, Activity activity, ArrayList<Integer> aActivities, View view) {
        increaseRestTimeComplex(newTimes, tar, tal, activity, aActivities, view);
    }

    static void onComplexSortMeClick(Activity activity, ImageView sortMe, View view) {
        toggleSortMeComplex(activity, sortMe, view);
    }

    static void onComplexSortMeLabelClick(Activity activity, ImageView sortMe, View view) {
        toggleSortMeLabelComplex(activity, sortMe, view);
    }

    static void onComplexRazminkaClick(Activity activity, ImageView razminka, View view) {
        toggleRazminkaComplex(activity, razminka, view);
    }

    static void onComplexRazminkaLabelClick(Activity activity, ImageView razminka, View view) {
        toggleRazminkaLabelComplex(activity, razminka, view);
    }

    /**
     * Forwards to startComplexTrain, which also carries aCID into the MTrain before launching.
     */
    static void onComplexStartClick(Activity activity, ArrayList<Integer> aActivities, int[] newTimes, ImageView sortMe, ImageView razminka, Integer aCID, Dialog dialog, View view) {
        startComplexTrain(activity, aActivities, newTimes, sortMe, razminka, aCID, dialog, view);
    }
}
