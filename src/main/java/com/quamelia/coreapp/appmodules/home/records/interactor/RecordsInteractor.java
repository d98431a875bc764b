/*
 * Builds the records screen's list of personal bests for the current user and hands it to the
 * use-case callback. Both executeUseCase and a direct call to loadRecycleViewItems first load the
 * current user into mCurrentUser. Eight private helpers then each run one max-value query against
 * the workout or week-per-user repository, format the number, and wrap it in a RecordRowItem with
 * a string label and white color. The finished list is wrapped in ResponseValue and passed to
 * onSuccess. The helpers read mCurrentUser, so they only work after loadRecycleViewItems has set
 * it.
 */
package com.quamelia.coreapp.appmodules.home.records.interactor;

import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import com.quamelia.coreapp.appmodules.home.records.RecordsContract;
import com.quamelia.coreapp.appmodules.home.records.adapter.RecordRowItem;
import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.domain.dto.WeekPerUser;
import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.domain.utils.WorkoutUtil;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.repository.users.specifications.CurrentUserSpecification;
import com.quamelia.coreapp.repository.weekperuser.specifications.WeekPerUserMaxValueSpecification;
import com.quamelia.coreapp.repository.workouts.specifications.WorkoutMaxValueSpecification;
import com.quamelia.coreapp.usecasehandler.UseCase;
import com.quamelia.coreapp.util.DateUtil;

import dagger.internal.Preconditions;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * {@link RecordsContract.Interactor} for Records Screen
 */

