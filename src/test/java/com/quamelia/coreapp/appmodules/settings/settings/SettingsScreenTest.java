package com.quamelia.coreapp.appmodules.settings.settings;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.quamelia.coreapp.BuildConfig;
import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.settings.settings.view.SettingsActivity;
import com.quamelia.coreapp.appmodules.settings.settings.view.SettingsDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.quamelia.coreapp.repository.DatabaseTestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {

    @Test
    public void settingsShowTheVersionAndADocumentRowOpensItsDocument() throws Exception {
        start();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        String version = ((TextView) settings.findViewById(R.id.app_version_txt)).getText().toString();
        assertTrue(version, version.contains(BuildConfig.VERSION_NAME));

        settings.findViewById(R.id.privacy_policy_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent detail = shadowOf(settings).getNextStartedActivity();
        assertEquals(SettingsDetailActivity.class.getName(), detail.getComponent().getClassName());

        SettingsDetailActivity document = Robolectric.buildActivity(SettingsDetailActivity.class, detail).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        String text = ((TextView) document.findViewById(R.id.about_text)).getText().toString();
        assertTrue(text, text.startsWith("Privacy policy"));
    }
}
