package com.elvalio.itelmobiledialer.dialer;

import android.database.Cursor;
import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.dialer.ui2.NotificationCursorAdapter;
import app.dialer.ui2.NotificationCursorLoader;
import app.dialer.ui2.NotificationOpenListener;
import loaderapp.LoaderListener;
import loadercontent.DataLoader;
import loadmanager.LoadManager;

/** The inbox: the notification table, newest first. */
public class NotificationActivity extends AppCompatActivity implements LoaderListener {
    public NotificationCursorAdapter adapter;
    public ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new NotificationOpenListener(this));
        list = findViewById(android.R.id.list);
        list.setEmptyView(findViewById(R.id.empty_view));
        adapter = new NotificationCursorAdapter(this);
        list.setAdapter(adapter);
        new LoadManager(this).initLoader(0, this);
    }

    @Override
    public DataLoader onCreateLoader(int id, Bundle args) {
        return new NotificationCursorLoader(this);
    }

    @Override
    public void onLoadFinished(DataLoader loader, Object data) {
        adapter.g((Cursor) data);
    }

    @Override
    public void onLoaderReset(DataLoader loader) {
        adapter.g(null);
    }
}
