/*
 * Checks the database life cycle that RealmHelper runs through DatabaseTestSupport. A fresh start
 * imports the seed database. Data written on one start is read back after restart simulates a new
 * process. A schema-version-1 file copied over default.realm is migrated on restart. The migration
 * test then checks the week, per-user week, workout, goal flag, preference and watched-video
 * values expected from that file and from the preferences set before restart.
 */
package com.quamelia.coreapp.repository;

import com.quamelia.coreapp.domain.dto.AwardType;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.domain.dto.Video;
import com.quamelia.coreapp.domain.dto.Week;
import com.quamelia.coreapp.domain.dto.WeekPerUser;
import com.quamelia.coreapp.repository.awardtypes.AwardTypeRealmRepository;
import com.quamelia.coreapp.repository.awardtypes.specifications.GetAllAwardTypesSpecification;
import com.quamelia.coreapp.repository.initialday.InitialDayRealmRepository;
import com.quamelia.coreapp.repository.initialday.specifications.InitialDayByTypeSpecification;
import com.quamelia.coreapp.repository.users.UserRealmRepository;
import com.quamelia.coreapp.repository.users.specifications.UserByIndexSpecification;
import com.quamelia.coreapp.repository.video.VideoRealmRepository;
import com.quamelia.coreapp.repository.video.specifications.AllVideosByVideoOrderAndSubscriptionTypeSpecification;
import com.quamelia.coreapp.repository.week.WeekRealmRepository;
import com.quamelia.coreapp.repository.week.specifications.WeekByIdSpecification;
import com.quamelia.coreapp.repository.weekperuser.WeekPerUserRealmRepository;
import com.quamelia.coreapp.repository.weekperuser.specifications.WeekPerUserWithHigherValueSpecification;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;

import io.realm.RealmConfiguration;

import static com.quamelia.coreapp.repository.DatabaseTestSupport.context;
import static com.quamelia.coreapp.repository.DatabaseTestSupport.preferences;
import static com.quamelia.coreapp.repository.DatabaseTestSupport.restart;
import static com.quamelia.coreapp.repository.DatabaseTestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RealmHelperTest {

    @Test
    public void freshStartImportsTheSeedDatabase() throws Exception {
        // start returns only after IMPORT_DB_SUCCESS is set, so the seed data can be read here.
        RealmConfiguration configuration = start();

        assertTrue(context().getFileStreamPath("default.realm").exists());
        // Initial day types 1, 2 and 3 must each exist and report their own type.
        for (int type = 1; type <= 3; type++) {
            assertEquals(type, new InitialDayRealmRepository(configuration)
                    .queryForFirst(new InitialDayByTypeSpecification(type)).getType());
        }
        List<AwardType> awardTypes = new AwardTypeRealmRepository(configuration).query(new GetAllAwardTypesSpecification());
        assertEquals(13, awardTypes.size());
        // The first award type in query order is the first-workout award.
        assertEquals("award_type_first_workout", awardTypes.get(0).getName());

        // Exporting writes a copy under EXPORT_REALM_PATH; a non-empty export.realm shows the copy
        // was made.
        new RealmDatabaseExporter(context()).exportDatabase(configuration);
        assertTrue(new File(RealmDatabaseExporter.EXPORT_REALM_PATH, "export.realm").length() > 0);
    }

    @Test
    public void dataLastsFromOneStartToTheNext() throws Exception {
        User user = new User();
        user.setIndex(3);
        user.setGender("M");
        // The user is written through the configuration of the first start.
        new UserRealmRepository(start()).add(user);

        // restart clears the cached configuration and the import flag, simulates a new process and
        // initialises Realm again on the same files.
        RealmConfiguration nextStart = restart();

        // Finding the user under the new configuration shows the write reached the file.
        assertEquals("M", new UserRealmRepository(nextStart).queryForFirst(new UserByIndexSpecification(3)).getGender());
        assertNotNull(new InitialDayRealmRepository(nextStart).queryForFirst(new InitialDayByTypeSpecification(2)));
    }

    @Test
    public void databaseAtSchemaVersion1MigratesTo2() throws Exception {
        // The first start creates the files and imports the seed, so the copy below replaces an
        // existing default.realm.
        start();
        try (InputStream seed = getClass().getResourceAsStream("/schema1.realm");
             FileOutputStream out = new FileOutputStream(new File(context().getFilesDir(), "default.realm"))) {
            byte[] buffer = new byte[8192];
            // Copies the resource in 8 KB chunks; read returns -1 at the end of the stream, which
            // ends the loop.
            for (int n; (n = seed.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        // Set before restart so the migration can see them; the asserts below expect user 2's data
        // and goals enabled for that user.
        preferences().edit().putInt("USER_INDEX", 2).putBoolean("GOALS_STATUS", true).commit();

        RealmConfiguration configuration = restart();

        // Week 7 from the old file is expected to be linked to user 2 through a per-user week with
        // identifier 7, with 900 calories over 2 workouts in a type 1 week.
        Week week = new WeekRealmRepository(configuration, preferences()).queryForFirst(new WeekByIdSpecification(7));
        assertEquals(2, week.getWeekPerUser().getUser().getIndex());
        assertEquals(7, week.getWeekPerUser().getUniqueIdentifier());
        assertEquals(900, week.getTotalCalories());
        assertEquals(2, week.getTotalWorkouts());
        assertEquals(1, week.getInitialDay().getType());
        User user = new UserRealmRepository(configuration).queryForFirst(new UserByIndexSpecification(2));
        // The best type 1 per-user week of user 2 by workout count is expected to hold both
        // workouts, the second with 500 of the 900 calories.
        WeekPerUser weekPerUser = new WeekPerUserRealmRepository(configuration)
                .queryForFirst(new WeekPerUserWithHigherValueSpecification(user, WeekPerUser.TOTAL_WORKOUTS, 1));
        assertEquals(2, weekPerUser.getWorkouts().size());
        assertEquals(500, weekPerUser.getWorkouts().get(1).getCalories());
        assertTrue(user.areGoalsEnabled());
        // After migration, SINGLE_DEFAULT_USER is expected to hold the selected user's index 2.
        assertEquals(2, preferences().getInt("SINGLE_DEFAULT_USER", 0));
        List<Video> videos = new VideoRealmRepository(configuration, preferences())
                .query(new AllVideosByVideoOrderAndSubscriptionTypeSpecification("Free"));
        // The watched state is expected to carry over for the first Free video but not for the
        // second.
        assertTrue(videos.get(0).isIsWatched());
        assertEquals(false, videos.get(1).isIsWatched());
    }
}
