/*
 * Builds the rows for the award-types list. getAwardTypes loads every award type and pairs each
 * one with the current user's most recent award of that type. It then passes the finished rows to
 * the response callback in a single call. The constructor injects the three repositories and the
 * initial-day setting, and the class only reads them.
 */
package com.quamelia.coreapp.appmodules.awards.typesection.interactor;

import com.quamelia.coreapp.appmodules.awards.AwardTypeEnum;
import com.quamelia.coreapp.appmodules.awards.typesection.AwardTypesContract;
import com.quamelia.coreapp.appmodules.awards.typesection.adapter.AwardTypeRowItem;
import com.quamelia.coreapp.domain.dto.Award;
import com.quamelia.coreapp.domain.dto.AwardType;
import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.repository.awards.specifications.MostRecentAwardByTypeSpecification;
import com.quamelia.coreapp.repository.awardtypes.specifications.GetAllAwardTypesSpecification;
import com.quamelia.coreapp.repository.users.specifications.CurrentUserSpecification;

import java.util.ArrayList;
import java.util.List;

public class AwardTypesInteractor implements AwardTypesContract.AwardTypesInteractor {

    private final Repository<AwardType> mAwardTypeRepository;
    private final Repository<Award> mAwardRepository;
    private final Repository<User> mUserRepository;
    /**
     * Gives the period value used for the three weekly award types in getAwardTypeLastWonAward.
     */
    private final InitialDay mInitialDay;

    public AwardTypesInteractor(Repository<AwardType> awardTypeRepository, Repository<Award> awardRepository,
                                Repository<User> userRepository, InitialDay initialDay) {
        mAwardTypeRepository = awardTypeRepository;
        mAwardRepository = awardRepository;
        mUserRepository = userRepository;
        mInitialDay = initialDay;
    }


    @Override
    public void getAwardTypes(AwardTypesContract.AwardTypesInteractorResponse awardTypesInteractorResponse) {
        // Rows follow the order the repository returns, one row per type. If there are no types,
        // an empty list is still delivered.
        List<AwardType> awardTypes = mAwardTypeRepository.query(new GetAllAwardTypesSpecification());
        List<AwardTypeRowItem> awardTypeRowItemList = new ArrayList<>();
        for (AwardType awardType : awardTypes) {
            Award lastAward = getAwardTypeLastWonAward(awardType);
            awardTypeRowItemList.add(new AwardTypeRowItem(awardType, lastAward));
        }

        // The callback runs once, on the calling thread, after every lookup has finished.
        awardTypesInteractorResponse.getAwardTypesResponse(awardTypeRowItemList);
    }


    /**
     * Get last won award of the provided award type
     */
    private Award getAwardTypeLastWonAward(AwardType awardType) {

        // The current user is looked up again for each award type, so ten types cost ten user
        // queries plus ten award queries.
        User user = mUserRepository.queryForFirst(new CurrentUserSpecification());

        // Weekly awards use the initial day of the week as period, the others use period 3
        int awardPeriod = AwardTypeEnum.MOST_WORKOUTS_WEEK.getType() == awardType.getType()
                || AwardTypeEnum.BEST_WORKOUT.getType() == awardType.getType()
                || AwardTypeEnum.THREE_OR_MORE_WORKOUTS_IN_A_WEEK.getType() == awardType.getType() ?
                mInitialDay.getType() : 3;

        // The user, the numeric type code and the chosen period all go into the same
        // specification.
        return mAwardRepository.queryForFirst(
                new MostRecentAwardByTypeSpecification(user, awardType.getType(), awardPeriod));
    }
}
