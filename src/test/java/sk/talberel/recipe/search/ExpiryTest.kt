/*
 * Drives the expiry reminders on the Timers tab. It opens the form from the list's FAB, saves
 * through it, then checks the list row, the AlarmManager alarm, and the notification posted when
 * the alarm's broadcast reaches AlarmReceiver. Helpers use waitUntil because the database and the
 * receiver's lookup finish off the main thread. Tests that don't need the form insert expiries
 * straight through the DAO. Validation is checked by saving invalid input one step at a time.
 */
package sk.talberel.recipe.search

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.text.format.DateUtils
import android.view.View
import android.widget.RadioButton
import androidx.appcompat.app.AlertDialog
import app.adapter.ExpiryListAdapter
import app.model.Expiry
import app.util.DialogHelper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadow.api.Shadow.extract
import org.robolectric.shadows.ShadowBroadcastPendingResult
import org.robolectric.shadows.ShadowDialog
import sk.talberel.makeup.R
import sk.talberel.recipe.search.db.FlavorDatabase
import sk.talberel.recipe.search.helpers.AlarmReceiver
import sk.talberel.recipe.search.ui.activities.ExpiryActivity
import sk.talberel.recipe.search.ui.activities.ExpiryDetailActivity
import sk.talberel.recipe.search.ui.fragments.TimerFragment
import java.util.Calendar

class ExpiryTest : AppTest() {

