package com.zenvatix.axp;

/**
 * Read-only view of a navigation target: its style, type, URL and in-app browser choice.
 */
public interface NavigationElement {
    String getNavigationStyle();
    String getNavigationType();
    String getUrl();
    boolean getInAppBrowser();
}
