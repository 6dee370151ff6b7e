/*
 * Zero-argument action with two behaviours chosen by the constructor used. Kind 0 forwards a list,
 * a Course, a callback and three int states to t_2.E. Kind 1 reads year, month, day, hour and
 * minute states, builds a Calendar from them and hands the epoch milliseconds to a callback. Both
 * return EmptyResult.
 */
package app.profile;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.ParcelableSnapshotMutableIntState;

import app.course.Course;

import functions.NoArgFunction;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import io.ktor.util.t_2;

import java.util.Calendar;
import java.util.List;

import lang.EmptyResult;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class DatePickerAction implements NoArgFunction {
   public final int kind;
   /**
    * Holds the item list for kind 0 and the result callback for kind 1.
    */
   public final Object target;
   public final MutableState yearState;
   /**
    * For kind 0 this field holds the Course and minuteState holds the Function0, so the time names
    * only fit kind 1.
    */
   public final Object hourState;
   public final Object minuteState;
   public final MutableState monthState;
   public final MutableState dayState;

   /**
    * invoke casts the three int states to ParcelableSnapshotMutableIntState, so other
    * MutableIntState implementations fail at invocation.
    */
   public DatePickerAction(List items, MutableIntState firstValue, Course course, Function0 callback, MutableIntState secondValue, MutableIntState thirdValue) {
      this.kind = 0;
      this.target = items;
      this.yearState = firstValue;
      this.hourState = course;
      this.minuteState = callback;
      this.monthState = secondValue;
      this.dayState = thirdValue;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            t_2.E(
               (List)this.target,
               (ParcelableSnapshotMutableIntState)this.yearState,
               (Course)this.hourState,
               (Function0)this.minuteState,
               (ParcelableSnapshotMutableIntState)this.monthState,
               (ParcelableSnapshotMutableIntState)this.dayState
            );
            break;
         default:
            // Combines the picked date and time into epoch milliseconds
            Function1 onPicked = (Function1)this.target;
            State hour = (MutableState)this.hourState;
            State minute = (MutableState)this.minuteState;
            // getInstance uses the default time zone, so the same picked values give different
            // milliseconds on devices in different zones.
            Calendar calendar = Calendar.getInstance();
            calendar.set(
               ((Number)this.yearState.getValue()).intValue(),
               ((Number)this.monthState.getValue()).intValue() - 1,
               ((Number)this.dayState.getValue()).intValue(),
               ((Number)hour.getValue()).intValue(),
               ((Number)minute.getValue()).intValue(),
               0
            );
            // Field 14 is Calendar.MILLISECOND. Clearing it drops the current-time milliseconds
            // left by getInstance, so equal inputs always yield equal results.
            calendar.set(14, 0);
            onPicked.invoke(calendar.getTimeInMillis());
      }

      return EmptyResult.INSTANCE;
   }

   /**
    * Kind 1 constructor. Every state must hold a Number, since invoke reads each value through
    * intValue.
    */
   public DatePickerAction(Function1 onPicked, MutableState yearState, MutableState monthState, MutableState dayState, MutableState hourState, MutableState minuteState) {
      this.kind = 1;
      this.target = onPicked;
      this.yearState = yearState;
      this.monthState = monthState;
      this.dayState = dayState;
      this.hourState = hourState;
      this.minuteState = minuteState;
   }
}
