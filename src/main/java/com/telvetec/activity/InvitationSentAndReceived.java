/*
 * Activity that shows the sent-and-received invitation layout and binds its recycler view and four
 * bottom-menu buttons. The bound views are not used further here.
 */
package com.telvetec.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvetec.R;

public class InvitationSentAndReceived extends AppCompatActivity {

    @BindView(R.id.invitation_sent_received_recycler_view)
    RecyclerView invitationSentReceivedRecyclerView;
    @BindView(R.id.bottom_menu_btnHome)
    TextView bottomMenuBtnHome;
    @BindView(R.id.bottom_menu_btnInvitation)
    TextView bottomMenuBtnInvitation;
    @BindView(R.id.bottom_menu_btnProfile)
    TextView bottomMenuBtnProfile;
    @BindView(R.id.bottom_menu_btnHistory)
    TextView bottomMenuBtnHistory;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation_sent_and_received);
        // Must follow setContentView, because binding searches the content view that call
        // installs. The returned Unbinder is not kept.
        ButterKnife.bind(this);

    }


}
