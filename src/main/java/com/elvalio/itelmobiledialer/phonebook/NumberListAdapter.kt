/*
 * Binds the phone-number rows for two screens with one ArrayAdapter, picking the behaviour by
 * kind: kind 0 for the details screen, where each item is a ContactDetail shown with its type and
 * call and SMS buttons, and kind 1 for the confirm dialogue, where each item is a String shown
 * with a checkbox. The two public constructors fix the kind, the layout and the activity type
 * together, then delegate to the private one. Rows are recycled through a holder kept in the view
 * tag. In kind 1 the checked state lives in confirmDialogue.checkedStates, indexed by position.
 */
package com.elvalio.itelmobiledialer.phonebook

import android.content.Context
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import com.elvalio.itelmobiledialer.dialer.R
import com.elvalio.itelmobiledialer.dialogues.ConfirmDialogue
import com.elvalio.itelmobiledialer.signalling.SettingsHolder
import com.elvalio.itelmobiledialer.util.BaseActivity
import phonebook.ContactDetail
import selection.CheckChangeListener
import selection.NumberViewHolder

class NumberListAdapter : ArrayAdapter<Any> {

    /**
     * Held as BaseActivity; getView casts it back to ShowDetailsActivity or ConfirmDialogue
     * according to kind, so kind and activity type must agree, as each public constructor ensures.
     */
    private val activity: BaseActivity
    private val kind: Int

    /**
     * Kind 0 adapter; every item must be a ContactDetail because getView casts each one to it.
     */
    constructor(activity: ShowDetailsActivity, context: ShowDetailsActivity, list: ArrayList<Any>) :
            this(0, activity, context, R.layout.phonebook_number_row, list)

    private constructor(
        kind: Int,
        activity: BaseActivity,
        context: Context,
        resource: Int,
        list: List<Any>
    ) : super(context, resource, list) {
        this.activity = activity
        this.kind = kind
    }

    /**
     * Appends one false per item so checkedStates[position] exists for every row getView binds;
     * items must be Strings here.
     */
    constructor(confirmDialogue: ConfirmDialogue, context: ConfirmDialogue, list: List<Any>) :
            this(1, confirmDialogue, context, R.layout.multiple_number_row, list) {
        //init checked state
        for (i in list.indices) confirmDialogue.checkedStates.add(false)
    }

    override fun getView(position: Int, view: View?, parent: ViewGroup): View {

        // Any kind other than 0 falls to the dialogue branch.
        when (kind) {
            0 -> {
                val context = activity as ShowDetailsActivity
                var mView = view
                val holder: ContactViewHolder

                // A recycled row reuses the holder stored in its tag, so the views are looked up
                // only when a row is first inflated.
                if (mView != null) {
                    holder = mView.tag as ContactViewHolder
                } else {
                    mView = context.layoutInflater.inflate(R.layout.phonebook_number_row, parent, false)

                    holder = ContactViewHolder()
                    holder.nameView = mView.findViewById(R.id.number)
                    holder.numberView = mView.findViewById(R.id.type)

                    val freeView = mView.findViewById<ImageView>(R.id.callfree)
                    holder.callButton = mView.findViewById(R.id.call_button)
                    holder.messageButton = mView.findViewById(R.id.sms_button)

                    mView.tag = holder
                }

                // contactKey is read at click time by ShowDetailsClickListener, which strips it to
                // digits before broadcasting.
                holder.contactKey = (getItem(position) as ContactDetail).number

                holder.nameView!!.text = (getItem(position) as ContactDetail).number
                holder.numberView!!.text = (getItem(position) as ContactDetail).type

                // Checked on every bind, so a recycled row always follows the current SMS setting.
                if (SettingsHolder.get().SMS) {
                    holder.messageButton!!.visibility = VISIBLE
                } else {
                    holder.messageButton!!.visibility = GONE
                }

                // Kind 0 means call and kind 1 means SMS in ShowDetailsClickListener.
                holder.callButton!!.setOnClickListener(ShowDetailsClickListener(context, holder, 0))
                holder.messageButton!!.setOnClickListener(ShowDetailsClickListener(context, holder, 1))

                return mView
            }

            else -> {
                val confirmDialogue = activity as ConfirmDialogue
                var mView = view
                val holder: NumberViewHolder

                if (mView != null) {
                    holder = mView.tag as NumberViewHolder
                } else {
                    mView = confirmDialogue.layoutInflater.inflate(R.layout.multiple_number_row, parent, false)

                    holder = NumberViewHolder()

                    holder.phoneNumberView = mView.findViewById(R.id.phone_number)
                    holder.checkBox = mView.findViewById(R.id.item_select)

                    mView.tag = holder
                }

                holder.phoneNumberView.text = getItem(position) as CharSequence?
                holder.digits = (getItem(position) as String).replace("\\D".toRegex(), "")
                // The listener is replaced before isChecked is restored, so a change caused by
                // restoring fires for this row's position rather than for the position the
                // recycled view last showed.
                holder.checkBox.setOnCheckedChangeListener(CheckChangeListener(this, position))

                holder.checkBox.isChecked =
                    confirmDialogue.checkedStates[position]

                return mView!!
            }
        }
    }

}
