/*
 * Forwards item long clicks to AllComplexes.onItemLongClick and returns its boolean result.
 * Android uses that value to decide whether the long press was consumed.
 */
package taltelin.mpress;

import android.view.View;
import android.widget.AdapterView;

public final class AllComplexesItemLongClickListener implements AdapterView.OnItemLongClickListener {
   private final AllComplexes complexes;

   public AllComplexesItemLongClickListener(AllComplexes complexes) {
      this.complexes = complexes;
   }

   @Override
   public final boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
      return this.complexes.onItemLongClick(parent, view, position, id);
   }
}
