package com.quamelia.coreapp.appmodules.awards.mainsection.presenter;

/**
 * Loads the current user's awards: all of them, or those of one type, and their number.
 */
public interface AwardsInteractorContract {

    void getAllAwards();

    void getAllAwardsByType(int type);

    long getAwardsCount();
}
