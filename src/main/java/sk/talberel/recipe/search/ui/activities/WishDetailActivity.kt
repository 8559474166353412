/*
 * Shows one wish. The id extra selects the row observed through the view model's DAO with a
 * lifecycle-bound WishDetailObserver, and the name extra titles the action bar. The edit, share
 * and open buttons get listener objects that hold this activity, and delete asks for confirmation
 * first.
 */
package sk.talberel.recipe.search.ui.activities

import android.os.Bundle
import androidx.activity.viewModels
import app.model.Wish
import app.recipe.listeners.RecipeHandlerBase
import app.recipe.listeners.WishDetailObserver
import app.recipe.listeners.WishDetailShareListener
import app.recipe.listeners.WishDetailToWishListener
import app.recipe.listeners.WishTextShareListener
import app.ui.binding.WishDetailBinding
import app.util.DialogHelper
import app.viewmodel.WishViewModel
import sk.talberel.makeup.R

/**
 * Read-only view of one wish (extras `id`, `name`) with edit, share, open-link and delete actions.
 */
class WishDetailActivity : RecipeHandlerBase() {

	@JvmField val viewModel: Lazy<WishViewModel> = viewModels()
	lateinit var binding: WishDetailBinding
	/**
	 * The delete confirmation reads this. It must be assigned before that dialog is confirmed, or
	 * the lateinit read throws.
	 */
	lateinit var wish: Wish

	public override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = WishDetailBinding.inflate(layoutInflater)
		setContentView(binding.root)
		supportActionBar?.title = intent.getStringExtra("name")
		binding.editButton.setOnClickListener(WishDetailToWishListener(this))
		binding.shareButton.setOnClickListener(WishDetailShareListener(this))
		binding.openButton.setOnClickListener(WishTextShareListener(this))
		binding.deleteButton.setOnClickListener {
			DialogHelper.showConfirmDialog(this, R.string.delete_wish, R.string.delete_wish_text) { _, _ ->
				viewModel.value.delete(wish)
				// Closes the screen as soon as delete has been called.
				finish()
			}
		}
		// A missing id extra falls back to id 0.
		viewModel.value.wishDao.getWishLiveById(intent.getLongExtra("id", 0))
			.observe(this, WishDetailObserver(this))
	}

	companion object {
		const val DEFAULT_ZERO = 0
	}
}
