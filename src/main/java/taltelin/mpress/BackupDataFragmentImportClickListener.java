/*
 * Handles clicks on a preference by calling BackupDataFragment.onImportClick and returning its
 * boolean, which tells the preference framework whether the click was handled.
 */
package taltelin.mpress;

import android.preference.Preference;

public final class BackupDataFragmentImportClickListener implements Preference.OnPreferenceClickListener {
   private final BackupDataFragment fragment;

   public BackupDataFragmentImportClickListener(BackupDataFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final boolean onPreferenceClick(Preference preference) {
      return this.fragment.onImportClick(preference);
   }
}
