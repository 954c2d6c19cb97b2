/*
 * Creates and caches SimpleLogger instances, one per name, and on request loads the shared logging
 * configuration at most once, guarded by the static SimpleLogger.INITIALIZED flag. The constructor
 * with argument 1 runs loadProperties, which fills SimpleLogger.CONFIG_PARAMS from a properties
 * stream and picks the output target. getLogger later reads that configuration to choose each new
 * logger's level, so the configuration has to be loaded before loggers are created for their
 * levels to reflect it.
 */
package org.slf4j.helpers;

import coil.size._Sizes;

import j$.util.concurrent.ConcurrentHashMap;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.security.AccessController;
import java.text.SimpleDateFormat;

import org.slf4j.ILoggerFactory;
import org.slf4j.Logger;
import org.slf4j.simple.OutputChoice;
import org.slf4j.simple.OutputChoice$OutputChoiceType;
import org.slf4j.simple.SimpleLogger;
import org.slf4j.simple.SimpleLoggerConfiguration;
import org.slf4j.simple.SimpleLoggerConfiguration$$ExternalSyntheticLambda0;

public final class BasicMarkerFactory implements ILoggerFactory {
    /**
     * Maps logger names to their loggers; the map is concurrent so getLogger can be called from
     * several threads.
     */
    public final ConcurrentHashMap markerMap;

    public BasicMarkerFactory(int initMap) {
        // Only argument 1 triggers configuration loading; any other value just creates an empty
        // cache.
        if (initMap != 1) {
            this.markerMap = new ConcurrentHashMap();
        } else {
            markerMap = new ConcurrentHashMap();
            loadProperties();
        }
    }

    private void loadProperties() {
        String configuredLogFile;
        OutputChoice outputChoice;
        FileOutputStream fout;
        PrintStream printStream;
        if (SimpleLogger.INITIALIZED) {
            return;
        }
        // The flag is set before loading, so any later factory skips this work even if loading
        // fails part-way.
        SimpleLogger.INITIALIZED = true;
        SimpleLoggerConfiguration instance = SimpleLogger.CONFIG_PARAMS;
        // Throws NullPointerException early if the configuration object is missing.
        instance.getClass();
        InputStream inputStream = (InputStream) AccessController.doPrivileged(new SimpleLoggerConfiguration$$ExternalSyntheticLambda0());
        if (inputStream != null) {
            try {
                // A read error is ignored, leaving whatever properties were loaded and the
                // built-in defaults in effect; the stream is closed either way.
                instance.properties.load(inputStream);
            } catch (IOException ignored) {
            } finally {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
        }

        String defaultLogLevelString = instance.getStringProperty("org.slf4j.simpleLogger.defaultLogLevel", null);

        // The default level is replaced only when the property is present.
        if (defaultLogLevelString != null) {
            instance.defaultLogLevel = SimpleLoggerConfiguration.stringToLevel(defaultLogLevelString);
        }

        instance.showLogName = instance.getBooleanProperty("org.slf4j.simpleLogger.showLogName", true);
        instance.showShortLogName = instance.getBooleanProperty("org.slf4j.simpleLogger.showShortLogName", false);
        instance.showDateTime = instance.getBooleanProperty("org.slf4j.simpleLogger.showDateTime", false);
        instance.showThreadName = instance.getBooleanProperty("org.slf4j.simpleLogger.showThreadName", true);
        instance.showThreadId = instance.getBooleanProperty("org.slf4j.simpleLogger.showThreadId", false);
        SimpleLoggerConfiguration.dateTimeFormatStr = instance.getStringProperty("org.slf4j.simpleLogger.dateTimeFormat", null);
        instance.levelInBrackets = instance.getBooleanProperty("org.slf4j.simpleLogger.levelInBrackets", false);
        instance.getStringProperty("org.slf4j.simpleLogger.warnLevelString", "WARN");
        // Falls back to the current logFile value when the property is absent.
        instance.logFile = instance.getStringProperty("org.slf4j.simpleLogger.logFile", instance.logFile);

        boolean useCacheOS = instance.getBooleanProperty("org.slf4j.simpleLogger.cacheOutputStream", false);

        configuredLogFile = instance.logFile;

        // Names are matched case-insensitively, and the cached variants are used only when
        // cacheOutputStream is true. Any other value is treated as a file path.
        if ("System.err".equalsIgnoreCase(configuredLogFile)) {
            outputChoice = (useCacheOS) ? new OutputChoice(OutputChoice$OutputChoiceType.CACHED_SYS_ERR)
                    : new OutputChoice(OutputChoice$OutputChoiceType.SYS_ERR);
        } else if ("System.out".equalsIgnoreCase(configuredLogFile)) {
            outputChoice = (useCacheOS) ? new OutputChoice(OutputChoice$OutputChoiceType.CACHED_SYS_OUT)
                    : new OutputChoice(OutputChoice$OutputChoiceType.SYS_OUT);
        } else {
            try {
                fout = new FileOutputStream(configuredLogFile);
                printStream = new PrintStream(fout);
                outputChoice = new OutputChoice(printStream);
            } catch (FileNotFoundException e) {
                // A file that cannot be opened does not stop logging: the failure is reported and
                // output falls back to standard error.
                _Sizes.report("Could not open [" + configuredLogFile + "]. Defaulting to System.err", e);
                outputChoice = new OutputChoice(OutputChoice$OutputChoiceType.SYS_ERR);
            }
        }
        instance.outputChoice = outputChoice;
        // An invalid pattern leaves dateFormatter unchanged after the problem is reported.
        if (SimpleLoggerConfiguration.dateTimeFormatStr != null) {
            try {
                instance.dateFormatter = new SimpleDateFormat(SimpleLoggerConfiguration.dateTimeFormatStr);
            } catch (IllegalArgumentException e) {
                _Sizes.report("Bad date format in simplelogger.properties; will output relative time", e);
            }
        }
    }

	@Override
	public final Logger getLogger(String name) {
		// Cached loggers are returned directly, so each name's level is fixed when its logger is
		// first created.
		Logger instance =  (Logger) markerMap.get(name);
		if (instance != null) {
            return instance;
        }
		SimpleLogger newInstance = new SimpleLogger();
		newInstance.currentLogLevel = 20;
		newInstance.shortLogName = null;
		newInstance.name = name;

        // Look up the most specific configured level, walking up the dotted name
        String lvlStr = null;
        String nm = name;
        int dots = nm.length();
        do {
            // For "a.b.c", lookups run for a.b.c, then a.b, then a. The walk stops at the first
            // match or when lastIndexOf returns -1, so the most specific configured prefix wins.
            if (lvlStr != null || dots <= -1) {
                break;
            }
            nm = nm.substring(0, dots);
            SimpleLoggerConfiguration instance2 = SimpleLogger.CONFIG_PARAMS;
            lvlStr = instance2.getStringProperty("org.slf4j.simpleLogger.log." + nm, null);
            dots = String.valueOf(nm).lastIndexOf(".");
        } while (true);

        int code;
        SimpleLoggerConfiguration instance2;
        // Without any per-name setting, the logger gets the configured default level.
        if (lvlStr != null) {
            code = SimpleLoggerConfiguration.stringToLevel(lvlStr);
        } else {
            instance2 = SimpleLogger.CONFIG_PARAMS;
            code = instance2.defaultLogLevel;
        }
        newInstance.currentLogLevel = code;
        // If another thread registered the same name in the meantime, its logger wins and this new
        // one is dropped, keeping a single logger per name.
        Logger existing = (Logger)this.markerMap.putIfAbsent(name, newInstance);
        return (existing == null) ? newInstance : existing;
	}
}
