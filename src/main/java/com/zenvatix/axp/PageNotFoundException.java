/*
 * Unchecked exception whose message and cause go straight to RuntimeException.
 */
package com.zenvatix.axp;

public final class PageNotFoundException extends RuntimeException {
    public PageNotFoundException(String message, Throwable cause) {
        super(message, cause);
    }
}
