package sk.talberel.recipe.search.helpers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import sk.talberel.recipe.search.ui.activities.WishActivity

/**
 * Handles the actions of the reminder notification built by AlarmReceiver: "add_wish" opens
 * WishActivity filled from the expiry, "dismiss" only closes the notification.
 */
class NotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null)
            return
        // The notification id is the expiry id (AlarmReceiver).
        val id = intent.getLongExtra("id", 0)
        NotificationManagerCompat.from(context).cancel(id.toInt())
        if (intent.action == "add_wish") {
            val wishIntent = Intent(context, WishActivity::class.java)
            wishIntent.putExtra("expiry_id", id)
            wishIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(wishIntent)
        }
    }
}
