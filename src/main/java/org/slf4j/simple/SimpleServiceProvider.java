/*
 * Builds the logger factory and, once per process, reads the simple logger's settings into a
 * shared configuration. initialize creates the factory object backed by a concurrent
 * name-to-logger map, and only the first call across all instances, guarded by the static
 * INITIALIZED flag, loads properties, sets display flags, and picks the output target.
 * getLoggerFactory returns null until initialize has run.
 */
package org.slf4j.simple;

import j$.util.concurrent.ConcurrentHashMap;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.security.AccessController;
import java.text.SimpleDateFormat;

import okhttp3.ConnectionPool;

import org.slf4j.ILoggerFactory;
import org.slf4j.helpers.Reporter;
import org.slf4j.spi.SLF4JServiceProvider;

public final class SimpleServiceProvider implements SLF4JServiceProvider {
    public ConnectionPool loggerFactory;

    public SimpleServiceProvider() {
    }

    @Override
    public final ILoggerFactory getLoggerFactory() {
        return this.loggerFactory;
    }

    @Override
    public final String getRequestedApiVersion() {
        // A fixed API version string reported to the logging framework.
        return "2.0.99";
    }

    @Override
    public final void initialize() {
        // The logger map is attached as the factory's delegate before the factory is published at
        // the end of the method.
        ConnectionPool connectionPool = new ConnectionPool(25);
        final ConcurrentHashMap<String, SimpleLogger> loggerMap = new ConcurrentHashMap<String, SimpleLogger>();
        connectionPool.delegate = loggerMap;
        // The flag is set before loading, so a later call skips configuration even if this one
        // fails partway.
        if (!SimpleLogger.INITIALIZED) {
            SimpleLogger.INITIALIZED = true;
            final SimpleLoggerConfiguration config = SimpleLogger.CONFIG_PARAMS;

            // load properties
            final InputStream inputStream = (InputStream) AccessController.doPrivileged(
                    new SimpleLoggerConfiguration$$ExternalSyntheticLambda0()
            );
            // A missing properties stream leaves every setting at its default; read failures are
            // ignored and the stream is still closed in finally.
            if (inputStream != null) {
                try {
                    config.properties.load(inputStream);
                } catch (IOException ignored) {
                } finally {
                    try {
                        inputStream.close();
                    } catch (IOException ignored) {
                    }
                }
            }

            // The default level changes only when the property is present; otherwise the
            // configuration's existing value stays.
            String property = config.getStringProperty("org.slf4j.simpleLogger.defaultLogLevel");
            if (property != null) {
                config.defaultLogLevel = SimpleLoggerConfiguration.stringToLevel(property);
            }

            config.showLogName = config.getBooleanProperty("org.slf4j.simpleLogger.showLogName", true);
            config.showShortLogName = config.getBooleanProperty("org.slf4j.simpleLogger.showShortLogName", false);
            config.showDateTime = config.getBooleanProperty("org.slf4j.simpleLogger.showDateTime", false);
            config.showThreadName = config.getBooleanProperty("org.slf4j.simpleLogger.showThreadName", true);
            config.showThreadId = config.getBooleanProperty("org.slf4j.simpleLogger.showThreadId", false);

            SimpleLoggerConfiguration.dateTimeFormatStr = config.getStringProperty("org.slf4j.simpleLogger.dateTimeFormat");
            config.levelInBrackets = config.getBooleanProperty("org.slf4j.simpleLogger.levelInBrackets",
                    false
            );

            // the warn level string is read but its value is not used
            config.getStringProperty("org.slf4j.simpleLogger.warnLevelString");
            final String handlerType = config.logFile;
            final String configHandlerType = config.getStringProperty("org.slf4j.simpleLogger.logFile");
            // An absent logFile property keeps the configuration's prior value rather than
            // clearing it.
            config.logFile = configHandlerType != null ? configHandlerType : handlerType;

            final boolean cacheOutputStream = config.getBooleanProperty(
                    "org.slf4j.simpleLogger.cacheOutputStream", false
            );

            // choose the output target
            final String logFile = config.logFile;
            OutputChoice outputChoice;
            // Both names match case-insensitively; the cached variants take a stream now, while
            // kinds 1 and 3 leave the stream unset.
            if ("System.err".equalsIgnoreCase(logFile)) {
                if (cacheOutputStream) {
                    outputChoice = new OutputChoice(4);
                } else {
                    outputChoice = new OutputChoice(3);
                }
            } else if ("System.out".equalsIgnoreCase(logFile)) {
                if (cacheOutputStream) {
                    outputChoice = new OutputChoice(2);
                } else {
                    outputChoice = new OutputChoice(1);
                }
            } else {
                // Any other value is treated as a file path; if it cannot be opened, the error is
                // reported and output falls back to uncached System.err.
                try {
                    final FileOutputStream fos = new FileOutputStream(logFile);
                    final PrintStream printStream = new PrintStream(fos);
                    outputChoice = new OutputChoice(printStream);
                } catch (FileNotFoundException e) {
                    Reporter.error("Could not open [" + logFile + "]. Defaulting to System.err", e);
                    outputChoice = new OutputChoice(3);
                }
            }

            config.outputChoice = outputChoice;

            // A pattern the formatter rejects is reported and dateFormatter stays unset, so times
            // print as relative.
            if (SimpleLoggerConfiguration.dateTimeFormatStr != null) {
                try {
                    config.dateFormatter = new SimpleDateFormat(
                            SimpleLoggerConfiguration.dateTimeFormatStr
                    );
                } catch (IllegalArgumentException e) {
                    Reporter.error("Bad date format in simplelogger.properties; will output relative time", e);
                }
            }
        }
        this.loggerFactory = connectionPool;
        new ConcurrentHashMap<>();
    }
}
