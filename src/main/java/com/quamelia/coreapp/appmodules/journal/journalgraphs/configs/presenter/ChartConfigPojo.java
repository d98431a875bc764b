package com.quamelia.coreapp.appmodules.journal.journalgraphs.configs.presenter;

/**
 * One chart's settings: which graph it is (its GraphsEnum index), its title, where it shows and
 * whether it shows.
 */
public class ChartConfigPojo {

    private final int mGraphIndex;
    private final String mTitle;
    private int mPosition;
    private boolean mEnable;

    public ChartConfigPojo(int graphIndex, String title, int position, boolean enable) {
        mGraphIndex = graphIndex;
        mTitle = title;
        mPosition = position;
        mEnable = enable;
    }

    public int getGraphIndex() {
        return mGraphIndex;
    }

    public String getTitle() {
        return mTitle;
    }

    public int getPosition() {
        return mPosition;
    }

    public void setPosition(int position) {
        mPosition = position;
    }

    public boolean isEnable() {
        return mEnable;
    }

    public void setEnable(boolean enable) {
        mEnable = enable;
    }
}
