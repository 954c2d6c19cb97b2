package com.zenvatix.axp;

import com.zenvatix.axp.data.AxpRelevantContentProvider;

import de.sydevik.teilhabeberatung.dagger.AxpModule$provideRemoteAxp$1;
import de.sydevik.teilhabeberatung.dagger.AxpModule$provideRemoteAxp$6;
import de.sydevik.teilhabeberatung.dagger.AxpModule$provideRemoteAxp$7;
import de.sydevik.teilhabeberatung.dagger.AxpModule$provideRemoteAxp$9;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Settings for one content setup, fixed at construction. The constructor does no null checks, so
 * any null argument is stored as is. The URL list is kept by reference, so later changes to the
 * caller's list show up here.
 */
public final class AxpConfig {

    public final Function1 urlResolver;

    public final Function0 webviewUser;

    public final Function0 webviewPwd;

    public final AxpRelevantContentProvider relevantContentProvider;

    public final Function0 areRelevantContentNotificationsEnabled;

    public final List autoRefreshOnNewContentUrls;

    public final Function1 onWebViewInit;

    public final Function2 onWebViewPageLoaded;

    public final Function1 pageProcessor;

    public final Function1 pageTracking;

    /**
     * Four parameters take narrower types than their fields. Values are assigned exactly as
     * passed, with nothing wrapped or defaulted.
     */
    public AxpConfig(
            Function1 urlResolver, Function0 webviewUser, Function0 webviewPwd, AxpModule$provideRemoteAxp$1 relevantContentProvider, Function0 areRelevantContentNotificationsEnabled, List autoRefreshOnNewContentUrls, AxpModule$provideRemoteAxp$6 onWebViewInit, AxpModule$provideRemoteAxp$7 onWebViewPageLoaded, Function1 pageProcessor, AxpModule$provideRemoteAxp$9 pageTracking) {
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
