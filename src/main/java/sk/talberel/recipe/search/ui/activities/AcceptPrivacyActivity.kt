package sk.talberel.recipe.search.ui.activities

import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import app.recipe.listeners.AcceptPrivacyClickListener
import app.recipe.listeners.AcceptPrivacyDismissListener
import app.settings.CookieSettingsDialog
import com.google.firebase.analytics.FirebaseAnalytics
import sk.talberel.makeup.R

/** First-run consent screen: accept opens MainActivity, cookie settings opens the per-category dialog. */
class AcceptPrivacyActivity : AppCompatActivity() {

    // Set once the cookie dialog was closed, so accepting keeps the choices made there.
    @JvmField
    var dismissed = false
    lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_accept_privacy)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        findViewById<Button>(R.id.button_accept).setOnClickListener(AcceptPrivacyClickListener(this))
        findViewById<Button>(R.id.button_cookies).setOnClickListener {
            val dialog = CookieSettingsDialog(this).create()
            dialog.setOnDismissListener(AcceptPrivacyDismissListener(this))
            dialog.show()
        }
    }

    companion object {
        const val INIT_FLAG = 0
    }
}
