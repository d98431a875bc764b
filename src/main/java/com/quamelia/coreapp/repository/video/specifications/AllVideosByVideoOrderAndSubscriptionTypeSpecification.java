/*
 * Realm query specification that returns every RealmVideo whose subscriptionType field equals the
 * type given at construction, ordered by ascending videoOrder.
 */
package com.quamelia.coreapp.repository.video.specifications;

import com.quamelia.coreapp.repository.realmdomain.RealmVideo;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

public class AllVideosByVideoOrderAndSubscriptionTypeSpecification implements RealmVideoSpecification.MultipleResults{

    private String mSubscriptionType;

    public AllVideosByVideoOrderAndSubscriptionTypeSpecification(String subscriptionType) {
        mSubscriptionType = subscriptionType;
    }

    @Override
    public RealmResults<RealmVideo> toMultipleResults(Realm realm) {
        // The results are live and tied to the passed Realm, so the caller has to read them before
        // closing it.
        return realm.where(RealmVideo.class).equalTo("subscriptionType",mSubscriptionType).sort("videoOrder", Sort.ASCENDING).findAll();
    }
}
