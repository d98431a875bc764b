/*
 * Builds a week of graph data for the current user: one repository query gets the workouts of the
 * week that starts at the requested date, and a loop over the seven days sums or averages each
 * metric per day and writes it into row items prepared by JournalGraphHelper. The finished rows,
 * with the week's workout count, go to the use case callback in one onSuccess call. mCurrentUser
 * is refreshed on every load and then reused by getWeekWorkoutsCount.
 */
package com.quamelia.coreapp.appmodules.journal.journalgraphs.week.interactor;

import android.content.Context;
import android.content.SharedPreferences;

import com.quamelia.coreapp.appmodules.journal.journalgraphs.mainsection.adapter.GraphRowItem;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.mainsection.adapter.GraphRowItemParent;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.mainsection.interactor.BaseJournalGraphsInteractor;
import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.domain.utils.WorkoutUtil;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.repository.users.specifications.CurrentUserSpecification;
import com.quamelia.coreapp.repository.workouts.specifications.WorkoutsFromWeekSpecification;
import com.quamelia.coreapp.util.JournalGraphHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class JournalWeekGraphsInteractor extends BaseJournalGraphsInteractor {

    private final Repository<Workout> mWorkoutRepository;
    private final Repository<User> mUserRepository;
    /**
     * Set by loadGraphsData; getWeekWorkoutsCount reads it, so it is null until a load has run.
     */
    private User mCurrentUser;
    private final InitialDay mInitialDay;
    private final SharedPreferences mSharedPreferences;

    @Inject
    public JournalWeekGraphsInteractor(Repository<Workout> workoutRepository, Repository<User> userRepository,
                                       InitialDay initialDay, Context context, SharedPreferences sharedPreferences) {
        super(context);
        mUserRepository = userRepository;
        mWorkoutRepository = workoutRepository;
        mInitialDay = initialDay;
        mSharedPreferences = sharedPreferences;
    }

    @Override
    protected void executeGraphUseCase(BaseJournalGraphsInteractor.RequestValues requestValues) {
        // The request must be this class's RequestValues; any other type fails the cast with
        // ClassCastException.
        loadGraphsData(((JournalWeekGraphsInteractor.RequestValues) requestValues).getStartWeekDate());
    }

    private void loadGraphsData(DateTime dateTime) {
        mCurrentUser = mUserRepository.queryForFirst(new CurrentUserSpecification());
        ArrayList<GraphRowItem> rowItems = new ArrayList<>();
        // One query fetches the whole week; the loop below splits it by day in memory.
        List<Workout> weekWorkouts =
                mWorkoutRepository.query(new WorkoutsFromWeekSpecification(mCurrentUser, dateTime, mInitialDay.getType()));
        // Creates the row items once, before the day loop fills them in.
        JournalGraphHelper.addRowItems(rowItems, mContext, 6f);
        // i runs 0 to 6 and is both the day offset from the start date and the column written in
        // the row items.
        for (int i = 0; i < 7; i++) {
            DateTime currentDateTime = dateTime.plusDays(i);
            List<Workout> dayWorkouts = new ArrayList<>();
            float calories = 0.0f;
            float time = 0.0f;
            float intervals = 0.0f;
            float elapsedTimeTotalBody = 0.0f;
            float elapsedTimeUpperBody = 0.0f;
            float elapsedTimeLowerBody = 0.0f;
            float elapsedTimeForward = 0.0f;
            float elapsedTimeReverse = 0.0f;
            float avgPower = 0.0f;
            for (Workout workout : weekWorkouts) {
                DateTime workoutTime = workout.getDate();
                // Year plus day of year match the calendar day and ignore time of day, so a
                // workout late on the start day still lands in column 0; comparing the year keeps
                // the same day number in different years apart.
                if (workoutTime.getYear() == currentDateTime.getYear()
                        && workoutTime.getDayOfYear() == currentDateTime.getDayOfYear()) {
                    dayWorkouts.add(workout);
                    calories += workout.getCalories();
                    time += workout.getElapsedTime();
                    intervals += workout.getCompletedIntervals();
                    elapsedTimeTotalBody += workout.getTimeInTotalBodyPosition();
                    elapsedTimeUpperBody += workout.getTimeInUpperBodyPosition();
                    elapsedTimeLowerBody += workout.getTimeInLowerBodyPosition();
                    elapsedTimeForward += workout.getTimeInForwardedDirection();
                    elapsedTimeReverse += workout.getTimeInReverseDirection();
                    // Each workout's power is converted using the console setting in preferences;
                    // the day's average is taken below.
                    avgPower += WorkoutUtil.getAvgPowerByConsoleType(mSharedPreferences, workout.getAvgPower());
                }
            }
            // Turns the sum into a mean of the converted values; a day without workouts gets 0
            // instead of 0/0. Example: 100 and 140 give 120.
            avgPower = dayWorkouts.isEmpty() ? 0 : avgPower / dayWorkouts.size();
            // The remaining day figures come from WorkoutUtil over the same day list, which is
            // empty on days without workouts.
            float resistance = (float) WorkoutUtil.getAvgResistanceSum(dayWorkouts);
            float averageCalories = (float) WorkoutUtil.getCalorieBurnAvgMin(dayWorkouts);
            float averageHeartRate = (float) WorkoutUtil.getAvgHeartRateSum(dayWorkouts);
            float averageRpm = (float) WorkoutUtil.getAvgRPMSum(dayWorkouts);
            float lateralWidth = (float) WorkoutUtil.getLateralWidthSum(dayWorkouts);
            // visibleIcon and invisibleIcon are inherited; column i gets this day's values.
            JournalGraphHelper.setRowItemsValues(rowItems, i, visibleIcon, invisibleIcon, calories, time, resistance,
                    intervals, averageCalories, averageHeartRate, averageRpm, avgPower, lateralWidth, elapsedTimeTotalBody,
                    elapsedTimeUpperBody, elapsedTimeLowerBody, elapsedTimeForward, elapsedTimeReverse);
            // Called once per day with the same values just written.
            JournalGraphHelper.checkIfHaveData(rowItems, calories, time, resistance, intervals, averageCalories, averageHeartRate,
                    averageRpm, avgPower, lateralWidth, elapsedTimeTotalBody, elapsedTimeUpperBody, elapsedTimeLowerBody,
                    elapsedTimeForward, elapsedTimeReverse);
        }
        // The count is a second query with the same week specification and the user loaded above.
        getUseCaseCallback().onSuccess(new ResponseValue(new GraphRowItemParent(getWeekWorkoutsCount(dateTime), rowItems)));
    }

    public long getWeekWorkoutsCount(DateTime dateTime) {
        return mWorkoutRepository.getCount(new WorkoutsFromWeekSpecification(mCurrentUser, dateTime, mInitialDay.getType()));
    }

    /**
     * Carries the week's first day; its getter is package-private, so only code in this package
     * reads it.
     */
    public static final class RequestValues implements BaseJournalGraphsInteractor.RequestValues {

        private final DateTime mStartWeekDate;

        public RequestValues(DateTime startWeekDate) {
            mStartWeekDate = startWeekDate;
        }

        DateTime getStartWeekDate() {
            return mStartWeekDate;
        }
    }

    /**
     * Wraps the parent item that holds the workout count and the row items.
     */
    public static final class ResponseValue implements BaseJournalGraphsInteractor.ResponseValue {

        private final GraphRowItemParent graphRowItems;

        public ResponseValue(GraphRowItemParent graphRowItems) {
            this.graphRowItems = graphRowItems;
        }

        public GraphRowItemParent getGraphRowItem() {
            return graphRowItems;
        }
    }
}
