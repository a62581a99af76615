/*
 * Collects body figures from two stores and derives indicators from them. The constructor reads
 * height, sex, unit and target values from the "myprefs" preferences, then fillData pulls the
 * newest usable talia, bedra, gryd and weight values from the tmeasures table. getBMI and getFAT
 * turn these into one-decimal text, or "?" when an input is missing, and the range methods map the
 * same numbers to small category codes. Fields are public, and each setWish* and setHeight method
 * saves the field's current value, so callers assign the field first.
 */
package taltelin.mpress.classes;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.Locale;

import taltelin.mpress.db.PDBHelper;
import taltelin.mpress.helpers.Utils;

public class MData {
    private final Context context;
    /**
     * These defaults stay when fillData finds no stored row for a measure; the has* flags tell
     * callers which values came from the table.
     */
    public float weight = 80;
    public Integer talia = 60, gryd = 90, bedra = 90;
    public boolean hasWeight = false, hasTalia = false, hasBedra = false;
    public Integer height;
    public boolean sex, unit;
    public float wishWeight, wishWaist, wishHips;
    public String wishPhoto;

    /**
     * Preferences are read first and fillData runs last, so table values overwrite the field
     * defaults; building an instance opens the database.
     */
    public MData(Context c) {
        context = c;
        SharedPreferences prefs = c.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        wishPhoto = prefs.getString("wishPhoto", "");
        unit = prefs.getBoolean("unit", true);
        height = prefs.getInt("height", 172);
        sex = prefs.getBoolean("sex", false);
        wishWeight = prefs.getFloat("wishWeight", 0f);
        if (wishWeight == 0) wishWeight = Utils.getDoubleData(prefs.getString("wweight", "0"));//Fall back to the "wweight" string preference
        wishWaist = prefs.getFloat("wishWaist", 0f);
        wishHips = prefs.getFloat("wishHips", 0f);
        fillData();
    }

    /**
     * Reads the stored preference on each call, not the height field, so a changed field shows
     * here only after setHeight has saved it.
     */
    public int getHeight() {
        SharedPreferences prefs = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        return prefs.getInt("height", 172);
    }

    public static void setType(Context c, int t){
        SharedPreferences.Editor editor = c.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putInt("wishType", t);
        // A program picked here replaces the one made active before (Complex.getActiveComplex).
        if (t > 0) editor.remove("activeComplex");
        editor.apply();
    }

    /**
     * Each setter takes no argument and saves whatever the matching field holds, so the field must
     * be assigned before the call.
     */
    public void setWishWeigh(){
        context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putFloat("wishWeight", wishWeight).apply();
    }
    public void setWishWaist(){
        context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putFloat("wishWaist", wishWaist).apply();
    }
    public void setWishHips(){
        context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putFloat("wishHips", wishHips).apply();
    }
    public void setWishPhoto(){
        context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putString("wishPhoto", wishPhoto).apply();
    }
    public void setHeight(){
        context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putInt("height", height).apply();
    }
    /**
     * Runs four separate queries, each taking the single newest row by mdate whose column is
     * neither empty nor the -1 marker; a missing row leaves the default in place and its flag
     * false.
     */
    private void fillData(){
        PDBHelper pdb = new PDBHelper(context);
        SQLiteDatabase db = pdb.getWritableDatabase();
        Cursor ctalia = db.rawQuery("select talia from tmeasures where talia != '' and talia!='-1' order by mdate desc limit 1", null);
        if (ctalia != null && ctalia.getCount() > 0) {
            ctalia.moveToFirst();
            talia = Utils.getIntData(ctalia.getString(ctalia.getColumnIndex("talia")));
            hasTalia = true;
        }
        if (ctalia != null) ctalia.close();
        Cursor cbedra = db.rawQuery("select bedra from tmeasures where bedra != '' and bedra!='-1'  order by mdate desc limit 1", null);
        if (cbedra != null && cbedra.getCount() > 0) {
            cbedra.moveToFirst();
            bedra = Utils.getIntData(cbedra.getString(cbedra.getColumnIndex("bedra")));
            hasBedra = true;
        }
        if (cbedra != null) cbedra.close();
        Cursor cgryd = db.rawQuery("select gryd from tmeasures where gryd != '' and gryd!='-1' order by mdate desc limit 1", null);
        if (cgryd != null && cgryd.getCount() > 0) {
            cgryd.moveToFirst();
            // gryd has no matching has flag, so callers cannot tell a stored value from the
            // default 90.
            gryd = Utils.getIntData(cgryd.getString(cgryd.getColumnIndex("gryd")));
        }
        if (cgryd != null) cgryd.close();

        Cursor cweight = db.rawQuery("select weight from tmeasures where weight != '' and weight!='-1.0'  order by mdate desc limit 1", null);
        if (cweight != null && cweight.getCount() > 0) {
            cweight.moveToFirst();
            weight = Utils.getDoubleData(cweight.getString(cweight.getColumnIndex("weight")));
            // A parsed weight of zero or below keeps hasWeight false even though the field was
            // overwritten.
            if(weight > 0) hasWeight = true;
        }
        if(cweight != null) cweight.close();
        db.close();
        pdb.close();
    }

