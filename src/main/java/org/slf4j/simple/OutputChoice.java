/*
 * Holds one of several unrelated roles in a single object, chosen by the constructor that built
 * it: a log output target, a weak bitmap cache, a varint reader, a char buffer, a keyframe table,
 * a codec list, or a bottom-sheet action. Two fields carry all state: targetPrintStream holds the
 * role's object and outputChoiceType holds a role-specific integer such as an output kind, a
 * counter, a length or a state. Each method casts targetPrintStream to the type its role expects,
 * so a method only works on an instance built for that role.
 */
package org.slf4j.simple;

import android.graphics.Bitmap;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.view.View;

import androidx.collection.IntObjectMapKt;
import androidx.collection.MutableIntObjectMap;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.KeyframesSpec$KeyframeEntity;
import androidx.core.provider.FontsContractCompat$FontInfo;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil$MediaCodecListCompat;
import androidx.media3.extractor.DefaultExtractorInput;

import coil.memory.MemoryCache$Key;
import coil.memory.RealWeakMemoryCache$InternalValue;

import com.burgstaller.okhttp.digest.fromhttpclient.HTTP;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zzah;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.PrintStream;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.CollectionsKt___CollectionsKt;

/**
 * This class encapsulates the user's choice of output.
 *
 */
public final class OutputChoice implements MediaCodecUtil$MediaCodecListCompat, AccessibilityViewCommand {
    /**
     * Set by each constructor to tag the role; only toString reads it, printing the char buffer
     * when it is 7.
     */
    public final int classId;
    /**
     * Meaning depends on role: output kind, write counter, bytes consumed, valid char count, codec
     * list kind, or target sheet state.
     */
    public int outputChoiceType;
    public Object targetPrintStream;    // could be null

    /**
     * Kinds 2 and 4 capture System.out and System.err now; every other kind leaves the target
     * null. Kind 5 is rejected because it needs a stream, which only the PrintStream constructor
     * supplies.
     */
    public OutputChoice(int outputChoiceType)
    {
        this.classId = 0;
        // type 5 is reserved for a caller-supplied PrintStream
        if (outputChoiceType == 5) {
            throw new IllegalArgumentException();
        }
        this.outputChoiceType = outputChoiceType;
        this.targetPrintStream = outputChoiceType == 2 ? System.out :
                outputChoiceType == 4 ? System.err : null;
    }

    /**
     * The byte argument is not read; classId alone picks the target object, and only case 11 and
     * the default also set outputChoiceType.
     */
    public OutputChoice(int classId, byte initialCapacity)
    {
        this.classId = classId;
        switch (classId) {
            case 5:
                this.targetPrintStream = new ParsableByteArray(8);
                return;
            case 6:
                this.targetPrintStream = new LinkedHashMap();
                return;
            case 7:
                this.targetPrintStream = new char[0];
                return;
            case 11:
                this.outputChoiceType = 0;
                this.targetPrintStream = new StringBuilder();
                return;
            default:
                this.outputChoiceType = 300;
                MutableIntObjectMap emptyMap = IntObjectMapKt.EmptyIntObjectMap;
                this.targetPrintStream = new MutableIntObjectMap();
                return;
        }
    }

    public OutputChoice(PrintStream printStream)
    {
        this.classId = 0;
        this.outputChoiceType = 5;
        this.targetPrintStream = printStream;
    }

    public OutputChoice(int outputChoiceType, FontsContractCompat$FontInfo[] fonts)
    {
        this.classId = 3;
        this.outputChoiceType = outputChoiceType;
        this.targetPrintStream = fonts;
    }

    /**
     * checkNotNull runs before the assignment, so a null result fails here instead of being
     * stored.
     */
    public OutputChoice(ConnectionResult connectionResult, int connectionStatusCode)
    {
        this.classId = 8;
        zzah.checkNotNull(connectionResult);
        this.targetPrintStream = connectionResult;
        this.outputChoiceType = connectionStatusCode;
    }

    public OutputChoice(boolean z, boolean z2)
    {
        this.classId = 4;
        // Yields 1 when either flag is true and 0 only when both are false.
        this.outputChoiceType = !z && !z2 ? 0 : 1;
    }

