/*
 * Gives screens access to stored expiry records and removes each record together with its
 * scheduled alarm. deleteExpiry first cancels the broadcast keyed by the record's id, then deletes
 * the row, inside viewModelScope so the work stops when the view model is cleared.
 */
package app.viewmodel

import android.app.AlarmManager
import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.data.dao.ExpiryDao
import app.model.Expiry
import kotlinx.coroutines.launch
import sk.talberel.recipe.search.AndroidApp
import sk.talberel.recipe.search.db.FlavorDatabase
import sk.talberel.recipe.search.helpers.AlarmReceiver

class ExpiryViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val expiryDao: ExpiryDao = FlavorDatabase.getInstance(application).videoDao()

    suspend fun getExpiry(id: Long): Expiry? {
        return expiryDao.findById(id)
    }

    fun deleteExpiry(expiry: Expiry) = viewModelScope.launch {


        AndroidApp.instance!!.let { c ->
            val expId = expiry.id
            with((c.getSystemService(Context.ALARM_SERVICE) as AlarmManager)) {
                val intent = Intent(c, AlarmReceiver::class.java).apply {
                    this.putExtra("id", expId)
                }
                // Cancelling matches an existing PendingIntent by request code (here the id as
                // Int) and target receiver; extras are not compared.
                cancel(
                    PendingIntent.getBroadcast(
                        c,
                        expId.toInt(),
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )
                )

            }
        }

        expiryDao.delete(expiry)

    }

}
