/*
 * Holds only the other user's table details. It reuses MessageReceiveModelNew.OtherUserDataBean so
 * that both responses parse that object the same way.
 */
package com.telvetec.Models;

public class MessageStatusFalseModel {

    private MessageReceiveModelNew.OtherUserDataBean other_user_data;

    public MessageReceiveModelNew.OtherUserDataBean getOther_user_data() {
        return other_user_data;
    }

    public void setOther_user_data(MessageReceiveModelNew.OtherUserDataBean other_user_data) {
        this.other_user_data = other_user_data;
    }
}
