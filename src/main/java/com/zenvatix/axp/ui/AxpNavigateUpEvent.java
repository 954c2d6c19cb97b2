/*
 * Stateless AxpEvent, so callers can share the single INSTANCE rather than build new ones.
 */
package com.zenvatix.axp.ui;

public final class AxpNavigateUpEvent implements AxpEvent {
        public static final AxpNavigateUpEvent INSTANCE = new AxpNavigateUpEvent();

    }
