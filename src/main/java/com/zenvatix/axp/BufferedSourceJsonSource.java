package com.zenvatix.axp;

import okio.RealBufferedSource;

/**
 * Adapts an okio source to JsonSource. It only holds the source and never reads or closes it.
 */
public final class BufferedSourceJsonSource implements JsonSource {
    public final RealBufferedSource bufferedSource;

    public BufferedSourceJsonSource(RealBufferedSource bufferedSource) {
        this.bufferedSource = bufferedSource;
    }
}
