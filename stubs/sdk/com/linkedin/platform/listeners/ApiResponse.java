// Stands in for the LinkedIn Mobile SDK ApiResponse.
package com.linkedin.platform.listeners;

import org.json.JSONObject;

public interface ApiResponse {
    JSONObject getResponseDataAsJson();
}
