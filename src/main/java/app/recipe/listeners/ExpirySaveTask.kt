/*
 * Saves an Expiry through the activity's DAO and, when its time changed, reschedules its exact
 * alarm. It then shows an interstitial ad or finishes the activity. save() is a suspend function,
 * and launchSave() starts it in the activity's scope.
 */
package app.recipe.listeners

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import app.model.Expiry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sk.talberel.recipe.search.AndroidApp
import sk.talberel.recipe.search.helpers.AlarmReceiver
import sk.talberel.recipe.search.ui.activities.ExpiryActivity

class ExpirySaveTask(val activity: ExpiryActivity, val expiry: Expiry) {

    /** Runs [save] in the activity's scope; the entry point for Java callers. */
    fun launchSave(): Job = activity.launch { save() }

    suspend fun save() {
        // insert returns the generated row ids, and ids[0] becomes the alarm key for a new expiry.
        val ids = activity.viewModel.value.expiryDao.insert(expiry)
        // Reschedule the reminder only when the expiry time changed
        if (activity.remainingTime != expiry.remainingTime()) {
            // An existing expiry (id above 0) first has its old alarm cancelled. The PendingIntent
            // is built with the same receiver and the same request code, the id as an Int, so it
            // matches the alarm set earlier for this expiry.
            val id: Long = if (expiry.id > 0) {
                val alarmManager: AlarmManager =
                    activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                val intent = Intent(activity, AlarmReceiver::class.java)
                intent.putExtra("id", expiry.id)
                val pendingIntent =
                    PendingIntent.getBroadcast(activity, expiry.id.toInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT)
                alarmManager.cancel(pendingIntent)
                expiry.id
            } else {
                ids[0]
            }
            val alarmManager: AlarmManager =
                activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val intent = Intent(activity, AlarmReceiver::class.java)
            intent.putExtra("id", id)
            // The request code id.toInt() keys one alarm per expiry. FLAG_UPDATE_CURRENT updates
            // the extras of a matching pending intent.
            val pendingIntent: PendingIntent = PendingIntent.getBroadcast(activity, id.toInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT)
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, expiry.remainingTime(), pendingIntent)

        }
        // The ad and finish() touch the UI, so they run on the main thread.
        withContext(Dispatchers.Main) {
            if (AndroidApp.instance!!.isInterstitialReady()) {
                AndroidApp.instance!!.showInterstitialAd(
                    activity, activity.nextActivity
                )
            } else {
                activity.finish()
            }
        }
    }
}
