package com.quamelia.coreapp.appmodules.journal.journalgraphs.mainsection.view;

/**
 * Told when a page's previous or next arrow is tapped.
 */
public interface PagerArrowsListener {

    void nextClick();

    void prevClick();
}