    public OutputChoice(int outputChoiceType, int classId, Object target) {
        this.classId = classId;
        this.targetPrintStream = target;
        this.outputChoiceType = outputChoiceType;
    }

    /**
     * Stores a linear-eased keyframe under the given time in the int map built by the default
     * branch, replacing any entry at that time, and returns it.
     */
    public KeyframesSpec$KeyframeEntity at(Float value, int time) {
        KeyframesSpec$KeyframeEntity entity = new KeyframesSpec$KeyframeEntity(value, EasingKt.LinearEasing);
        ((MutableIntObjectMap)this.targetPrintStream).set(time, entity);
        return entity;
    }

    /**
     * Resets the write counter, then drops every entry whose bitmap was collected and every key
     * whose list ends up empty.
     */
    public final void cleanUp$coil_base_release() {
        this.outputChoiceType = 0;
        Iterator it = ((LinkedHashMap)this.targetPrintStream).values().iterator();
        while (it.hasNext()) {
            ArrayList list = (ArrayList) it.next();
            // A list of zero or one entries goes through firstOrNull, so an empty list also yields
            // null and its key is removed.
            if (list.size() <= 1) {
                RealWeakMemoryCache$InternalValue realWeakMemoryCache$InternalValue = (RealWeakMemoryCache$InternalValue) CollectionsKt___CollectionsKt.firstOrNull(list);
                Bitmap bitmap = null;
                Reference weakReference = realWeakMemoryCache$InternalValue != null ? realWeakMemoryCache$InternalValue.bitmap : null;
                if (weakReference != null) {
                    bitmap = (Bitmap)weakReference.get();
                }
                if (bitmap != null) {
                    continue;
                }
                it.remove();
                continue;
            }
            int size = list.size();
            int removeCount = 0;
            for (int i = 0; i < size; i++) {
                // Each removal shifts later items left, so the read index is pulled back by the
                // removals so far; for [cleared, live, cleared], i=0 removes index 0, i=1 reads
                // index 0 and keeps it, i=2 reads index 1 and removes it.
                int i2 = i - removeCount;
                if (!(((RealWeakMemoryCache$InternalValue) list.get(i2)).bitmap.get() != null)) {
                    list.remove(i2);
                    removeCount++;
                }
            }
            if (!list.isEmpty()) {
                continue;
            }
            it.remove();
        }
    }

    /**
     * Lazily fetches the codec array once using outputChoiceType as the list kind, then reuses the
     * cached array.
     */
    public int getCodecCount() {
        if (((MediaCodecInfo[])this.targetPrintStream) == null) {
            this.targetPrintStream = new MediaCodecList(this.outputChoiceType).getCodecInfos();
        }
        return ((MediaCodecInfo[])this.targetPrintStream).length;
    }

    public MediaCodecInfo getCodecInfoAt(int n) {
        if (((MediaCodecInfo[])this.targetPrintStream) == null) {
            this.targetPrintStream = new MediaCodecList(this.outputChoiceType).getCodecInfos();
        }
        return ((MediaCodecInfo[])this.targetPrintStream)[n];
    }

    public boolean isFeatureRequired(String featureName, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return codecCapabilities.isFeatureRequired(featureName);
    }

    public boolean isFeatureSupported(String s, String s1, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        // Only the first string is passed to the capabilities check.
        return codecCapabilities.isFeatureSupported(s);
    }

	public boolean perform(View view) {
        ((BottomSheetBehavior)targetPrintStream).setState(outputChoiceType);
        return true;
    }

