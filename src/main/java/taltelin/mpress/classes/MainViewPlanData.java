package taltelin.mpress.classes;

/**
 * One cell of the main view's two-week plan. dayOfProgram is the program day (0 for a custom
 * workout) and is negative for a rest day or a past day without a workout.
 */
public class MainViewPlanData {
    public String dateDay = "";
    /**
     * hasWorkout is set only for past days and a completed today.
     */
    public boolean beforeToday, isToday, hasWorkout;
    public int dayOfProgram = -1;
}
