/*
 * Empty marker interface, and AxpNavigateUpEvent is one implementation.
 */
package com.zenvatix.axp.ui;

public interface AxpEvent {
}
