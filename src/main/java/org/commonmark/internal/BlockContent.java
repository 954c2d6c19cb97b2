/*
 * Packs several unrelated helpers into one object whose lineCount and sb fields are reinterpreted
 * per use: a growable long list (add and get), a builder for protobuf int encoding metadata, a
 * reader of length-prefixed unsigned integers, a lazily loaded codec list, and an accessibility
 * action that sets a bottom sheet's state. Each method casts sb to the type it expects. An
 * instance must therefore only be used with the methods that match how it was constructed, and a
 * mismatched call fails with ClassCastException.
 */
package org.commonmark.internal;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.datasource.AssetDataSource$AssetDataSourceException;
import androidx.media3.datasource.ContentDataSource$ContentDataSourceException;
import androidx.media3.datasource.FileDataSource$FileDataSourceException;
import androidx.media3.datasource.HttpDataSource$HttpDataSourceException;
import androidx.media3.datasource.RawResourceDataSource$RawResourceDataSourceException;
import androidx.media3.datasource.UdpDataSource$UdpDataSourceException;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil$MediaCodecListCompat;
import androidx.media3.extractor.ExtractorInput;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.encoders.proto.AtProtobuf$ProtobufImpl;
import com.google.firebase.encoders.proto.Protobuf$IntEncoding;

import java.io.EOFException;
import java.io.InterruptedIOException;
import java.util.Arrays;

/**
 * Shared holder of a counter and a value whose meaning depends on how the
 * instance was constructed.
 */
public final class BlockContent implements MediaCodecUtil$MediaCodecListCompat, AccessibilityViewCommand {
    /**
     * Holds the element count for the long list, the bytes read for readUint, the codec list kind
     * for MediaCodecList, or the target state for perform.
     */
    public int lineCount;
    public Object sb;

    public BlockContent() {
    }

    public BlockContent(int lineCount, Object sb) {
        this.sb = sb;
        this.lineCount = lineCount;
    }

    public static BlockContent builder() {
        // Starts with the default int encoding and a count of zero, ready for build.
        return new BlockContent(7);
    }

    public final void add(long variant) {
        // When the array is full its capacity doubles, so 32 slots grow to 64 on the 33rd add and
        // appends stay amortised constant time.
        if (lineCount == ((long[]) sb).length) {
            sb = Arrays.copyOf((long[]) sb, lineCount * 2);
        }
        ((long[]) sb)[lineCount++] = variant;
    }

    public final AtProtobuf$ProtobufImpl build() {
        return new AtProtobuf$ProtobufImpl(lineCount, (Protobuf$IntEncoding) sb);
    }

    public final long get(int index) {
        // Bounds are checked against lineCount rather than the array length, so unused spare
        // capacity is never readable.
        if (index < 0 || index >= lineCount) {
            throw new IndexOutOfBoundsException("Invalid index " + index + ", size is " + lineCount);
        }
        return ((long[]) sb)[index];
    }

    // The argument selects what the held value is: 2 = growable long array,
    // 4 = scratch buffer for varints, 7 = protobuf int encoding, otherwise a StringBuilder.
    public BlockContent(int kind) {
        switch (kind) {
            case 2:
                sb = new long[32];
                break;

            case 4:
                sb = new ParsableByteArray(8);
                break;

            case 7:
                sb = Protobuf$IntEncoding.DEFAULT;
                break;

            default:
                lineCount = 0;
                sb = new StringBuilder();
                break;
        }
    }

    public final long readUint(ExtractorInput input) throws AssetDataSource$AssetDataSourceException, ContentDataSource$ContentDataSourceException, FileDataSource$FileDataSourceException, HttpDataSource$HttpDataSourceException, RawResourceDataSource$RawResourceDataSourceException, UdpDataSource$UdpDataSourceException, EOFException, InterruptedIOException {
        byte[] data = ((ParsableByteArray) sb).data;
        input.peekFully(data, 0, 1);
        int firstByte = data[0] & 0xff;
        // A zero first byte has no marker bit, so the loop below would never end; this sentinel is
        // returned instead and nothing is counted.
        if (firstByte == 0) {
            return Long.MIN_VALUE;
        }
        int mask = 128;
        int extraBytes = 0;
        // The position of the highest set bit gives the length. Each leading zero adds one extra
        // byte, at most seven, which together with the first byte fits the 8-byte buffer.
        while ((firstByte & mask) == 0) {
            mask >>= 1;
            extraBytes++;
        }
        // Clears the marker bit so it is not part of the value. For example, 0x40 0x05 gives mask
        // 64, one extra byte and value (0 << 8) + 5 = 5.
        firstByte &= ~mask;
        input.peekFully(data, 1, extraBytes);
        int varint = firstByte;
        for (int i = 0; i < extraBytes; i++) {
            varint = (varint << 8) + (data[i + 1] & 0xff);
        }
        // Peeking does not advance the input, so lineCount records how many bytes all values read
        // so far occupy.
        lineCount += extraBytes + 1;
        return varint;
    }

    @Override
    public final int getCodecCount() {
        // The codec array is fetched on first use, with lineCount passed as the MediaCodecList
        // kind, and is reused afterwards.
        if ((MediaCodecInfo[]) sb == null) {
            sb = new MediaCodecList(lineCount).getCodecInfos();
        }
        return ((MediaCodecInfo[]) sb).length;
    }

    @Override
    public final MediaCodecInfo getCodecInfoAt(int index) {
        if ((MediaCodecInfo[]) sb == null) {
            sb = new MediaCodecList(lineCount).getCodecInfos();
        }
        return ((MediaCodecInfo[]) sb)[index];
    }

    @Override
    public final boolean secureDecodersExplicit() {
        return true;
    }

    @Override
    public final boolean isFeatureRequired(String feature, MediaCodecInfo.CodecCapabilities capabilities) {
        return capabilities.isFeatureRequired(feature);
    }

    @Override
    public final boolean isFeatureSupported(String feature, String mimeType, MediaCodecInfo.CodecCapabilities capabilities) {
        return capabilities.isFeatureSupported(feature);
    }

    /**
     * Applies lineCount as the state of the bottom sheet held in sb and reports the action as
     * handled.
     */
    @Override
    public final boolean perform(View view) {
        ((BottomSheetBehavior) sb).setState(lineCount);
        return true;
    }
}
