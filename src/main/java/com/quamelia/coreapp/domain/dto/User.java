/*
 * Holds one user's profile and status as a mutable bean: a user number, active and goals-enabled
 * flags, age, gender, weight and a record count, all filled in through setters after the
 * no-argument constructor.
 */
package com.quamelia.coreapp.domain.dto;

/**
 * A user of the console, by its user number (index).
 */
public class User {

    /**
     * Until its setter runs, every int field here is 0, both flags are false and gender is null.
     */
    private int index;
    private boolean isActive;
    private boolean areGoalsEnabled;
    private int age;
    private String gender;
    private int weight;
    private int numberOfRecords;

    public User() {
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * The getter keeps the field's "is" prefix, so the accessor is isIsActive and not isActive.
     */
    public boolean isIsActive() {
        return isActive;
    }

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    public boolean areGoalsEnabled() {
        return areGoalsEnabled;
    }

    public void setAreGoalsEnabled(boolean areGoalsEnabled) {
        this.areGoalsEnabled = areGoalsEnabled;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getNumberOfRecords() {
        return numberOfRecords;
    }

    public void setNumberOfRecords(int numberOfRecords) {
        this.numberOfRecords = numberOfRecords;
    }
}
