/*
 * Holds a response whose data object carries an auth key, an OAuth token, a profile percentage and
 * a list of table entries. Each field is filled by Gson from the JSON key of the same name.
 */
package com.telvetec.Models;

import java.util.List;

public class LoginModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String auth_key;
        private String oauth_token;
        /**
         * Kept as a String even though it names a percentage. Parse it before doing arithmetic,
         * and expect null if the key is missing.
         */
        private String profile_percent;
        private List<TableDetailsBean> table_details;

        public String getAuth_key() {
            return auth_key;
        }

        public void setAuth_key(String auth_key) {
            this.auth_key = auth_key;
        }

        public String getOauth_token() {
            return oauth_token;
        }

        public void setOauth_token(String oauth_token) {
            this.oauth_token = oauth_token;
        }

        public String getProfile_percent() {
            return profile_percent;
        }

        public void setProfile_percent(String profile_percent) {
            this.profile_percent = profile_percent;
        }

        public List<TableDetailsBean> getTable_details() {
            return table_details;
        }

        public void setTable_details(List<TableDetailsBean> table_details) {
            this.table_details = table_details;
        }

        public static class TableDetailsBean {
            /**
             * Only book_date is taken from each table entry; Gson ignores any other keys in the
             * entry.
             */
            private String book_date;

            public String getBook_date() {
                return book_date;
            }

            public void setBook_date(String book_date) {
                this.book_date = book_date;
            }
        }
    }
}
