/*
 * Lets the user create or edit a wish, loading it either by its own id or by building it from an
 * expiry record, then filling the form and the picked image. Both loading and image copying run in
 * coroutines on the IO dispatcher and switch to the main thread before touching views. The
 * coroutines share a single Job that is cancelled in onDestroy. The save, image-pick and clear
 * listeners receive the activity itself, so they work on the same wish and binding fields.
 */
package sk.talberel.recipe.search.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.model.Wish
import app.recipe.listeners.RecipeHandlerBase
import app.recipe.listeners.WishClearListener
import app.recipe.listeners.WishImagePickListener
import app.recipe.listeners.WishSaveListener
import app.settings.DialogCallbacks
import app.settings.ImageCacheDir
import app.ui.binding.ActivityWishBinding
import app.util.DialogHelper
import app.viewmodel.ExpiryViewModel
import app.viewmodel.WishViewModel
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sk.talberel.makeup.R

class WishActivity : RecipeHandlerBase(), CoroutineScope {

	fun updateImageVisibility() {
		// An image counts as present only when the path is neither null nor empty; otherwise the
		// whole image layout is hidden.
		val hasImage = !wish.image.isNullOrEmpty()
		binding.imageLayout.visibility = if (hasImage) View.VISIBLE else View.GONE
		
		if (hasImage) {
			Glide.with(this)
				.load(wish.image)
				.placeholder(sk.talberel.makeup.R.drawable.placeholder)
				.into(binding.image)
		}
	}

	/**
	 * Parent of every coroutine started by launch here, so cancelling it stops pending loads and
	 * copies.
	 */
	protected val coroutineScope = Job()

	/**
	 * Because launch uses this context, bare coroutine bodies run on IO and any view change must
	 * go through withContext(Dispatchers.Main).
	 */
	override val coroutineContext: CoroutineContext
		get() = Dispatchers.IO + coroutineScope

	@JvmField val viewModel: Lazy<WishViewModel> = viewModels()
	lateinit var binding: ActivityWishBinding
	/**
	 * Set only when the wish was built from a found expiry; it changes the save button text and
	 * how onReset leaves.
	 */
	@JvmField var isExistingWish = false

	@JvmField val finishListener = object : DialogCallbacks() {
		override fun onReset() {
			if (isExistingWish) {
				// CLEAR_TOP returns to MainActivity by clearing activities stacked above it.
				val intent = Intent(this@WishActivity, MainActivity::class.java)
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
				startActivity(intent)
			}
			finish()
		}
	}
	lateinit var wish: Wish

	public override fun onActivityResult(
		requestCode: Int, resultCode: Int,
		data: Intent?
	) {
		super.onActivityResult(requestCode, resultCode, data)
		if (resultCode == RESULT_OK) {
			when (requestCode) {
				// image picked for the wish
				1001 -> if (data != null) {
					val selectedImage = data.data ?: return
					// The millisecond timestamp gives each picked image a new file name.
					val imageFile = java.io.File(ImageCacheDir.imagesDir, "${System.currentTimeMillis()}.jpg")
					
					binding.imageProgress.visibility = View.VISIBLE
					launch {
						val savedFile = DialogHelper.copyUriToFile(this@WishActivity, selectedImage, imageFile)
						// If the copy returns null, the previous image path is kept, but the
						// spinner is still hidden below.
						if (savedFile != null) {
							wish.image = savedFile.absolutePath
						}
						withContext(Dispatchers.Main) {
							binding.imageProgress.visibility = View.GONE
							updateImageVisibility()
						}
					}
				}
			}
		}
	}

	public override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = ActivityWishBinding.inflate(layoutInflater)
		setContentView(binding.root)
		val name = intent.getStringExtra("name")
		if (name != null) {
			supportActionBar?.title = name
		}
		// Both extras default to 0, so a missing or non-positive expiry_id falls back to loading
		// by id, and a blank Wish is used when nothing is found.
		val expiryId = intent.getLongExtra("expiry_id", 0)
		val wishId = intent.getLongExtra("id", 0)
		launch {
			wish = 
				if (expiryId <= 0) {
					viewModel.value.wishDao.getWish(wishId) ?: Wish()
				} else {
					val expDao = ViewModelProvider(this@WishActivity)[ExpiryViewModel::class.java]
					val expiry = expDao.getExpiry(expiryId)
					if (expiry != null) {
						isExistingWish = true
						Wish(expiry)
					} else Wish()
				}
			
			withContext(Dispatchers.Main) {
				// A stored wish gets the done icon and save label; an expiry-derived one gets the
				// add label.
				if (wish.id > 0) {
					binding.buttonLayout.saveButton.setIconResource(R.drawable.ic_done)
					binding.buttonLayout.saveButton.setText(R.string.save)
				} else if (isExistingWish) {
					binding.buttonLayout.saveButton.setText(R.string.add_to_wish)
				}
				binding.name.setText(wish.name)
				// A price of zero or less leaves the field empty instead of showing 0.0.
				if (wish.price > 0.0f) {
					binding.price.setText(wish.price.toString())
				}
				binding.description.setText(wish.description)
				binding.link.setText(wish.link)
				updateImageVisibility()
			}
		}
		binding.priceLayout.visibility = View.VISIBLE
		binding.addVideo.visibility = View.GONE
		binding.buttonLayout.saveButton.setOnClickListener(WishSaveListener(this))
		binding.addImage.setOnClickListener(WishImagePickListener(this))
		binding.buttonImageDelete.setOnClickListener(WishClearListener(this))
	}

		override fun onDestroy() {
		super.onDestroy()
		coroutineScope.cancel()
	}

	companion object {
		const val DEFAULT_ZERO = 0
	}
}
