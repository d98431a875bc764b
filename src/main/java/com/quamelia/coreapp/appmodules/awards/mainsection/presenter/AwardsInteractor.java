/*
 * Loads the current user's awards and delivers them through the use-case callback, either as the
 * whole list sorted by date or filtered to one award type. executeUseCase picks the path from the
 * request flag, and every query first looks up the current user. For the two weekly-workout types
 * the callback fires twice: first with a single placeholder award marked as loading, then with the
 * full list, where each award's times value has been recomputed from the week-per-user repository.
 * The award count filters by the initial day read from preferences instead of the injected
 * InitialDay.
 */
package com.quamelia.coreapp.appmodules.awards.mainsection.presenter;

import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import com.quamelia.coreapp.appmodules.awards.AwardTypeEnum;
import com.quamelia.coreapp.domain.dto.Award;
import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.domain.dto.WeekPerUser;
import com.quamelia.coreapp.domain.utils.AwardsUtil;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.repository.awards.specifications.AllAwardsSpecification;
import com.quamelia.coreapp.repository.awards.specifications.GetAwardsByAwardTypeAndInitialDaySpecification;
import com.quamelia.coreapp.repository.users.specifications.CurrentUserSpecification;
import com.quamelia.coreapp.repository.weekperuser.specifications.WeekPerUserTotalWorkoutByInitialDaySpecification;
import com.quamelia.coreapp.usecasehandler.UseCase;
import com.quamelia.coreapp.util.DateUtil;

