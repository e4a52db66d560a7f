/*
 * The constructor takes the card text from the intro_texts array at index screenNo - 1, and onStop
 * stores that card's flag. screenNo must be between 1 and 6, or the ORDINALS lookup throws.
 */
package com.telvetec.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.telvetec.R;
import com.telvetec.utils.SharePref;

/**
 * Full-screen intro card of screen 1..6. Closing it stores the "show_<ordinal>_image" flag that
 * the caller checks, so each card shows once.
 */
public class IntroDialog extends Dialog {

    private static final String[] ORDINALS = {"first", "second", "third", "fourth", "fifth", "sixth"};
    private int screenNo;

    public IntroDialog(Context context, int theme, int screenNo) {
        super(context, theme);
        this.screenNo = screenNo;
        setContentView(R.layout.dialog_intro);
        ((TextView) findViewById(R.id.introTxt)).setText(context.getResources().getStringArray(R.array.intro_texts)[screenNo - 1]);
        findViewById(R.id.introCloseBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // onStop runs however the dialog is closed, including the back key, so the card is marked
        // as shown in every case.
        SharePref.savesharePrefBooleanValue("show_" + ORDINALS[screenNo - 1] + "_image", true);
    }
}
