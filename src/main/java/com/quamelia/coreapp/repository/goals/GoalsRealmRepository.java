/*
 * Persists users' goals in Realm and reads them back as plain Goal objects. add gives new goals an
 * id, maps the goal into a fresh RealmGoal with the inbound mapper and upserts it in a
 * transaction; update calls add. query runs a MultipleResults specification and copies each row
 * out before the Realm closes. Each call opens its own Realm from the shared configuration.
 */
package com.quamelia.coreapp.repository.goals;

import com.quamelia.coreapp.domain.dto.Goal;
import com.quamelia.coreapp.repository.Mapper;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.repository.Specification;
import com.quamelia.coreapp.repository.goals.mappers.GoalToRealmGoalMapper;
import com.quamelia.coreapp.repository.goals.mappers.RealmGoalToGoalMapper;
import com.quamelia.coreapp.repository.goals.specifications.RealmGoalSpecification;
import com.quamelia.coreapp.repository.realmdomain.RealmGoal;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.RealmConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * The weekly goals of the users. A new goal (id -1) gets the next id.
 */
public class GoalsRealmRepository implements Repository<Goal> {

    /**
     * Shared configuration; the repository holds no open Realm between calls.
     */
    private final RealmConfiguration mRealmConfiguration;
    private final Mapper<RealmGoal, Goal> mRealmGoalToGoalMapper;

    public GoalsRealmRepository(RealmConfiguration realmConfiguration) {
        mRealmConfiguration = realmConfiguration;
        // The stateless outbound mapper is reused for every row. The inbound mapper is created per
        // transaction because it needs that Realm to resolve linked rows.
        mRealmGoalToGoalMapper = new RealmGoalToGoalMapper();
    }

    @Override
    public void add(final Goal item) {
        Realm realm = Realm.getInstance(mRealmConfiguration);
        try {
        // A negative id marks a new item: it gets the next id, on the caller's object too.
        if (item.getUniqueIdentifier() < 0) {
            Number maxId = realm.where(RealmGoal.class).max("uniqueIdentifier");
            // With no stored goals, max returns null and the id becomes 0. If the largest stored
            // id is 12, the new goal gets 13.
            item.setUniqueIdentifier(maxId == null ? 0 : maxId.longValue() + 1);
        }
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Inside the transaction the mapper looks up the goal's user, type and initial
                // day. copyToRealmOrUpdate then overwrites the row with the same primary key, or
                // inserts a new one.
                realm.copyToRealmOrUpdate(new GoalToRealmGoalMapper(realm).map(item, new RealmGoal()));
            }
        });
        } finally {
            realm.close();
        }
    }

    @Override
    public void add(Iterable<Goal> items) {
    }

    @Override
    public Goal queryForFirst(Specification specification) {
        return null;
    }

    @Override
    public Goal queryForFirstOneLevel(Specification specification) {
        return null;
    }

    @Override
    public Goal queryForFirstLightQuery(Specification specification) {
        return null;
    }

    @Override
    public List<Goal> query(Specification specification) {
        // Accepts only a RealmGoalSpecification.MultipleResults; any other Specification throws
        // ClassCastException.
        RealmGoalSpecification.MultipleResults multipleResults = (RealmGoalSpecification.MultipleResults) specification;
        Realm realm = Realm.getInstance(mRealmConfiguration);
        RealmResults<RealmGoal> results = multipleResults.toMultipleResults(realm);
        List<Goal> response = new ArrayList<>();
        // Rows are converted while the Realm is open, since managed goals cannot be read after
        // close. An empty result gives an empty list.
        for (RealmGoal result : results) {
            response.add(mRealmGoalToGoalMapper.map(result));
        }
        realm.close();
        return response;
    }

    @Override
    public List<Goal> queryOneLevel(Specification specification) {
        return null;
    }

    @Override
    public List<Goal> queryTwoLevelsLightQuery(Specification specification) {
        return null;
    }

    @Override
    public boolean getBooleanValue(Specification specification) {
        return false;
    }

    @Override
    public Number queryMaxValue(Specification specification) {
        return null;
    }

    @Override
    public Number queryMinValue(Specification specification) {
        return null;
    }

    @Override
    public long getCount() {
        return 0;
    }

    @Override
    public long getCount(Specification specification) {
        return 0;
    }

    @Override
    public long getCountByInitialDayType(Object objectClass) {
        return 0;
    }

    @Override
    public void remove(final Goal item) {
    }

    @Override
    public void remove(Specification specification) {
    }

    @Override
    public void update(Goal item) {
        // Takes the same path as add, so a goal with a stored id replaces that row.
        add(item);
    }
}
