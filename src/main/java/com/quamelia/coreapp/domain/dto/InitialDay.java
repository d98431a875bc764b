package com.quamelia.coreapp.domain.dto;

/**
 * The day weeks start on: 1 Sunday, 2 Monday, 3 not applicable.
 */
public class InitialDay {

    private int type;

    public InitialDay() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
