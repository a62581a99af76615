/*
 * Mirrors profile values kept in the "myprefs" preferences. The constructor loads every field with
 * its own defaults, the caller edits the public fields, and setParams writes them all back in a
 * single apply. Static helpers read or write single keys without building an instance.
 */
package taltelin.mpress.classes;

import android.content.Context;
import android.content.SharedPreferences;

public class MParameters {
    public Boolean haveSex;
    public Boolean sex;
    public Boolean unit;
    public String bdate;
    public Integer height;
    public String sweight;
    public String wweight;
    /**
     * Only loadParams and setParams touch stalia and sbedra, so setParams writes back exactly what
     * was loaded.
     */
    private Integer stalia;

    private Integer sbedra;
    Context cont;

    public MParameters(Context context) {
        cont = context;
        loadParams();
    }

    public static boolean getUnit(Context c) {
        SharedPreferences prefs = c.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        return prefs.getBoolean("unit", true);
    }
    public static void setUnit(Context c, boolean u) {
        c.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putBoolean("unit", u).apply();
    }
    public static boolean haveSex(Context c) {
        SharedPreferences prefs = c.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        return prefs.getBoolean("haveSex", true);
    }
    public static boolean getSex(Context c) {
        SharedPreferences prefs = c.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        return prefs.getBoolean("sex", false);
    }
    /**
     * Besides storing the value, this also sets haveSex to true so later reads know a choice was
     * stored.
     */
    public static void setSex(Context c, boolean sex) {
        c.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putBoolean("sex", sex).apply();
        c.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putBoolean("haveSex", true).apply();
    }

    /**
     * The weights are kept as strings, while stalia, sbedra and height are kept as ints.
     */
    private void loadParams() {
        SharedPreferences prefs = cont.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        sex = prefs.getBoolean("sex", false);
        haveSex = prefs.getBoolean("haveSex", false);
        unit = prefs.getBoolean("unit", true);
        bdate = prefs.getString("bdate", "01.01.1990");
        height = prefs.getInt("height", 170);
        sweight = prefs.getString("sweight", "70.0");
        wweight = prefs.getString("wweight", "0");
        stalia = prefs.getInt("stalia", 65);
        sbedra = prefs.getInt("sbedra", 95);
    }
    /**
     * The put calls unbox each field, so every field must be non-null or a NullPointerException is
     * thrown before apply; all keys go through one apply and are saved together.
     */
    public void setParams() {
        SharedPreferences.Editor spr = cont.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit();
        spr.putBoolean("haveSex", haveSex);
        spr.putBoolean("sex", sex);
        spr.putBoolean("unit", unit);
        spr.putString("bdate", bdate);
        spr.putString("sweight", sweight);
        spr.putString("wweight", wweight);
        spr.putInt("stalia", stalia);
        spr.putInt("height", height);
        spr.putInt("sbedra", sbedra);
        spr.apply();
    }
}
