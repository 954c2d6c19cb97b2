/*
 * Supplies two shared no-argument functions, INSTANCE with switching_field 0 and INSTANCE$1 with
 * 1. invoke branches on that field, but both branches return null, so either instance yields null.
 */
package com.zenvatix.axp;

import kotlin.jvm.functions.Function0;

public final class AxpConfig$1 implements Function0 {
        public static final AxpConfig$1 INSTANCE = new AxpConfig$1(0);
        public static final AxpConfig$1 INSTANCE$1 = new AxpConfig$1(1);
        public final int switching_field;

        public AxpConfig$1(int i) {
            this.switching_field = i;
        }

        @Override
        public final Object invoke() {
            switch (this.switching_field) {
                case 0:
                    return null;
                default:
                    return null;
            }
        }
    }
