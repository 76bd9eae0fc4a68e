/*
 * Empty class with no fields or methods, so an instance carries only its type.
 */
package com.alvivik.safeness.ui.home.event;

public class NewMessageEvent {
}
