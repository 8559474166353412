/*
 * Shows a list of Expiry rows mixed with native ad rows in a RecyclerView, diffing updates with
 * Expiry.diffCallback. getItemViewType picks a view type for each item, onCreateViewHolder builds
 * the matching holder, and onBindViewHolder fills it by checking the holder's class. Row taps and
 * popup menu choices go back to the TimerFragment held through a weak reference.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.model.Expiry
import app.settings.NativeAdViewHolder
import app.ui.binding.WishItemBinding
import app.util.DialogHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import java.lang.ref.WeakReference
import sk.talberel.makeup.R
import sk.talberel.recipe.search.ui.fragments.TimerFragment

class ExpiryListAdapter(fragment: TimerFragment) :
    ListAdapter<Any, RecyclerView.ViewHolder>(Expiry.diffCallback) {


    /**
     * Weak so this field does not keep the fragment alive; get() returns null once the fragment is
     * collected, and menu actions are then dropped.
     */
    @JvmField
    val fragmentRef: WeakReference<TimerFragment> = WeakReference(fragment)
    /**
     * Type 0 is an Expiry and 1 is any other item; onCreateViewHolder builds an ad row for every
     * non-zero type.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is Expiry -> 0
            else -> 1
        }
    }

    inner class ExpiryViewHolder(
        val binding: WishItemBinding
    ) : RecyclerView.ViewHolder(binding.root), PopupMenu.OnMenuItemClickListener {
        /**
         * Set on every bind before the row can be clicked, so a menu choice acts on the item last
         * bound to this holder.
         */
        lateinit var expiry: Expiry

        val context: Context = binding.root.context

        override fun onMenuItemClick(item: MenuItem): Boolean {
            fragmentRef.get()?.handleMenuAction(expiry, item.itemId)
            return true
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ExpiryViewHolder) {
            val expiry = getItem(position) as Expiry
            holder.expiry = expiry
            val binding = holder.binding

            Glide.with(holder.context).load(expiry.image).placeholder(R.drawable.placeholder_square)
                .transition(DrawableTransitionOptions.withCrossFade()).into(binding.image)

            binding.name.text = expiry.name
            val expirationDate = expiry.expirationDate
            val date = DialogHelper.formatDate(expirationDate)

            binding.price.text = holder.context.getString(R.string.expire_s, date)

            // remainingTime() is compared with the wall clock as a moment in epoch milliseconds: a
            // value of 1000 against a clock of 2000 marks the row expired.
            val expired = expiry.remainingTime() < System.currentTimeMillis()
            // The button is reused as a warning icon. Its visibility is set on every bind so a
            // recycled row does not keep an earlier item's warning.
            binding.googleButton.apply {
                setBackgroundResource(0)
                isVisible = expired
                this.setImageResource(R.drawable.ic_warning)
                setColorFilter(ContextCompat.getColor(this.context, R.color.orange))
            }

            // The color is set in both cases for the same reason: orange when expired, the normal
            // text color otherwise.
            binding.price.setTextColor(
                ContextCompat.getColor(
                    holder.context, if (expired) R.color.orange else R.color.text
                )
            )

            // The holder is passed along because it is the PopupMenu.OnMenuItemClickListener that
            // forwards choices to the fragment.
            binding.moreButton.setOnClickListener(ImageMenuListener(holder, binding))

            binding.root.setOnClickListener(ExpiryClickListener(this, expiry))

        } else if (holder is NativeAdViewHolder) {
            val item = getItem(position)
            holder.bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val binding = WishItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            ExpiryViewHolder(binding)
        } else {
            NativeAdViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_native_ad, parent, false)
            )
        }
    }
}
