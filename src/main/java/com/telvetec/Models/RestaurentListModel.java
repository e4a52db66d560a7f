/*
 * Holds a page of place results: a next_page_token, a load_more marker and a list of places. Each
 * place carries a name, address, rating, coordinates, distance, price range, contact details,
 * image strings, offers and opening hours. Gson fills each field from the JSON key of the same
 * name, so renaming a field without an annotation leaves it null. MessageReceiveModelNew reuses
 * the place type for an invitation's restaurant.
 */
package com.telvetec.Models;

import java.io.Serializable;
import java.util.List;

public class RestaurentListModel {

    /**
     * Both paging fields are raw strings and are null when absent. Nothing here decides which of
     * them a caller follows.
     */
    private String next_page_token;
    private String load_more;
    private List<DataBean> data;

    public String getNext_page_token() {
        return next_page_token;
    }

    public void setNext_page_token(String next_page_token) {
        this.next_page_token = next_page_token;
    }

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

    /**
     * Serializable together with OffersBean and OpeningHoursBean. The list fields hold whatever
     * List Gson creates, which is ArrayList by default and is itself serializable, so one parsed
     * place can be written out whole.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String name;
        private String location;
        /**
         * rating, lat, lng and distance are strings. Converting them with Double.parseDouble
         * throws on null or non-numeric text, so guard first.
         */
        private String rating;
        private String lat;
        private String lng;
        private String distance;
        /**
         * place_by and placeid arrive as plain strings, with no check that they agree.
         */
        private String place_by;
        private String placeid;
        private String price_range;
        private String contact;
        private String email;
        /**
         * images holds plain strings and may be null or empty, so index into it only after a size
         * check.
         */
        private List<String> images;
        private List<OffersBean> offers;
        /**
         * A single object rather than a list; the getter returns null when the key is missing.
         */
        private OpeningHoursBean opening_hours;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getRating() {
            return rating;
        }

        public void setRating(String rating) {
            this.rating = rating;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getPlace_by() {
            return place_by;
        }

        public void setPlace_by(String place_by) {
            this.place_by = place_by;
        }

        public String getPlaceid() {
            return placeid;
        }

        public void setPlaceid(String placeid) {
            this.placeid = placeid;
        }

        public String getPrice_range() {
            return price_range;
        }

        public void setPrice_range(String price_range) {
            this.price_range = price_range;
        }

        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        public List<OffersBean> getOffers() {
            return offers;
        }

        public void setOffers(List<OffersBean> offers) {
            this.offers = offers;
        }

        public OpeningHoursBean getOpening_hours() {
            return opening_hours;
        }

        public void setOpening_hours(OpeningHoursBean opening_hours) {
            this.opening_hours = opening_hours;
        }

        /**
         * Each offer is one free-text string. An empty offers array gives an empty list, while an
         * absent key gives null.
         */
        public static class OffersBean implements Serializable {
            private String offer;

            public String getOffer() {
                return offer;
            }

            public void setOffer(String offer) {
                this.offer = offer;
            }
        }

        public static class OpeningHoursBean implements Serializable {
            /**
             * The open and close times stay as the server's strings; no time parsing or ordering
             * check happens here.
             */
            private String open_time;
            private String close_time;

            public String getOpen_time() {
                return open_time;
            }

            public void setOpen_time(String open_time) {
                this.open_time = open_time;
            }

            public String getClose_time() {
                return close_time;
            }

            public void setClose_time(String close_time) {
                this.close_time = close_time;
            }
        }
    }
}
