/*
 * Tests AlarmReceiver without the activity helpers. A broadcast with the reminder text under the
 * "alarm" extra must post notification 0 with the title "Remember" and that text, and its content
 * intent must open MainView.
 */
package pl.weldevo.newnotepad;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.weldevo.newnotepad.mainactivity.MainView;
import pl.weldevo.newnotepad.newnotefragment.AlarmReceiver;

@RunWith(RobolectricTestRunner.class)
public class ReminderNotificationTest {

    @Test
    public void alarmBroadcastPostsARememberNotificationThatReopensTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(app, AlarmReceiver.class).putExtra("alarm", "call mum"));
        // The broadcast is handled on the main looper, so the looper is idled before the
        // notification manager is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(0);
        assertEquals("Remember", shadowOf(notification).getContentTitle().toString());
        assertEquals("call mum", shadowOf(notification).getContentText().toString());
        assertEquals(MainView.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
