/*
 * Shows one SMS thread: a contact header, the message list, an emoticon grid and a compose box
 * whose text is sent by local broadcast. onCreate has to bind the lateinit views before it
 * resolves the intent's number, because that step writes into contactName, contactNumber and
 * contactImage. The number is formatted and passed through a subscriber query, then stored in
 * SMSDetailsViewModel, whose messageList backs the list. sendSms reads viewModel.number, so it
 * relies on onCreate having set that number from the intent. The local receiver registered in
 * onCreate must be unregistered in onDestroy.
 */
package com.elvalio.itelmobiledialer.sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.GridView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elvalio.itelmobiledialer.dialer.R
import com.elvalio.itelmobiledialer.sms.viewmodel.SMSDetailsViewModel
import com.elvalio.itelmobiledialer.util.BaseActivity
import com.elvalio.itelmobiledialer.util.ContactLookup
import com.elvalio.itelmobiledialer.util.DialerUtils
import com.elvalio.itelmobiledialer.util.ImageLoader
import phonebook.PhonebookDatabase
import app.core.SubscriberQuery as NumberLookupQuery
import repository.Repositories
import intents.IntentFactory
import logging.AppLog
import app.registry.LookupRegistry
import ui.DetailsClickListener
import ui.EmoticonAdapter
import ui.MessageEditorActionListener

class ShowSMSDetailsActivity : BaseActivity() {
    
    lateinit var viewModel: SMSDetailsViewModel
    lateinit var contactName: TextView
    lateinit var contactImage: ImageView
    lateinit var contactNumber: TextView
    lateinit var deleteThread: Button
    lateinit var adapter: SMSDetailsAdapter
    lateinit var recycler: RecyclerView
    lateinit var smsMessage: EditText
    lateinit var emoPad: GridView
    var emoPadShown = false
    var emptyView: View? = null
    
