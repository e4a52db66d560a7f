/*
 * Holds a response with three parts: a list of messages, the other user's table details and one
 * invitation. Gson fills every field by its exact JSON key, and leaves any absent part null. The
 * nested types here are plain holders with no logic, so all interpretation of their strings
 * happens in the caller.
 */
package com.telvetec.Models;

import java.util.List;

public class MessageReceiveModelNew {

    /**
     * Message entries in the order the JSON array lists them. The list is null, not empty, when
     * the data key is missing.
     */
    private List<DataBean> data;
    private OtherUserDataBean other_user_data;
    private InvitationDataBean invitation_data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public OtherUserDataBean getOther_user_data() {
        return other_user_data;
    }

    public void setOther_user_data(OtherUserDataBean other_user_data) {
        this.other_user_data = other_user_data;
    }

    public InvitationDataBean getInvitation_data() {
        return invitation_data;
    }

    public void setInvitation_data(InvitationDataBean invitation_data) {
        this.invitation_data = invitation_data;
    }

    public static class DataBean {
        /**
         * message_type is a free string with no restriction to known values, so any comparison
         * against it must handle values it does not expect.
         */
        private String message_type;
        private String message;
        /**
         * created_on stays as the server's raw string; its format and time zone are whatever the
         * server sends.
         */
        private String created_on;

        public String getMessage_type() {
            return message_type;
        }

        public void setMessage_type(String message_type) {
            this.message_type = message_type;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getCreated_on() {
            return created_on;
        }

        public void setCreated_on(String created_on) {
            this.created_on = created_on;
        }
    }

    /**
     * MessageStatusFalseModel uses this same type, so adding or renaming a field here changes how
     * both responses parse.
     */
    public static class OtherUserDataBean {
        private List<TableDetailsBean> table_details;

        public List<TableDetailsBean> getTable_details() {
            return table_details;
        }

        public void setTable_details(List<TableDetailsBean> table_details) {
            this.table_details = table_details;
        }

        public static class TableDetailsBean {
            private String location;
            /**
             * The coordinates arrive as strings. Double.parseDouble throws on null or non-numeric
             * text, so check them before converting.
             */
            private String latitude;
            private String longitude;

            public String getLocation() {
                return location;
            }

            public void setLocation(String location) {
                this.location = location;
            }

            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public String getLongitude() {
                return longitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }
        }
    }

    /**
     * All four scalar fields are raw strings; nothing here parses them or checks them against
     * allowed values.
     */
    public static class InvitationDataBean {
        private String invitation_date;
        private String restaurant_type;
        private String place_status;
        private String requested_by;
        /**
         * Despite its name, this key must hold a JSON object shaped like a restaurant list item
         * for Gson to fill it. Because it reuses RestaurentListModel.DataBean, any change to that
         * class also changes how this field parses. That type is Serializable, so the parsed
         * restaurant can be passed on by itself.
         */
        private RestaurentListModel.DataBean restaurant_json;

        public String getInvitation_date() {
            return invitation_date;
        }

        public void setInvitation_date(String invitation_date) {
            this.invitation_date = invitation_date;
        }

        public String getRestaurant_type() {
            return restaurant_type;
        }

        public void setRestaurant_type(String restaurant_type) {
            this.restaurant_type = restaurant_type;
        }

        public String getPlace_status() {
            return place_status;
        }

        public void setPlace_status(String place_status) {
            this.place_status = place_status;
        }

        public String getRequested_by() {
            return requested_by;
        }

        public void setRequested_by(String requested_by) {
            this.requested_by = requested_by;
        }

        public RestaurentListModel.DataBean getRestaurant_json() {
            return restaurant_json;
        }

        public void setRestaurant_json(RestaurentListModel.DataBean restaurant_json) {
            this.restaurant_json = restaurant_json;
        }
    }
}
