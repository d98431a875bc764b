/*
 * Builds a detached InitialDay from a stored RealmInitialDay by copying its type number, its only
 * field; InitialDayRealmRepository calls it before closing the Realm, and only map(source) gives a
 * result.
 */
package com.quamelia.coreapp.repository.initialday.mappers;

import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.repository.Mapper;
import com.quamelia.coreapp.repository.realmdomain.RealmInitialDay;

public class RealmInitialDayToInitialDayMapper implements Mapper<RealmInitialDay, InitialDay> {

    @Override
    public InitialDay map(RealmInitialDay source) {
        if (source == null) {
            return null;
        }
        // A new object on each call, so callers can change it or keep it after the Realm closes.
        InitialDay initialDay = new InitialDay();
        initialDay.setType(source.getType());
        return initialDay;
    }

    @Override
    public InitialDay map(RealmInitialDay source, InitialDay target) {
        return null;
    }

    @Override
    public InitialDay mapOneLevel(RealmInitialDay source) {
        return null;
    }

    @Override
    public InitialDay mapTwoLevelsLight(RealmInitialDay source) {
        return null;
    }

    @Override
    public InitialDay mapLight(RealmInitialDay source) {
        return null;
    }
}
