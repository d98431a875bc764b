/*
 * Static helpers for award lists: they build a fixed batch of blank awards, tell whether an award
 * is one of the two weekly kinds by comparing numeric type codes, and order awards by their sort
 * time.
 */
package com.quamelia.coreapp.domain.utils;

import com.quamelia.coreapp.appmodules.awards.AwardTypeEnum;
import com.quamelia.coreapp.domain.dto.Award;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AwardsUtil {

    /**
     * Number of blank Award objects that createEmptyAwards adds to the list.
     */
    private static final int EMPTY_AWARDS_AMOUNT = 15;

    /**
     * Returns a new list holding 15 separate default-constructed Award instances.
     */
    public static ArrayList<Award> createEmptyAwards() {
        ArrayList<Award> emptyAwards = new ArrayList<>();
        for (int i = 0; i < EMPTY_AWARDS_AMOUNT; ++i) {
            Award award = new Award();
            emptyAwards.add(award);
        }
        return emptyAwards;
    }

    /**
     * Compares the numeric codes from getType().getType(), so only the three-or-more-workouts and
     * most-workouts weekly kinds return true.
     */
    public static boolean isWeeklyAward(Award award) {
        return award.getType().getType() == AwardTypeEnum.THREE_OR_MORE_WORKOUTS_IN_A_WEEK.getType()
                || award.getType().getType() == AwardTypeEnum.MOST_WORKOUTS_WEEK.getType() ? true : false;
    }

    //Order List in Descending order
    public static List<Award> sortAwardsListBySortDateInAscendingOrder(List<Award> list) {
        // Sorts the caller's list in place and returns that same list. Reversing an ascending
        // millisecond comparator puts the latest sort time first, so times 100, 300, 200 end up as
        // 300, 200, 100.
        Collections.sort(list, Collections.<Award>reverseOrder(new Comparator<Award>() {
            @Override
            public int compare(Award award1, Award award2) {
                return Long.compare(award1.getSortDateTime().getMillis(), award2.getSortDateTime().getMillis());
            }
        }));
        return list;
    }
}
