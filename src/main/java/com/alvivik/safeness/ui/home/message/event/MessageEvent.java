/*
 * Defines an empty event type with no fields or behavior.
 */
package com.alvivik.safeness.ui.home.message.event;

public class MessageEvent {
}
