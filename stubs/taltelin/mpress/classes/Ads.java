/*
 * Stand-in for the ad service, which cannot be had here: there is no ad network, so it shows nothing.
 * It runs right before screens finish, so it never blocks, opens anything or throws.
 */
package taltelin.mpress.classes;

import android.app.Activity;

public class Ads {
    public Ads(Activity activity) {
    }

    public void menuSelectedFragment() {
    }

    public void showBigBannerAlways(int placement) {
    }
}
