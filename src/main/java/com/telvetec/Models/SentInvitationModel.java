/*
 * Holds a page of invitations: a load_more marker, the invitation items, and a list of reasons for
 * rejecting one. Each item carries an id, a date, a status, a user profile, table details,
 * interests and objectives. Gson fills all of these from JSON keys that match the field names
 * exactly. The item type and every type nested inside it implement Serializable. The outer page
 * and the reject-option type do not.
 */
package com.telvetec.Models;

import java.io.Serializable;
import java.util.List;

public class SentInvitationModel {

    /**
     * Raw server text, not a boolean; it is null when the key is missing.
     */
    private String load_more;
    private List<DataBean> data;
    /**
     * Sits beside data rather than inside each item, so one reason list applies to the whole page.
     */
    private List<InvitationRejectOptionBean> invitation_reject_option;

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

    public List<InvitationRejectOptionBean> getInvitation_reject_option() {
        return invitation_reject_option;
    }

    public void setInvitation_reject_option(List<InvitationRejectOptionBean> invitation_reject_option) {
        this.invitation_reject_option = invitation_reject_option;
    }

    /**
     * Every field here is a String, a List that Gson fills with an ArrayList, or a Serializable
     * nested bean. Java serialization of an item therefore reaches its whole graph.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String invitation_date;
        /**
         * status is a free string with no enum or constant set limiting it here, so comparisons
         * must match the server's spelling exactly.
         */
        private String status;
        private UserBean user;
        /**
         * A list, unlike SearchUsersModel where table_details is a single object; each entry uses
         * the TableDetailsBean below.
         */
        private List<TableDetailsBean> table_details;
        private List<InterestBean> interest;
        /**
         * Unlike CreateProfileModel.ObjectiveBean, no id or check field is kept, so these entries
         * can't be matched to those by id.
         */
        private List<ObjectiveBean> objective;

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

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public List<TableDetailsBean> getTable_details() {
            return table_details;
        }

        public void setTable_details(List<TableDetailsBean> table_details) {
            this.table_details = table_details;
        }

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

        public static class UserBean implements Serializable {
            /**
             * auth_key and first_name are parsed here but not by the user type in
             * Model_Hisotry_Item. All six values are raw strings.
             */
            private String auth_key;
            private String first_name;
            private String company_name;
            private String job_title;
            private String industry;
            private String gender;

            public String getAuth_key() {
                return auth_key;
            }

            public void setAuth_key(String auth_key) {
                this.auth_key = auth_key;
            }

            public String getFirst_name() {
                return first_name;
            }

            public void setFirst_name(String first_name) {
                this.first_name = first_name;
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

            public String getGender() {
                return gender;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }
        }

        public static class TableDetailsBean implements Serializable {
            private String location;
            /**
             * The coordinates are strings. Double.parseDouble throws on null or non-numeric
             * values, so check both before converting.
             */
            private String latitude;
            private String longitude;
            /**
             * table_bookfor, table_booktime, table_price_range and dietary_requirements keep the
             * server's text unchanged; no time or price parsing happens here.
             */
            private String table_bookfor;
            private String table_booktime;
            private String table_price_range;
            private String dietary_requirements;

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

            public String getTable_bookfor() {
                return table_bookfor;
            }

            public void setTable_bookfor(String table_bookfor) {
                this.table_bookfor = table_bookfor;
            }

            public String getTable_booktime() {
                return table_booktime;
            }

            public void setTable_booktime(String table_booktime) {
                this.table_booktime = table_booktime;
            }

            public String getTable_price_range() {
                return table_price_range;
            }

            public void setTable_price_range(String table_price_range) {
                this.table_price_range = table_price_range;
            }

            public String getDietary_requirements() {
                return dietary_requirements;
            }

            public void setDietary_requirements(String dietary_requirements) {
                this.dietary_requirements = dietary_requirements;
            }
        }

        /**
         * Only interest_detail is kept per entry, and an absent key leaves it null.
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
         * Holds just the text of one objective. It is Serializable so the item's objective list is
         * written out along with the item.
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

    /**
     * Not Serializable, unlike DataBean. Each option carries only a reason string, which is null
     * if the key is missing.
     */
    public static class InvitationRejectOptionBean {
        private String reason;

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }
    }
}
