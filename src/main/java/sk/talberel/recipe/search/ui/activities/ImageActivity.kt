package sk.talberel.recipe.search.ui.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.ui.binding.ToolbarPagerBinding
import app.video.ImageDetailFragment

/**
 * Full-screen, swipeable viewer of the images in `images`, opened at `selected_image`.
 */
class ImageActivity : AppCompatActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    val binding = ToolbarPagerBinding.inflate(layoutInflater)
    setContentView(binding.root)

    // A single image may come as one String rather than a list.
    val images: List<String> = intent.getStringArrayListExtra("images")
      ?: listOfNotNull(intent.getStringExtra("images"))
    binding.pager.adapter = ImagePagerAdapter(this, images)
    // The bar shows "n / m" for the page in view.
    binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
      override fun onPageSelected(position: Int) {
        binding.title.text = "${position + 1} / ${images.size}"
      }
    })
    binding.pager.setCurrentItem(images.indexOf(intent.getStringExtra("selected_image")).coerceAtLeast(0), false)
  }

  class ImagePagerAdapter(activity: FragmentActivity, private val images: List<String>) :
    FragmentStateAdapter(activity) {

    override fun getItemCount() = images.size

    override fun createFragment(position: Int): Fragment =
      ImageDetailFragment().apply { arguments = bundleOf("uri" to images[position]) }
  }
}
