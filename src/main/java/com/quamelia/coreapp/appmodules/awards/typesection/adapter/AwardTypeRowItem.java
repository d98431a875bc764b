package com.quamelia.coreapp.appmodules.awards.typesection.adapter;

import com.quamelia.coreapp.domain.dto.Award;
import com.quamelia.coreapp.domain.dto.AwardType;

/**
 * One award type and the current user's latest award of it, null when never won.
 */
public class AwardTypeRowItem {

    private final AwardType mAwardType;
    private final Award mLastWonAward;

    public AwardTypeRowItem(AwardType awardType, Award lastWonAward) {
        mAwardType = awardType;
        mLastWonAward = lastWonAward;
    }

    public AwardType getAwardType() {
        return mAwardType;
    }

    public Award getLastWonAward() {
        return mLastWonAward;
    }
}
