/*
 * Provides static lookups into parallel resource arrays for two exercise catalogues: the Rasminka
 * set of 15 (the r-prefixed arrays) and the main set of 40 (the e-prefixed and exercises arrays).
 * Ids are 1-based, so id n reads index n-1. Out-of-range ids get a fallback: an empty string for
 * names and descriptions, 1 for side type and difficulty, video for the media kind, and index 0
 * for images. getIcon is the exception and indexes without a range check.
 */
package taltelin.mpress.classes;

import android.content.Context;
import android.content.res.TypedArray;

import taltelin.mpress.R;

public class mAData {

    /**
     * Each main-set array is indexed up to this count, so every one of them needs at least this
     * many entries.
     */
    public static final int EXERCISES_COUNT = 40;
    /**
     * Each Rasminka array is indexed up to this count, so every one of them needs at least this
     * many entries.
     */
    static final int RASMINKA_EXERCISES_COUNT = 15;

    public static String getRasminkaName(Context context, int id) {
        if (id < 1 || id > RASMINKA_EXERCISES_COUNT) return "";
        else {
            String[] names = context.getResources().getStringArray(R.array.rNames);
            return names[id - 1];
        }
    }

    public static String getRasminkaDescr(Context context, int id) {
        if (id < 1 || id > RASMINKA_EXERCISES_COUNT) return "";
        else {
            String[] names = context.getResources().getStringArray(R.array.rDescriptions);
            return names[id - 1];
        }
    }

    /**
     * An out-of-range id maps to index 0, so, for example, id 20 returns the first icon instead of
     * failing. The TypedArray is recycled after the single read.
     */
    public static Integer getRasminkaIcon(Context context, int id) {
        TypedArray images = context.getResources().obtainTypedArray(R.array.rIcons);
        int dummyID;
        if (id < 1 || id > RASMINKA_EXERCISES_COUNT) dummyID = 0;
        else dummyID = id - 1;
        // Returns 0 if the entry at that index is not a resource reference.
        Integer rez = images.getResourceId(dummyID, 0);
        images.recycle();
        return rez;
    }

    public static Integer getRasminkaPhoto(Context context, int id) {
        TypedArray images = context.getResources().obtainTypedArray(R.array.rPhotos);
        int dummyID;
        if (id < 1 || id > RASMINKA_EXERCISES_COUNT) dummyID = 0;
        else dummyID = id - 1;
        Integer rez = images.getResourceId(dummyID, 0);
        images.recycle();
        return rez;
    }

    /**
     * Returns 1 for ids outside 1..15; otherwise returns the rSides entry for that id.
     */
    public static int getRasminkaType(Context context, int id) {
        if (id < 1 || id > RASMINKA_EXERCISES_COUNT) return 1;
        else return context.getResources().getIntArray(R.array.rSides)[id - 1];
    }

    public static int getMType(Context context, int id) {
        int type = 1;
        if (id < 1 || id > EXERCISES_COUNT) return type;
        type = context.getResources().getIntArray(R.array.eSides)[id - 1];
        return type;
    }

    public static String getName(Context context, int id) {
        if (id < 1 || id > EXERCISES_COUNT) return "";
        else {
            String[] names = context.getResources().getStringArray(R.array.exercisesNames);
            return names[id - 1];
        }
    }

    static String getDescr(Context context, int id) {
        if (id < 1 || id > EXERCISES_COUNT) return "";
        else {
            String[] names = context.getResources().getStringArray(R.array.exercisesDescriptions);
            return names[id - 1];
        }
    }

    /**
     * Returns 1 for ids outside 1..40; otherwise returns the eHard entry.
     */
    public static int getMHard(Context context, int id) {
        int mHard = 1;
        if (id < 1 || id > EXERCISES_COUNT) return mHard;
        mHard = context.getResources().getIntArray(R.array.eHard)[id - 1];
        return mHard;
    }

    public static VideoType getMVideoOrIMG(Context context, int id) {
        if (id < 1 || id > EXERCISES_COUNT) return VideoType.video;
        // Any nonzero eVideoOrImg entry means photo and 0 means video. For example, an entry of 1
        // for id 3 returns photo.
        return (context.getResources().getIntArray(R.array.eVideoOrImg)[id - 1] != 0) ? VideoType.photo : VideoType.video;
    }

    public static Integer getIcon(Context context, int id) {
        TypedArray images = context.getResources().obtainTypedArray(R.array.eIcons);
        // Uses index id - 1 directly, with no out-of-range fallback like the other image lookups.
        Integer rez = images.getResourceId(id - 1, 0);
        images.recycle();
        return rez;
    }

    /**
     * Clamps like getRasminkaPhoto: ids outside 1..40 read the first ePhotos entry.
     */
    public static Integer getPhoto(Context context, int id) {
        TypedArray images = context.getResources().obtainTypedArray(R.array.ePhotos);
        int dummyID;
        if (id < 1 || id > EXERCISES_COUNT) dummyID = 0;
        else dummyID = id - 1;
        Integer rez = images.getResourceId(dummyID, 0);
        images.recycle();
        return rez;
    }

    public enum VideoType {
        photo, video
    }
}
