/*
 * Builds the rows for the awards-and-goals list. It loads the current user's awards and
 * achievements, filtered by the injected first-day-of-week type, and turns each one into a RowItem
 * holding a date caption, a title, an icon id and a millisecond timestamp. It then returns them
 * newest first through the use case callback. Weekly awards are dated at the start of their week,
 * so both their caption and their sort key use that day. Some captions need an extra repository
 * query for the week's workout count. getAchievementsAndAwardsCount applies the same two filters
 * but only counts.
 */
package com.quamelia.coreapp.appmodules.home.achievements.interactor;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.awards.AwardTypeEnum;
import com.quamelia.coreapp.appmodules.home.achievements.adapter.RowItem;
import com.quamelia.coreapp.domain.dto.Achievement;
import com.quamelia.coreapp.domain.dto.Award;
import com.quamelia.coreapp.domain.dto.GoalType;
import com.quamelia.coreapp.domain.dto.GoalTypeEnum;
import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.domain.dto.WeekPerUser;
import com.quamelia.coreapp.domain.utils.AwardsUtil;
import com.quamelia.coreapp.domain.utils.WorkoutUtil;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.repository.achievements.specifications.AllAchievementsSpecification;
import com.quamelia.coreapp.repository.awards.specifications.AllAwardsSpecification;
import com.quamelia.coreapp.repository.users.specifications.CurrentUserSpecification;
import com.quamelia.coreapp.repository.weekperuser.specifications.WeekPerUserTotalWorkoutByInitialDaySpecification;
import com.quamelia.coreapp.usecasehandler.UseCase;
import com.quamelia.coreapp.util.DateUtil;
import com.quamelia.coreapp.util.ResourcesUtil;

