package com.elvalio.itelmobiledialer.phonebook

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.elvalio.itelmobiledialer.dialer.R
import com.elvalio.itelmobiledialer.phonebook.viewmodels.ShowDetailsViewModel
import com.elvalio.itelmobiledialer.util.BaseActivity

/**
 * One contact's numbers, each with call and SMS buttons, and the favourite star in the menu.
 * Extras: id (the contact's id), name, photo (its URI) and subscriber (whether it uses the app).
 */
class ShowDetailsActivity : BaseActivity() {
    var numbersAdapter: NumberListAdapter? = null
    var emptyView: View? = null
    var numbersList: ListView? = null
    lateinit var photoView: ImageView
    var favoriteMenuItem: MenuItem? = null

    fun viewModel(): ShowDetailsViewModel = ViewModelProvider(this).get(ShowDetailsViewModel::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.phonebook_show_details)
        photoView = findViewById<ImageView>(R.id.contact_image)!!
        emptyView = findViewById(R.id.empty)
        numbersList = findViewById(R.id.numbers_list)
        numbersAdapter = NumberListAdapter(this, this, ArrayList())
        numbersList!!.adapter = numbersAdapter

        val vm = viewModel()
        vm.nameView.e(this, Observer { findViewById<TextView>(R.id.contact_name)!!.text = it })
        vm.detailsView.e(this, ShowDetailsObserver(this, 2))
        vm.favoriteView.e(this, ShowDetailsObserver(this, 0))
        vm.select(intent.getLongExtra("id", 0), intent.getStringExtra("name"), null)
        ShowDetailsObserver(this, 1).onChanged(intent.getStringExtra("photo"))
        ShowDetailsObserver(this, 4).onChanged(intent.getBooleanExtra("subscriber", false))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.phonebook_show_details, menu)
        favoriteMenuItem = menu.findItem(R.id.favorite)
        ShowDetailsObserver(this, 0).onChanged(viewModel().favoriteView.value)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != R.id.favorite) return super.onOptionsItemSelected(item)
        viewModel().toggleFavorite()
        return true
    }
}
