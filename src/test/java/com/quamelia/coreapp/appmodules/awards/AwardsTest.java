/*
 * Checks the award types screen for a returning user with the demo workouts: the list holds all 13
 * types, the first-workout row reads as won once, and at least one other row reads as not won.
 */
package com.quamelia.coreapp.appmodules.awards;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.awards.typesection.view.AwardTypesActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import static com.quamelia.coreapp.ScreenTestSupport.returningUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AwardsTest {

    /** The demo workouts of the skip screen for user 1, with the awards the evaluator gives them. */
    @Before
    public void setUp() throws Exception {
        // returningUser starts the database and waits until the demo workouts have been evaluated,
        // so the awards exist before the activity is built.
        returningUser();
    }

    @Test
    public void theAwardTypesScreenListsEveryTypeWithItsLastAward() {
        AwardTypesActivity activity = Robolectric.buildActivity(AwardTypesActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.award_types_recycler_view);
        // An unspecified measure followed by a 10000 px tall layout makes the recycler bind enough
        // rows for the loop below; the adapter count also covers rows that are not bound.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 10000);

        assertEquals(13, list.getAdapter().getItemCount());
        String won = null;
        int notWon = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.row_award_title_text_view);
            TextView value = list.getChildAt(i).findViewById(R.id.row_award_value_text_view);
            if (title.getText().toString().equals(activity.getString(R.string.award_type_first_workout))) {
                won = value.getText().toString();
            } else if (value.getText().toString().equals(activity.getString(R.string.award_types_not_won))) {
                notWon++;
            }
        }
        // The won text is also the failure message, so a failing run shows what the row read.
        assertTrue(won, won != null && won.startsWith("Won 1 times"));
        assertTrue(notWon > 0);
    }
}
