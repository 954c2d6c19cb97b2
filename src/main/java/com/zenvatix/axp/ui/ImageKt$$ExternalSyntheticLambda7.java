/*
 * Function2 that stores the arguments of one NewContentImage call. When invoked, it calls
 * _FileSystems.NewContentImage again with those same arguments and the given composer. The first
 * argument must be a ComposerImpl and the second an Integer, otherwise the casts throw.
 */
package com.zenvatix.axp.ui;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;

import coil.util._FileSystems;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ImageKt$$ExternalSyntheticLambda7 implements Function2 {
    public final String url;
    public final Modifier modifier;
    public final String contentDescription;
    public final float alpha;
    public final String placeholder;
    public final Function0 onClick;
    public final ContentScale contentScale;
    public final String imageTag;
    public final String fallbackUrl;
    public final boolean isVisible;
    /**
     * Kept exactly as captured, and invoke only ORs in the lowest bit before using it.
     */
    public final int changed;
    public final int defaultFlags;

    public ImageKt$$ExternalSyntheticLambda7(String url, Modifier modifier, String contentDescription, float alpha, String placeholder, Function0 onClick, ContentScale contentScale, String imageTag, String fallbackUrl, boolean isVisible, int changed, int defaultFlags) {
        this.url = url;
        this.modifier = modifier;
        this.contentDescription = contentDescription;
        this.alpha = alpha;
        this.placeholder = placeholder;
        this.onClick = onClick;
        this.contentScale = contentScale;
        this.imageTag = imageTag;
        this.fallbackUrl = fallbackUrl;
        this.isVisible = isVisible;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        ComposerImpl impl = (ComposerImpl) composer;
        ((Integer) i).getClass();
        // Sets the lowest bit of the stored flags before updateChangedFlags, so for example
        // changed 6 becomes 7. defaultFlags is passed through untouched.
        int updateChangedFlags = AnchoredGroupPath.updateChangedFlags(this.changed | 1);
        _FileSystems.NewContentImage(this.url, this.modifier, this.contentDescription, this.alpha, this.placeholder, this.onClick, this.contentScale, this.imageTag, this.fallbackUrl, this.isVisible, impl, updateChangedFlags, this.defaultFlags);
        // A Kotlin Function2 must return an object, and Unit.INSTANCE stands for no result.
        return Unit.INSTANCE;
    }
}
