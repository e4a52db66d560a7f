// Stands in for the country picker library's OnCountryPickerListener (com.mukesh.countrypicker 1.2.x).
package com.mukesh.countrypicker;

public interface OnCountryPickerListener {
    void onSelectCountry(Country country);
}
