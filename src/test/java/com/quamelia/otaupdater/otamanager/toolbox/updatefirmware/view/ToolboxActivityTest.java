package com.quamelia.otaupdater.otamanager.toolbox.updatefirmware.view;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quamelia.otaupdater.R;
import com.quamelia.otaupdater.otamanager.toolbox.updatefirmware.OTAUpdaterAvailableFirmware;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ToolboxActivityTest {

    @Test
    public void opensWithItsScanButton() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ToolboxActivity.class)
                .putExtra(OTAUpdaterAvailableFirmware.CURRENT_MACHINE_TYPE, OTAUpdaterAvailableFirmware.LATERAL_L3);

        ToolboxActivity activity = Robolectric.buildActivity(ToolboxActivity.class, intent).setup().get();

        Button scan = activity.findViewById(R.id.ble_button);
        assertEquals(View.VISIBLE, scan.getVisibility());
        assertEquals("Scan", scan.getText().toString());
        assertEquals("Not connected", ((TextView) activity.findViewById(R.id.status_text)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.update_button).getVisibility());
    }
}
