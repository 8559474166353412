/*
 * Lists saved recipes, each held as a RecipeWithImages, mixed with native ad rows, and diffs
 * updates with RecipeWithImages.diffCallback. The view type picks the holder. Binding fills in the
 * recipe's first image and its name. Taps on the row or on its menu image call back into
 * MyRecipesFragment through a weak reference.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.model.Recipe
import app.model.RecipeWithImages
import app.settings.NativeAdViewHolder
import app.ui.binding.CardImageBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import java.lang.ref.WeakReference
import sk.talberel.makeup.R
import sk.talberel.recipe.search.ui.fragments.MyRecipesFragment

class RecipeListAdapter(private val fragment: MyRecipesFragment) :
    ListAdapter<Any, RecyclerView.ViewHolder>(RecipeWithImages.diffCallback) {

    @JvmField
    val fragmentRef: WeakReference<MyRecipesFragment> = WeakReference(fragment)
    /**
     * Type 0 is a RecipeWithImages; any other item is 1 and is shown as an ad.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is RecipeWithImages -> 0
            else -> 1
        }
    }

    inner class RecipeViewHolder(
        val binding: CardImageBinding
    ) : RecyclerView.ViewHolder(binding.root), PopupMenu.OnMenuItemClickListener {
        /**
         * Assigned on every bind. onMenuItemClick and the name line in onBindViewHolder read it.
         */
        lateinit var recipe: Recipe

        override fun onMenuItemClick(item: MenuItem): Boolean {
            // Returns true to mark the click as handled, even when the fragment is already gone.
            fragmentRef.get()?.onRecipeMenuItemClick(recipe, item.itemId)
             return true
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RecipeViewHolder) {
            val uriWithImage = (getItem(position) as RecipeWithImages)
            holder.recipe = uriWithImage.recipe
            val binding = holder.binding
            // Only the first image is shown. A recipe with no images passes null to load.
            Glide.with(holder.itemView.context)
                .load(uriWithImage.images.firstOrNull()?.uri)
                .placeholder(R.drawable.placeholder_square)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.secondImage)
            binding.text.text = holder.recipe.name

            holder.itemView.setOnClickListener(RecipeClickListener(this, holder))
            // firstImage acts as the menu button, and the holder receives the chosen item in
            // onMenuItemClick.
            binding.firstImage.setOnClickListener(CategoryMenuListener(holder, binding))

        } else if (holder is NativeAdViewHolder) {
            val item = getItem(position)
            holder.bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {

            // The item_my_recipe layout is inflated and then bound with CardImageBinding. bind
            // fails if that layout lacks the views the binding needs.
            val rootView = LayoutInflater.from(parent.context).inflate(R.layout.item_my_recipe, parent, false)
            val binding = CardImageBinding.bind(rootView)
            RecipeViewHolder(binding)
        } else {
            NativeAdViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_native_ad, parent, false)
            )
        }
    }

}
