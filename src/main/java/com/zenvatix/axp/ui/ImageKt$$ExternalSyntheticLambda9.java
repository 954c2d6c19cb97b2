/*
 * Function2 that holds the image, modifier, description, click handler and flags of one
 * ContentImage call. invoke casts its first argument to ComposerImpl and repeats
 * _FileSystems.ContentImage with the stored values. The second argument must be an Integer or the
 * cast throws.
 */
package com.zenvatix.axp.ui;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

import coil.util._FileSystems;

import com.zenvatix.axp.AxpContentImage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ImageKt$$ExternalSyntheticLambda9 implements Function2 {
    public final AxpContentImage image;
    public final Modifier modifier;
    public final String contentDescription;
    public final Function0 onClick;
    public final int changed;

    public ImageKt$$ExternalSyntheticLambda9(AxpContentImage image, Modifier modifier, String contentDescription, Function0 onClick, int changed) {
        this.image = image;
        this.modifier = modifier;
        this.contentDescription = contentDescription;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        ComposerImpl impl = (ComposerImpl) composer;
        ((Integer) i).getClass();
        // ORs in the lowest bit before updateChangedFlags, so changed 4 becomes 5. Unlike the
        // NewContentImage variant, there are no default flags to pass.
        int updateChangedFlags = AnchoredGroupPath.updateChangedFlags(this.changed | 1);
        _FileSystems.ContentImage(this.image, this.modifier, this.contentDescription, this.onClick, impl, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
