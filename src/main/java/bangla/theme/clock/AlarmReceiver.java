/*
 * Handles the alarm broadcast that Alarm schedules by showing a toast and opening the Snooze
 * screen.
 */
package bangla.theme.clock;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

public class AlarmReceiver extends BroadcastReceiver {
	NotificationManager manager;
	Notification notification;

	@Override
	public void onReceive(Context context, Intent intent) {
		Toast.makeText(context, "অ্যালার্ম চলছে!", Toast.LENGTH_LONG).show();
		Intent in = new Intent(context, Snooze.class);
		// A receiver's context is not an activity, so starting an activity from it needs
		// FLAG_ACTIVITY_NEW_TASK.
		in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(in);
	}
}
