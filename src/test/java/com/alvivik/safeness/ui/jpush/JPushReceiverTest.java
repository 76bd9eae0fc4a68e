/*
 * Robolectric tests for the push receiver declared in the manifest. push sends a broadcast shaped
 * like one from the push service, then runs the main looper so the receiver has finished before
 * any assertion. Notifications that are received post a NewMessageEvent on EventBus, but only when
 * their extras parse as JSON. Notifications that are opened start a review screen chosen by the
 * status inside a nested parameter string, and start nothing when the type is 0.
 */
package com.alvivik.safeness.ui.jpush;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alvivik.safeness.ui.home.add.activity.dailymanager.ReviewFinishActivity;
import com.alvivik.safeness.ui.home.add.activity.dailymanager.ReviewReplyActivity;
import com.alvivik.safeness.ui.home.event.NewMessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class JPushReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    public static class Listener {
        int received;

        @Subscribe
        public void onNewMessage(NewMessageEvent event) {
            received++;
        }
    }

    /** Sends a push broadcast as the push service does, to the receiver the manifest declares. */
    private void push(String action, String extras) {
        // The category and package match how the manifest declares the receiver, so the broadcast
        // reaches that receiver and no other.
        app.sendBroadcast(new Intent(action).addCategory("com.alvivik.safeness").setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, extras));
        // Broadcasts are delivered on the main looper; without idling, nothing would have run yet
        // when the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aReceivedNotificationWithJsonExtrasAnnouncesANewMessage() {
        Listener listener = new Listener();
        EventBus.getDefault().register(listener);
        // The default bus is shared process-wide, so unregistering in finally keeps this listener
        // out of other tests even when an assertion fails.
        try {
            push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"type\":1}");
            push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "not json");
            // Only the JSON payload counts; "not json" is dropped without posting an event.
            assertEquals(1, listener.received);
        } finally {
            EventBus.getDefault().unregister(listener);
        }
    }

    @Test
    public void anOpenedNotificationOpensTheInspectionByItsStatus() {
        // parameter holds a JSON string inside the JSON, so its quotes are escaped twice.
        String reply = "{\"type\":1,\"messageId\":5,\"parameter\":\"{\\\"id\\\":\\\"12\\\",\\\"status\\\":\\\"3\\\"}\"}";
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, reply);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ReviewReplyActivity.class.getName(), started.getComponent().getClassName());
        // The id string "12" arrives as an int extra.
        assertEquals(12, started.getIntExtra("daily_manage_detail_id_key", -1));
        // messageId 5 arrives as the string "5" under an empty extra key.
        assertEquals("5", started.getStringExtra(""));
        // Starting an activity from a receiver, outside any activity, requires
        // FLAG_ACTIVITY_NEW_TASK.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, started.getFlags());

        // Status 2 selects the finish screen instead of the reply screen.
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, reply.replace("\\\"3\\\"", "\\\"2\\\""));
        assertEquals(ReviewFinishActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        push(JPushInterface.ACTION_NOTIFICATION_OPENED, reply.replace("\"type\":1", "\"type\":0"));
        // Type 0 starts no screen.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
