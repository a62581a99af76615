/*
 * Formats heights and weights for display and parses user input. The unit flag picks metric when
 * true and imperial when false, and it is read from MParameters when not given. Stored values are
 * treated as centimetres and kilograms, and are converted only when they are shown.
 */
package taltelin.mpress.helpers;

import android.content.Context;

import java.util.Locale;

import taltelin.mpress.R;
import taltelin.mpress.classes.MParameters;

public class Converter{
    public Boolean unit;
    Context context;
    public Converter(Context context, Boolean unit){
        this.context = context;
        this.unit = unit;
    }
    public Converter(Context context){
        this.context = context;
        this.unit = MParameters.getUnit(context);
    }
    public String getSufW(){
        return unit?context.getString(R.string.txt_kg):context.getString(R.string.txt_lb);
    }
    public String getSufL(){
        return unit?context.getString(R.string.txt_sm):context.getString(R.string.txt_ftin);
    }
    /**
     * Converts centimetres to whole inches by truncating: 180 becomes floor(70.87), which is 70.
     */
    public static int getLength(boolean unit, int height){
        int res = height;
        if(!unit){
            res = (int)Math.floor(height / 2.54f);
        }
        return res;
    }
    /**
     * A zero or negative value counts as unset and gives an empty string instead of "0".
     */
    public String getValLen(int val, boolean needSuf){
        if(val>0) {
            return (getLength(unit, val)) + (needSuf ? " " + getSufL() : "");
        }
        else{
            return "";
        }
    }
    public String getValWe(float val, Boolean needSuf){
        if(val>0) {
            String sw = needSuf ? " " + getSufW() : "";
            if(unit){
                return String.format(Locale.US, "%.1f%s", val, sw);
            }else {
                // Converts kilograms to pounds, so 70 prints as "154.3".
                return String.format(Locale.US,"%.1f%s", 2.20462f*val, sw);
            }
        }
        else{
            return "";
        }
    }
    /**
     * Accepts a comma as the decimal separator. It returns "" for null, empty, unparsable or
     * non-positive input, so the field shows blank rather than zero.
     */
    public String getWeightString(String w){
        float newW = 0;
        if (w != null && !w.equals("")) {
            try {
                newW = Float.parseFloat(w.replace(",", "."));
            } catch (Exception e) {
                return "";
            }
        } else {
            return "";
        }
        if(newW<=0){
            return "";
        }
        return String.format(Locale.US, "%.1f", unit ? newW :(2.20462f*newW));
    }
    /**
     * Returns 0 for null, empty or unparsable input, so callers cannot tell bad input from a real
     * zero.
     */
    public float getClearedValue(String s){
        float q = 0;
        if (s != null && !s.equals("")) {
            try {
                q = Float.parseFloat(s.replace(",", "."));
            } catch (Exception ignored) {
            }
        }
        return q;
    }
    /**
     * Gives the same output as getValLen for the same arguments.
     */
    public String getValueEmpty(int val, boolean needSuf){
        if(val>0) {
            return (getLength(unit, val)) + (needSuf ? " " + getSufL() : "");
        }
        else{
            return "";
        }
    }
    /**
     * Uses no comma handling, so "1,5" or "1.5" fall back to 0.
     */
    public static int getClearedValueOfInt(String s){
        int i = 0;
        if (s != null && !s.equals("")) {
            try {
                i = Integer.parseInt(s);
            } catch (Exception ignored) {
            }
        }
        return i;
    }
    public static int getCM(boolean isCM, int val){
        // Zero and negative inputs both map to 0, which keeps the meaning of "unset".
        if(val <=0){
            return 0;
        }
        // inches are rounded up by one before converting back to cm
        return isCM?val:(int)((val + 1)*2.54f);
    }

}
