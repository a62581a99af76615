/*
 * Handles clicks on a preference by calling BackupDataFragment.onExportClick and returning its
 * boolean, which tells the preference framework whether the click was handled.
 */
package taltelin.mpress;

import android.preference.Preference;

public final class BackupDataFragmentExportClickListener implements Preference.OnPreferenceClickListener {
   private final BackupDataFragment fragment;

   public BackupDataFragmentExportClickListener(BackupDataFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final boolean onPreferenceClick(Preference preference) {
      return this.fragment.onExportClick(preference);
   }
}