    /**
     * Getters, so each read asks the current test's app for its service shadow instead of keeping
     * one from an earlier test.
     */
    private val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java))
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))
    private val dao get() = FlavorDatabase.getInstance(app).videoDao()

    private fun openTimers(): TimerFragment = openTab(R.id.nav_timers)

    /** The new-expiry form as the list's FAB opens it, loaded. */
    private fun openForm(list: TimerFragment): ExpiryActivity {
        // The FAB sits in the hosting activity. Robolectric records the intent the click starts
        // instead of launching it, and nextStartedActivity takes that intent, so the form is built
        // with the same extras.
        list.requireActivity().findViewById<View>(R.id.fab).performClick()
        val started = shadowOf(list.requireActivity()).nextStartedActivity
        val form = Robolectric.buildActivity(ExpiryActivity::class.java, started).setup().get()
        // form.expiry throws while it is still unassigned, so a successful read means the form has
        // loaded.
        waitUntil("expiry loaded") { runCatching { form.expiry }.isSuccess }
        return form
    }

    /** Picks the date [days] from today in the form's date picker. */
    private fun ExpiryActivity.pickDate(days: Int) {
        val date = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, days) }
        // Calendar.MONTH is zero-based, as onDateSet expects, so it is passed through unchanged.
        // The listener is called directly, with no DatePicker.
        dateSetListener.onDateSet(null, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH))
    }

    private fun ExpiryActivity.save() = binding.buttonLayout.saveButton.performClick()

    private fun saveThroughForm(list: TimerFragment, name: String): Expiry {
        val form = openForm(list)
        form.binding.name.setText(name)
        // A date 30 days ahead with the one-week reminder. The first test expects this combination
        // to store notifyMode 1.
        form.pickDate(30)
        form.findViewById<RadioButton>(R.id.one_week).performClick()
        form.save()
        waitUntil("form closed") { form.isFinishing }
        // Waits until a row with this name is in the DAO's list, then returns that one row.
        return dao.getAll().await { it.any { e -> e.name == name } }.single { it.name == name }
    }

    private fun TimerFragment.row(name: String): ExpiryListAdapter.ExpiryViewHolder {
        val list = binding.recyclerView
        var row: ExpiryListAdapter.ExpiryViewHolder? = null
        waitUntil("row $name") {
            // Only child views the RecyclerView has laid out are searched, so the wait also covers
            // the list's first bind.
            row = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) as ExpiryListAdapter.ExpiryViewHolder }
                .firstOrNull { it.expiry.name == name }
            row != null
        }
        return row!!
    }

    /**
     * The DAO insert returns the new ids, and [0] is this expiry's id.
     */
    private fun insert(expiry: Expiry) = runBlocking { dao.insert(expiry) }[0]

    /** The alarm's broadcast as Android delivers it; the receiver that got it. */
    private fun fireAlarm(id: Long): AlarmReceiver {
        // An explicit intent to AlarmReceiver carrying the id extra, the same shape as the intent
        // in the scheduled alarm's PendingIntent.
        app.sendBroadcast(Intent(app, AlarmReceiver::class.java).putExtra("id", id))
        idle()
        // single() fails unless exactly one AlarmReceiver is registered.
        return shadowOf(app).registeredReceivers.map { it.broadcastReceiver }.filterIsInstance<AlarmReceiver>().single()
    }

    @Test
    fun expirySavedThroughTheFormHasAnAlarmAtItsReminderTimeAndShowsInTheList() {
        val list = openTimers()
        val saved = saveThroughForm(list, "Sunscreen")
        assertEquals(1, saved.notifyMode)

        val alarm = alarms.scheduledAlarms.single()
        // remainingTime() must equal the alarm's trigger time exactly.
        assertEquals(saved.remainingTime(), alarm.triggerAtTime)
        val fired = shadowOf(alarm.operation).savedIntent
        assertEquals(AlarmReceiver::class.java.name, fired.component!!.className)
        assertEquals(saved.id, fired.getLongExtra("id", 0))

        val row = list.row("Sunscreen")
        assertEquals(app.getString(R.string.expire_s, DialogHelper.formatDate(saved.expirationDate)), row.binding.price.text.toString())
        assertEquals(View.GONE, row.binding.googleButton.visibility)
    }

    @Test
    fun alarmPostsTheReminderWithItsTwoActions() {
        // Expires eight days from now with notifyMode 1, yet the text checked below reads one
        // week.
        val id = insert(Expiry(0, "Sunscreen", "", "", "", System.currentTimeMillis() + 8 * DateUtils.DAY_IN_MILLIS, 1))
        val receiver = fireAlarm(id)
        // The broadcast is kept open while the lookup runs off the main thread, and closed after.
        assertTrue(shadowOf(receiver).wentAsync())
        waitUntil("notification") { notifications.size() == 1 }
        val pending = extract<ShadowBroadcastPendingResult>(shadowOf(receiver).originalPendingResult)
        // The pending result's future completes only once the receiver has finished the broadcast.
        waitUntil("broadcast finished") { pending.future.isDone }

        // The notification id is the expiry id narrowed to Int.
        val notification = notifications.getNotification(id.toInt())
        assertEquals("timers", notification.channelId)
        assertEquals("Sunscreen expires in one week", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals(listOf("Add to wish list", "Dismiss"), notification.actions.map { it.title.toString() })
        val tap = shadowOf(notification.contentIntent).savedIntents.last()
        assertEquals(ExpiryDetailActivity::class.java.name, tap.component!!.className)
        assertEquals(id, tap.getLongExtra("id", 0))
    }

    @Test
    fun eachSaveCheckShowsItsMessageAndKeepsTheFormOpen() {
        val form = openForm(openTimers())
        // One save of an empty form reports both the name error and the date error.
        form.save()
        assertEquals(app.getString(R.string.name_error), form.binding.name.error)
        assertEquals(app.getString(R.string.expiry_date_empty), form.binding.expiryDate.error)

        form.binding.name.setText("Sunscreen")
        // A valid date 60 days out with no reminder chosen clears the date error and shows
        // notify_date_empty instead.
        form.pickDate(60)
        form.save()
        assertEquals(View.VISIBLE, form.binding.notifyError.visibility)
        assertEquals(app.getString(R.string.notify_date_empty), form.binding.notifyError.text)
        assertNull(form.binding.expiryDate.error)

        form.pickDate(10)
        // A one-month reminder for a date only ten days away is rejected with notify_date_error.
        form.findViewById<RadioButton>(R.id.one_month).performClick()
        form.save()
        assertEquals(app.getString(R.string.notify_date_error), form.binding.notifyError.text)

        // Runs any posted work before checking that nothing was stored, scheduled or closed.
        idle()
        assertFalse(form.isFinishing)
        assertEquals(emptyList<Expiry>(), dao.getAll().await())
        assertNull(alarms.peekNextScheduledAlarm())
    }

    @Test
    fun deletingAfterConfirmCancelsTheAlarm() {
        val list = openTimers()
        saveThroughForm(list, "Sunscreen")
        assertEquals(1, alarms.scheduledAlarms.size)

        // Picks Delete from the row's menu, which opens the confirmation dialog.
        list.row("Sunscreen").onMenuItemClick(RoboMenuItem(R.id.delete))
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // The header becomes visible once the list is empty, and only then is the alarm checked.
        waitUntil("list empty") { list.binding.header.root.visibility == View.VISIBLE }
        assertEquals(emptyList<Any>(), alarms.scheduledAlarms)
    }

    @Test
    fun dismissCancelsTheNotificationAndAnUnknownIdPostsNothing() {
        val id = insert(Expiry(0, "Sunscreen", "", "", "", System.currentTimeMillis() + 8 * DateUtils.DAY_IN_MILLIS, 1))
        // An id 100 past the stored one matches no expiry, so its broadcast posts nothing.
        fireAlarm(id + 100)
        fireAlarm(id)
        waitUntil("notification") { notifications.size() == 1 }
        idle()
        assertEquals(listOf(id.toInt()), notifications.activeNotifications.map { it.id })

        // Action 1 is Dismiss, by the action order asserted in the alarm test.
        notifications.getNotification(id.toInt()).actions[1].actionIntent.send()
        idle()
        assertEquals(0, notifications.size())
    }
}
