/*
 * Stand-in for the Meiqia conversation screen. The service cannot be reached here: the screen
 * opens nothing, says so in a toast and closes.
 */
package com.meiqia.meiqiasdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

public class MQConversationActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toast.makeText(this, "customer service unavailable", Toast.LENGTH_SHORT).show();
        finish();
    }
}
