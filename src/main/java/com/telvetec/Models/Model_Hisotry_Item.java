/*
 * Holds one page of a list response: a load_more marker plus items. Each item has an id, a date,
 * two ratings, a user object, interests and table locations. Gson fills everything by exact JSON
 * key, so the snake_case field names must match the server. None of these types is Serializable,
 * and every value stays the string the server sent.
 */
package com.telvetec.Models;

import java.util.List;

public class Model_Hisotry_Item {

    /**
     * Kept as the server's text rather than a boolean, so any check for a further page is a string
     * comparison. It is null when the key is absent.
     */
    private String load_more;
    private List<DataBean> data;

    public String getLoad_more() {
        return load_more;
    }

    public void setLoad_more(String load_more) {
        this.load_more = load_more;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String invitation_date;
        /**
         * Both ratings are strings and may be null. Parse them before comparing or averaging.
         */
        private String user_rate;
        private String other_user_rate;
        /**
         * A single object, unlike interest and table_details, which are parsed as JSON arrays.
         */
        private UserBean user;
        private List<InterestBean> interest;
        private List<TableDetailsBean> table_details;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getInvitation_date() {
            return invitation_date;
        }

        public void setInvitation_date(String invitation_date) {
            this.invitation_date = invitation_date;
        }

        public String getUser_rate() {
            return user_rate;
        }

        public void setUser_rate(String user_rate) {
            this.user_rate = user_rate;
        }

        public String getOther_user_rate() {
            return other_user_rate;
        }

        public void setOther_user_rate(String other_user_rate) {
            this.other_user_rate = other_user_rate;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public List<InterestBean> getInterest() {
            return interest;
        }

        public void setInterest(List<InterestBean> interest) {
            this.interest = interest;
        }

        public List<TableDetailsBean> getTable_details() {
            return table_details;
        }

        public void setTable_details(List<TableDetailsBean> table_details) {
            this.table_details = table_details;
        }

        /**
         * Carries only job title, industry, company and gender; no name or id is parsed for this
         * user.
         */
        public static class UserBean {
            private String job_title;
            private String industry;
            private String company_name;
            private String gender;

            public String getJob_title() {
                return job_title;
            }

            public void setJob_title(String job_title) {
                this.job_title = job_title;
            }

            public String getIndustry() {
                return industry;
            }

            public void setIndustry(String industry) {
                this.industry = industry;
            }

            public String getCompany_name() {
                return company_name;
            }

            public void setCompany_name(String company_name) {
                this.company_name = company_name;
            }

            public String getGender() {
                return gender;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }
        }

        /**
         * A distinct class from the same-named nested classes in other models, so a value of one
         * can't be assigned to another.
         */
        public static class InterestBean {
            private String interest_detail;

            public String getInterest_detail() {
                return interest_detail;
            }

            public void setInterest_detail(String interest_detail) {
                this.interest_detail = interest_detail;
            }
        }

        /**
         * Only location is read from each table entry, and any other keys in the entry are
         * dropped.
         */
        public static class TableDetailsBean {
            private String location;

            public String getLocation() {
                return location;
            }

            public void setLocation(String location) {
                this.location = location;
            }
        }
    }
}
