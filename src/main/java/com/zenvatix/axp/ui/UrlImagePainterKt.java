/*
 * Declares two dynamic composition locals. Their default values come from two separate
 * VideoKt$$ExternalSyntheticLambda1 instances, both built with 22, so each local has its own
 * default factory.
 */
package com.zenvatix.axp.ui;

import androidx.compose.runtime.DynamicProvidableCompositionLocal;

import unnamed.VideoKt$$ExternalSyntheticLambda1;

public abstract class UrlImagePainterKt {
    public static final DynamicProvidableCompositionLocal LocalUrlImagePainter =
            new DynamicProvidableCompositionLocal(new VideoKt$$ExternalSyntheticLambda1(22));
    public static final DynamicProvidableCompositionLocal LocalUrlImageLoader =
            new DynamicProvidableCompositionLocal(new VideoKt$$ExternalSyntheticLambda1(22));
}
