/*
 * Defers one composable call until a composer is available. The constructor captures text, an
 * action, an enabled flag, content and two flag values. invoke sends them to t_2.y for kind 0 and
 * to t_2.v for any other kind, passing defaultFlags through unchanged.
 */
package app.profile;

import functions.NoArgFunction;
import functions.TwoArgFunction;

import io.ktor.util.t_2;

import lambdas.ComposableBlock;

import lang.EmptyResult;

import androidx.compose.runtime.Composer;
import runtime.ComposeSupport;

public final class ScopedContent implements TwoArgFunction {
   public final int kind;
   public final String text;
   public final NoArgFunction action;
   public final boolean enabled;
   public final ComposableBlock content;
   public final int changedFlags;
   /**
    * Passed as the last argument without modification.
    */
   public final int defaultFlags;

   public ScopedContent(String text, NoArgFunction action, boolean enabled, ComposableBlock content, int changedFlags, int defaultFlags, int kind) {
      this.kind = kind;
      this.text = text;
      this.action = action;
      this.enabled = enabled;
      this.content = content;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (this.kind) {
         case 0:
            Composer buttonComposer = (Composer)composerArg;
            ((Integer)changedArg).intValue();
            // OR-ing 1 sets the lowest bit before adjustment. For example, changedFlags of 6
            // becomes 7.
            int buttonFlags = ComposeSupport.adjustFlags(this.changedFlags | 1);
            t_2.y(this.text, this.action, this.enabled, this.content, buttonComposer, buttonFlags, this.defaultFlags);
            return EmptyResult.INSTANCE;
         default:
            Composer cardComposer = (Composer)composerArg;
            ((Integer)changedArg).intValue();
            int cardFlags = ComposeSupport.adjustFlags(this.changedFlags | 1);
            t_2.v(this.text, this.action, this.enabled, this.content, cardComposer, cardFlags, this.defaultFlags);
            return EmptyResult.INSTANCE;
      }
   }
}
