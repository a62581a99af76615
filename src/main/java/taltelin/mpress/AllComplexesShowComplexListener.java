/*
 * Binds a complex id to a DialogViewProgram callback. When the dialog calls start,
 * AllComplexes.onShowComplex receives the id captured at construction; that id is a boxed Integer,
 * so it may be null.
 */
package taltelin.mpress;

import taltelin.mpress.classes.DialogViewProgram;

public final class AllComplexesShowComplexListener implements DialogViewProgram.DialogViewProgramI {
   private final AllComplexes complexes;
   private final Integer complexId;

   public AllComplexesShowComplexListener(AllComplexes complexes, Integer complexId) {
      this.complexes = complexes;
      this.complexId = complexId;
   }

   @Override
   public final void start() {
      this.complexes.onShowComplex(this.complexId);
   }
}
