/*
 * The adapter reports the tapped row through getDeclinedMessage, which stores its index in
 * selected, and submit reads that index. Until a row is tapped, submit only warns and keeps the
 * dialog open. On a valid choice the caller's listener receives the index, the literal action
 * "DECLINE" and that row's reason text, and the dialog then closes.
 */
package com.telvetec.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;

import com.telvetec.Models.SentInvitationModel;
import com.telvetec.R;
import com.telvetec.adapter.InvDeclineAdapter;
import com.telvetec.application.AppController;
import com.telvetec.interfaces.InvDeclineListener;
import com.telvetec.interfaces.InvitationReceivedInterface;

import java.util.ArrayList;

/**
 * Lets the user pick one decline reason and hands it to the caller as a "DECLINE".
 */
public class InvDeclineDialog extends Dialog implements InvDeclineListener {

    /**
     * -1 means no reason is chosen; any value of 0 or more is used as an index into list.
     */
    private int selected = -1;

    public InvDeclineDialog(final Context context, final ArrayList<SentInvitationModel.InvitationRejectOptionBean> list, final InvitationReceivedInterface listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_inv_decline);
        RecyclerView recyclerView = findViewById(R.id.invDeclineRv);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new InvDeclineAdapter(context, list, this));
        findViewById(R.id.invDeclineCancelBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.invDeclineSubmitBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selected < 0) {
                    AppController.popWarningMsg(context.getString(R.string.please_select_reason), context);
                    return;
                }
                // The listener runs before dismiss, so it is called while this dialog is still
                // showing.
                listener.OnItemClick(selected, "DECLINE", list.get(selected).getReason());
                dismiss();
            }
        });
    }

    @Override
    public void getDeclinedMessage(int position) {
        // -1 comes when the row had no adapter position; it counts as nothing chosen.
        selected = position;
    }
}
