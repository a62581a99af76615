/*
 * Returns the localized achievement category name for a 1-based number.
 */
package taltelin.mpress.classes.ach;

import android.content.Context;

import taltelin.mpress.R;

public class AchCat {
    public static String getName(Context c,  int num){
        return c.getResources().getStringArray(R.array.achCat)[num - 1];
    }

}
