package com.telvetec.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvetec.Models.MessageReceiveModelNew;
import com.telvetec.R;
import com.telvetec.application.AppController;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

/**
 * Shows chat messages, with sent messages on the right and all others on the left.
 */
public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder> {
    Context context;
    LayoutInflater mInflater;
    private List<MessageReceiveModelNew.DataBean> chatMessageList;

    public MessageAdapter(Context context, List<MessageReceiveModelNew.DataBean> chatMessageList) {

        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.chatMessageList = chatMessageList;
    }

    @Override
    public MessageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_chat_message, parent, false);
        return new MessageAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MessageAdapter.ViewHolder holder, int position) {
        MessageReceiveModelNew.DataBean chatmessage = chatMessageList.get(position);

        // Any type other than "sent" (any case) is shown as received.
        if (chatmessage.getMessage_type().equalsIgnoreCase("sent")) {
            holder.lefttxtInfoLay.setVisibility(View.GONE);
            holder.righttxtInfoLay.setVisibility(View.VISIBLE);
            try {

                // Message text arrives URL-encoded; decoding turns "+" into a space and %XX into
                // bytes read as UTF-8. A malformed escape throws IllegalArgumentException, which
                // is not caught here.
                holder.righttxtInfo.setText(URLDecoder.decode(chatmessage.getMessage(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

        } else {
            holder.righttxtInfoLay.setVisibility(View.GONE);
            holder.lefttxtInfoLay.setVisibility(View.VISIBLE);
            try {
                holder.lefttxtInfo.setText(URLDecoder.decode(chatmessage.getMessage(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

        }
        // Both time views get the same text so whichever side is visible shows the time.
        holder.timeTxt.setText(AppController.getTimeForChat(chatmessage.getCreated_on()));
        holder.timeTxt1.setText(AppController.getTimeForChat(chatmessage.getCreated_on()));
    }


    @Override
    public int getItemCount() {
        return chatMessageList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.righttxtInfo)
        TextView righttxtInfo;

        @BindView(R.id.lefttxtInfo)
        TextView lefttxtInfo;

        @BindView(R.id.timeTxt)
        TextView timeTxt;

        @BindView(R.id.timeTxt1)
        TextView timeTxt1;

        @BindView(R.id.righttxtInfoLay)
        LinearLayout righttxtInfoLay;

        @BindView(R.id.lefttxtInfoLay)
        LinearLayout lefttxtInfoLay;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


        }
    }

    /**
     * Turns a code point into a string; values above 0xFFFF become a surrogate pair, and an
     * invalid code point throws IllegalArgumentException.
     */
    public String getEmojiByUnicode(int unicode) {
        return new String(Character.toChars(unicode));
    }

}
