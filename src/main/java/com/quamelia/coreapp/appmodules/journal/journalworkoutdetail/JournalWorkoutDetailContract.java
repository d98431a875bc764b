/*
 * Defines the two sides of the workout detail screen. The presenter receives one Workout through
 * prepareWorkoutInfo and answers through View calls, each of which puts one value into the screen
 * or hides a row that does not apply to that workout.
 */
package com.quamelia.coreapp.appmodules.journal.journalworkoutdetail;

import com.quamelia.coreapp.domain.dto.Workout;

/**
 * A workout's detail: its values, and the goals it reached.
 */
public interface JournalWorkoutDetailContract {

    interface Presenter {
        /**
         * The single entry point: the view hands over a workout, and the presenter responds by
         * calling the View methods below.
         */
        void prepareWorkoutInfo(Workout workout);
    }

    interface View {

        void showWorkoutDate(String date);

        void showRpmAvg(String rpm);

        void showWorkoutProgram(String program);

        void showWorkoutElapsedTime(String elapsedTime);

        void hideWorkoutIntervalsField();

        void showWorkoutIntervals(String intervals);

        void showTotalBodyData(String time);

        void showUpperBodyData(String time);

        void showLowerBodyData(String time);

        void showForwardDirectionData(String time);

        void showReverseDirectionData(String time);

        void showWorkoutTotalCalories(String total, String avgPerMinute);

        /**
         * Unlike the other values this one arrives as a raw int, so turning it into text is up to
         * the view.
         */
        void showLateralWidthAvgData(int lateralWidth);

        void hideLateralWidthData();

        void showWorkoutHeartRate(String avg, String max);

        void showPowerData(String power);

        void showResistanceLevel(String resistance);

        /**
         * Each hide call has a matching show call that makes its row visible again. A presenter
         * that reuses one view for several workouts should call one of the pair for every row, or
         * an earlier workout's visibility carries over.
         */
        void hideAchievedCalorie();

        void hideAchievedTime();

        void hideAchievedWorkoutWeek();

        void showAchievedCalorie(String calories);

        void showAchievedWorkoutWeek(String workouts);

        void showAchievedTime(String time);
    }
}
