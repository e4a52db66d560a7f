/*
 * Mutable shared session values, both empty until assigned at runtime.
 */
package com.telvetec.constants;

public class Constants {
    public static String ACCESS_TOKEN = "";
    public static String Member_ID = "";
}
