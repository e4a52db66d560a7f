// Stands in for the LinkedIn Mobile SDK Scope (the permissions asked for; unused without the SDK).
package com.linkedin.platform.utils;

public class Scope {
    public static final LIPermission R_EMAILADDRESS = new LIPermission("r_emailaddress", "email address");
    public static final LIPermission W_SHARE = new LIPermission("w_share", "share");

    public static Scope build(LIPermission... permissions) {
        return new Scope();
    }

    public static class LIPermission {
        public LIPermission(String name, String description) {
        }
    }
}
