package com.quamelia.coreapp.appmodules.home.achievements.adapter;

/**
 * One award or reached goal of the awards-and-goals card: its date text, its text, its icon and
 * the time it sorts by.
 */
public class RowItem {

    private final String mDateText;
    private final String mRowText;
    private final int mImageResId;
    private final long mLongDate;

    public RowItem(String dateText, String rowText, int imageResId, long longDate) {
        mDateText = dateText;
        mRowText = rowText;
        mImageResId = imageResId;
        mLongDate = longDate;
    }

    public String getDateText() {
        return mDateText;
    }

    public String getRowText() {
        return mRowText;
    }

    public int getImageResId() {
        return mImageResId;
    }

    public long getLongDate() {
        return mLongDate;
    }
}