import dagger.internal.Preconditions;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class AwardsInteractor extends UseCase<AwardsInteractor.RequestValues, AwardsInteractor.ResponseValue> implements AwardsInteractorContract {

    private final Repository<WeekPerUser> mWeekPerUserRepository;
    private final Repository<User> mUserRepository;
    private final InitialDay mInitialDay;
    private Repository<Award> mAwardsRepository;

    private SharedPreferences mPreferences;

    public AwardsInteractor(@NonNull Repository<Award> mAwardsRepository,
                            @NonNull Repository<WeekPerUser> weekPerUserRepository,
                            Repository<User> userRepository,
                            InitialDay initialDay, SharedPreferences preferences) {
        this.mAwardsRepository = mAwardsRepository;
        this.mWeekPerUserRepository = weekPerUserRepository;
        this.mUserRepository = userRepository;
        this.mInitialDay = initialDay;
        this.mPreferences = preferences;

    }

    @Override
    protected void executeUseCase(final AwardsInteractor.RequestValues requestValues) {
        if (requestValues.isRequiredAllAwards()) {
            getAllAwards();
        } else {
            getAllAwardsByType(requestValues.getType());
        }
    }

    @Override
    public void getAllAwards() {
        User user = mUserRepository.queryForFirst(new CurrentUserSpecification());
        // The list queries filter by the injected mInitialDay's type, and the all-awards list is
        // sorted in ascending order by sort date before delivery.
        List<Award> awards = AwardsUtil.sortAwardsListBySortDateInAscendingOrder(mAwardsRepository.query(new AllAwardsSpecification(user, mInitialDay.getType())));
        // A null result becomes an empty list, because ResponseValue rejects null.
        ResponseValue responseValue = new ResponseValue(awards == null ? new ArrayList<>() : awards, true);
        getUseCaseCallback().onSuccess(responseValue);
    }

    @Override
    public void getAllAwardsByType(int type) {
        User user = mUserRepository.queryForFirst(new CurrentUserSpecification());
        List<Award> awards = mAwardsRepository.query(new GetAwardsByAwardTypeAndInitialDaySpecification(user, type, mInitialDay.getType()));
        ResponseValue responseValue = new ResponseValue(awards == null ? new ArrayList<>() : awards, false);
        // Weekly types with at least one award take the two-step path; any other type, or an empty
        // or null result, gets a single callback.
        if ((type == AwardTypeEnum.THREE_OR_MORE_WORKOUTS_IN_A_WEEK.getType() ||
                type == AwardTypeEnum.MOST_WORKOUTS_WEEK.getType()) && awards != null && !awards.isEmpty()) {
            perWeekAwards(user, awards);
        } else {
            // Only the first award is flagged to animate its pop-up; for example, three awards of
            // a non-weekly type produce one callback with award 0 flagged.
            if (responseValue.getAwards().size() > 0) {
                responseValue.getAwards().get(0).setForceShowPopUpAnimation(true);
                getUseCaseCallback().onSuccess(responseValue);
            } else {
                getUseCaseCallback().onSuccess(responseValue);
            }

        }
    }

    private void perWeekAwards(User user, List<Award> awards) {
        // The interim response holds a new Award built from the first award's fields, so the flags
        // set on it leave the list items passed to loadAwardTimesPerWeek untouched.
        ResponseValue responseValue = new ResponseValue(new ArrayList<>(), false);
        Award award = new Award();
        award.setTimesValue(awards.get(0).getTimesValue());
        award.setUniqueIdentifier(awards.get(0).getUniqueIdentifier());
        award.setInitialDay(awards.get(0).getInitialDay());
        award.setType(awards.get(0).getType());
        award.setUser(awards.get(0).getUser());
        award.setWorkout(awards.get(0).getWorkout());
        award.setAwardDate(awards.get(0).getAwardDate());
        award.setNeedShowLoadingData(true); // Needs to show loading state when it's per week award
        award.setForceShowPopUpAnimation(true);
        responseValue.getAwards().add(award);
        //This is done in order to show loading for its view holder
        getUseCaseCallback().onSuccess(responseValue);
        // Runs synchronously after the first callback, so the same callback receives the loading
        // placeholder and then the filled list.
        loadAwardTimesPerWeek(user, awards);
    }

    private void loadAwardTimesPerWeek(User user, List<Award> perWeekAwards) {
        // Each award's times value is replaced with the repository's maximum weekly total for its
        // own award date and its own initial day type, not mInitialDay.
        for (Award perWeekAward : perWeekAwards) {
            perWeekAward.setTimesValue(getAmountWorkoutsInWeek(
                    user,
                    perWeekAward.getAwardDate(),
                    perWeekAward.getInitialDay().getType()));
        }
        // The only caller passes a non-empty list, so this always clears the flags on the real
        // first item, ending the loading state that the placeholder showed.
        if (perWeekAwards.size() > 0) {
            perWeekAwards.get(0).setNeedShowLoadingData(false);
            perWeekAwards.get(0).setForceShowPopUpAnimation(false);
        }
        ResponseValue responseValue = new ResponseValue(perWeekAwards, false);
        getUseCaseCallback().onSuccess(responseValue);
    }

    @Override
    public long getAwardsCount() {
        User user = mUserRepository.queryForFirst(new CurrentUserSpecification());
        // Unlike the list queries, the count uses DateUtil.getCurrentInitialDay(mPreferences) as
        // its initial-day filter; this is the only use of mPreferences.
        return mAwardsRepository.getCount(new AllAwardsSpecification(user, DateUtil.getCurrentInitialDay(mPreferences)));
    }

    private int getAmountWorkoutsInWeek(User user, DateTime awardDate, int initialDayType) {
        // Takes the maximum weekly total-workout value for that user, week and initial day,
        // narrowed to an int.
        return mWeekPerUserRepository.queryMaxValue(new WeekPerUserTotalWorkoutByInitialDaySpecification(user, awardDate, initialDayType)).intValue();
    }

    /**
     * The type is read only when requiredAllAwards is false.
     */
    static final class RequestValues implements UseCase.RequestValues {
        private boolean requiredAllAwards;
        private int mType;

        RequestValues(boolean isRequireAllAwards, int type) {
            this.requiredAllAwards = isRequireAllAwards;
            this.mType = type;
        }

        boolean isRequiredAllAwards() {
            return requiredAllAwards;
        }

        public int getType() {
            return mType;
        }
    }

    static final class ResponseValue implements UseCase.ResponseValue {

        private final boolean mRequiredAllAwards;
        private final List<Award> mAwards;

        ResponseValue(@NonNull List<Award> awards, boolean isRequiredAllAwards) {
            // Dagger's Preconditions throws a NullPointerException with this message if the list
            // is null.
            mAwards = Preconditions.checkNotNull(awards, "tasks cannot be null!");
            mRequiredAllAwards = isRequiredAllAwards;
        }

        public List<Award> getAwards() {
            return mAwards;
        }

        boolean isRequiredAllAwards() {
            return mRequiredAllAwards;
        }
    }

}