    public String getFAT(){
        double fat = getFatValue();
        return fat <= 0 ? "?" : String.format(Locale.US, "%.1f", fat);
    }
    /**
     * Returns -1 if height, talia or bedra holds -1; otherwise one of two logarithmic formulas is
     * chosen by sex, the true branch using talia and height only and the false branch adding
     * bedra.
     */
    private double getFatValue() {
        if (height == -1 || talia == -1 || bedra == -1) return -1;
        try{
            return sex ? (495.0 / (1.0324f - (0.19077f * (Math.log10((float) talia - (float) 41)))
                    + (0.15456f * Math.log10((float) height))) - 450) :
                    (495.0 / (1.29579f - (0.35004f * (Math.log10((float) talia + (float) bedra - (float) 37)))
                            + (0.22100f * Math.log10((float) height))) - 450);
        } catch (Exception e){
            return -1;
        }
    }

    public String getBMI(){
        double bmi = getBMIValue();
        // Only the exact -1 marker becomes "?"; any other result is printed with one decimal in US
        // format.
        return bmi == -1 ? "?" : String.format(Locale.US, "%.1f", bmi);
    }
    /**
     * Height is scaled by 0.01 and squared. For example, weight 80 and height 172 give 80 / 2.9584
     * ≈ 27.0, which is shown as "27.0" and ranked 2 by getBMIRange.
     */
    private double getBMIValue() {
        if(weight <=0 || height == -1) return -1;
        try{
            return ((double) weight) / (Math.pow(((double) height) * 0.01, 2));
        } catch (Exception e){
            return -1;
        }
    }
    /**
     * Codes 0 to 5 follow rising bands whose lower bounds are inclusive; -1 covers the
     * missing-value marker and any BMI below 10.
     */
    public int getBMIRange(){
        double bmi = getBMIValue();
        if(bmi >= 10 && bmi < 18.5) return 0;
        if(bmi >= 18.5 && bmi < 24) return 1;
        if(bmi >= 24 && bmi < 30) return 2;
        if(bmi >= 30 && bmi < 35) return 3;
        if(bmi >= 35 && bmi < 40) return 4;
        if(bmi >= 40) return 5;
        return -1;
    }
    public int getFatRange(){
        double fat = getFatValue();
        // Returns -1 when the fat value is unavailable.
        if(fat <= 0) return -1;
        // The true branch uses thresholds 6, 13, 17 and 25, the false branch 13, 20, 24 and 31,
        // and at or above the last one the code is 4. A fat value of 18 gives 3 when sex is true
        // and 1 when it is false.
        if(sex) {
            if(fat < 6) return 0;
            if(fat >= 6 && fat < 13) return 1;
            if(fat >= 13 && fat < 17) return 2;
            if(fat >= 17 && fat < 25) return 3;
            else return 4;
        } else {
            if(fat < 13) return 0;
            if(fat >= 13 && fat < 20) return 1;
            if(fat >= 20 && fat < 24) return 2;
            if(fat >= 24 && fat < 31) return 3;
            else return 4;
        }
    }

}
