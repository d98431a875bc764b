package com.quamelia.coreapp.appmodules.goals.interactor;

import android.content.Context;

import com.quamelia.coreapp.domain.dto.Goal;
import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.repository.goals.specifications.GoalsFromWeekAndInitialDaySpecification;

import org.joda.time.DateTime;

import java.util.List;

/**
 * Reads the current user's goals of the week that contains a date, for the configured initial day.
 */
public class LoadGoalsInteractor {

    private final Context mContext;
    private final Repository<Goal> mGoalsRepository;
    private final InitialDay mInitialDay;

    public LoadGoalsInteractor(Context context, Repository<Goal> goalsRepository, InitialDay initialDay) {
        mContext = context;
        mGoalsRepository = goalsRepository;
        mInitialDay = initialDay;
    }

    /** The goal of this type in the week, or null when none is set. */
    public Goal loadGoal(User user, DateTime weekDate, int goalType) {
        List<Goal> goals = mGoalsRepository.query(new GoalsFromWeekAndInitialDaySpecification(user, weekDate, mInitialDay.getType()));
        for (Goal goal : goals) {
            if (goal.getType().getType() == goalType) {
                return goal;
            }
        }
        return null;
    }
}
