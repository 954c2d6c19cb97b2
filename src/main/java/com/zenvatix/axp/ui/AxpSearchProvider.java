package com.zenvatix.axp.ui;

/**
 * Type for search support. It declares no methods.
 */
public interface AxpSearchProvider {
}
