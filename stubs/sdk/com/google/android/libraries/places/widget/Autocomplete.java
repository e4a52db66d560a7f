// Stands in for the Google Places Autocomplete widget: builds the search Intent and reads the chosen Place back.
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.List;

public class Autocomplete {
    private static final String EXTRA_PLACE = "place";

    public static Place getPlaceFromIntent(Intent intent) {
        return (Place) intent.getSerializableExtra(EXTRA_PLACE);
    }

    public static Intent createResultIntent(Place place) {
        return new Intent().putExtra(EXTRA_PLACE, place);
    }

    public static class IntentBuilder {
        /**
         * Mode and fields are ignored in this stub, while the Places SDK builder passes them to
         * its search screen.
         */
        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
        }

        public Intent build(Context context) {
            return new Intent(context, AutocompleteActivity.class);
        }
    }
}
