/*
 * A mutable bean pairing an integer goal type with its display name; after the no-argument
 * constructor the type is 0 and the name null until the setters run.
 */
package com.quamelia.coreapp.domain.dto;

/**
 * A goal type, as in GoalTypeEnum.
 */
public class GoalType {

    private int type;
    private String name;

    public GoalType() {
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
