/*
 * Empty marker interface, implemented by AxpNavResult$Success and AxpNavResult$Error.
 */
package com.zenvatix.axp.navigation;

public interface AxpNavResult {
}
