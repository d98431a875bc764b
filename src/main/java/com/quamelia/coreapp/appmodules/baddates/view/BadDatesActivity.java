package com.quamelia.coreapp.appmodules.baddates.view;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.quamelia.coreapp.R;

/**
 * Tells the user that the console sent workouts with impossible dates and that the app corrected
 * them; OK closes it.
 */
public class BadDatesActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bad_dates);
        findViewById(R.id.bad_dates_ok_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
