/*
 * Empty marker interface for the push notification service, with no members.
 */
package de.sydevik.teilhabeberatung.util;

public interface PushNotificationService_GeneratedInjector {
}
