/*
 * Turns a received alarm broadcast into a status-bar notification. The notification shows the text
 * from the intent extra "alarm" under the title "Remember", plays the app's raw sound resource and
 * opens MainView when tapped. Both branches build the same notification, except that from Lollipop
 * on the notification colour is also set.
 */
package pl.weldevo.newnotepad.newnotefragment;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import pl.weldevo.newnotepad.R;
import pl.weldevo.newnotepad.mainactivity.MainView;

public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        // getExtras() must be non-null, so the sending intent has to carry extras.
        String text = intent.getExtras().getString("alarm");
        PendingIntent pendingIntent;
        Intent myIntent;
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        Notification notification;
        Uri sound = Uri.parse("android.resource://pl.weldevo.newnotepad/raw/music");

        myIntent = new Intent(context, MainView.class);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every alarm reuse one PendingIntent.
        // FLAG_ONE_SHOT lets that PendingIntent be sent only once.
        pendingIntent = PendingIntent.getActivity(context, 0, myIntent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
            builder.setSmallIcon(R.drawable.ic_stat_event_note);
            builder.setColor(context.getResources().getColor(R.color.notification_color));
            builder.setContentTitle("Remember");
            builder.setContentText(text);
            builder.setSound(sound);
            builder.setContentIntent(pendingIntent);
            notification = builder.build();
        } else {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
            builder.setSmallIcon(R.drawable.ic_stat_event_note);
            builder.setContentTitle("Remember");
            builder.setContentText(text);
            builder.setSound(sound);
            builder.setContentIntent(pendingIntent);
            notification = builder.build();
        }

        // The fixed id 0 means a later alarm replaces a notification that is still shown instead
        // of adding another.
        notificationManager.notify(0, notification);
    }
}
