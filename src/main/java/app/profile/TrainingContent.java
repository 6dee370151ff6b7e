/*
 * Renders fixed pieces of a training screen: an exit icon, a skip-next icon, a dialog title and a
 * dialog message. Four shared instances differ only in kind, and invoke switches on it. Each
 * branch first checks whether the composer can skip the group. Otherwise it emits its element
 * through AppIcon or AppText. The skip-next vector is built on first use and cached in
 * IconCache.skipNext, so later calls reuse it.
 */
package app.profile;

import app.material.AppIcon;
import app.material.AppText;

import app.ui.training.TrainingIcons;

import functions.TwoArgFunction;

import graphics.PackedColor;
import graphics.SolidFill;
import graphics.StrokeCapMapper;
import graphics.StrokeJoinMapper;

import icons.IconCache;

import lang.EmptyResult;

import androidx.compose.runtime.Composer;

import n6.AppPalette;

import ui.UiModifier;

import vector.PathCommands;
import vector.PathDefaults;
import androidx.compose.ui.graphics.vector.ImageVector;
import vector.VectorIconBuilder;

public final class TrainingContent implements TwoArgFunction {
   /**
    * Kind 0 is the exit button, 1 the skip icon, 2 the end-confirmation title, and 3 the interrupt
    * message. Any other value also reaches the message branch.
    */
   public static final TrainingContent ConfirmEndDialog = new TrainingContent(2);
   public static final TrainingContent ExitButton = new TrainingContent(0);
   public static final TrainingContent InterruptDialog = new TrainingContent(3);
   public static final TrainingContent SkipNextIcon = new TrainingContent(1);
   public final int kind;

   public TrainingContent(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (this.kind) {
         case 0:
            Composer exitComposer = (Composer)composerArg;
            // When the low two bits of changedArg equal 2 and the composer is skipping, nothing is
            // emitted and the group is skipped. For example, changedArg 6 gives 6 & 3 = 2.
            if ((((Number)changedArg).intValue() & 3) == 2) {
               Composer exitImpl = exitComposer;
               if (exitImpl.getSkipping()) {
                  exitImpl.skipToGroupEnd();
                  return EmptyResult.INSTANCE;
               }
            }

            // Shows the back-arrow icon with a fixed content description, no modifier and the exit
            // tint.
            AppIcon.icon(TrainingIcons.getArrowBackIcon(), "退出", null, AppPalette.exitIconTint, exitComposer, 3120, 4);
            return EmptyResult.INSTANCE;
         case 1:
            Composer iconComposer = (Composer)composerArg;
            if ((((Number)changedArg).intValue() & 3) == 2) {
               Composer iconImpl = iconComposer;
               if (iconImpl.getSkipping()) {
                  iconImpl.skipToGroupEnd();
                  return EmptyResult.INSTANCE;
               }
            }

            // A null cache means the vector is not built yet. It is built once and then stored for
            // reuse.
            ImageVector skipIcon = IconCache.skipNext;
            if (skipIcon == null) {
               // Declares a 24 by 24 size and viewport, so the path coordinates below are in that
               // grid.
               VectorIconBuilder builder = new VectorIconBuilder("Filled.SkipNext", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
               int fillType = PathDefaults.FILL_TYPE;
               PackedColor.Companion.getClass();
               long fillColor = PackedColor.DEFAULT_COLOR;
               SolidFill fill = new SolidFill(fillColor);
               StrokeCapMapper.Companion.getClass();
               StrokeJoinMapper.Companion.getClass();
               PathCommands path = new PathCommands(0);
               // First subpath is a triangle. From (6,18) a relative step of (8.5,-6) reaches
               // (14.5,12), then the path goes to (6,6) and down 12 back to (6,18).
               path.moveTo(6.0F, 18.0F);
               path.lineToRelative(8.5F, -6.0F);
               path.lineTo(6.0F, 6.0F);
               path.verticalLineToRelative(12.0F);
               path.close();
               // Second subpath is a bar 2 wide, from x 16 to 18 and y 6 to 18.
               path.moveTo(16.0F, 6.0F);
               path.verticalLineToRelative(12.0F);
               path.horizontalLineToRelative(2.0F);
               path.verticalLineTo(6.0F);
               path.horizontalLineToRelative(-2.0F);
               path.close();
               // Both subpaths are added as one path with a solid default-colour fill.
               VectorIconBuilder.addPath(builder, path.nodes, fill);
               skipIcon = builder.build();
               IconCache.skipNext = skipIcon;
            }

            long tint = AppPalette.iconTint;
            // Drawn with no content description, the icon tint and a modifier from c_2.l with 28.
            AppIcon.icon(skipIcon, null, androidx.compose.foundation.layout.c_2.l(UiModifier.Companion, 28), tint, iconComposer, 3504, 0);
            return EmptyResult.INSTANCE;
         case 2:
            Composer titleComposer = (Composer)composerArg;
            if ((((Number)changedArg).intValue() & 3) == 2) {
               Composer titleImpl = titleComposer;
               if (titleImpl.getSkipping()) {
                  titleImpl.skipToGroupEnd();
                  return EmptyResult.INSTANCE;
               }
            }

            // Emits the fixed dialog title text, leaving the other text parameters at their
            // defaults.
            AppText.text("结束跟练？", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, titleComposer, 6, 0, 131070);
            return EmptyResult.INSTANCE;
         // Reached for kind 3 and any unlisted kind, and emits the fixed interrupt message.
         default:
            Composer messageComposer = (Composer)composerArg;
            if ((((Number)changedArg).intValue() & 3) == 2) {
               Composer messageImpl = messageComposer;
               if (messageImpl.getSkipping()) {
                  messageImpl.skipToGroupEnd();
                  return EmptyResult.INSTANCE;
               }
            }

            AppText.text("中途退出不会保存训练记录。", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, messageComposer, 6, 0, 131070);
            return EmptyResult.INSTANCE;
      }
   }
}
