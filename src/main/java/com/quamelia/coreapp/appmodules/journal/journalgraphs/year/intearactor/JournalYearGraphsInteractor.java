/*
 * Builds the year chart data for the current user: twelve monthly values for every graph row, plus
 * the year's workout count. executeGraphUseCase takes the date from the request, and
 * loadGraphsData queries the current user and that year's workouts. For each month it sums the
 * workouts' totals, gets the averages from WorkoutUtil, and writes the results into the row items
 * through JournalGraphHelper. The rows and the count are sent to the use-case callback, wrapped in
 * a GraphRowItemParent inside a ResponseValue. mCurrentUser is set by each load and read by
 * getYearWorkoutsCount.
 */
package com.quamelia.coreapp.appmodules.journal.journalgraphs.year.intearactor;

import android.content.Context;
import android.content.SharedPreferences;

import com.quamelia.coreapp.appmodules.journal.journalgraphs.mainsection.adapter.GraphRowItem;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.mainsection.adapter.GraphRowItemParent;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.mainsection.interactor.BaseJournalGraphsInteractor;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.domain.utils.WorkoutUtil;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.repository.users.specifications.CurrentUserSpecification;
import com.quamelia.coreapp.repository.workouts.specifications.WorkoutsFromYearSpecification;
import com.quamelia.coreapp.util.JournalGraphHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class JournalYearGraphsInteractor extends BaseJournalGraphsInteractor {
    private final Repository<Workout> mWorkoutRepository;
    private final Repository<User> mUserRepository;
    private final SharedPreferences mSharedPreferences;
    /**
     * Set at the start of each loadGraphsData and null before the first one. getYearWorkoutsCount
     * queries with whatever value it holds.
     */
    private User mCurrentUser;

    @Inject
    public JournalYearGraphsInteractor(Repository<Workout> workoutRepository, Repository<User> userRepository, Context context, SharedPreferences sharedPreferences) {
        super(context);
        mUserRepository = userRepository;
        mWorkoutRepository = workoutRepository;
        mSharedPreferences = sharedPreferences;
    }

    @Override
    protected void executeGraphUseCase(BaseJournalGraphsInteractor.RequestValues requestValues) {
        // The cast requires the caller to pass this class's RequestValues; any other
        // implementation throws ClassCastException.
        JournalYearGraphsInteractor.RequestValues values = (JournalYearGraphsInteractor.RequestValues) requestValues;
        loadGraphsData(values.getStartWeekDate());
    }

    private void loadGraphsData(DateTime startYearDate) {
        mCurrentUser = mUserRepository.queryForFirst(new CurrentUserSpecification());
        ArrayList<GraphRowItem> rowItems = new ArrayList<>();
        List<Workout> workouts = mWorkoutRepository.query(new WorkoutsFromYearSpecification(mCurrentUser, startYearDate));
        // The row items must exist before the loop, because setRowItemsValues writes month i into
        // them.
        JournalGraphHelper.addRowItems(rowItems, mContext, 11.0F);
        DateTime currentDate;
        float avgPower;
        float calories;
        float elapsedTime;
        float completedIntervals;
        float timeInTotalBodyPosition;
        float timeInUpperBodyPosition;
        float timeInLowerBodyPosition;
        float timeInForwardedDirection;
        float timeInReverseDirection;
        float resistance;
        float calorieBurnAvgMin;
        float avgHeartRate;
        float avgRpm;
        float lateralWidth;

        // one row value per month of the year
        for (int i = 0; i < 12; i++) {
            // Month i counted from startYearDate. For example, a start on the first of January
            // with i = 11 gives the first of December.
            currentDate = startYearDate.plusMonths(i);
            List<Workout> monthWorkoutList = new ArrayList<>();
            // Only the directly summed values are reset here. The five values taken from
            // WorkoutUtil after the inner loop are reassigned each month, so they need no reset.
            avgPower = 0;
            calories = 0;
            elapsedTime = 0;
            completedIntervals = 0;
            timeInTotalBodyPosition = 0;
            timeInUpperBodyPosition = 0;
            timeInLowerBodyPosition = 0;
            timeInForwardedDirection = 0;
            timeInReverseDirection = 0;
            // Every month scans the whole year's list and matches on year and month of the workout
            // date. Each workout falls into one month, and the work is 12 passes over the list.
            for (Workout workout : workouts) {
                if (workout.getDate().getYear() == currentDate.getYear() &&
                        workout.getDate().getMonthOfYear() == currentDate.getMonthOfYear()) {
                    monthWorkoutList.add(workout);
                    calories += (float) workout.getCalories();
                    elapsedTime += (float) workout.getElapsedTime();
                    completedIntervals += (float) workout.getCompletedIntervals();
                    timeInTotalBodyPosition += (float) workout.getTimeInTotalBodyPosition();
                    timeInUpperBodyPosition += (float) workout.getTimeInUpperBodyPosition();
                    timeInLowerBodyPosition += (float) workout.getTimeInLowerBodyPosition();
                    timeInForwardedDirection += (float) workout.getTimeInForwardedDirection();
                    timeInReverseDirection += (float) workout.getTimeInReverseDirection();
                    // Each workout's power is converted by console type; the month's average is
                    // taken below.
                    avgPower += WorkoutUtil.getAvgPowerByConsoleType(mSharedPreferences, workout.getAvgPower());
                }
            }
            // The empty-month guard keeps a float 0/0 from yielding NaN. For example, two workouts
            // with converted powers 100 and 150 give 125.
            avgPower = monthWorkoutList.isEmpty() ? 0 : avgPower / monthWorkoutList.size();
            // These helpers take the month's sub-list rather than running sums; a month with no
            // workouts passes an empty list.
            resistance = (float) WorkoutUtil.getAvgResistanceSum(monthWorkoutList);
            calorieBurnAvgMin = (float) WorkoutUtil.getCalorieBurnAvgMin(monthWorkoutList);
            avgHeartRate = (float) WorkoutUtil.getAvgHeartRateSum(monthWorkoutList);
            avgRpm = (float) WorkoutUtil.getAvgRPMSum(monthWorkoutList);
            lateralWidth = (float) WorkoutUtil.getLateralWidthSum(monthWorkoutList);
            // Writes month i's values into the rows; the visible and invisible icons come from the
            // base class.
            JournalGraphHelper.setRowItemsValues(rowItems, i, this.visibleIcon, this.invisibleIcon, calories, elapsedTime, resistance, completedIntervals, calorieBurnAvgMin, avgHeartRate, avgRpm, avgPower, lateralWidth, timeInTotalBodyPosition, timeInUpperBodyPosition, timeInLowerBodyPosition, timeInForwardedDirection, timeInReverseDirection);
            JournalGraphHelper.checkIfHaveData(rowItems, calories, elapsedTime, resistance, completedIntervals, calorieBurnAvgMin, avgHeartRate, avgRpm, avgPower, lateralWidth, timeInTotalBodyPosition, timeInUpperBodyPosition, timeInLowerBodyPosition, timeInForwardedDirection, timeInReverseDirection);
        }

        // The year count is a second repository query, run after the loop, so mCurrentUser is
        // already set for this load.
        getUseCaseCallback().onSuccess(new JournalYearGraphsInteractor.ResponseValue(new GraphRowItemParent(getYearWorkoutsCount(startYearDate), rowItems)));
    }

    /**
     * Uses mCurrentUser as left by the most recent loadGraphsData.
     */
    public long getYearWorkoutsCount(DateTime dateTime) {
        return mWorkoutRepository.getCount(new WorkoutsFromYearSpecification(mCurrentUser, dateTime));
    }


    /**
     * loadGraphsData treats the date carried here as the start of the year and charts the twelve
     * months that follow it.
     */
    public static final class RequestValues implements BaseJournalGraphsInteractor.RequestValues {
        private final DateTime startWeekDate;

        public RequestValues(DateTime startWeekDate) {
            this.startWeekDate = startWeekDate;
        }

        DateTime getStartWeekDate() {
            return this.startWeekDate;
        }
    }

    /**
     * Wraps the parent item, which holds the year's workout count and the filled row items.
     */
    public static final class ResponseValue implements BaseJournalGraphsInteractor.ResponseValue {
        private final GraphRowItemParent graphRowItems;

        public ResponseValue(GraphRowItemParent graphRowItems) {
            this.graphRowItems = graphRowItems;
        }

        public GraphRowItemParent getGraphRowItem() {
            return this.graphRowItems;
        }
    }
}
