package taltelin.mpress.helpers;

import java.util.Locale;

import taltelin.mpress.classes.ComplexInfo;

public class DataHelper {
    public static int getHardIcon(int hard) {
        return ComplexInfo.getHardById(hard);
    }

    /**
     * "mm:ss"; minutes are not capped, and a negative time (the last tick) shows as 00:00.
     */
    public static String getTimeWrite(int seconds) {
        if (seconds < 0) seconds = 0;
        // Example: 125 gives 02:05 and 3600 gives 60:00. Locale.US keeps the digits ASCII.
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
