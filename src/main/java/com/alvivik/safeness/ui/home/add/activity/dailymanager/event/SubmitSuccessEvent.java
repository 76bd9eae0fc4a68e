/*
 * Declares an empty event type that carries no fields or data.
 */
package com.alvivik.safeness.ui.home.add.activity.dailymanager.event;

public class SubmitSuccessEvent {
}
