/*
 * Maps complex ids to display resources. Ids 1 to PROGRAMS_COUNT are the built-in programs with
 * their own strings and drawables, and higher ids are user complexes sharing defaults. Strings
 * come from resource arrays indexed by id minus one, drawables from switches with a fallback; list
 * icons also depend on MParameters.getSex.
 */
package taltelin.mpress.classes;

import android.content.Context;

import taltelin.mpress.R;

public class ComplexInfo {
    /**
     * Ids outside 1 to PROGRAMS_COUNT give an empty string; id 2 reads cname[1].
     */
    public static String getName(Context context, int cc){
        if(cc > PROGRAMS_COUNT || cc < 1) return "";
        return context.getResources().getStringArray(R.array.cname)[cc - 1];
    }

    /**
     * Bound used by the text lookups; ids above it get the generic user-complex text.
     */
    public static int PROGRAMS_COUNT = 3;
    public static String getDescr(Context context, int cc){
        if(cc > PROGRAMS_COUNT)
            return context.getString(R.string.complexPersonal);
        else
            return context.getResources().getStringArray(R.array.cdescr)[cc - 1];
    }
    /**
     * Any id other than 1 to 3 keeps the initial hard1 value.
     */
    public static Integer getHardById(int id){
        Integer retI = R.drawable.hard1;
        switch (id){
            case 1: retI = R.drawable.hard1;
                break;
            case 2: retI = R.drawable.hard2;
                break;
            case 3: retI = R.drawable.hard3;
                break;
        }
        return retI;
    }
    public static String getMainScreenDescrById(Context c, int id){
        if(id > PROGRAMS_COUNT)
            return c.getString(R.string.customProgram);
        else
            return c.getResources().getStringArray(R.array.cdescrMain)[id - 1];

    }

    /**
     * User complexes above 3 share the main_button_framed default.
     */
    public static Integer getMainButtonFramewById(int id){
        Integer r;
        switch (id){
            case 1: r = R.drawable.main_button_frame1;
                break;
            case 2: r = R.drawable.main_button_frame2;
                break;
            case 3: r = R.drawable.main_button_frame3;
                break;
            default: r = R.drawable.main_button_framed;
        }
        return r;
    }
    // Colors for main button
    public static Integer getMainButtonColorById(int id){
        Integer r;
        switch (id){
            case 1: r = R.color.mainButton1;
                break;
            case 2: r = R.color.mainButton2;
                break;
            case 3: r = R.color.mainButton3;
                break;
            default: r = R.color.mainButtond;
        }
        return r;
    }
    // Icon for complex in list
    public static Integer getListIconById(Context c, int id){
        Integer r;
        boolean ms = MParameters.getSex(c);
        switch (id){
            case 1: r = ms ? R.drawable.men_abs1 : R.drawable.women_abs1;
                break;
            case 2: r = ms ? R.drawable.men_abs2 : R.drawable.women_abs2;
                break;
            case 3: r = ms ? R.drawable.men_abs3 : R.drawable.women_abs3;
                break;
            default: r = R.drawable.ach_icon33;
        }
        return r;
    }
    // Sport icon for complex in list
    public static Integer getSportListIconById(Context c, int id){
        Integer r;
        boolean ms = MParameters.getSex(c);
        switch (id){
            case 1: r = ms ? R.drawable.circle_men1 : R.drawable.circle_women1;
                break;
            case 2: r = ms ? R.drawable.circle_men2 : R.drawable.circle_women2;
                break;
            case 3: r = ms ? R.drawable.circle_men3 : R.drawable.circle_women3;
                break;
            default: r = R.drawable.ach_icon33;
        }
        return r;
    }
    // Background for complex
    public static Integer getBGById(int id){
        Integer r;
        switch (id){
            case 1: r = R.drawable.comp1_bg;
                break;
            case 2: r = R.drawable.comp2_bg;
                break;
            case 3: r = R.drawable.comp3_bg;
                break;
            default: r = R.drawable.compd_bg;
        }
        return r;
    }
    /**
     * Only id 3 counts as paid.
     */
    public static boolean isComplexPayed(int id){
        boolean ok = id == 3;
        return ok;
    }

}
