/*
 * Builds Retrofit instances that decode JSON bodies with Gson and keeps one per base URL, so every
 * caller asking for the same base gets the same instance.
 */
package com.telvetec.ApiManager;

import com.telvetec.BuildConfig;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    /**
     * Keyed by base URL. Entries are only ever added, and only inside the synchronized getClient,
     * which is what guards this plain HashMap.
     */
    private static final Map<String, Retrofit> clients = new HashMap<>();

    // The system property "telvetec.api.base" points runs and tests at another server.
    public static synchronized Retrofit getClient() {
        String base = System.getProperty("telvetec.api.base", BuildConfig.BASE_API);
        Retrofit retrofit = clients.get(base);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder().baseUrl(base).addConverterFactory(GsonConverterFactory.create()).build();
            // Cached only after build() returns, so a base URL that Retrofit rejects leaves
            // nothing in the map and is tried again on the next call.
            clients.put(base, retrofit);
        }
        return retrofit;
    }
}
