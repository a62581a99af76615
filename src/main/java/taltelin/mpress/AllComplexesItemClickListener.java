/*
 * Relays item clicks from an AdapterView to AllComplexes.onItemClick, passing the parent, view,
 * position and id unchanged. All handling of the click happens in AllComplexes.
 */
package taltelin.mpress;

import android.view.View;
import android.widget.AdapterView;

public final class AllComplexesItemClickListener implements AdapterView.OnItemClickListener {
   private final AllComplexes complexes;

   public AllComplexesItemClickListener(AllComplexes complexes) {
      this.complexes = complexes;
   }

   @Override
   public final void onItemClick(AdapterView parent, View view, int position, long id) {
      this.complexes.onItemClick(parent, view, position, id);
   }
}