public class RecordsInteractor extends UseCase<RecordsInteractor.RequestValues, RecordsInteractor.ResponseValue>
        implements RecordsContract.Interactor {

    /**
     * Weekly totals come from this repository, while per-workout maxima come from
     * mWorkoutRepository.
     */
    private final Repository<WeekPerUser> mWeekPerUserRepository;
    private final Repository<Workout> mWorkoutRepository;
    private final Repository<User> mUserRepository;
    /**
     * Its type is passed to both weekly queries, in the slot where workout queries pass -1L.
     */
    private final InitialDay mInitialDay;
    /**
     * Read by WorkoutUtil to adjust the burn-rate and power values before they are displayed.
     */
    private final SharedPreferences mPreferences;

    /**
     * Set at the start of every loadRecycleViewItems call and read by every row helper below; it
     * is null until the first call.
     */
    private User mCurrentUser;

    @Inject
    public RecordsInteractor(Repository<WeekPerUser> weekPerUserRepository,
                             Repository<Workout> workoutRepository,
                             Repository<User> userRepository,
                             InitialDay initialDay,
                             SharedPreferences preferences) {

        mWeekPerUserRepository = weekPerUserRepository;
        mWorkoutRepository = workoutRepository;
        mUserRepository = userRepository;
        mInitialDay = initialDay;
        mPreferences = preferences;


    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        // The request carries no data, so execution ignores it and just rebuilds the whole list.
        loadRecycleViewItems();
    }

    @Override
    public void loadRecycleViewItems() {

        // Queried afresh on each call, so a change of current user is picked up the next time the
        // list loads.
        mCurrentUser = mUserRepository.queryForFirst(new CurrentUserSpecification());
        List<RecordRowItem> rowItems = new ArrayList<>();

        // Rows are appended in a fixed order, so the list always holds exactly eight items in this
        // order.
        rowItems.add(getMostTimePerWorkout());
        rowItems.add(getMostTimePerWeek());
        rowItems.add(getMostCaloriesPerWorkout());
        rowItems.add(getMostCaloriesPerWeek());
        rowItems.add(getHighestBurnRatePerWorkout());
        rowItems.add(getHighestAvgResistancePerWorkout());
        rowItems.add(getHighestAvgRPM());
        rowItems.add(getHighestAvgPower());

        ResponseValue responseValue = new ResponseValue(rowItems);
        // The callback is invoked before this method returns, so a callback must already be set
        // when the use case runs.
        getUseCaseCallback().onSuccess(responseValue);
    }

    private RecordRowItem getMostTimePerWorkout() {

        // The maximum is unboxed with longValue, so the repository must return a non-null Number.
        // For example, 3600 stored seconds become 3600000 ms for DateUtil.
        long mostTime = mWorkoutRepository.queryMaxValue(new WorkoutMaxValueSpecification(mCurrentUser,
                "elapsedTime", -1L)).longValue();

        // stored in seconds, formatted from milliseconds
        String stringTime = DateUtil.getTimeFormat(mostTime * 1000L);

        return new RecordRowItem(com.quamelia.coreapp.R.string.records_fragment_most_time_per_workout, stringTime,
                com.quamelia.coreapp.R.color.white);
    }

    private RecordRowItem getMostTimePerWeek() {

        long mostTime = mWeekPerUserRepository.queryMaxValue(new WeekPerUserMaxValueSpecification(mCurrentUser,
                "total_time",
                mInitialDay.getType())).longValue();

        // This uses the same seconds-to-milliseconds step: a best week of 5400 seconds reaches
        // DateUtil as 5400000 ms.
        String stringTime = DateUtil.getTimeFormat(mostTime * 1000L);

        return new RecordRowItem(com.quamelia.coreapp.R.string.records_fragment_most_time_per_week, stringTime,
                com.quamelia.coreapp.R.color.white);
    }

    private RecordRowItem getMostCaloriesPerWorkout() {

        // The Number is turned into text with String.valueOf and no rounding, unlike the
        // two-decimal rows below.
        String stringCalories = String.valueOf(mWorkoutRepository.queryMaxValue(new WorkoutMaxValueSpecification(mCurrentUser,
                "total_calories", -1L)));

        return new RecordRowItem(com.quamelia.coreapp.R.string.records_fragment_most_calories_per_workout, stringCalories,
                com.quamelia.coreapp.R.color.white);
    }

    private RecordRowItem getMostCaloriesPerWeek() {

        // Weekly calories use the week-per-user repository and the initial-day type instead of
        // -1L.
        String stringCalories = String.valueOf(mWeekPerUserRepository.queryMaxValue(new WeekPerUserMaxValueSpecification(mCurrentUser,
                "total_calories",
                mInitialDay.getType())));

        return new RecordRowItem(com.quamelia.coreapp.R.string.records_fragment_most_calories_per_week, stringCalories,
                com.quamelia.coreapp.R.color.white);
    }

    private RecordRowItem getHighestBurnRatePerWorkout() {

        double burnRate = mWorkoutRepository.queryMaxValue(new WorkoutMaxValueSpecification(mCurrentUser,
                "avg_calorie_burn_rate_per_minute", -1L)).doubleValue();

        // The raw maximum is converted by WorkoutUtil using the preferences before it is formatted
        // to two decimals.
        double avgCalorieBurnByConsoleType = WorkoutUtil.getAvgCalorieBurnByConsoleType(mPreferences, burnRate);

        return new RecordRowItem(com.quamelia.coreapp.R.string.records_fragment_highest_burn_rate,
                WorkoutUtil.convertDoubleValueToStringWithTwoDecimals(avgCalorieBurnByConsoleType),
                com.quamelia.coreapp.R.color.white);
    }

    private RecordRowItem getHighestAvgResistancePerWorkout() {

        // Resistance is only formatted to two decimals, with no preference-based conversion,
        // unlike burn rate and power.
        double resistance = mWorkoutRepository.queryMaxValue(new WorkoutMaxValueSpecification(mCurrentUser, "avg_resistance", -1L)).doubleValue();

        return new RecordRowItem(com.quamelia.coreapp.R.string.records_fragment_highest_avg_resistance,
                WorkoutUtil.convertDoubleValueToStringWithTwoDecimals(resistance), com.quamelia.coreapp.R.color.white);
    }

    private RecordRowItem getHighestAvgRPM() {

        double rpm = mWorkoutRepository.queryMaxValue(new WorkoutMaxValueSpecification(mCurrentUser,
                "avgRPM", -1L)).doubleValue();

        return new RecordRowItem(com.quamelia.coreapp.R.string.records_fragment_highest_avg_rpm,
                WorkoutUtil.convertDoubleValueToStringWithTwoDecimals(rpm), com.quamelia.coreapp.R.color.white);
    }

    private RecordRowItem getHighestAvgPower() {

        double power = mWorkoutRepository.queryMaxValue(new WorkoutMaxValueSpecification(mCurrentUser,
                "avgPower", -1L)).doubleValue();

        // Like burn rate, power passes through a preference-dependent WorkoutUtil conversion
        // before formatting.
        double avgPowerByConsoleType = WorkoutUtil.getAvgPowerByConsoleType(mPreferences, power);

        return new RecordRowItem(com.quamelia.coreapp.R.string.records_fragment_highest_avg_power,
                WorkoutUtil.convertDoubleValueToStringWithTwoDecimals(avgPowerByConsoleType), com.quamelia.coreapp.R.color.white);
    }

    /**
     * An empty marker type, since the use case takes no input.
     */
    public static final class RequestValues implements UseCase.RequestValues {

        public RequestValues(){
        }
    }

    public static final class ResponseValue implements UseCase.ResponseValue {

        private final List<RecordRowItem> mRowItems;

        public ResponseValue(@NonNull List<RecordRowItem> rowItems) {
            // A null list is rejected with a NullPointerException. The reference is stored as
            // given, so getRowItems returns the same list instance the interactor built.
            mRowItems = Preconditions.checkNotNull(rowItems, "tasks cannot be null!");
        }

        public List<RecordRowItem> getRowItems() {
            return mRowItems;
        }
    }
}
