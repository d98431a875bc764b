/*
 * Stores a console model row as a type number and a name, with no primary key; RealmDeviceInfo
 * links to it by reference.
 */
package com.quamelia.coreapp.repository.realmdomain;

import io.realm.RealmObject;

/**
 * Reference data: a console model.
 */
public class RealmDeviceType extends RealmObject {

    private int type;
    private String name;

    public RealmDeviceType() {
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
