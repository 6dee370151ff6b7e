/*
 * Wraps one composable call as a two-argument function, so a screen section can be invoked later
 * with a composer. The constructor stores a subject, an extra value and a callback, plus a kind.
 * invoke switches on kind, casts subject and extra to the types that kind expects, and forwards
 * them with the composer and a fixed flag value. Kinds 0 to 5 each name one target, and any other
 * kind takes the default branch. The wrapper holds no state beyond its final fields, so one
 * instance can be invoked repeatedly with the same captured values.
 */
package app.profile;

import app.competition2.CreateCompetitionUiState;

import app.course.Course;

import app.forgotpassword.ForgotPasswordViewModel;

import androidx.navigation.NavHostController;

import app.update.AppUpdateUiState;

import contest.ContestScreenKt;
import contest.ContestUiState;

import functions.NoArgFunction;
import functions.OneArgFunction;
import functions.TwoArgFunction;

import io.ktor.util.t_2;
import io.ktor.utils.io.d0;
import io.ktor.utils.io.h0_2;

import lang.EmptyResult;
import lang.FunctionMarker;

import runtime.ComposeContext;
import runtime.ComposeSupport;

public final class WrappedLambda implements TwoArgFunction {
   /**
    * Selects the branch in invoke. Values 0 to 5 have their own case, and every other value falls
    * to default, which expects a Double subject.
    */
   public final int kind;
   /**
    * Its runtime type must match kind: String for 0, Course for 1, AppUpdateUiState for 2,
    * CreateCompetitionUiState for 3, ForgotPasswordViewModel for 4, ContestUiState for 5, and
    * Double otherwise. A mismatch throws ClassCastException only when invoke runs.
    */
   public final Object subject;
   public final NoArgFunction callback;
   /**
    * A NoArgFunction for kinds 0, 1, 2 and 4, a OneArgFunction for kind 3 and the default, and a
    * NavHostController for kind 5.
    */
   public final Object extra;

   /**
    * kind is stored as given, and nothing checks it against the types of subject and extra.
    */
   public WrappedLambda(Object subject, Object extra, NoArgFunction callback, int changedFlags, int kind) {
      this.kind = kind;
      this.subject = subject;
      this.extra = extra;
      this.callback = callback;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (this.kind) {
         case 0:
            String title = (String)this.subject;
            NoArgFunction titleAction = (NoArgFunction)this.extra;
            ComposeContext titleComposer = (ComposeContext)composerArg;
            ((Integer)changedArg).intValue();
            // The flags come from adjustFlags(1), so they are the same on every invocation.
            int titleFlags = ComposeSupport.adjustFlags(1);
            // Arguments go in the order subject, callback, extra, composer, flags. Kinds 1 and 2
            // use the same order.
            t_2.D(title, this.callback, titleAction, titleComposer, titleFlags);
            return EmptyResult.INSTANCE;
         case 1:
            Course course = (Course)this.subject;
            NoArgFunction courseAction = (NoArgFunction)this.extra;
            ComposeContext courseComposer = (ComposeContext)composerArg;
            ((Integer)changedArg).intValue();
            int courseFlags = ComposeSupport.adjustFlags(1);
            t_2.B(course, this.callback, courseAction, courseComposer, courseFlags);
            return EmptyResult.INSTANCE;
         case 2:
            AppUpdateUiState updateState = (AppUpdateUiState)this.subject;
            NoArgFunction updateAction = (NoArgFunction)this.extra;
            ComposeContext updateComposer = (ComposeContext)composerArg;
            ((Integer)changedArg).intValue();
            int updateFlags = ComposeSupport.adjustFlags(1);
            d0.b(updateState, this.callback, updateAction, updateComposer, updateFlags);
            return EmptyResult.INSTANCE;
         case 3:
            CreateCompetitionUiState competitionState = (CreateCompetitionUiState)this.subject;
            OneArgFunction competitionChange = (OneArgFunction)this.extra;
            ComposeContext competitionComposer = (ComposeContext)composerArg;
            ((Integer)changedArg).intValue();
            int competitionFlags = ComposeSupport.adjustFlags(1);
            // Here the order differs: the change handler held in extra comes before callback.
            t_2.i(competitionState, competitionChange, this.callback, competitionComposer, competitionFlags);
            return EmptyResult.INSTANCE;
         case 4:
            NoArgFunction secondAction = (NoArgFunction)this.extra;
            ForgotPasswordViewModel viewModel = (ForgotPasswordViewModel)this.subject;
            ComposeContext passwordComposer = (ComposeContext)composerArg;
            ((Integer)changedArg).intValue();
            int passwordFlags = ComposeSupport.adjustFlags(1);
            // In this case both functions precede the view model, so callback goes first, then
            // extra, then subject.
            h0_2.m(this.callback, secondAction, viewModel, passwordComposer, passwordFlags);
            return EmptyResult.INSTANCE;
         case 5:
            ContestUiState contestState = (ContestUiState)this.subject;
            // Here extra is a NavHostController, not a function.
            NavHostController navigator = (NavHostController)this.extra;
            ComposeContext contestComposer = (ComposeContext)composerArg;
            ((Integer)changedArg).intValue();
            int contestFlags = ComposeSupport.adjustFlags(1);
            // The navigator sits between the state and the callback in this call.
            ContestScreenKt.ContestScreen(contestState, navigator, this.callback, contestComposer, contestFlags);
            return EmptyResult.INSTANCE;
         default:
            Double value = (Double)this.subject;
            OneArgFunction valueChange = (OneArgFunction)this.extra;
            ComposeContext valueComposer = (ComposeContext)composerArg;
            ((Integer)changedArg).intValue();
            // Only the default branch adjusts 49 instead of 1.
            int valueFlags = ComposeSupport.adjustFlags(49);
            t_2.A(value, this.callback, valueChange, valueComposer, valueFlags);
            return EmptyResult.INSTANCE;
      }
   }

   /**
    * Fills the same four fields as the first constructor, but types extra as a FunctionMarker.
    */
   public WrappedLambda(Object subject, NoArgFunction callback, FunctionMarker extra, int changedFlags, int kind) {
      this.kind = kind;
      this.subject = subject;
      this.callback = callback;
      this.extra = extra;
   }

   /**
    * Fixes kind to 4, so invoke reads subject as the view model and extra as the second action.
    */
   public WrappedLambda(NoArgFunction callback, NoArgFunction extra, ForgotPasswordViewModel subject, int changedFlags) {
      this.kind = 4;
      this.callback = callback;
      this.extra = extra;
      this.subject = subject;
   }
}
