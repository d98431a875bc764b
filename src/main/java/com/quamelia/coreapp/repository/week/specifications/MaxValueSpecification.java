/*
 * Computes the largest value of a week field among weeks whose initial day has the given type, and
 * returns it as an int.
 */
package com.quamelia.coreapp.repository.week.specifications;

import com.quamelia.coreapp.repository.realmdomain.RealmWeek;

import io.realm.Realm;

public class MaxValueSpecification implements RealmWeekSpecification.MaxValue{
    private final String mPropertyName;
    /**
     * Compared against each week's initialDay.type in the query.
     */
    private final int mInitialDayType;

    public MaxValueSpecification(String propertyName, int initialDayType) {
        this.mPropertyName = propertyName;
        this.mInitialDayType = initialDayType;
    }

    @Override
    public Number maxValue(Realm realm)
    {
        String fieldName = getFieldName();
        // An empty field name skips the query and returns 0.
        if (!fieldName.equals(""))
        {
            final Number maxValue = realm.where(RealmWeek.class)
                    .equalTo("initialDay.type",
                            mInitialDayType)
                    .max(getFieldName());
            // Realm's max yields null when no week matches, which becomes 0; a found value is
            // truncated to int.
            return maxValue != null ? maxValue.intValue() : 0;
        }
        else
        {
            return 0;
        }
    }

    private String getFieldName()
    {
        return "";
    }
}
