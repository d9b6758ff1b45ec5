package com.elvalio.itelmobiledialer.sms

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.calllog.listeners.FunctionObserverAdapter
import com.elvalio.itelmobiledialer.dialer.R
import com.elvalio.itelmobiledialer.sms.viewmodel.SMSHistoryViewModel
import com.elvalio.itelmobiledialer.util.BaseActivity
import phonebook.PhonebookDatabase

/**
 * The SMS threads, newest first (androidx.room.b_2 kind 19); a row opens the thread, the button
 * the compose screen.
 */
class SMSHistoryFragmentActivity : BaseActivity() {

    lateinit var viewModel: SMSHistoryViewModel
    lateinit var adapter: SMSHistoryAdapter
    lateinit var recycler: RecyclerView
    var emptyView: View? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sms_history_layout)
        setTitle(R.string.title_sms_details)
        viewModel = ViewModelProvider(this)[SMSHistoryViewModel::class]
        recycler = findViewById(R.id.sms_list)!!
        emptyView = findViewById(R.id.empty_view)
        recycler.setLayoutManager(LinearLayoutManager(this))
        val db = PhonebookDatabase.getInstance(this).database.getWritableDatabase()
        adapter = SMSHistoryAdapter(this, androidx.sqlite.db.framework.a_2(db))
        recycler.setAdapter(adapter)
        findViewById<View>(R.id.new_sms)!!.setOnClickListener {
            startActivity(Intent(this, NewSMSActivity::class.java))
        }
        viewModel.messageList.e(this, FunctionObserverAdapter(androidx.room.b_2(this, 19), 1))
        viewModel.loadPage(viewModel.page)
    }

    /** Row holder for sms_history_items, used by SMSHistoryAdapter. */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameText: TextView = view.findViewById(R.id.pcl_name)!!
        val numberText: TextView = view.findViewById(R.id.pcl_number)!!
        val avatar: ImageView = view.findViewById(R.id.contact_image)!!
        val timeText: TextView = view.findViewById(R.id.pcl_time)!!
        val typeIcon: ImageView = view.findViewById(R.id.pcl_type)!!
        val contentText: TextView = view.findViewById(R.id.content_text)!!
    }
}
