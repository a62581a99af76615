/*
 * Implements ComplexAdd.ComplexUpdate. Each update notification triggers
 * AllComplexes.onComplexUpdated on the instance supplied at construction.
 */
package taltelin.mpress;

import taltelin.mpress.classes.ComplexAdd;

public final class AllComplexesComplexUpdateListener implements ComplexAdd.ComplexUpdate {
   private final AllComplexes complexes;

   public AllComplexesComplexUpdateListener(AllComplexes complexes) {
      this.complexes = complexes;
   }

   @Override
   public final void update() {
      this.complexes.onComplexUpdated();
   }
}