    /**
     * Registered in onCreate and removed in onDestroy; the two calls must stay paired, or the
     * receiver stays registered after the activity is gone.
     */
    private val mMessageReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Broadcasts on the dialpad filter need no handling here.
        }
    }
    
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DialerUtils.applyStatusBarStyle(this)
        setContentView(R.layout.sms_show_details_layout)
        
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        val actionbar = supportActionBar
        
        if (actionbar != null) {
            actionbar.n()
            actionbar.q(getString(R.string.title_sms_details))
            actionbar.m(true)
        }
        
        onBackPressedDispatcher.a(xyz.lanreria.audioplayers.player.i(this, 5), this)
        
        Handler()
        // ViewModelProvider scoped to this activity returns the same SMSDetailsViewModel after
        // recreation, which is why the reload below first compares the stored number.
        viewModel = ViewModelProvider(this)[SMSDetailsViewModel::class]
        
        contactName = findViewById(R.id.contact_name)!!
        contactImage = findViewById(R.id.contact_image)!!
        contactNumber = findViewById(R.id.contact_number)!!
        deleteThread = findViewById(R.id.delete_sms_thread)!!
        smsMessage = findViewById(R.id.sms_message_text)!!
        smsMessage.setOnEditorActionListener(MessageEditorActionListener(this))
        
        emoPad = findViewById(R.id.emo_pad)!!
        val display = windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        val screenWidth = size.x
        val metrics = resources.displayMetrics
        val density = metrics.density
        // Each emoticon cell is 50 dp. At density 3 that is 150 px, so a screen 1080 px wide gets
        // 1080 / 150 = 7.2, truncated to 7 columns.
        val itemWidth = 50 * density
        val columns = (screenWidth / itemWidth).toInt()
        emoPad.setNumColumns(columns)
        emoPad.setAdapter(EmoticonAdapter(this))
        
        val emoButton = findViewById<ImageButton>(R.id.button_emoticon)!!
        emoButton.setOnClickListener(DetailsClickListener(this, 0))
        recycler = findViewById(R.id.sms_list)!!
        emptyView = findViewById(R.id.empty_view)
        val smsListLayoutManager = LinearLayoutManager(this)
        // Stacking from the end anchors the list at its last rows, so the end of the thread is
        // visible when it opens.
        smsListLayoutManager.setStackFromEnd(true)
        recycler.setLayoutManager(smsListLayoutManager)
        adapter = SMSDetailsAdapter(this)
        recycler.setAdapter(adapter)
        
        val extras = getIntent().getExtras()
        if (extras != null) {
            // If the extra is absent, number is an empty string rather than null.
            var number = extras.getString("number", "")
            val context = PhonebookDatabase.getInstance(this).context
            val lookup = ContactLookup.formatNumber(context, number)
            // If the subscriber query throws or returns null, the number from the intent is kept
            // unchanged.
            try {
                val pre = androidx.room.util.a_2.o(
                    Repositories.subscriberRepository(context).dao.database,
                    true,
                    false,
                    NumberLookupQuery(lookup, number, 3)
                ) as String?
                if (pre != null) {
                    number = pre
                }
            } catch (e: Exception) {
                AppLog.logException(e)
            }
            
            // name is a var because a null name is replaced by the number before the image is
            // loaded.
            var name = ContactLookup.getContactName(this, number)
            // This follows the same header rule as the thread list: a null or empty name puts the
            // number on top and the unknown label below.
            if (name == null || name.length == 0) {
                contactName.setText(number)
                contactNumber.setText(getString(R.string.unknown))
            } else {
                contactName.setText(name)
                contactNumber.setText(number)
            }
            val image = LookupRegistry.lookup[number] as String?
            if (name == null) {
                name = number
            }
            ImageLoader.loadContactImage(this, image, contactImage, name)
            
            // Reloading only when the number has changed keeps a recreated activity from querying
            // the same thread again.
            if (viewModel.number != number) {
                viewModel.number = number
                viewModel.reload(number)
            }
        }
        
        val inflater = LocalBroadcastManager.getInstance(this)
        val filter = IntentFilter("com.elvalio.dialer.dialpad_intent_filter")
        inflater.registerReceiver(mMessageReceiver, filter)
        
        viewModel.messageList.e(this, app.calllog.listeners.FunctionObserverAdapter(androidx.room.b_2(this, 20), 2))
        deleteThread.setOnClickListener(DetailsClickListener(this, 1))
    }
    
    public override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver)
        super.onDestroy()
    }
    
    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's home arrow arrives as android.R.id.home. The superclass is called in every
        // case, and its result is returned even when home was handled.
        if (item.getItemId() == android.R.id.home) {
            onBackPressedDispatcher.c()
        }
        return super.onOptionsItemSelected(item)
    }
    
    /**
     * The clicked view is ignored, so any view wired to this method sends the message.
     */
    fun onClick(v: View) {
        sendSms()
    }
    
    /**
     * Broadcasts the thread number and the typed text, then clears the box. The text is not
     * checked first, so an empty box is sent as empty text.
     */
    fun sendSms() {
        val intent = IntentFactory.create(
            "com.elvalio.itelmobiledialer.dialerguiintent",
            "sendsms",
            ""
        )
        // The recipient is the thread's number, wrapped in a one-element array.
        intent.putExtra("to1", arrayOf(viewModel.number))
        intent.putExtra("compose", smsMessage.getText().toString())
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        smsMessage.setText("")
    }
    
    /**
     * Holds the three row views, found once when the row is inflated; each !! throws if
     * sms_show_details_layout_row lacks one of these ids.
     */
    class MessageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val contentText: TextView = view.findViewById(R.id.content_text)!!
        val timeText: TextView = view.findViewById(R.id.pcl_time)!!
        val typeIcon: ImageView = view.findViewById(R.id.pcl_type)!!
    }

    companion object {
        const val initialValue: Int = 0
    }
}
