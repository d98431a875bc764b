package com.quamelia.coreapp.repository.realmdomain;

import io.realm.RealmObject;

/**
 * Reference data: an award type and the name of its string resource.
 */
public class RealmAwardType extends RealmObject {

    private int type;
    private String name;

    public RealmAwardType() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
