/*
 * Runs the app's start under Robolectric against a console that holds one workout from the
 * previous evening, optionally after a first pairing run. It lets the launcher start its next
 * screen, builds that screen from the launcher's own intent, and lets the main looper and
 * background work settle. Then it renders the window at a fixed size, prints every visible text,
 * and writes the PNG.
 */
package com.quamelia.coreapp.start;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.connection.connectionwizard.view.ConnectionWizardActivity;
import com.quamelia.coreapp.appmodules.connection.userselection.view.UserSelectActivity;
import com.quamelia.coreapp.appmodules.launcher.LauncherActivity;
import com.quamelia.coreapp.syncservices.ble.syncserviceshelpers.SyncProcessService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import console.ConsoleStandIn;

import static com.quamelia.coreapp.ScreenTestSupport.advanceUntil;
import static com.quamelia.coreapp.ScreenTestSupport.allowLocation;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as its launcher does, with a console nearby: prints the text of the first
 * screen and saves its picture as target/start-screen.png. Run with the README's start command;
 * with -Dpaired=true the first run pairs with the console first, so the start shows the main
 * screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The console is installed before any activity is built, so both the pairing run and the
        // launcher find it; its one workout is dated yesterday at 18:00.
        new ConsoleStandIn(true, "00:11:22:33:44:55")
                .addWorkout(1, 1, 2, new org.joda.time.DateTime().minusDays(1).withHourOfDay(18), 1800, 345, 10)
                .install();
        if (Boolean.getBoolean("paired")) {
            pairAsAUserDoes();
        }
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Each round advances 100 ms of looper time, for up to 10 s of wall time; if the launcher
        // starts nothing by then, next stays null and the class lookup below throws a
        // NullPointerException.
        long deadline = System.currentTimeMillis() + 10000;
        Intent next = null;
        while (next == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            next = shadowOf(launcher).getNextStartedActivity();
        }
        // Loading the class named by the intent lets one path build whichever screen the launcher
        // picked; the cast holds only if that component is an Activity.
        @SuppressWarnings("unchecked")
        Class<? extends Activity> screenClass = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        // Passing the launcher's intent gives the screen the same extras it would get on a device.
        Activity screen = Robolectric.buildActivity(screenClass, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        // The real sleep lets background threads finish and post to the main looper, and the idle
        // that follows runs what they posted.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();

        View decor = screen.getWindow().getDecorView();
        // A fixed 1080 x 1920 ARGB_8888 bitmap, so the picture has the same size whatever the
        // configured display is.
        Bitmap picture = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        // drawn twice before the picture: the rows bound in the first pass load their pictures in
        // the background once they know their size, and fade them in from the first frame on
        for (int pass = 0; pass < 2; pass++) {
            decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 1080, 1920);
            // Pre-draw listeners are normally run by the view root before a frame; calling them
            // here lets views that adjust themselves in onPreDraw do so before the draw.
            decor.getViewTreeObserver().dispatchOnPreDraw();
            decor.draw(new Canvas(picture));
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        }
        System.out.println("Screen: " + screenClass.getSimpleName());
        printText(decor);
        // Drawn once more after the second pass's sleep and idle, so the picture holds whatever
        // those background loads posted.
        decor.draw(new Canvas(picture));
        File file = new File("target/start-screen.png");
        // FileOutputStream throws FileNotFoundException if the target directory does not exist;
        // PNG is lossless, so the quality of 100 has no effect.
        try (FileOutputStream output = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, output);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }

    /**
     * The first run as a user goes through it: connect in the wizard, allow Bluetooth, pick user
     * 1 and let the first sync finish.
     */
    private static void pairAsAUserDoes() throws Exception {
        // Location is allowed before the launcher is built.
        allowLocation();
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // peek leaves the intent queued, so the getNextStartedActivity call below still receives
        // it.
        advanceUntil(() -> shadowOf(launcher).peekNextStartedActivity() != null);
        Activity wizard = Robolectric.buildActivity(ConnectionWizardActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        wizard.findViewById(R.id.connection_card).performClick();
        // Answers the activity the card started with RESULT_OK, as if the user allowed Bluetooth.
        shadowOf(wizard).receiveResult(shadowOf(wizard).getNextStartedActivity(), Activity.RESULT_OK, null);
        advanceUntil(() -> shadowOf(wizard).peekNextStartedActivity() != null);
        Activity users = Robolectric.buildActivity(UserSelectActivity.class,
                shadowOf(wizard).getNextStartedActivity()).setup().get();
        users.findViewById(R.id.option_one).performClick();
        users.findViewById(R.id.confirm_layout).performClick();
        // Robolectric does not run started services, so the service the confirmation started is
        // built from its intent and given one start command by hand.
        Robolectric.buildService(SyncProcessService.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create().startCommand(0, 1);
        // The user screen starting another activity marks the end of the first sync.
        advanceUntil(() -> shadowOf(users).peekNextStartedActivity() != null);
        System.out.println("Paired with the console as user 1; starting again.");
    }

    /**
     * Walks the tree depth first and skips GONE and INVISIBLE subtrees with all their children;
     * buttons and edit fields are TextViews too, so their text is printed, and empty texts are
     * not.
     */
    private static void printText(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printText(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
