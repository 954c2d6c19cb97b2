/*
 * Immutable holder for a set of callbacks, a content provider and a URL list. Every field is
 * public and final, so a config never changes after construction. As Kotlin function types,
 * Function0 fields take no argument, Function1 fields take one and Function2 fields take two.
 */
package com.zenvatix.axp;

import com.zenvatix.axp.data.AxpRelevantContentProvider;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AxpConfig {

    public final Function1 urlResolver;

    public final Function0 webviewUser;

    public final Function0 webviewPwd;

    public final AxpRelevantContentProvider relevantContentProvider;

    public final Function0 areRelevantContentNotificationsEnabled;

    /**
     * Raw List with no element type. The constructor stores the caller's reference without copying
     * it, so changes made through that reference show up here.
     */
    public final List autoRefreshOnNewContentUrls;

    public final Function1 onWebViewInit;

    /**
     * This is a Function2, so it is invoked with two arguments.
     */
    public final Function2 onWebViewPageLoaded;

    public final Function1 pageProcessor;

    public final Function1 pageTracking;

    /**
     * Values are assigned exactly as passed, with nothing wrapped or defaulted.
     */
    public AxpConfig(
            Function1 urlResolver, Function0 webviewUser, Function0 webviewPwd, AxpRelevantContentProvider relevantContentProvider, Function0 areRelevantContentNotificationsEnabled, List autoRefreshOnNewContentUrls, Function1 onWebViewInit, Function2 onWebViewPageLoaded, Function1 pageProcessor, Function1 pageTracking) {
        this.urlResolver = urlResolver;
        this.webviewUser = webviewUser;
        this.webviewPwd = webviewPwd;
        this.relevantContentProvider = relevantContentProvider;
        this.areRelevantContentNotificationsEnabled = areRelevantContentNotificationsEnabled;
        this.autoRefreshOnNewContentUrls = autoRefreshOnNewContentUrls;
        this.onWebViewInit = onWebViewInit;
        this.onWebViewPageLoaded = onWebViewPageLoaded;
        this.pageProcessor = pageProcessor;
        this.pageTracking = pageTracking;
    }
}
