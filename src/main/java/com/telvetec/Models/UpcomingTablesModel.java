/*
 * Mirrors the server's reply listing a user's upcoming table bookings: a status envelope plus a
 * list of DataBean entries, one per booking. Each entry holds the date, place, purpose, time,
 * price range, dietary needs and coordinates as plain strings.
 */
package com.telvetec.Models;

import java.util.List;

/**
 * Field names match the reply's keys one to one, so renaming a field breaks the mapping of its key
 * unless that name is mapped some other way.
 */
public class UpcomingTablesModel {

    /**
     * status : 200
     * developer_message : Upcoming meetings list
     * message :
     * show_message_to_user : 1
     * data : [{"book_date":"19/03/2017","location":"New Delhi, Delhi, India","table_bookfor":"Business","table_booktime":"11:00 AM","table_price_range":"$$","dietary_requirements":"dietary test"},{"book_date":"25/02/2017","location":"New Delhi, Delhi, India","table_bookfor":"Business","table_booktime":"11:00 AM","table_price_range":"$","dietary_requirements":"Halal"},{"book_date":"25/02/2017","location":"New Delhi, Delhi, India","table_bookfor":"Business","table_booktime":"08:00 AM","table_price_range":"$$$","dietary_requirements":"-"},{"book_date":"25/02/2017","location":"New Delhi, Delhi, India","table_bookfor":"Business","table_booktime":"08:00 AM","table_price_range":"$$","dietary_requirements":"Vegetarian"},{"book_date":"25/12/2016","location":"New Delhi, Delhi, India","table_bookfor":"Business","table_booktime":"11:15 PM","table_price_range":"$$","dietary_requirements":"Meat-free,Veganism"},{"book_date":"25/12/2016","location":"New Delhi, Delhi, India","table_bookfor":"Business","table_booktime":"08:00 AM","table_price_range":"$$$","dietary_requirements":"Jain"},{"book_date":"25/02/2017","location":"New Delhi, Delhi, India","table_bookfor":"Business","table_booktime":"08:00 AM","table_price_range":"$$$","dietary_requirements":"Jain,Orthodox"},{"book_date":"25/02/2017","location":"New Delhi, Delhi, India","table_bookfor":"Business","table_booktime":"11:00 AM","table_price_range":"$","dietary_requirements":"gujarti"},{"book_date":"25/02/2017","location":"New Delhi, Delhi, India","table_bookfor":"Friends","table_booktime":"08:00 AM","table_price_range":"$","dietary_requirements":"Halal"},{"book_date":"25/03/2017","location":"New Delhi, Delhi, India","table_bookfor":"Friends","table_booktime":"11:00 AM","table_price_range":"$$","dietary_requirements":"-"}]
     */

    private int status;
    private String developer_message;
    /**
     * This can be an empty string, as in the sample, so a check for a message to show should test
     * for emptiness as well as null.
     */
    private String message;
    private int show_message_to_user;
    /**
     * Keeps the bookings in the order the server sent them; the sample is not sorted by date. The
     * field stays null, not empty, if the reply has no data key.
     */
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDeveloper_message() {
        return developer_message;
    }

    public void setDeveloper_message(String developer_message) {
        this.developer_message = developer_message;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getShow_message_to_user() {
        return show_message_to_user;
    }

    public void setShow_message_to_user(int show_message_to_user) {
        this.show_message_to_user = show_message_to_user;
    }

    /**
     * Returns the held list itself, so a change made by one caller is seen by every other holder
     * of this model.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One booking; every value is text, so callers must parse dates, times and coordinates
     * themselves.
     */
    public static class DataBean {
        /**
         * book_date : 19/03/2017
         * location : New Delhi, Delhi, India
         * table_bookfor : Business
         * table_booktime : 11:00 AM
         * table_price_range : $$
         * dietary_requirements : dietary test
         */

        private String book_date;
        /**
         * Free-form place text such as city, region and country, kept separate from the
         * coordinates below.
         */
        private String location;
        private String table_bookfor;
        /**
         * Twelve-hour clock text with an AM or PM suffix in the sample, e.g. 11:00 AM.
         */
        private String table_booktime;
        /**
         * Price level written as repeated dollar signs; the sample uses one to three, e.g. $$ for
         * two.
         */
        private String table_price_range;
        /**
         * Several values are joined by commas without spaces, e.g. Meat-free,Veganism, and the
         * sample uses a single dash when there are none.
         */
        private String dietary_requirements;
        /**
         * These keys are not in the sample, so they stay null whenever the reply omits them; they
         * are strings, so map code must parse them to numbers.
         */
        private String latitude;
        private String longitude;

        public String getBook_date() {
            return book_date;
        }

        public void setBook_date(String book_date) {
            this.book_date = book_date;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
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
