/*
 * Holds a user's profile as one serializable object graph, wrapped in a single data field. The
 * edit screen reads it from an Intent extra and passes it into fragments through a Bundle. It then
 * reads the text fields back when building the update request. Every class in the graph implements
 * Serializable so the whole profile can travel that way. All values, coordinates and
 * profile_percent included, are kept as strings with no parsing or checks.
 */
package com.telvetec.Models;

import java.io.Serializable;
import java.util.List;

public class UserProfileModel implements Serializable {

    /**
     * Null until set, so getData() on a fresh instance returns null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it serializes without a reference to an outer instance. The field names
     * match the keys the edit screen sends, for example first_name.
     */
    public static class DataBean implements Serializable {
        private String first_name;
        private String last_name;
        private String username;
        private String email;
        private String phone_number;
        private String company_name;
        private String job_title;
        private String industry;
        private String location;
        private String gender;
        /**
         * Latitude and longitude are copied into the update request as text, unchanged.
         */
        private String latitude;
        private String longitude;
        private String profile_percent;
        /**
         * Either list may be null, and the edit screen checks for that before looping. A list set
         * here must itself be serializable, since List is only an interface.
         */
        private List<InterestBean> interest;
        private List<ObjectiveBean> objective;

        public String getFirst_name() {
            return first_name;
        }

        public void setFirst_name(String first_name) {
            this.first_name = first_name;
        }

        public String getLast_name() {
            return last_name;
        }

        public void setLast_name(String last_name) {
            this.last_name = last_name;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getPhone_number() {
            return phone_number;
        }

        public void setPhone_number(String phone_number) {
            this.phone_number = phone_number;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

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

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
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

        public String getProfile_percent() {
            return profile_percent;
        }

        public void setProfile_percent(String profile_percent) {
            this.profile_percent = profile_percent;
        }

        /**
         * Returns the held list, not a copy, so changes made through it change this profile.
         */
        public List<InterestBean> getInterest() {
            return interest;
        }

        public void setInterest(List<InterestBean> interest) {
            this.interest = interest;
        }

        public List<ObjectiveBean> getObjective() {
            return objective;
        }

        public void setObjective(List<ObjectiveBean> objective) {
            this.objective = objective;
        }

        /**
         * Each saved interest is matched to the form's options by this text alone, ignoring case.
         */
        public static class InterestBean implements Serializable {
            private String interest_detail;

            public String getInterest_detail() {
                return interest_detail;
            }

            public void setInterest_detail(String interest_detail) {
                this.interest_detail = interest_detail;
            }
        }

        /**
         * Objectives are matched the same way, by objective_detail ignoring case.
         */
        public static class ObjectiveBean implements Serializable {
            private String objective_detail;

            public String getObjective_detail() {
                return objective_detail;
            }

            public void setObjective_detail(String objective_detail) {
                this.objective_detail = objective_detail;
            }
        }
    }
}
