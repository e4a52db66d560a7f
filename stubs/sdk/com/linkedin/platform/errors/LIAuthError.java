// Stands in for the LinkedIn Mobile SDK LIAuthError.
package com.linkedin.platform.errors;

public class LIAuthError extends Exception {
    public LIAuthError(String message) {
        super(message);
    }
}
