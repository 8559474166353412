/*
 * Creates or edits one expiry and keeps database and file work off the main thread. The activity
 * is its own CoroutineScope on Dispatchers.IO tied to job, so launch blocks run on IO and switch
 * to Main for view updates, and onDestroy cancels job. onCreate loads the expiry and fills the
 * form. The radio group and click handlers write back into expiry, and a picked image is copied
 * into the image cache before it is shown.
 */
package sk.talberel.recipe.search.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.model.Expiry
import app.recipe.listeners.ExpiryClearListener
import app.recipe.listeners.ExpiryDatePickerListener
import app.recipe.listeners.ExpiryDateSetListener
import app.recipe.listeners.ImagePickClickListener
import app.recipe.listeners.RecipeHandlerBase
import app.recipe.listeners.SaveExpiryClickListener
import app.settings.DialogCallbacks
import app.settings.ImageCacheDir
import app.ui.binding.ExpiryBinding
import app.util.DialogHelper
import app.viewmodel.ExpiryViewModel
import com.bumptech.glide.Glide
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sk.talberel.makeup.R

/**
 * Form to create (no extras) or edit (extras `id`, `name`) an expiring item; twin of WishActivity.
 */
class ExpiryActivity : RecipeHandlerBase(), CoroutineScope {

	/**
	 * An empty image path hides the whole image block and skips loading. Otherwise Glide loads the
	 * stored path, with a placeholder until it arrives.
	 */
	fun updateImageVisibility() {
		val hasImage = expiry.image.isNotEmpty()
		binding.imageLayout.visibility = if (hasImage) View.VISIBLE else View.GONE
		if (hasImage) {
			Glide.with(this)
				.load(expiry.image)
				.placeholder(R.drawable.placeholder)
				.into(binding.image)
		}
	}

	private val job = Job()

	override val coroutineContext: CoroutineContext
		get() = Dispatchers.IO + job

	@JvmField val viewModel: Lazy<ExpiryViewModel> = viewModels()
	lateinit var binding: ExpiryBinding
	lateinit var expiry: Expiry

	/** Reminder time as loaded; ExpirySaveTask sets a new alarm only when it changed. */
	@JvmField var remainingTime = 0L

	@JvmField val dateSetListener = ExpiryDateSetListener(this)

	@JvmField val nextActivity = object : DialogCallbacks() {
		override fun onReset() {
			finish()
		}
	}

	public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// image picked for the expiry (request code of ImagePickClickListener)
		if (resultCode == RESULT_OK && requestCode == 1001) {
			val selectedImage = data?.data ?: return
			// The file name is the current time in millis plus .jpg, so picks made in different
			// milliseconds don't overwrite each other.
			val imageFile = java.io.File(ImageCacheDir.imagesDir, "${System.currentTimeMillis()}.jpg")
			binding.imageProgress.visibility = View.VISIBLE
			launch {
				// Runs on IO, and expiry.image changes only when the copy succeeds.
				val savedFile = DialogHelper.copyUriToFile(this@ExpiryActivity, selectedImage, imageFile)
				if (savedFile != null) {
					expiry.image = savedFile.absolutePath
					withContext(Dispatchers.Main) {
						binding.imageProgress.visibility = View.GONE
						updateImageVisibility()
					}
				}
			}
		}
	}

	public override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = ExpiryBinding.inflate(layoutInflater)
		setContentView(binding.root)
		val name = intent.getStringExtra("name")
		if (name != null) {
			supportActionBar?.title = name
		}
		val expiryId = intent.getLongExtra("id", 0)
		launch {
			// A null result from getExpiry gives a blank Expiry, so the form opens empty.
			expiry = viewModel.value.getExpiry(expiryId) ?: Expiry()
			remainingTime = expiry.remainingTime()
			withContext(Dispatchers.Main) {
				// A positive id marks a stored record, so the save button is relabelled. A new
				// record keeps the layout's default label.
				if (expiry.id > 0) {
					binding.buttonLayout.saveButton.setIconResource(R.drawable.ic_done)
					binding.buttonLayout.saveButton.setText(R.string.save)
				}
				binding.name.setText(expiry.name)
				// 0 means no date is set, so the field keeps its empty text.
				if (expiry.expirationDate > 0) {
					binding.expirationDate.setText(DialogHelper.formatDate(expiry.expirationDate))
				}
				// Modes 1 to 3 map to one week, two weeks and one month. Any other value leaves
				// nothing checked.
				when (expiry.notifyMode) {
					1 -> binding.notifyGroup.check(R.id.one_week)
					2 -> binding.notifyGroup.check(R.id.two_weeks)
					3 -> binding.notifyGroup.check(R.id.one_month)
				}
				binding.link.setText(expiry.link)
				binding.description.setText(expiry.description)
				updateImageVisibility()
			}
		}
		binding.notifyGroup.setOnCheckedChangeListener { _, checkedId ->
			expiry.notifyMode = when (checkedId) {
				R.id.one_week -> 1
				R.id.two_weeks -> 2
				else -> 3
			}
		}
		binding.expirationDate.setOnClickListener(ExpiryDatePickerListener(this))
		binding.addImage.setOnClickListener(ImagePickClickListener(this))
		binding.buttonImageDelete.setOnClickListener(ExpiryClearListener(this))
		binding.buttonLayout.saveButton.setOnClickListener(SaveExpiryClickListener(this))
	}

	override fun onDestroy() {
		super.onDestroy()
		// Stops pending loads, copies and saves from touching the views after the activity is gone.
		job.cancel()
	}

	companion object {
		const val INIT_FLAG = 0
		const val DEFAULT_ZERO = 0
	}
}
