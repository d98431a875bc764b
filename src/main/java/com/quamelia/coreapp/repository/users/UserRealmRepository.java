/*
 * Stores and reads users in Realm behind the generic Repository contract. Each implemented method
 * opens its own Realm instance from the stored configuration and closes it before returning.
 * Writes run inside executeTransaction, and UserToRealmUserMapper copies the User into a managed
 * RealmUser. Reads go through a Specification that has to be one of the RealmUserSpecification
 * variants. RealmUserToUserMapper turns the results into User objects before the Realm closes, so
 * callers never hold live Realm objects.
 */
package com.quamelia.coreapp.repository.users;

import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.repository.Mapper;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.repository.Specification;
import com.quamelia.coreapp.repository.realmdomain.RealmUser;
import com.quamelia.coreapp.repository.users.mappers.RealmUserToUserMapper;
import com.quamelia.coreapp.repository.users.mappers.UserToRealmUserMapper;
import com.quamelia.coreapp.repository.users.specifications.RealmUserSpecification;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class UserRealmRepository implements Repository<User> {

    public static final String TAG = "UserRealmRepository";
    /**
     * Shared by every call. Each call opens and closes its own Realm from it, so no instance stays
     * open between calls.
     */
    private final RealmConfiguration mRealmConfiguration;
    /**
     * Reused for all reads. The write-side mapper is made per transaction instead, because it is
     * built with that transaction's Realm.
     */
    private final Mapper<RealmUser, User> mRealmUserToUserMapper;

    public UserRealmRepository(final RealmConfiguration realmConfiguration) {
        mRealmConfiguration = realmConfiguration;
        mRealmUserToUserMapper = new RealmUserToUserMapper();
    }

    /**
     * Creates a fresh managed RealmUser and fills it from item. executeTransaction commits when
     * execute returns and cancels if it throws. The finally block closes the instance in both
     * cases.
     */
    @Override
    public void add(final User item) {
        Realm realm = Realm.getInstance(mRealmConfiguration);
        try {
        // All writes must be wrapped in a transaction to facilitate safe multi threading
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Add a Realm user.
                RealmUser user = realm.createObject(RealmUser.class);
                // The mapper gets the transaction's Realm, not the outer instance, so any managed
                // objects it creates or looks up belong to this write.
                new UserToRealmUserMapper(realm).map(item, user);
            }
        });
        } finally {
            realm.close();
        }
    }

    @Override
    public void add(Iterable<User> items) {
    }

    /**
     * Finds the stored user whose "index" equals item.getIndex() and overwrites its fields in
     * place through the mapper. If no row matches, findFirst gives null and that null goes to the
     * mapper.
     */
    @Override
    public void update(final User item) {
        Realm realm = Realm.getInstance(mRealmConfiguration);
        try {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmUser realmUser = realm.where(RealmUser.class).equalTo("index", Integer.valueOf(item.getIndex())).findFirst();
                new UserToRealmUserMapper(realm).map(item, realmUser);
            }
        });
        } finally {
            realm.close();
        }
    }

    @Override
    public void remove(final User item) {

    }

    @Override
    public void remove(Specification specification) {
    }

    @Override
    public List<User> query(Specification query) {
        // Any Specification other than RealmUserSpecification.MultipleResults makes this cast
        // throw ClassCastException.
        RealmUserSpecification.MultipleResults realmMultipleUserSpecification = (RealmUserSpecification.MultipleResults) query;
        Realm realm = Realm.getInstance(mRealmConfiguration);
        RealmResults<RealmUser> realmUsers = realmMultipleUserSpecification.toMultipleResults(realm);
        List<User> response = new ArrayList<>();
        // Each managed RealmUser is mapped into a plain User before the Realm closes, because
        // Realm results can't be read after their instance closes. An empty result gives an empty
        // list, never null.
        for (RealmUser realmUser : realmUsers) {
            response.add(mRealmUserToUserMapper.map(realmUser));
        }
        realm.close();
        return response;
    }

    @Override
    public List<User> queryOneLevel(Specification specification) {
        return null;
    }

    @Override
    public User queryForFirst(Specification query) {
        // Works like query, but the cast requires the UniqueResult variant, and it returns null
        // when the specification matches no user.
        RealmUserSpecification.UniqueResult realmUniqueUserSpecification = (RealmUserSpecification.UniqueResult) query;
        Realm realm = Realm.getInstance(mRealmConfiguration);
        RealmUser realmUser = realmUniqueUserSpecification.toUniqueResult(realm);
        User user = null;
        if (realmUser != null) {
            user = mRealmUserToUserMapper.map(realmUser);
        }
        realm.close();
        return user;
    }

    @Override
    public User queryForFirstOneLevel(Specification query) {
        return null;
    }

    @Override
    public User queryForFirstLightQuery(Specification query) {
        return null;
    }

    @Override
    public List<User> queryTwoLevelsLightQuery(Specification query) {
        return null;
    }

    /**
     * Counts every stored RealmUser with no filter. The int size is widened to the long return
     * type.
     */
    @Override
    public long getCount() {
        Realm realm = Realm.getInstance(mRealmConfiguration);
        long count = realm.where(RealmUser.class)
                .findAll().size();
        realm.close();
        return count;
    }

    @Override
    public long getCount(Specification specification) {
        return 0;
    }

    @Override
    public long getCountByInitialDayType(Object object) {
        return 0;
    }

    @Override
    public boolean getBooleanValue(Specification specification) {
        return false;
    }

    @Override
    public Number queryMinValue(Specification specification) {
        return null;
    }

    @Override
    public Number queryMaxValue(Specification specification) {
        return null;
    }
}
