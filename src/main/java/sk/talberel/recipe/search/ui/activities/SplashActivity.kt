/*
 * Deletes cached image files that no DAO references, then, on the main thread, either skips ads or
 * sets up the mobile ads SDK and loads an interstitial. Both steps run in one coroutine, so the ad
 * step starts only after the file cleanup has finished.
 */
package sk.talberel.recipe.search.ui.activities

import androidx.activity.viewModels
import app.recipe.listeners.BaseActivity
import app.viewmodel.ExpiryViewModel
import app.viewmodel.WishViewModel
import app.settings.ImageCacheDir
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SplashActivity : BaseActivity() {

    private val wishModel: WishViewModel by viewModels()
    private val expiryModel: ExpiryViewModel by viewModels()

    override fun removeUnusedImages() {
        launch {
            //delete unused files
            val imagesInDb =
                recipeViewModel.recipeDao.getImagePaths() + wishModel.wishDao.getImagePaths() + expiryModel.expiryDao.getImagePaths()
            val storedImages = ImageCacheDir.imagesDir
            // If the images directory does not exist, nothing is deleted and the flow goes
            // straight to the ad step.
            if (storedImages.exists()) {
                storedImages.listFiles()?.let { files ->
                    for (f in files) {
                        // A file is kept only if its absolute path exactly matches one of the
                        // paths returned by the three DAOs.
                        if (f.absolutePath !in imagesInDb)
                            f.delete()
                    }
                }
            }
            // The ad flow and the SDK calls are switched onto the main thread.
            withContext(Dispatchers.Main) {
                val app = androidApp
                if (app.adsRemoved) {
                    showAds = false
                    startAdsFlow()
                } else {
                    // The test device configuration is set before initialize so that it applies to
                    // every request made afterwards.
                    val configuration = RequestConfiguration.Builder()
                        .setTestDeviceIds(
                            listOf(
                                "31567330D0D4297B82B9AD199F67A7C6",
                                "C7D06DD140D572561B895B4B4092ACAD",
                                "7FEF89A80A42372BEC7C3013C57A412A"
                            )
                        )
                        .build()
                    MobileAds.setRequestConfiguration(configuration)
                    MobileAds.initialize(app)

                    app.loadInterstitialAd(adCallback)
                }
            }
        }
    }
}
