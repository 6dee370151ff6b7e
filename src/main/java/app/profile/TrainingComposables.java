/*
 * Six shared ComposableBlock instances, created once in the static initializer. Each pairs a fixed
 * integer key with a TrainingContent instance or a TextButtonContent lambda, and passes false as
 * its last argument.
 */
package app.profile;

import lambdas.ComposableBlock;

public abstract class TrainingComposables {
   public static final ComposableBlock abortDialog;
   public static final ComposableBlock cancelAction;
   public static final ComposableBlock confirmAction;
   public static final ComposableBlock confirmDialog;
   public static final ComposableBlock exitContent;
   public static final ComposableBlock skipNextContent;

   static {
      exitContent = new ComposableBlock(1008995935, TrainingContent.ExitButton, false);
      skipNextContent = new ComposableBlock(718820590, TrainingContent.SkipNextIcon, false);
      // The two action blocks take their lambdas from TextButtonContent: confirm uses the exit
      // button and cancel uses the continue button.
      confirmAction = new ComposableBlock(-1897533488, TextButtonContent.INSTANCE.getExitButton(), false);
      cancelAction = new ComposableBlock(1707602318, TextButtonContent.INSTANCE.getContinueButton(), false);
      confirmDialog = new ComposableBlock(1654946153, TrainingContent.ConfirmEndDialog, false);
      abortDialog = new ComposableBlock(1310030408, TrainingContent.InterruptDialog, false);
   }
}
