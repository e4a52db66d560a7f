/*
 * Mirrors a profile JSON in which each name is nested as firstName.localized.en_US. Gson fills it
 * by key and ignores any other locale keys under localized.
 */
package com.telvetec.Models;

public class LinkedinMEModel {

    private String id;
    /**
     * Reading a first name takes getFirstName().getLocalized().getEn_US(). Any link in that chain
     * is null if its key is absent, so each step needs a check.
     */
    private NameBean firstName;
    private NameBean lastName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public NameBean getFirstName() {
        return firstName;
    }

    public void setFirstName(NameBean firstName) {
        this.firstName = firstName;
    }

    public NameBean getLastName() {
        return lastName;
    }

    public void setLastName(NameBean lastName) {
        this.lastName = lastName;
    }

    public static class NameBean {
        private LocalizedBean localized;

        public LocalizedBean getLocalized() {
            return localized;
        }

        public void setLocalized(LocalizedBean localized) {
            this.localized = localized;
        }

        public static class LocalizedBean {
            private String en_US;

            public String getEn_US() {
                return en_US;
            }

            public void setEn_US(String en_US) {
                this.en_US = en_US;
            }
        }
    }
}
