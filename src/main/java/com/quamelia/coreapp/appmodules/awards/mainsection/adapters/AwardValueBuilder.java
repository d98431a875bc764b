/*
 * Turns an award or award type into the texts and icon its row shows. The title is a string
 * resource looked up by the award type's name, and the icon is chosen from the numeric type. The
 * value text is a per-type format string filled with figures from the award's workout and its date
 * in the default locale's medium date format. For the two weekly types it looks up the matching
 * week in the week repository to count that week's workouts. Types are compared by the numbers of
 * AwardTypeEnum.
 */
package com.quamelia.coreapp.appmodules.awards.mainsection.adapters;

import android.content.Context;
import android.content.SharedPreferences;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.awards.AwardTypeEnum;
import com.quamelia.coreapp.domain.dto.Award;
import com.quamelia.coreapp.domain.dto.AwardType;
import com.quamelia.coreapp.domain.dto.Week;
import com.quamelia.coreapp.domain.utils.WorkoutUtil;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.repository.week.specifications.WeekByDateAndInitialDayTypeSpecification;
import com.quamelia.coreapp.util.DateUtil;
import com.quamelia.coreapp.util.ResourcesUtil;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import java.util.Locale;

/**
 * The texts and icon of an award cell: the award type's title, what the award was won with and
 * when.
 */
public class AwardValueBuilder {

    private final Context mContext;
    private final SharedPreferences mPreferences;
    private final Repository<Week> mWeekRepository;
    /**
     * Locale.getDefault() is read once, when the builder is created, so this instance keeps
     * formatting with that locale.
     */
    private final DateTimeFormatter mDateTimeFormatter = DateTimeFormat.mediumDate().withLocale(Locale.getDefault());

    public AwardValueBuilder(Context context, SharedPreferences preferences, Repository<Week> weekRepository) {
        mContext = context;
        mPreferences = preferences;
        mWeekRepository = weekRepository;
    }

    /** The title is the string whose name is the award type's name. */
    public String getAwardTitle(AwardType awardType) {
        return ResourcesUtil.getStringByKey(awardType.getName(), mContext);
    }

    /**
     * Compares the number against the AwardTypeEnum values one by one. Types 8 to 13, the
     * timed-workout types, and any unknown number match no branch and get the rocket icon. For
     * example, 9 (THIRTY_MIN_COMPLETED) falls through every check.
     */
    public int getAwardImageId(int awardType) {
        if (awardType == AwardTypeEnum.MOST_CALORIES_PER_WORKOUT.getType()) {
            return R.drawable.ic_award_calories_type;
        } else if (awardType == AwardTypeEnum.HIGHEST_AVG_CALORIE_PER_WORKOUT.getType()) {
            return R.drawable.ic_award_flame_type;
        } else if (awardType == AwardTypeEnum.THREE_OR_MORE_WORKOUTS_IN_A_WEEK.getType()) {
            return R.drawable.ic_award_3_times_type;
        } else if (awardType == AwardTypeEnum.MOST_WORKOUTS_WEEK.getType()) {
            return R.drawable.ic_award_most_times_type;
        } else if (awardType == AwardTypeEnum.HIGHEST_RESISTANCE_PER_WORKOUT.getType()) {
            return R.drawable.ic_award_resistance_type;
        } else if (awardType == AwardTypeEnum.BEST_WORKOUT.getType()) {
            return R.drawable.ic_award_best_workout_type;
        } else if (awardType == AwardTypeEnum.FIRST_WORKOUT.getType()) {
            return R.drawable.ic_award_first_workout_type;
        }
        return R.drawable.ic_award_rocket_type;
    }

    /**
     * What the award was won with and when; weekly awards name the week and its workouts.
     */
    public String getAwardValue(Award award) {
        int type = award.getType().getType();
        // Formatted once up front because most branches show this date; the weekly branch formats
        // its own date instead.
        String date = award.getAwardDate().toString(mDateTimeFormatter);
        if (type == AwardTypeEnum.MOST_CALORIES_PER_WORKOUT.getType()) {
            return mContext.getString(R.string.awards_goals_fragment_date_format_most_calories_per_workout, award.getWorkout().getCalories(), date);
        } else if (type == AwardTypeEnum.HIGHEST_AVG_CALORIE_PER_WORKOUT.getType()) {
            return mContext.getString(R.string.awards_goals_fragment_date_format_highest_avg_calories, WorkoutUtil.getAvgCalorieBurnByConsoleType(mPreferences, award.getWorkout()), date);
        } else if (type == AwardTypeEnum.HIGHEST_RESISTANCE_PER_WORKOUT.getType()) {
            return mContext.getString(R.string.awards_goals_fragment_date_format_highest_resistance_per_workout, award.getWorkout().getAvgResistance(), date);
        } else if (type == AwardTypeEnum.THREE_OR_MORE_WORKOUTS_IN_A_WEEK.getType() || type == AwardTypeEnum.MOST_WORKOUTS_WEEK.getType()) {
            // The initial day type decides where the award's week begins. It is used both to find
            // the stored week and to compute the first day shown.
            int initialDayType = award.getInitialDay().getType();
            Week week = mWeekRepository.queryForFirst(new WeekByDateAndInitialDayTypeSpecification(award.getAwardDate(), initialDayType));
            // When no stored week matches, the count falls back to the award's own times value, so
            // the text still shows a number.
            int workouts = week != null ? week.getTotalWorkouts() : award.getTimesValue();
            // Weekly awards show the first day of the week that contains the award date, not the
            // award date itself.
            return mContext.getString(R.string.awards_goals_fragment_week_of, workouts,
                    DateUtil.getFirstDayOfWeek(award.getAwardDate(), initialDayType).toString(mDateTimeFormatter));
        } else if (type == AwardTypeEnum.BEST_WORKOUT.getType()) {
            // The figure is the size of the workout's awards list minus one. A workout whose list
            // holds 3 awards shows 2.
            return mContext.getString(R.string.awards_goals_fragment_date_format_best_workout, award.getWorkout().getAwardsList().size() - 1, date);
        } else if (type == AwardTypeEnum.FIRST_WORKOUT.getType()) {
            // The first-workout award shows nothing but its date.
            return date;
        }
        // All remaining types, including the timed-workout types 8 to 13, use the interval program
        // text with the date.
        return mContext.getString(R.string.awards_goals_fragment_date_format_interval_program, date);
    }
}