    /**
     * Decodes a variable-length integer: leading zero bits in the first byte count the extra
     * bytes, the first set bit is a marker that is cleared, and the rest are appended big-endian.
     */
    public long readUint(DefaultExtractorInput input) {
        ParsableByteArray buffer = (ParsableByteArray)targetPrintStream;
        input.peekFully(buffer.getData(), 0, 1, false);
        int uint8 = buffer.getData()[0] & 255;
        // A zero first byte has no marker bit, so Long.MIN_VALUE is returned as a sentinel and no
        // byte count is added.
        if (uint8 == 0) {
            return Long.MIN_VALUE;
        }
        int bit = 128;
        int prefixSize = 0;
        while ((uint8 & bit) == 0) {
            bit >>= 1;
            prefixSize++;
        }
        // For first byte 0x41, the loop stops at bit 0x40 with prefixSize 1; clearing the marker
        // leaves 1, and one more byte 0x02 gives (1 << 8) + 2 = 258.
        int result = ~bit & uint8;
        input.peekFully(buffer.getData(), 1, prefixSize, false);
        int i = 0;
        while (i < prefixSize) {
            result = (buffer.getData()[i + 1] & 255) + (result << 8);
            i++;
        }
        // Accumulates total bytes consumed across calls: the first byte plus prefixSize extra
        // bytes.
        outputChoiceType = prefixSize + 1 + outputChoiceType;
        return (long) result;
    }

    public boolean secureDecodersExplicit() {
        return true;
    }

    /**
     * Each key's list stays sorted by size, largest first; an entry whose size is no larger than n
     * ends the scan, and is replaced if it holds the same bitmap, otherwise the new entry goes in
     * before it.
     */
    public synchronized void set(MemoryCache$Key memoryCache$Key, Bitmap bitmap, Map map, int n) {
        ArrayList list;
        LinkedHashMap linkedHashMap = (LinkedHashMap)targetPrintStream ;
        Object list2 = linkedHashMap.get(memoryCache$Key);
        if (list2 == null) {
            list = new ArrayList();
            linkedHashMap.put(memoryCache$Key, list);
        } else {
            list = (ArrayList)list2;
        }
        int identityHashCode = System.identityHashCode(bitmap);
        RealWeakMemoryCache$InternalValue realWeakMemoryCache$InternalValue = new RealWeakMemoryCache$InternalValue(identityHashCode, new WeakReference(bitmap), map, n);
        int size = list.size();
        int insertIndex = 0;
        while (true) {
            if (insertIndex >= size) {
                list.add(realWeakMemoryCache$InternalValue);
                break;
            }
            RealWeakMemoryCache$InternalValue internalValue = (RealWeakMemoryCache$InternalValue) list.get(insertIndex);
            if (n < internalValue.size) {
                insertIndex++;
                continue;
            }
            // The identity hash is compared first as a quick check before dereferencing the weak
            // reference.
            if (internalValue.identityHashCode == identityHashCode && internalValue.bitmap.get() == bitmap) {
                list.set(insertIndex, realWeakMemoryCache$InternalValue);
                break;
            }
            list.add(insertIndex, realWeakMemoryCache$InternalValue);
            break;
        }
        // Counts writes; the call that finds 10 already counted runs cleanup, which resets the
        // count to zero.
        insertIndex = this.outputChoiceType;
        this.outputChoiceType = insertIndex + 1;
        if (insertIndex >= 10) {
            cleanUp$coil_base_release();
        }
    }

    /**
     * Arguments must satisfy 0 <= n <= n2 <= the valid char count, then whitespace is trimmed from
     * both ends; for buffer " ab " with range (0, 4) the result is "ab".
     */
    public final String substringTrimmed(int n, int n2) {
        if (n < 0) {
            throw new IndexOutOfBoundsException();
        }
        if (n2 > this.outputChoiceType) {
            throw new IndexOutOfBoundsException();
        }
        if (n > n2) {
            throw new IndexOutOfBoundsException();
        }
        while (n < n2 && HTTP.isWhitespace(((char[])this.targetPrintStream)[n])) {
            ++n;
        }
        while (n2 > n && HTTP.isWhitespace(((char[])this.targetPrintStream)[n2 - 1])) {
            --n2;
        }
        return new String((char[])this.targetPrintStream, n, n2 - n);
    }

    public String toString() {
        switch (classId) {
            case 7:
                // Only the first outputChoiceType chars are valid, so the rest of the array is
                // excluded.
                return new String((char[])targetPrintStream, 0, this.outputChoiceType);

            default:
                return super.toString();
        }
    }

    public synchronized void trimMemory(int level) {
        // Levels of 10 and above trigger cleanup, except exactly 20, which is skipped.
        if (level >= 10 && level != 20) {
            cleanUp$coil_base_release();
        }
    }
}
