/*
 * Stateless AxpNavResult implementation with no fields or methods of its own.
 */
package com.zenvatix.axp.navigation;

public final class AxpNavResult$Error implements AxpNavResult {
}
