package com.elvalio.itelmobiledialer.phonebook

import android.text.TextUtils
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.elvalio.itelmobiledialer.dialer.R
import com.elvalio.itelmobiledialer.phonebook.viewmodels.ContactItem
import com.elvalio.itelmobiledialer.util.ImageLoader
import com.elvalio.itelmobiledialer.util.NativeAdPreloader

/**
 * Contact list adapter that, when withAds is set, places a native ad row before every six
 * contacts.
 */
internal class ContactsAdapter(
    private val fragment: ContactsFragment,
    private val withAds: Boolean
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    internal var pages: List<ContactItem> = emptyList()

    override fun getItemCount(): Int {
        // One ad row per six contacts, rounded up. For example, 12 contacts give 12 + 17 / 6 = 14
        // rows, with ads at positions 0 and 7. An empty list gives 0 rows.
        if (withAds) return pages.size + (pages.size + 5) / 6 // ads are present

        return pages.size
    }

    override fun getItemViewType(position: Int): Int {
        // Every seventh row, starting with the first, is an ad row.
        if (withAds && position % 7 == 0) return TYPE_NATIVE_ADS

        return TYPE_SIMPLE
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        when (holder) {
            is ContactsFragment.NativeAdViewHolder -> {
                // Ad slot number: position 0 is slot 0, position 7 is slot 1, and so on.
                val index = position / 7
                // An ad, once stored for a slot, is reused for that slot on every later bind.
                var nativeAd: NativeAd? = fragment.nativeAds[index]

                if (nativeAd == null) {
                    // poll takes one preloaded ad off the queue, or gives null when none is ready.
                    nativeAd = NativeAdPreloader.loadedAds.poll()

                    if (nativeAd != null) {
                        fragment.nativeAds.put(index, nativeAd)
                    }

                    // A new load is requested every time a slot had no stored ad, whether or not
                    // poll returned one. It is skipped while there is no ad unit ID.
                    val adUnitId = fragment.nativeAdUnitId

                    if (adUnitId != null) {
                        NativeAdPreloader.preload(fragment.requireActivity(), adUnitId)
                    }
                }

                val headlineView: TextView = holder.headlineView
                val iconView: ImageView = holder.iconView
                val actionBtnView = holder.callToActionView
                val bodyView = holder.bodyView
                val nativeAdView = holder.nativeAdView

                if (nativeAd == null) {
                    // With no ad available, the row is hidden and collapsed to zero height so it
                    // leaves no gap between contacts.
                    holder.itemView.visibility = GONE

                    holder.itemView.layoutParams.let {
                        it.height = 0
                        holder.itemView.layoutParams = it
                    }
                } else {
                    // Holders are recycled, so the height and visibility left by an earlier
                    // collapsed bind are restored here.
                    holder.itemView.layoutParams.let {
                        it.height = LayoutParams.WRAP_CONTENT
                        holder.itemView.layoutParams = it
                    }
                    holder.itemView.visibility = VISIBLE

                    // The asset views are assigned before the ad is registered with the view.
                    nativeAdView.headlineView = headlineView
                    nativeAdView.bodyView = bodyView
                    nativeAdView.callToActionView = actionBtnView
                    nativeAdView.iconView = iconView

                    nativeAd.headline?.let {
                        headlineView.text = it
                    } ?: kotlin.run {
                        headlineView.visibility = GONE
                    }

                    // A missing body or call-to-action leaves its view INVISIBLE, so it keeps its
                    // space. A missing icon is GONE instead.
                    nativeAd.body?.let { body ->
                        bodyView.text = body
                        bodyView.visibility = VISIBLE
                    } ?: kotlin.run {
                        bodyView.visibility = INVISIBLE
                    }

                    nativeAd.callToAction?.let { action ->
                        actionBtnView.text = action
                        actionBtnView.visibility = VISIBLE
                    } ?: kotlin.run {
                        actionBtnView.visibility = INVISIBLE
                    }

                    if (nativeAd.icon?.drawable != null) {
                        iconView.setImageDrawable(nativeAd.icon!!.drawable)
                        iconView.visibility = VISIBLE
                    } else {
                        iconView.visibility = GONE
                    }

                    // Associate the native ad view with the native ad object.
                    nativeAdView.registerNativeAd(nativeAd, null)
                }
            }

            is ContactsFragment.ContactViewHolder -> {
                var itemIndex = position

                // Subtracts the ad rows at and before this position. Position 8 gives 8 - 1 - 1 =
                // 6, and position 1 gives 0. maxOf only affects position 0, which is always an ad
                // row.
                if (withAds) {
                    // Skip the ad rows up to this position.
                    itemIndex = maxOf(0, position - position / 7 - 1)
                }

                // Positions with no matching contact return without binding the row.
                if (itemIndex !in 0 until pages.size) {
                    return
                }

                // Get the current contact item.
                val contactItem = pages[itemIndex]

                // Determine whether to show the section header.
                // It is shown for the first item, after an item with an empty name, and where the first letter
                // differs from the previous item's; names that do not start with a letter get no header.
                val showSection = if (itemIndex != 0) {
                    val currentName = pages[itemIndex].name
                    val prevItem = pages.getOrNull(itemIndex - 1)
                    val lastName = prevItem?.name ?: ""

                    // The comparison uses the trimmed, uppercased first character. "anna" after
                    // "Adam" gets no header, while "Bob" after "Adam" gets one.
                    if (lastName.isNotEmpty()) {
                        val current = currentName.trim().uppercase()
                        val previous = lastName.trim().uppercase()
                        val firstChar = current.firstOrNull()

                        // Names starting with a digit or symbol never open a new section here, so
                        // they stay under the previous letter.
                        if (firstChar != null && firstChar.isLetter()) {
                            current.substring(0, 1) != previous.take(1)
                        } else {
                            false
                        }
                    } else {
                        true
                    }
                } else { // If this is the first item, always show the section.
                    true
                }

                // Retrieve the views for photo, name text, and section.
                val photoView = holder.photoView
                val namePlate = holder.sectionLayout

                // Store the calculated section visibility on the holder.
                holder.showSection = showSection

                // Get the contact name and photo URI.
                val name: String = contactItem.name
                val photoUri: String? = contactItem.photoThumbUri

                if (!TextUtils.isEmpty(name)) {
                    // '#' is shown only when a non-letter name gets a header. That happens only
                    // for the first item or after an empty name.
                    if (holder.showSection) {
                        // Show section header if showSection is true.
                        namePlate.visibility = VISIBLE

                        // Get the first letter of the name for the section header.
                        val firstLetter = name.trim().firstOrNull()
                            ?.uppercaseChar() ?: '#'

                        // Set the section letter.
                        holder.sectionLetter.text = if (firstLetter.isLetter()) firstLetter.toString() else "#"
                    } else {
                        // Otherwise, hide the section header.
                        namePlate.visibility = GONE
                    }
                }

                // Set the name text in the name text view.
                holder.nameText.text = name

                // Load the photo using ImageLoader.
                if (!photoUri.isNullOrEmpty()) {
                    ImageLoader.loadContactImage(
                        activity = fragment.activity, // The activity context.
                        photoUri = photoUri, // The URI for the photo.
                        imageView = photoView, // The ImageView to display the photo.
                        name = name // The contact name.
                    )
                } else {
                    ImageLoader.showPlaceholder(
                        imageView = photoView, // The ImageView to display the placeholder photo.
                        name = name // The contact name.
                    )
                }

                // Set up a click listener on the row.
                holder.rowView.setOnClickListener(
                    ContactClickListener(
                        0,
                        fragment,
                        contactItem
                    )
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = fragment.layoutInflater

        // Any view type other than TYPE_NATIVE_ADS creates a contact row.
        return when (viewType) {
            TYPE_NATIVE_ADS -> {
                val view = layoutInflater.inflate(R.layout.phonebook_native_ad_row, parent, false)
                return ContactsFragment.NativeAdViewHolder(view)
            }

            else -> {
                val view = layoutInflater.inflate(R.layout.phonebook_contact_row, parent, false)
                // The background is set once, when the view is created, so recycled contact rows
                // keep it.
                view.setBackgroundResource(R.drawable.phonebook_list_background_activated)
                return ContactsFragment.ContactViewHolder(view)
            }
        }
    }

    /**
     * View type values returned by getItemViewType.
     */
    private companion object {
        const val TYPE_SIMPLE = 0
        const val TYPE_NATIVE_ADS = 1
    }
}
