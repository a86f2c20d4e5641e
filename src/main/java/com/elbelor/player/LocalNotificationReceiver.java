/*
 * Turns an incoming broadcast into a status-bar notification. It reads the title, message and id
 * from the intent extras, builds a tap action that opens UnityActivity carrying that same id, and
 * posts the notification under that id.
 */
package com.elbelor.player;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.Extreme_Offroad_SUVs_4X4.R;
import com.androidnative.features.notifications.LocalNotificationsController;

public class LocalNotificationReceiver extends BroadcastReceiver {
    @SuppressLint("NewApi")
	@Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        String title = bundle.getString(LocalNotificationsController.TITILE_KEY);
        String  message = bundle.getString(LocalNotificationsController.MESSAGE_KEY);
        // The id is used both as the notification id and as the PendingIntent request code, so a
        // later broadcast with the same id replaces the earlier notification; getInt yields 0 when
        // the key is absent.
        int id = bundle.getInt(LocalNotificationsController.ID_KEY);
        
        NotificationManager mNotificationManager;
        mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
 		Intent notifyIntent = new Intent(context,  UnityActivity.class);
 	 	notifyIntent.putExtra(LocalNotificationsController.ID_KEY, id);
		// FLAG_CANCEL_CURRENT discards any earlier pending intent with this request code so the
		// new extras take effect, and FLAG_ONE_SHOT lets it fire only once.
		PendingIntent pIntent = PendingIntent.getActivity(context, id, notifyIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_CANCEL_CURRENT);
		
        Log.d("AndroidNative", "Notification recived");
        
        // The big-text style shows the whole message when expanded, while the content text is the
        // collapsed line; auto-cancel clears the notification once tapped.
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context)
                		.setSmallIcon(R.drawable.app_icon)
                		.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS | Notification.DEFAULT_VIBRATE)
                		.setContentTitle(title)
                		.setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                		.setContentText(message)
                		.setContentIntent(pIntent)
                		.setAutoCancel(true); 
                		mNotificationManager.notify(id, mBuilder.build());

   }
}
