/*
 * Observes one of several ShowDetailsActivity values and applies it to that activity's views, the
 * branch chosen by kind: 0 favourite state, 1 photo, 2 number list, 3 info text, anything else
 * registration status. Each branch casts the incoming value to its own type, so an instance must
 * observe data of the type its kind expects. Views and the adapter held by the activity may be
 * null and are then skipped.
 */
package com.elvalio.itelmobiledialer.phonebook

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.elvalio.itelmobiledialer.dialer.R
import com.elvalio.itelmobiledialer.util.ImageLoader

internal class ShowDetailsObserver(private val activity: ShowDetailsActivity, private val kind: Int) :
    Observer<Any?> {

    override fun onChanged(o: Any?) {
        when (kind) {
            2 -> {
                updateNumberList(o as ArrayList<Any>?)
            }

            1 -> {
                updatePhoto(o as String?)
            }

            0 -> {
                updateFavoriteStatus(o as Boolean?)
            }

            3 -> {
                updateGroupDetails(o as String?)
            }

            else -> {
                updateRegisterStatus(o as Boolean?)
            }
        }
    }

    /**
     * Replaces the adapter contents wholesale; a null or empty list shows emptyView and hides
     * numbersList.
     */
    private fun updateNumberList(list: List<Any>?) {
        activity.numbersAdapter?.clear()
        if (list != null) activity.numbersAdapter?.addAll(list)
        activity.numbersAdapter?.notifyDataSetChanged()

        val empty = list == null || list.isEmpty()
        activity.emptyView?.visibility = if (empty) VISIBLE else GONE
        activity.numbersList?.visibility = if (empty) GONE else VISIBLE
    }

    /**
     * A null or empty URI shows a placeholder built from the view model's current name value.
     */
    private fun updatePhoto(photoUriString: String?) {
        if (photoUriString.isNullOrEmpty()) {
            ImageLoader.showPlaceholder(activity.photoView, activity.viewModel().nameView.value)
        } else {
            ImageLoader.loadContactImage(activity, photoUriString, activity.photoView, activity.viewModel().nameView.value)
        }
    }

    /**
     * Returns without change when the menu item does not exist yet or the value is null.
     */
    private fun updateFavoriteStatus(favorite: Boolean?) {
        val item = activity.favoriteMenuItem ?: return

        if (favorite == null) return
        if (favorite) {
            // Favorite-active icon.
            item.setIcon(2131231287)
            item.setTitle(R.string.remove_favorite)
        } else {
            // Favorite-inactive icon.
            item.setIcon(2131231286)
            item.setTitle(R.string.set_favorite)
        }
    }

    private fun updateGroupDetails(info: String?) {
        // The text is set only when the found view is a TextView; otherwise the value is ignored.
        val view = activity.findViewById<View>(com.vungle.ads.R.id.info)

        if (view is TextView) {
            view.text = info
        }
    }

    private fun updateRegisterStatus(registered: Boolean?) {
        val view = activity.findViewById<View>(R.id.registration_status) as? ImageView
        // Both null and false show the inactive drawable.
        val status = if (registered == true) R.drawable.active else R.drawable.inactive

        view?.setBackgroundResource(status)
    }
}
