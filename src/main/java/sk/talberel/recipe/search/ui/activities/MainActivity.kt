/*
 * Hosts the main screens in nav_fragment and lets the bottom navigation swap them. Each selection
 * builds a new fragment, replaces the current one, copies the item's title to the activity, and
 * shows the floating button only for list screens. That button forwards taps to fab() of the list
 * fragment on show. On a first start, the code selects the explore item, which runs the same
 * listener.
 */
package sk.talberel.recipe.search.ui.activities

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.ui.binding.MainNavBinding
import app.video.RecipeListFragment
import com.google.android.gms.ads.MobileAds
import sk.talberel.makeup.R
import sk.talberel.recipe.search.AndroidApp
import sk.talberel.recipe.search.ui.fragments.ExploreFragment
import sk.talberel.recipe.search.ui.fragments.MyRecipesFragment
import sk.talberel.recipe.search.ui.fragments.SettingsFragment
import sk.talberel.recipe.search.ui.fragments.ShopItemFragment
import sk.talberel.recipe.search.ui.fragments.TimerFragment

/** Home screen: the bottom navigation switches the fragment in nav_fragment; the FAB adds to the current list. */
class MainActivity : AppCompatActivity() {

    lateinit var binding: MainNavBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainNavBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Coming from the privacy screen, the splash skipped the ad start.
        val app = AndroidApp.instance
        if (intent.getBooleanExtra("privacy_accepted", false) && !app.adsRemoved) {
            MobileAds.initialize(app)
            app.loadInterstitialAd(null)
        }
        binding.bottomNav.setOnNavigationItemSelectedListener { item ->
            val fragment: Fragment = when (item.itemId) {
                R.id.nav_recipes -> MyRecipesFragment()
                R.id.nav_wishlist -> ShopItemFragment()
                R.id.nav_timers -> TimerFragment()
                R.id.nav_settings -> SettingsFragment()
                else -> ExploreFragment()
            }
            supportFragmentManager.beginTransaction().replace(R.id.nav_fragment, fragment).commit()
            title = item.title
            binding.fab.visibility = if (fragment is RecipeListFragment) View.VISIBLE else View.GONE
            // Returning true lets the navigation view mark the item as selected.
            true
        }
        binding.fab.setOnClickListener {
            (supportFragmentManager.findFragmentById(R.id.nav_fragment) as? RecipeListFragment)?.fab()
        }
        if (savedInstanceState == null) {
            // Runs only on a fresh start. After recreation the fragment manager restores the
            // fragment itself, and selecting the item here would replace it.
            binding.bottomNav.selectedItemId = R.id.nav_explore
        }
    }
}
