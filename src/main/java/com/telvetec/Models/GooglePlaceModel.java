/*
 * Holds a response whose data object gives a phone number, an open-now flag, photo strings and
 * week-day strings, all filled by Gson from JSON keys of the same name.
 */
package com.telvetec.Models;

import java.util.List;

public class GooglePlaceModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String phone_number;
        /**
         * Primitive, so a missing open_now key reads as false, the same as a place reported
         * closed.
         */
        private boolean open_now;
        /**
         * photos and week_day stay null, not empty, when their keys are absent, so check them
         * before iterating.
         */
        private List<String> photos;
        private List<String> week_day;

        public String getPhone_number() {
            return phone_number;
        }

        public void setPhone_number(String phone_number) {
            this.phone_number = phone_number;
        }

        public boolean isOpen_now() {
            return open_now;
        }

        public void setOpen_now(boolean open_now) {
            this.open_now = open_now;
        }

        public List<String> getPhotos() {
            return photos;
        }

        public void setPhotos(List<String> photos) {
            this.photos = photos;
        }

        public List<String> getWeek_day() {
            return week_day;
        }

        public void setWeek_day(List<String> week_day) {
            this.week_day = week_day;
        }
    }
}
