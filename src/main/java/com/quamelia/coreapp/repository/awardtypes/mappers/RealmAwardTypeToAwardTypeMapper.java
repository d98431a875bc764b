/*
 * Copies a stored award type's type code and name into a new domain AwardType; only the
 * one-argument map does this, and the others return null.
 */
package com.quamelia.coreapp.repository.awardtypes.mappers;

import com.quamelia.coreapp.domain.dto.AwardType;
import com.quamelia.coreapp.repository.Mapper;
import com.quamelia.coreapp.repository.realmdomain.RealmAwardType;

public class RealmAwardTypeToAwardTypeMapper implements Mapper<RealmAwardType, AwardType> {

    @Override
    public AwardType map(RealmAwardType source) {
        // A new object on each call, so the copied values outlive the Realm the source came from.
        AwardType awardType = new AwardType();
        awardType.setType(source.getType());
        awardType.setName(source.getName());
        return awardType;
    }

    @Override
    public AwardType map(RealmAwardType source, AwardType target) {
        return null;
    }

    @Override
    public AwardType mapOneLevel(RealmAwardType source) {
        return null;
    }

    @Override
    public AwardType mapTwoLevelsLight(RealmAwardType source) {
        return null;
    }

    @Override
    public AwardType mapLight(RealmAwardType source) {
        return null;
    }
}
