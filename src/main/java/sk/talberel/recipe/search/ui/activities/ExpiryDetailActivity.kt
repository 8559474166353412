/*
 * Shows one expiry read-only and wires its buttons to handlers that each receive this activity.
 * The record is observed by id through the view model's DAO, with the activity as lifecycle owner,
 * so ExpiryObserver handles whatever that LiveData emits.
 */
package sk.talberel.recipe.search.ui.activities

import android.os.Bundle
import androidx.activity.viewModels
import app.model.Expiry
import app.recipe.listeners.ExpiryDeleteClickListener
import app.recipe.listeners.ExpiryDetailEditListener
import app.recipe.listeners.ExpiryDetailShareListener
import app.recipe.listeners.ExpiryImageListener
import app.recipe.listeners.ExpiryObserver
import app.recipe.listeners.ExpiryShareListener
import app.recipe.listeners.ExpiryToWishListener
import app.recipe.listeners.RecipeHandlerBase
import app.ui.binding.ActivityExpiryDetailBinding
import app.viewmodel.ExpiryViewModel

/**
 * Read-only view of one expiring item (extra `id`); also opened from the reminder notification.
 */
class ExpiryDetailActivity : RecipeHandlerBase() {

	@JvmField val viewModel: Lazy<ExpiryViewModel> = viewModels()
	lateinit var binding: ActivityExpiryDetailBinding
	lateinit var expiry: Expiry

	public override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = ActivityExpiryDetailBinding.inflate(layoutInflater)
		setContentView(binding.root)
		binding.editButton.setOnClickListener(ExpiryDetailEditListener(this))
		binding.deleteButton.setOnClickListener(ExpiryDeleteClickListener(this))
		binding.image.setOnClickListener(ExpiryImageListener(this))
		binding.openButton.setOnClickListener(ExpiryShareListener(this))
		binding.shareButton.setOnClickListener(ExpiryDetailShareListener(this))
		binding.buttonAdd.setOnClickListener(ExpiryToWishListener(this))
		// A missing id extra becomes 0. Emitted values reach ExpiryObserver only while this
		// activity is at least started, and the observer is removed when it is destroyed.
		viewModel.value.expiryDao.observeById(intent.getLongExtra("id", 0))
			.observe(this, ExpiryObserver(this))
	}

	companion object {
		const val DEFAULT_ZERO = 0
	}
}
