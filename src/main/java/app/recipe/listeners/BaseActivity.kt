package app.recipe.listeners

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import app.settings.CookiePrefs
import app.settings.DialogCallbacks
import app.viewmodel.RecipeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import sk.talberel.recipe.search.AndroidApp
import sk.talberel.recipe.search.ui.activities.AcceptPrivacyActivity
import sk.talberel.recipe.search.ui.activities.MainActivity
import kotlin.coroutines.CoroutineContext

/**
 * Start-up flow of the splash screen: waits for the purchases (and the daily settings sync), asks for
 * privacy consent on the first run, lets the subclass clean up, then opens MainActivity, through the
 * interstitial when one is ready.
 */
abstract class BaseActivity : AppCompatActivity(), CoroutineScope, SyncListener {

    private val job = Job()
    /**
     * Coroutines started here run on IO and are cancelled with the job in onDestroy.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + job

    val recipeViewModel: RecipeViewModel by viewModels()
    val androidApp: AndroidApp
        get() = application as AndroidApp
    /**
     * Cleared when the interstitial fails to load, so runDelayedTask then opens MainActivity
     * directly.
     */
    var showAds = true
    // The purchase observer fires again on every purchase update, so the flow starts only once.
    private var proceeded = false

    // onHide: interstitial loaded, onShow: load failed, onReset: interstitial dismissed.
    val adCallback = object : DialogCallbacks() {
        override fun onHide() {
            startAdsFlow()
        }

        override fun onShow() {
            showAds = false
            startAdsFlow()
        }

        override fun onReset() {
            openNextScreen()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observed with this activity's lifecycle, so updates stop once it is destroyed.
        androidApp.purchases.observe(this, PurchaseSyncObserver(androidApp, this))
    }

    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
    }

    open fun removeUnusedImages() {
    }

    fun proceed() {
        if (proceeded) return
        // Set before either branch, so a second call, even during the privacy redirect, returns at
        // once.
        proceeded = true
        // No ads before consent: the privacy screen opens MainActivity itself.
        if (!CookiePrefs.getFlag("privacy_accepted")) {
            startActivity(Intent(this, AcceptPrivacyActivity::class.java))
            finish()
        } else {
            removeUnusedImages()
        }
    }

    fun startAdsFlow() {
        // Waits SPLASH_DELAY, 1000 ms, on the main thread before choosing between the ad and
        // MainActivity.
        Handler(Looper.getMainLooper()).postDelayed(DelayedTaskRunnable(this), SPLASH_DELAY)
    }

    fun runDelayedTask() {
        // Both onHide and onShow end here, so the ad shows only when it loaded and showAds is
        // still true.
        if (showAds && androidApp.isInterstitialReady()) {
            // MainActivity opens from adCallback.onReset once the ad is dismissed.
            androidApp.showInterstitialAd(this, adCallback)
        } else {
            openNextScreen()
        }
    }

    private fun openNextScreen() {
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing removes the splash, so back does not return to it.
        finish()
    }

    // The sync callback may run off the main thread.
    override fun onSyncFinished() = runOnUiThread { proceed() }

    companion object {
        const val SPLASH_DELAY = 1000L
    }
}
