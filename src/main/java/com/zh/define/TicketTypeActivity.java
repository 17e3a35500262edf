/*
 * Lets the user choose between two ticket types and returns the choice in "idType" with result
 * code 2: rb1 returns "0" and rb2 returns "1". A touch the activity receives closes it without a
 * result.
 */
package com.zh.define;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;

import com.zh.carbyticket.R;

public class TicketTypeActivity extends Activity {
    private CheckBox rb1;
    private CheckBox rb2;
    private String type = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket_type);
        this.type = getIntent().getStringExtra("type");
        rb1 = (CheckBox) findViewById(R.id.tickettype_rb1);
        rb2 = (CheckBox) findViewById(R.id.tickettype_rb2);
        // The "type" extra must be present. A value longer than one character checks rb1, so "0"
        // or "1" checks rb2 while "10" checks rb1.
        if (this.type.length() > 1) {
            rb1.setChecked(true);
        } else {
            rb2.setChecked(true);
        }
        rb1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                rb1.setChecked(true);
                rb2.setChecked(false);
                Intent i = getIntent();
                i.putExtra("idType", "0");
                setResult(2, i);
                finish();
            }
        });
        rb2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                rb1.setChecked(false);
                rb2.setChecked(true);
                Intent i = getIntent();
                i.putExtra("idType", "1");
                setResult(2, i);
                finish();
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finish();
        return true;
    }
}
