/*
 * Holds a user-search response: a list of people. Each person has an auth key, job, company,
 * industry and gender, a list of interests, and one table-details object with a location and a
 * booking date. Gson fills fields by exact JSON key and leaves absent ones null.
 */
package com.telvetec.Models;

import java.util.List;

public class SearchUsersModel {

    /**
     * Null rather than empty when the response has no data key, so iterate only after a null
     * check.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * auth_key comes back for each user alongside the descriptive fields, and like them it is
         * null if its key is missing.
         */
        private String auth_key;
        private String job_title;
        private String company_name;
        private String industry;
        private String gender;
        private List<InterestBean> interest;
        /**
         * A single object here, while LoginModel and Model_Hisotry_Item parse table_details as an
         * array. A JSON array under this key makes Gson fail for this type.
         */
        private TableDetailsBean table_details;

        public String getAuth_key() {
            return auth_key;
        }

        public void setAuth_key(String auth_key) {
            this.auth_key = auth_key;
        }

        public String getJob_title() {
            return job_title;
        }

        public void setJob_title(String job_title) {
            this.job_title = job_title;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getIndustry() {
            return industry;
        }

        public void setIndustry(String industry) {
            this.industry = industry;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public List<InterestBean> getInterest() {
            return interest;
        }

        public void setInterest(List<InterestBean> interest) {
            this.interest = interest;
        }

        public TableDetailsBean getTable_details() {
            return table_details;
        }

        public void setTable_details(TableDetailsBean table_details) {
            this.table_details = table_details;
        }

        public static class InterestBean {
            private String interest_detail;

            public String getInterest_detail() {
                return interest_detail;
            }

            public void setInterest_detail(String interest_detail) {
                this.interest_detail = interest_detail;
            }
        }

        public static class TableDetailsBean {
            private String location;
            /**
             * book_date is a raw string; parse it in the server's format before comparing dates.
             */
            private String book_date;

            public String getLocation() {
                return location;
            }

            public void setLocation(String location) {
                this.location = location;
            }

            public String getBook_date() {
                return book_date;
            }

            public void setBook_date(String book_date) {
                this.book_date = book_date;
            }
        }
    }
}
