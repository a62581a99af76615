/*
 * Tracks the timing of one exercise across its steps, holding the ready, work and rest lengths and
 * the seconds spent on the current step. The step counters are public and advanced by the caller;
 * this class only derives the remaining time from them.
 */
package taltelin.mpress.classes;

public class MTrainConnector {
    public Integer readyT, doT, restT, step, mtype;
    public Integer astep = 0;
    public int secondsOnStep = 0, currentStep = 0;
    int exerciseTime;
    public Boolean saveTraining = true;
    public Boolean workoutNow = false;
    public long startT;
    public Integer stepLength;
    public MTrainConnector(Integer readyTime, Integer doTime, Integer restTime, Integer typeTime){
        readyT = readyTime;
        restT = restTime;
        doT = doTime;
        // Without a ready time the first step is skipped and counting starts at step 1.
        step = readyTime == 0 ? 1 : 0;
        mtype = typeTime;
        // Work time is multiplied by the type, so ready 10, do 30, rest 10 and type 2 give 90.
        exerciseTime = (readyTime + restTime + (typeTime * doTime));
    }
    /**
     * Each known step subtracts the phases already passed; in that example, step 1 after 5 seconds
     * leaves 90 − 10 − 5 = 75. Step 4 subtracts doT once without the type factor, and any other
     * step returns the full length.
     */
    public int getExerciseTimeLeft(){ //Get the time left to the end of current exercise
        int timeLeft;
        switch (currentStep){
            case 0: timeLeft = exerciseTime - secondsOnStep; break;
            case 1: timeLeft = (exerciseTime - readyT) - secondsOnStep; break;
            case 2: timeLeft = (exerciseTime - readyT - (doT*mtype)) - secondsOnStep; break;
            case 4: timeLeft = (exerciseTime - readyT - doT) - secondsOnStep; break;
            default: timeLeft = exerciseTime;
        }
        return timeLeft;
    }
}
