/*
 * Robolectric tests of the help screens: the topic list, the paged detail screen and the tablet
 * pane beside the list. Each test first calls DatabaseTestSupport.start(), then builds an activity
 * and drives it through click(). title() reads the page that is showing. On a phone a topic starts
 * HelpDetailActivity, and the test rebuilds that activity from the captured intent. On sw600dp the
 * same pages show inside HelpActivity. The paired console is written through help() before the
 * list is built.
 */
package com.quamelia.coreapp.appmodules.help;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.help.help.view.HelpActivity;
import com.quamelia.coreapp.appmodules.help.helpdetail.view.HelpDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static com.quamelia.coreapp.repository.DatabaseTestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    /**
     * Runs the main looper after the click, so work the click posts, such as a page change or a
     * fragment transaction, has run before the next assertion reads the views.
     */
    private static void click(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The same preferences file the app reads, opened in private mode (0). Writes must land before
     * HelpActivity is set up for the list to reflect them.
     */
    private static android.content.SharedPreferences help() {
        return org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("CORE_APP_PREFERENCES", 0);
    }

    private static String title(android.app.Activity activity) {
        return ((TextView) activity.findViewById(R.id.section_title)).getText().toString();
    }

    @Test
    public void aTopicOpensItsPagesInOrderAndClosesAfterTheLast() throws Exception {
        start();
        // commit() writes synchronously, so the paired-console value is in place before the
        // activity below is built.
        help().edit().putInt("CURRENT_CONSOLE_PAIRED_KEY", 0).commit();
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        // an M7 console is paired: only its topics show
        assertEquals(View.GONE, help.findViewById(R.id.cant_connect_m5_layout).getVisibility());
        assertEquals(View.VISIBLE, help.findViewById(R.id.cant_sync_m7_layout).getVisibility());
        click(help, R.id.cant_connect_m7_layout);
        // Robolectric records started activities rather than launching them, so the test takes the
        // intent and builds the detail screen from it itself.
        Intent detail = shadowOf(help).getNextStartedActivity();
        assertEquals(HelpDetailActivity.class.getName(), detail.getComponent().getClassName());

        // The topic pages run power, bluetooth, ready. Back steps one page, and next on the last
        // page finishes the activity.
        HelpDetailActivity pages = Robolectric.buildActivity(HelpDetailActivity.class, detail).setup().get();
        assertEquals(pages.getString(R.string.help_detail_power), title(pages));
        click(pages, R.id.next_card);
        assertEquals(pages.getString(R.string.help_detail_bluetooth), title(pages));
        click(pages, R.id.next_card);
        assertEquals(pages.getString(R.string.help_detail_ready), title(pages));
        // the get-ready page shows the console's picture
        assertTrue(pages.findViewById(R.id.get_ready_img).isShown());
        // getCreatedFromResId tells which drawable resource the ImageView was given, here the M7
        // picture.
        assertEquals(R.drawable.dispaly_m7_small, shadowOf(((android.widget.ImageView) pages.findViewById(R.id.get_ready_img)).getDrawable()).getCreatedFromResId());
        click(pages, R.id.back_card);
        assertEquals(pages.getString(R.string.help_detail_bluetooth), title(pages));
        click(pages, R.id.next_card);
        click(pages, R.id.next_card);
        // From bluetooth, the first next reaches ready and the second goes past the last page,
        // finishing the activity rather than wrapping round.
        assertTrue(pages.isFinishing());

        // the M7 sync topic ends with the M7 sync instruction
        click(help, R.id.cant_sync_m7_layout);
        // The earlier intent was already taken off the queue, so getNextStartedActivity returns
        // the one this second click started.
        HelpDetailActivity sync = Robolectric.buildActivity(HelpDetailActivity.class, shadowOf(help).getNextStartedActivity()).setup().get();
        click(sync, R.id.next_card);
        click(sync, R.id.next_card);
        // Two nexts reach the third page, whose message depends on the topic that opened it.
        assertEquals(sync.getString(R.string.help_detail_ready_instruction_sync_M7),
                ((TextView) sync.findViewById(R.id.section_message)).getText().toString());
    }

    @Test
    public void aTopicTurnedWithTheDeviceGoesOnFromItsPage() throws Exception {
        start();
        // Help type 1 opens on the power page. After one next it is on bluetooth, and recreate()
        // then rebuilds the activity from its saved state as a rotation would.
        ActivityController<HelpDetailActivity> controller = Robolectric.buildActivity(HelpDetailActivity.class,
                new Intent().putExtra(HelpDetailActivity.EXTRA_HELP_TYPE, 1)).setup();
        click(controller.get(), R.id.next_card);
        HelpDetailActivity turned = controller.recreate().get();
        // Lets the restored page settle before its title is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(turned.getString(R.string.help_detail_bluetooth), title(turned));
        click(turned, R.id.next_card);
        assertEquals(turned.getString(R.string.help_detail_ready), title(turned));
        click(turned, R.id.back_card);
        // Two backs from ready go bluetooth, then power. The activity must still be open
        // afterwards.
        click(turned, R.id.back_card);
        assertEquals(turned.getString(R.string.help_detail_power), title(turned));
        assertTrue(!turned.isFinishing());
    }

    @Test
    public void upFromHelpReturnsHome() throws Exception {
        start();
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        shadowOf(help).clickMenuItem(android.R.id.home);
        assertTrue(help.isFinishing());
        // Going up finishes help and leaves this flag for the home screen to read.
        assertTrue(help.getSharedPreferences("CORE_APP_PREFERENCES", 0).getBoolean("RETURN_TO_HOME_FROM_HELP", false));
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void onTabletsATopicOpensInThePaneBesideTheList() throws Exception {
        start();
        ActivityController<HelpActivity> controller = Robolectric.buildActivity(HelpActivity.class).setup();
        HelpActivity help = controller.get();
        click(help, R.id.cant_sync_m5_layout);

        // No activity is started on a tablet, and the pane's title is read through the list
        // activity itself.
        assertEquals(null, shadowOf(help).getNextStartedActivity());
        assertEquals(help.getString(R.string.help_detail_power), title(help));
        click(help, R.id.close_icon);
        // Closing removes the fragment from the pane but keeps the list open.
        assertEquals(null, help.getSupportFragmentManager().findFragmentById(R.id.help_detail_container));
        assertTrue(!help.isFinishing());

        // a topic open in the pane goes on from its page when the tablet is turned
        click(help, R.id.cant_sync_m5_layout);
        click(help, R.id.next_card);
        HelpActivity turned = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        // After turning, one next goes from bluetooth to ready, which shows the pane kept its
        // page.
        click(turned, R.id.next_card);
        assertEquals(turned.getString(R.string.help_detail_ready), title(turned));
    }

    @Test
    public void theFeelBetterPageWritesToSupport() throws Exception {
        start();
        // Help type 5 is the page that carries the email card.
        HelpDetailActivity page = Robolectric.buildActivity(HelpDetailActivity.class,
                new Intent().putExtra(HelpDetailActivity.EXTRA_HELP_TYPE, 5)).setup().get();
        click(page, R.id.email_card);

        // The chooser is started from the application context, so it is read from the
        // application's shadow. The SENDTO intent sits inside it as EXTRA_INTENT.
        Intent chooser = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        // The first recipient must be the support address from resources.
        assertEquals(page.getString(R.string.support_email_address), email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }
}
