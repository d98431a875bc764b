package com.quamelia.coreapp.domain.dto;

/**
 * An award type; name is the name of its string resource.
 */
public class AwardType {

    private int type;
    private String name;

    public AwardType() {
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
