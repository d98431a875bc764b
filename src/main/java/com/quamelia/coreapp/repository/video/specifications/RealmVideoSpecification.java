package com.quamelia.coreapp.repository.video.specifications;

import com.quamelia.coreapp.repository.Specification;
import com.quamelia.coreapp.repository.realmdomain.RealmVideo;

import io.realm.Realm;
import io.realm.RealmResults;

/**
 * Query shapes for videos, run against a Realm passed in by the caller.
 */
public interface RealmVideoSpecification extends Specification {

    interface MultipleResults extends Specification {
        RealmResults<RealmVideo> toMultipleResults(Realm realm);
    }

    interface UniqueResult extends Specification {
        RealmVideo toUniqueResult(Realm realm);
    }
}
