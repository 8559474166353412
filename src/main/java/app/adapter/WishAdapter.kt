/*
 * Shows a mixed list of Wish rows and ad rows in a RecyclerView, choosing the layout by each
 * item's runtime type. getItemViewType returns 0 for a Wish and 1 for anything else,
 * onCreateViewHolder inflates the holder for that code, and onBindViewHolder fills it. Row,
 * search-button and popup-menu clicks go to the fragment through a weak reference.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.model.Wish
import app.settings.NativeAdViewHolder
import app.ui.binding.WishItemBinding
import app.util.formatPrice
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import java.lang.ref.WeakReference
import sk.talberel.makeup.R
import sk.talberel.recipe.search.ui.fragments.ShopItemFragment

class WishAdapter(
    fragment: ShopItemFragment,
) : ListAdapter<Any, RecyclerView.ViewHolder>(
    Wish.diffCallback
) {

    /**
     * Held weakly so the adapter does not keep the fragment alive; each handler calls get() and
     * does nothing when it returns null.
     */
    @JvmField
    val fragmentRef = WeakReference(fragment)

    override fun getItemViewType(position: Int): Int {
        return if (currentList[position] is Wish) {
            0
        } else {
            1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is WishViewHolder) {
            // This cast holds because a WishViewHolder is only created for view type 0, and
            // getItemViewType gives 0 only to Wish items.
            val itShop = getItem(position) as Wish
            // Stored on the holder so onMenuItemClick acts on the item bound now, since holders
            // are reused across positions.
            holder.wish = itShop
            holder.binding.run {

                Glide.with(holder.itemView.context)
                    .load(itShop.image)
                    .placeholder(R.drawable.placeholder_square)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(image)
                name.text = itShop.name
                // A price of zero or below hides the view, e.g. 0f gives GONE and 3.5f gives
                // VISIBLE; the text is set in both cases.
                if (itShop.price > 0f) {
                    price.visibility = View.VISIBLE
                } else {
                    price.visibility = View.GONE
                }
                price.text = itShop.price.formatPrice()

                googleButton.setOnClickListener {
                    fragmentRef.get()?.searchOnGoogle(itShop)
                }

                // Popup menu whose item clicks are handled by the view holder
                moreButton.setOnClickListener {
                    PopupMenu(moreButton.context, moreButton).apply {
                        inflate(R.menu.wishlist_detail_menu)
                        setOnMenuItemClickListener(holder)
                        show()
                    }
                }
                root.setOnClickListener {
                    fragmentRef.get()?.openWish(itShop)
                }

            }
        } else if (holder is NativeAdViewHolder) {
            holder.bind(getItem(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val binding = WishItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            WishViewHolder(binding)
        } else {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_native_ad, parent, false)
            return NativeAdViewHolder(view)
        }
    }

    inner class WishViewHolder(val binding: WishItemBinding) :
        RecyclerView.ViewHolder(binding.root), PopupMenu.OnMenuItemClickListener {

        /**
         * Set in onBindViewHolder before the row can show its menu; reading it before the first
         * bind throws.
         */
        lateinit var wish: Wish

        override fun onMenuItemClick(item: MenuItem): Boolean {

            fragmentRef.get()?.let { f ->
                f.handleMenuAction(wish, item.itemId)
            }
            // Returns true for every item, even when the fragment is gone.
            return true
        }

    }


}
