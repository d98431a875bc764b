package com.quamelia.coreapp.repository.realmdomain;

import io.realm.RealmObject;

/**
 * Reference data: the day weeks start on, 1 Sunday, 2 Monday, 3 not applicable.
 */
public class RealmInitialDay extends RealmObject {

    private int type;

    public RealmInitialDay() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
