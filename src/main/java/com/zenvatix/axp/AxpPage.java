package com.zenvatix.axp;

/**
 * Page model. Subclasses supply the name, title and analytics strings.
 */
public abstract class AxpPage {
    public abstract String getName();
    public abstract String getTitle();
    public abstract String getAnalytics();
}
