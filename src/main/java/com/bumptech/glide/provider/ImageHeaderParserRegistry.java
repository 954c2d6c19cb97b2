/*
 * Keeps one ordered list that add fills with format structures and that get and
 * getTranscodeClasses scan as transcoder entries. add flattens a concatenated structure into its
 * parts, so add only appends non-concatenated pieces. The two lookups are synchronized on the
 * instance and share one match rule: an entry accepts a supertype of the resource class and
 * produces a subtype of the requested class.
 */
package com.bumptech.glide.provider;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.load.resource.transcode.TranscoderRegistry$Entry;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

import java.util.ArrayList;
import java.util.Iterator;

import kotlinx.datetime.internal.format.ConcatenatedFormatStructure;
import kotlinx.datetime.internal.format.FormatStructure;
import kotlinx.datetime.internal.format.NonConcatenatedFormatStructure;

public final class ImageHeaderParserRegistry {
    public final ArrayList parsers;

    /**
     * Every value of i, including 1 and 2, leaves the registry with a new empty list.
     */
    public ImageHeaderParserRegistry(int i) {
        switch(i) {
            case 1:
                this.parsers = new ArrayList();
                break;
            case 2:
                this.parsers = new ArrayList();
                break;
            default:
                this.parsers = new ArrayList();
                break;
        }
    }

    /**
     * A structure that is neither kind is skipped without error. The parts of a concatenated one
     * are appended in their own order after what the list already holds.
     */
    public final void add(FormatStructure formatStructure) {
        if (formatStructure instanceof NonConcatenatedFormatStructure) {
            this.parsers.add((NonConcatenatedFormatStructure) formatStructure);
        } else if (formatStructure instanceof ConcatenatedFormatStructure) {
            Iterator it = ((ConcatenatedFormatStructure) formatStructure).formats.iterator();
            while (it.hasNext()) {
                NonConcatenatedFormatStructure nonConcatenatedFormatStructure = (NonConcatenatedFormatStructure) it.next();
                this.parsers.add(nonConcatenatedFormatStructure);
            }
        }
    }

    /**
     * Returns the unit transcoder when no conversion is needed. For example, with resource String
     * and target Object, Object.isAssignableFrom(String) is true. Otherwise the first matching
     * entry in list order wins, and no match throws IllegalArgumentException.
     */
    public final synchronized ResourceTranscoder get(Class resourceClass, Class transcodeClass) {
        if (transcodeClass.isAssignableFrom(resourceClass)) {
            return UnitTranscoder.UNIT_TRANSCODER;
        }
        Iterator it = this.parsers.iterator();
        while (it.hasNext()) {
            TranscoderRegistry$Entry entry = (TranscoderRegistry$Entry) it.next();
            if (entry.fromClass.isAssignableFrom(resourceClass) && transcodeClass.isAssignableFrom(entry.toClass)) {
                return entry.transcoder;
            }
        }
        throw new IllegalArgumentException("No transcoder registered to transcode from ".concat(resourceClass.toString()) + " to " + transcodeClass);
    }

    /**
     * Gives a one-element list of transcodeClass when the resource already fits it. Otherwise
     * transcodeClass is added once per matching entry, so two matches list it twice. No match
     * gives an empty list, not an exception.
     */
    public final synchronized ArrayList getTranscodeClasses(Class resourceClass, Class transcodeClass) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        if (transcodeClass.isAssignableFrom(resourceClass)) {
            arrayList.add(transcodeClass);
        } else {
            Iterator it = this.parsers.iterator();
            while (it.hasNext()) {
                TranscoderRegistry$Entry entry = (TranscoderRegistry$Entry) it.next();
                if (entry.fromClass.isAssignableFrom(resourceClass) && transcodeClass.isAssignableFrom(entry.toClass)) {
                    arrayList.add(transcodeClass);
                }
            }
        }
        return arrayList;
    }
}
