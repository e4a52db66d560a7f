// Stands in for the country picker library's Country: name, dial code like "+44" and a flag drawable.
package com.mukesh.countrypicker;

public class Country {
    private final String name;
    private final String dialCode;
    private final int flag;

    public Country(String name, String dialCode, int flag) {
        this.name = name;
        this.dialCode = dialCode;
        this.flag = flag;
    }

    public String getName() {
        return name;
    }

    public String getDialCode() {
        return dialCode;
    }

    public int getFlag() {
        return flag;
    }
}
