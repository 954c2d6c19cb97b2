package com.zenvatix.axp;

/**
 * Common type for JSON inputs. It declares no methods of its own.
 */
public interface JsonSource {
}
