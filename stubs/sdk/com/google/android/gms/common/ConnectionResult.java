// Stands in for Play services' ConnectionResult (named by the app, never built here).
package com.google.android.gms.common;

public class ConnectionResult {
}
