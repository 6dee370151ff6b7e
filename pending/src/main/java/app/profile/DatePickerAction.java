package app.profile;

import androidx.compose.runtime.ParcelableSnapshotMutableIntState;

import app.course.Course;

import functions.NoArgFunction;
import functions.OneArgFunction;

import io.ktor.util.t_2;

import java.util.Calendar;
import java.util.List;

import lang.EmptyResult;

import runtime.MutableValue;
import runtime.ReadableValue;

public final class DatePickerAction implements NoArgFunction {
   public final int kind;
   public final Object target;
   public final MutableValue yearState;
   public final Object hourState;
   public final Object minuteState;
   public final MutableValue monthState;
   public final MutableValue dayState;

   /**
    * For kind 0 the fields hold a list, a course, a callback and three int states, despite their
    * names.
    */
   public DatePickerAction(List items, ParcelableSnapshotMutableIntState firstValue, Course course, NoArgFunction callback, ParcelableSnapshotMutableIntState secondValue, ParcelableSnapshotMutableIntState thirdValue) {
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
            // Casts each field back to its constructor type and forwards all six unchanged.
            t_2.E(
               (List)this.target,
               (ParcelableSnapshotMutableIntState)this.yearState,
               (Course)this.hourState,
               (NoArgFunction)this.minuteState,
               (ParcelableSnapshotMutableIntState)this.monthState,
               (ParcelableSnapshotMutableIntState)this.dayState
            );
            break;
         default:
            // Combines the picked date and time into epoch milliseconds
            OneArgFunction onPicked = (OneArgFunction)this.target;
            ReadableValue hour = (MutableValue)this.hourState;
            ReadableValue minute = (MutableValue)this.minuteState;
            // Uses the default time zone, so the same picked values yield different millis in
            // different zones.
            Calendar calendar = Calendar.getInstance();
            // Calendar months count from 0, hence the minus 1: picked month 3 becomes index 2.
            // Out-of-range values roll over, so February 30 in a non-leap year becomes March 2.
            calendar.set(
               ((Number)this.yearState.getValue()).intValue(),
               ((Number)this.monthState.getValue()).intValue() - 1,
               ((Number)this.dayState.getValue()).intValue(),
               ((Number)hour.getValue()).intValue(),
               ((Number)minute.getValue()).intValue(),
               0
            );
            // Field 14 is MILLISECOND; set above leaves it alone, so the current time's
            // milliseconds would otherwise leak into the result.
            calendar.set(14, 0);
            onPicked.invoke(calendar.getTimeInMillis());
      }

      return EmptyResult.INSTANCE;
   }

   public DatePickerAction(OneArgFunction onPicked, MutableValue yearState, MutableValue monthState, MutableValue dayState, MutableValue hourState, MutableValue minuteState) {
      this.kind = 1;
      this.target = onPicked;
      this.yearState = yearState;
      this.monthState = monthState;
      this.dayState = dayState;
      this.hourState = hourState;
      this.minuteState = minuteState;
   }
}
