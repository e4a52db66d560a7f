// Stands in for the country picker library's CountryPicker (1.2.x): a plain dialog list of countries, a grey flag each.
package com.mukesh.countrypicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.FragmentManager;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.text.Collator;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

public class CountryPicker {
    private final Context context;
    private final OnCountryPickerListener listener;

    private CountryPicker(Builder builder) {
        context = builder.context;
        listener = builder.listener;
    }

    /**
     * The FragmentManager goes unused; the library shows its picker as a dialog fragment through
     * it.
     */
    public void showDialog(FragmentManager fragmentManager) {
        TreeMap<String, Country> byName = new TreeMap<>(Collator.getInstance());
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        for (String code : util.getSupportedRegions()) {
            String name = new Locale("", code).getDisplayCountry();
            byName.put(name, new Country(name, "+" + util.getCountryCodeForRegion(code), android.R.color.darker_gray));
        }
        final List<Country> countries = new ArrayList<>(byName.values());
        new AlertDialog.Builder(context).setItems(byName.keySet().toArray(new String[0]), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onSelectCountry(countries.get(which));
            }
        }).show();
    }

    public static class Builder {
        private Context context;
        private OnCountryPickerListener listener;

        public Builder with(Context context) {
            this.context = context;
            return this;
        }

        public Builder listener(OnCountryPickerListener listener) {
            this.listener = listener;
            return this;
        }

        public CountryPicker build() {
            return new CountryPicker(this);
        }
    }
}
