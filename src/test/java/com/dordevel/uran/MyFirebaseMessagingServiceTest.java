/*
 * Sends two messages into the messaging service and checks the notification it posts: both use id
 * 7767, so the second replaces the first, and the one left carries the latest title and text, the
 * admin channel, auto-cancel, and a tap action that opens SplashScreen.
 */
package com.dordevel.uran;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    @Test
    public void messagePostsNotificationOpeningSplashAndNextReplacesIt() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        NotificationManager nm = service.getSystemService(NotificationManager.class);
        service.onMessageReceived(new RemoteMessage("Water cut", "No water on Monday"));
        assertEquals("Water cut", shadowOf(nm).getNotification(7767).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        service.onMessageReceived(new RemoteMessage("Ferry", "Ferries run late"));
        // One notification after two messages proves the second replaced the first rather than
        // adding to it.
        assertEquals(1, shadowOf(nm).size());
        Notification n = shadowOf(nm).getNotification(7767);
        assertEquals("Ferry", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Ferries run late", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("admin_channel", n.getChannelId());
        // Auto-cancel means tapping the notification also removes it.
        assertTrue((n.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        // The channel must exist with its name and description taken from string resources;
        // posting to an unknown channel id shows nothing on Android 8 and later.
        NotificationChannel channel = nm.getNotificationChannel("admin_channel");
        assertEquals(service.getString(R.string.notifications_admin_channel_name), channel.getName().toString());
        assertEquals(service.getString(R.string.notifications_admin_channel_description), channel.getDescription());
        assertEquals(SplashScreen.class.getName(),
                shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
