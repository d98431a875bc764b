package com.quamelia.coreapp.repository.achievements.specifications;

import com.quamelia.coreapp.repository.Specification;
import com.quamelia.coreapp.repository.realmdomain.RealmAchievement;

import io.realm.Realm;
import io.realm.RealmResults;

/**
 * Query shapes for achievements, run against a Realm passed in by the caller.
 */
public interface RealmAchievementSpecification extends Specification {

    interface MultipleResults extends Specification {
        RealmResults<RealmAchievement> toMultipleResults(Realm realm);
    }

    interface UniqueResult extends Specification {
        RealmAchievement toUniqueResult(Realm realm);
    }
}
