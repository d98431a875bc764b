package com.quamelia.coreapp.appmodules.home.records.adapter;

/**
 * One record: its title, its value and the colour the value is shown in.
 */
public class RecordRowItem {

    private final int mTitleResId;
    private final String mValue;
    private final int mColorResId;

    public RecordRowItem(int titleResId, String value, int colorResId) {
        mTitleResId = titleResId;
        mValue = value;
        mColorResId = colorResId;
    }

    public int getTitleResId() {
        return mTitleResId;
    }

    public String getValue() {
        return mValue;
    }

    public int getColorResId() {
        return mColorResId;
    }
}
