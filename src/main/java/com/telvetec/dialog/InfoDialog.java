package com.telvetec.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.telvetec.R;

/**
 * Info popup: a title, a message and an OK button. The message "1" (restaurant map) shows the map
 * pin legend instead of text.
 */
public class InfoDialog extends Dialog {

    public InfoDialog(Context context, String message, String title) {
        super(context);
        // Must come before setContentView; a window feature cannot be requested after content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_info);
        ((TextView) findViewById(R.id.infoTitleTxt)).setText(title);
        // Compared this way, a null message is handled and simply left blank.
        if ("1".equals(message)) {
            findViewById(R.id.infoMapLegend).setVisibility(View.VISIBLE);
        } else {
            ((TextView) findViewById(R.id.infoMsgTxt)).setText(message);
        }
        findViewById(R.id.infoOkBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
