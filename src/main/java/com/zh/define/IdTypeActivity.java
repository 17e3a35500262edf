/*
 * Lets the user pick one of three identity document types and hands the choice back to the
 * launching activity. onCreate checks the box matching the incoming "type" extra, which must be
 * present because it is compared without a null check. Each box's click listener unchecks the
 * others, puts its code into "idType" on the launching intent and finishes with result code 4.
 * Back or Home returns the original type unchanged.
 */
package com.zh.define;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;

import com.zh.carbyticket.R;

public class IdTypeActivity extends Activity {
    private CheckBox rb1;
    private CheckBox rb2;
    private CheckBox rb3;
    private String type = "id_card";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idtype);
        type = getIntent().getStringExtra("type");
        rb1 = (CheckBox) findViewById(R.id.idtype_rb1);
        rb2 = (CheckBox) findViewById(R.id.idtype_rb2);
        rb3 = (CheckBox) findViewById(R.id.idtype_rb3);
        // A type other than the three known codes leaves every box unchecked.
        if (type.equals("id_card")) {
            rb1.setChecked(true);
        } else if (type.equals("passport")) {
            rb3.setChecked(true);
        } else if (type.equals("military_card")) {
            rb2.setChecked(true);
        }
        // The pairing is rb1 to id_card, rb2 to military_card and rb3 to passport, the same as in
        // the initial check above.
        rb1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                rb1.setChecked(true);
                rb2.setChecked(false);
                rb3.setChecked(false);
                Intent i = getIntent();
                i.putExtra("idType", "id_card");
                setResult(4, i);
                finish();
            }
        });
        rb2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                rb1.setChecked(false);
                rb2.setChecked(true);
                rb3.setChecked(false);
                Intent i = getIntent();
                i.putExtra("idType", "military_card");
                setResult(4, i);
                finish();
            }
        });
        rb3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                rb1.setChecked(false);
                rb2.setChecked(false);
                rb3.setChecked(true);
                Intent i = getIntent();
                i.putExtra("idType", "passport");
                setResult(4, i);
                finish();
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finish();
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            Intent i = getIntent();
            i.putExtra("idType", type);
            setResult(4, i);
            finish();
        }
        // Every key press is consumed, not only Back and Home, so other keys do nothing here.
        return true;
    }
}
