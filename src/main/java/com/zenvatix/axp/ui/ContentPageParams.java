package com.zenvatix.axp.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import unnamed.VideoKt$$ExternalSyntheticLambda18;

/**
 * Holds slot content and transformers for a content page.
 */
public final class ContentPageParams {
    public final Function3 topBarContent;
    public final Function3 bottomBarContent;
    public final ComposableLambdaImpl startOfListContent;
    public final Function1 elementsTransformer;
    public final Function1 pageTransformer;

    /**
     * The no-argument form fills every slot with fixed defaults. The two transformers are separate
     * lambdas, built with 21 and 22.
     */
    public ContentPageParams() {
        ComposableLambdaImpl topBarContentLambda = ComposableSingletons$ContentPageKt.lambda_4;
        ComposableLambdaImpl bottomBarContentLambda = ComposableSingletons$ContentPageKt.lambda_5;
        ComposableLambdaImpl startOfListContentLambda = ComposableSingletons$ContentPageKt.lambda_6;
        VideoKt$$ExternalSyntheticLambda18 elementsTransformerLambda = new VideoKt$$ExternalSyntheticLambda18(21);
        VideoKt$$ExternalSyntheticLambda18 pageTransformerLambda = new VideoKt$$ExternalSyntheticLambda18(22);
        this.topBarContent = topBarContentLambda;
        this.bottomBarContent = bottomBarContentLambda;
        this.startOfListContent = startOfListContentLambda;
        this.elementsTransformer = elementsTransformerLambda;
        this.pageTransformer = pageTransformerLambda;
    }
}
