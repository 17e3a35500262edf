/*
 * Activity whose only work is to show the activity_demo layout when it is created.
 */
package com.caltevan.lib;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class DemoActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demo);
    }
}
