/*
 * Holds the display data for one exercise or warm-up entry, filled from mAData by id in the
 * constructor.
 */
package taltelin.mpress.classes;

import android.content.Context;

import taltelin.mpress.R;

public class MActivity {
    public Integer id, hard, mtype, icon;
    public mAData.VideoType videoType;
    public boolean isWarmup;
    public String name = "", descr = "";
    public Integer photos = R.raw.vdstart;

    /**
     * id must not be null, since the range checks unbox it. Ids 1 to 40 read exercise data; 41 to
     * 55 read warm-up data at index id-40, so 41 maps to 1 and 55 to 15. Any other id keeps an
     * empty name and descr, the vdstart photo, hard and mtype of 1, and a null icon and videoType.
     */
    public MActivity(Context context, Integer id) {
        this.isWarmup = false;
        this.hard = 1;
        this.mtype = 1;
        this.id = id;
        if (this.id>=1 && this.id<=40) {
            this.name = mAData.getName(context, this.id);
            this.descr = mAData.getDescr(context, this.id);
            this.photos = mAData.getPhoto(context, this.id);
            this.icon = mAData.getIcon(context, this.id);
            this.hard = mAData.getMHard(context, this.id);
            this.videoType = mAData.getMVideoOrIMG(context, this.id);
            this.mtype = mAData.getMType(context, this.id);
        } else if (this.id > 40 && this.id <= 55) {
            // ids after the exercises are warm-up entries
            this.isWarmup = true;
            // Warm-up entries never set hard, so it stays 1, and their videoType is always video.
            this.name = mAData.getRasminkaName(context, this.id-40);
            this.descr = mAData.getRasminkaDescr(context, this.id-40);
            this.photos = mAData.getRasminkaPhoto(context, this.id-40);
            this.icon = mAData.getRasminkaIcon(context, this.id-40);
            this.mtype = mAData.getRasminkaType(context, this.id-40);
            this.videoType = mAData.VideoType.video;
        }
    }
}
