/*
 * Mirrors the server's reply to a change of notification settings: a status envelope with a
 * user-facing message, plus a nested DataBean that holds the four notification switches.
 */
package com.telvetec.Models;

public class SetNotificationModel {

    /**
     * message : changeusernotificationsettings.
     * developer_message : changeusernotificationsettings..
     * data : {"invite_notice":"1","invite_status_notice":"1","message_notice":"1","location_notice":"1"}
     * show_message_to_user : 1
     * status : 200
     */

    private String message;
    private String developer_message;
    /**
     * Null when the reply has no data object, so callers must check it before reading the
     * switches.
     */
    private DataBean data;
    /**
     * This is an int, while the switches in DataBean are strings, so the two cannot be compared
     * the same way.
     */
    private int show_message_to_user;
    /**
     * Holds the numeric status from the body, e.g. 200 in the sample; this is separate from the
     * HTTP status code.
     */
    private int status;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDeveloper_message() {
        return developer_message;
    }

    public void setDeveloper_message(String developer_message) {
        this.developer_message = developer_message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getShow_message_to_user() {
        return show_message_to_user;
    }

    public void setShow_message_to_user(int show_message_to_user) {
        this.show_message_to_user = show_message_to_user;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Each switch is kept as the string the server sent, such as "1", so a check must compare
     * text, e.g. "1".equals(getInvite_notice()). A missing key leaves its field null.
     */
    public static class DataBean {
        /**
         * invite_notice : 1
         * invite_status_notice : 1
         * message_notice : 1
         * location_notice : 1
         */

        private String invite_notice;
        private String invite_status_notice;
        private String message_notice;
        private String location_notice;

        public String getInvite_notice() {
            return invite_notice;
        }

        public void setInvite_notice(String invite_notice) {
            this.invite_notice = invite_notice;
        }

        public String getInvite_status_notice() {
            return invite_status_notice;
        }

        public void setInvite_status_notice(String invite_status_notice) {
            this.invite_status_notice = invite_status_notice;
        }

        public String getMessage_notice() {
            return message_notice;
        }

        public void setMessage_notice(String message_notice) {
            this.message_notice = message_notice;
        }

        public String getLocation_notice() {
            return location_notice;
        }

        public void setLocation_notice(String location_notice) {
            this.location_notice = location_notice;
        }
    }
}
