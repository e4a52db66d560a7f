package com.telvetec.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.telvetec.R;
import com.telvetec.utils.SharePref;

/**
 * Asks the user to share the app; the share button sends the text through the system chooser.
 * Scenario 2 (invitation accepted) is shown once per push, so it clears its flag.
 */
public class ShareDialog extends Dialog implements View.OnClickListener {

    private String text;

    public ShareDialog(Context context, String text, int scenario) {
        super(context);
        this.text = text;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_share);
        ((TextView) findViewById(R.id.shareMsgTxt)).setText(text);
        findViewById(R.id.shareBtn).setOnClickListener(this);
        findViewById(R.id.shareLaterBtn).setOnClickListener(this);
        // The flag is cleared as soon as the dialog is built, before the user chooses, so "later"
        // does not bring it back.
        if (scenario == 2) {
            SharePref.savesharePrefBooleanValue("show_share_dialog_2", false);
        }
    }

    @Override
    public void onClick(View v) {
        // Both buttons close the dialog; only the share button also opens the chooser.
        if (v.getId() == R.id.shareBtn) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, text);
            // A null chooser title uses the system default.
            getContext().startActivity(Intent.createChooser(intent, null));
        }
        dismiss();
    }
}
