/*
 * Handles an alarm broadcast that carries an expiry id. It looks the expiry up through
 * ExpiryViewModel in a coroutine and, if found, posts a high-priority notification saying the item
 * will expire. Tapping the notification opens ExpiryDetailActivity for that item. Its two buttons
 * send "add_wish" and "dismiss" broadcasts with the same id to NotificationReceiver. goAsync keeps
 * the broadcast alive until the coroutine calls finish.
 */
package sk.talberel.recipe.search.helpers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import app.viewmodel.ExpiryViewModel
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import sk.talberel.makeup.R
import sk.talberel.recipe.search.AndroidApp
import sk.talberel.recipe.search.ui.activities.ExpiryDetailActivity

class AlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null)
            return
        // getLongExtra returns 0 when the extra is absent, so an id of 0 is treated as missing and
        // nothing is posted.
        val id = intent.getLongExtra("id", 0)
        if (id == 0L)
            return
        // AndroidApp.instance must already be set, otherwise the !! throws before any work starts.
        val expiryViewModel = ExpiryViewModel(AndroidApp.instance!!)
        // The broadcast stays open until the lookup and the notification are done.
        val pendingResult = goAsync()
        GlobalScope.launch {
            val expiry = expiryViewModel.getExpiry(id)
            if (expiry != null) {
                val notificationManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Notification channels exist only from API 26. The "timers" channel is
                    // created by the first alarm and reused by later ones.
                    if (notificationManager.getNotificationChannel("timers") == null) {
                        notificationManager.createNotificationChannel(
                            NotificationChannel(
                                "timers",
                                "Expiry list", NotificationManager.IMPORTANCE_HIGH
                            )
                        )
                    }
                }
                val resultIntent =
                    Intent(context, ExpiryDetailActivity::class.java)
                resultIntent.putExtra("id", expiry.id)
                // The expiry id is the request code, so each expiry gets its own pending intent.
                // FLAG_UPDATE_CURRENT refreshes the extras of an existing one.
                val resultPendingIntent: PendingIntent? = TaskStackBuilder.create(context).run {
                    addNextIntent(resultIntent)
                    getPendingIntent(expiry.id.toInt(), PendingIntent.FLAG_UPDATE_CURRENT)
                }
                val wishIntent = Intent(context, NotificationReceiver::class.java)
                wishIntent.action = "add_wish"
                wishIntent.putExtra("id", expiry.id)
                // The wish button uses request code id and the close button id + 1. For expiry 7
                // these are 7 and 8. Expiry 8's wish intent also uses 8, but its different action
                // keeps the two pending intents apart.
                val wishPendingIntent =
                    PendingIntent.getBroadcast(
                        context,
                        expiry.id.toInt(),
                        wishIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )
                val wishAction = NotificationCompat.Action(
                    R.drawable.ic_favorite_border,
                    context.getString(R.string.add_to_wish),
                    wishPendingIntent
                )
                val closeIntent = Intent(context, NotificationReceiver::class.java)
                closeIntent.action = "dismiss"
                closeIntent.putExtra("id", expiry.id)
                val closePendingIntent =
                    PendingIntent.getBroadcast(
                        context,
                        expiry.id.toInt() + 1,
                        closeIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )
                val closeAction = NotificationCompat.Action(
                    R.drawable.ic_close,
                    context.getString(R.string.dismiss),
                    closePendingIntent
                )
                val app = AndroidApp.instance!!
                val notification = NotificationCompat.Builder(context, "timers")
                    .setSmallIcon(R.drawable.ic_notification)
                    .setContentTitle(context.getString(R.string.notification_title))
                    .setContentText(
                        context.getString(
                            R.string.notification_will_expire,
                            expiry.name, when (expiry.notifyMode) {
                                1 -> app.getString(R.string.one_week)
                                2 -> app.getString(R.string.two_weeks)
                                else -> app.getString(R.string.one_month)
                            }
                        )
                    )
                    .setAutoCancel(true)
                    .setContentIntent(resultPendingIntent)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .addAction(wishAction)
                    .addAction(closeAction)
                    .build()
                // The notification id is the expiry id, so a later alarm for the same expiry
                // replaces the earlier notification instead of adding another.
                notificationManager.notify(expiry.id.toInt(), notification)
            }
            // finish is reached whether or not the expiry was found, which releases the broadcast.
            pendingResult.finish()
        }
    }
}