import dagger.internal.Preconditions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class AchievementsInteractor extends UseCase<AchievementsInteractor.RequestValues, AchievementsInteractor.ResponseValue> {

    private final Repository<User> mUserRepository;
    private final Repository<Award> mAwardsRepository;
    private final Repository<Achievement> mAchievementRepository;
    private final Repository<WeekPerUser> mWeekPerUserRepository;
    private final Context mContext;

    /**
     * Medium date style in the default locale, fixed at construction; a locale change afterwards
     * is not picked up by this instance.
     */
    private final DateTimeFormatter mDateTimeFormatter = DateTimeFormat.mediumDate().withLocale(Locale.getDefault());
    private SharedPreferences mPreferences;
    /**
     * Provides the week-start type used by both query filters and by the weekly date adjustments.
     */
    private final InitialDay mInitialDay;

    @Inject
    public AchievementsInteractor(SharedPreferences sharedPreferences, Repository<Award> awardsRepository, Repository<User> userRepository, Repository<Achievement> achievementRepository, Context context, Repository<WeekPerUser> weekPerUserRepository, InitialDay initialDay) {
        mPreferences = sharedPreferences;
        mUserRepository = userRepository;
        mAwardsRepository = awardsRepository;
        mAchievementRepository = achievementRepository;
        mContext = context;
        mInitialDay = initialDay;
        mWeekPerUserRepository = weekPerUserRepository;
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        // Runs synchronously and reports only success, possibly with an empty list; a repository
        // exception propagates to the caller instead of reaching the callback.
        getUseCaseCallback().onSuccess(new ResponseValue(getAllAwardsAndAchievements()));
    }

    /**
     * Uses the same two specifications as getAllAwardsAndAchievements but asks only for counts, so
     * no rows are built.
     */
    public long getAchievementsAndAwardsCount() {
        User currentUser = mUserRepository.queryForFirst(new CurrentUserSpecification());
        long awardsCount = mAwardsRepository.getCount(new AllAwardsSpecification(currentUser, mInitialDay.getType()));
        long achievementsCount = mAchievementRepository.getCount(new AllAchievementsSpecification(currentUser, mInitialDay.getType()));
        return awardsCount + achievementsCount;
    }

    private List<RowItem> getAllAwardsAndAchievements() {
        User currentUser = mUserRepository.queryForFirst(new CurrentUserSpecification());
        List<Award> awards = mAwardsRepository.query(new AllAwardsSpecification(currentUser, mInitialDay.getType()));
        List<Achievement> achievements = mAchievementRepository.query(new AllAchievementsSpecification(currentUser, mInitialDay.getType()));
        List<RowItem> awardsAchievementsList = new ArrayList<>();

        for (Award award : awards) {
            DateTime awardDate;
            // For weekly awards, both the displayed date and the sort timestamp move back to the
            // first day of that week, based on mInitialDay.
            if (AwardsUtil.isWeeklyAward(award)) {
                awardDate = DateUtil.getFirstDayOfWeek(award.getAwardDate(), mInitialDay.getType());
            } else {
                awardDate = award.getAwardDate();
            }

            // The RowItem arguments are, in order: date caption, title text, icon resource and the
            // millisecond key used for sorting.
            RowItem rowItem = new RowItem(getAwardDate(currentUser, award, awardDate), getAwardRowText(award), getAwardRowImageId(award), awardDate.getMillis());
            awardsAchievementsList.add(rowItem);
        }

        for (Achievement achievement : achievements) {
            // Every achievement gets the same goal icon; the formatted achievement date is passed
            // in, and the weekly-goal caption swaps it for the week start.
            RowItem rowItem = new RowItem(getDateForAchievement(achievement, achievement.getGoalAchievementDate().toString(mDateTimeFormatter)), getStringForAchievement(achievement.getGoalType()), R.drawable.ic_award_goal, achievement.getGoalAchievementDate().getMillis());
            awardsAchievementsList.add(rowItem);
        }

        // The two lists are merged unsorted above, so only this call puts awards and achievements
        // into one timeline.
        sortDataListByDate(awardsAchievementsList);

        return awardsAchievementsList;
    }

    /**
     * Chooses the caption format by comparing the award type id with each AwardTypeEnum value in
     * turn; any type not listed falls through to the interval-program format. The two weekly types
     * count workouts with a repository query and compute the week start from the award's own
     * initial day, not from mInitialDay. For BEST_WORKOUT the number shown is the size of the
     * workout's award list minus one, so three awards show 2.
     */
    private String getAwardDate(User currentUser, Award award, DateTime awardDate) {
        if (award.getType().getType() == AwardTypeEnum.MOST_CALORIES_PER_WORKOUT.getType())
            return mContext.getString(R.string.awards_goals_fragment_date_format_most_calories_per_workout, award.getWorkout().getCalories(), awardDate.toString(mDateTimeFormatter));
        else if (award.getType().getType() == AwardTypeEnum.HIGHEST_AVG_CALORIE_PER_WORKOUT.getType())
            return mContext.getString(R.string.awards_goals_fragment_date_format_highest_avg_calories, WorkoutUtil.getAvgCalorieBurnByConsoleType(mPreferences, award.getWorkout()), awardDate.toString(mDateTimeFormatter));
        else if (award.getType().getType() == AwardTypeEnum.THREE_OR_MORE_WORKOUTS_IN_A_WEEK.getType())
            return mContext.getString(R.string.awards_goals_fragment_week_of, getAmountWorkoutsInWeek(currentUser, award.getAwardDate(), award.getInitialDay().getType()), DateUtil.getFirstDayOfWeek(awardDate, award.getInitialDay().getType()).toString(mDateTimeFormatter));
        else if (award.getType().getType() == AwardTypeEnum.MOST_WORKOUTS_WEEK.getType())
            return mContext.getString(R.string.awards_goals_fragment_week_of, getAmountWorkoutsInWeek(currentUser, award.getAwardDate(), award.getInitialDay().getType()), DateUtil.getFirstDayOfWeek(awardDate, award.getInitialDay().getType()).toString(mDateTimeFormatter));
        else if (award.getType().getType() == AwardTypeEnum.HIGHEST_RESISTANCE_PER_WORKOUT.getType())
            return mContext.getString(R.string.awards_goals_fragment_date_format_highest_resistance_per_workout, award.getWorkout().getAvgResistance(), awardDate.toString(mDateTimeFormatter));
        else if (award.getType().getType() == AwardTypeEnum.BEST_WORKOUT.getType())
            return mContext.getString(R.string.awards_goals_fragment_date_format_best_workout, award.getWorkout().getAwardsList().size() - 1, awardDate.toString(mDateTimeFormatter));
        else if (award.getType().getType() == AwardTypeEnum.FIRST_WORKOUT.getType())
            return awardDate.toString(mDateTimeFormatter);
        else
            return mContext.getString(R.string.awards_goals_fragment_date_format_interval_program, awardDate.toString(mDateTimeFormatter));
    }

    /**
     * Sorts in descending order because c2 is compared with c1; timestamps 1000 and 2000 end up as
     * 2000, 1000. Collections.sort is stable, so rows with equal timestamps keep their order,
     * awards before achievements.
     */
    private void sortDataListByDate(List<RowItem> awardsAchievementsList) {
        Collections.sort(awardsAchievementsList, new Comparator<RowItem>() {
            public int compare(RowItem c1, RowItem c2) {
                Long item1Long = c1.getLongDate();
                return Long.valueOf(c2.getLongDate()).compareTo(item1Long);
            }
        });
    }

    private String getAwardRowText(Award award) {
        // The award type's name is used as a string resource key, so the title depends on a
        // resource with that exact name existing.
        return ResourcesUtil.getStringByKey(award.getType().getName(), mContext);
    }

    /**
     * Picks the icon with the same type checks as getAwardDate; any type not listed gets the
     * rocket icon.
     */
    private int getAwardRowImageId(Award award) {
        if (award.getType().getType() == AwardTypeEnum.MOST_CALORIES_PER_WORKOUT.getType())
            return R.drawable.ic_award_calories_type;
        else if (award.getType().getType() == AwardTypeEnum.HIGHEST_AVG_CALORIE_PER_WORKOUT.getType())
            return R.drawable.ic_award_flame_type;
        else if (award.getType().getType() == AwardTypeEnum.THREE_OR_MORE_WORKOUTS_IN_A_WEEK.getType())
            return R.drawable.ic_award_3_times_type;
        else if (award.getType().getType() == AwardTypeEnum.MOST_WORKOUTS_WEEK.getType())
            return R.drawable.ic_award_most_times_type;
        else if (award.getType().getType() == AwardTypeEnum.HIGHEST_RESISTANCE_PER_WORKOUT.getType())
            return R.drawable.ic_award_resistance_type;
        else if (award.getType().getType() == AwardTypeEnum.BEST_WORKOUT.getType())
            return R.drawable.ic_award_best_workout_type;
        else if (award.getType().getType() == AwardTypeEnum.FIRST_WORKOUT.getType())
            return R.drawable.ic_award_first_workout_type;
        else
            return R.drawable.ic_award_rocket_type;
    }

    /**
     * Only the workouts-per-week and calories goal types are checked; any other goal type gets the
     * time-goal text.
     */
    private String getStringForAchievement(GoalType goalType) {
        if (goalType.getType() == GoalTypeEnum.WORKOUTS_PER_WEEK.type())
            return mContext.getString(R.string.awards_goals_fragment_workouts_week_goal_format);
        else if (goalType.getType() == GoalTypeEnum.CALORIES_PER_WORKOUT.type())
            return mContext.getString(R.string.awards_goals_fragment_calorie_goal_format);
        else
            return mContext.getString(R.string.awards_goals_fragment_time_goal_format);
    }

    /**
     * The weekly goal shows the first day of its week and ignores the date passed in; the calorie
     * and fallback time formats use that date as given.
     */
    private String getDateForAchievement(Achievement achievement, String date) {
        if (achievement.getGoalType().getType() == GoalTypeEnum.WORKOUTS_PER_WEEK.type())
            return mContext.getString(R.string.awards_goals_fragment_workouts_week_goal_date_format, DateUtil.getFirstDayOfWeek(achievement.getGoalAchievementDate(), mInitialDay.getType()).toString(mDateTimeFormatter));
        else if (achievement.getGoalType().getType() == GoalTypeEnum.CALORIES_PER_WORKOUT.type())
            return mContext.getString(R.string.awards_goals_fragment_workouts_calorie_goal_date_format, date);
        else
            return mContext.getString(R.string.awards_goals_fragment_workouts_time_goal_date_format, date);
    }

    private int getAmountWorkoutsInWeek(User currentUser, DateTime date, int type) {
        // Takes the largest stored total-workout value for this user and week and truncates it to
        // int for the caption.
        return mWeekPerUserRepository.queryMaxValue(new WeekPerUserTotalWorkoutByInitialDaySpecification(currentUser, date, type)).intValue();
    }


    /**
     * Carries no inputs; the interactor reads everything it needs from its repositories and the
     * current user.
     */
    public static final class RequestValues implements UseCase.RequestValues {

    }

    public static final class ResponseValue implements UseCase.ResponseValue {

        private final List<RowItem> mRowItems;

        ResponseValue(@NonNull List<RowItem> items) {
            // Rejects a null list with NullPointerException; an empty list is accepted.
            mRowItems = Preconditions.checkNotNull(items, "tasks cannot be null!");
        }

        public List<RowItem> getRowItems() {
            return mRowItems;
        }

    }
}
