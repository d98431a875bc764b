/*
 * Defines four query shapes for stored weeks, each taking the Realm to run on: a list of weeks,
 * one week or null, a number, and a yes-or-no answer. A class implements whichever nested
 * interface matches the result its caller needs.
 */
package com.quamelia.coreapp.repository.week.specifications;

import com.quamelia.coreapp.repository.Specification;
import com.quamelia.coreapp.repository.realmdomain.RealmWeek;

import io.realm.Realm;
import io.realm.RealmResults;

/**
 * Query shapes for weeks, run against a Realm passed in by the caller.
 */
public interface RealmWeekSpecification extends Specification {

    interface MultipleResults extends Specification {
        RealmResults<RealmWeek> toMultipleResults(Realm realm);
    }

    interface UniqueResult extends Specification {
        RealmWeek toUniqueResult(Realm realm);
    }

    interface MaxValue extends Specification {
        Number maxValue(Realm realm);
    }

    interface BooleanResult extends Specification {
        boolean booleanResult(Realm realm);
    }
}
