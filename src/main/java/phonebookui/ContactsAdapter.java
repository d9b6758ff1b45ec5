package phonebookui;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvalio.itelmobiledialer.dialer.R;
import com.elvalio.itelmobiledialer.phonebook.ContactsFragment;
import com.elvalio.itelmobiledialer.phonebook.ShowDetailsActivity;
import com.elvalio.itelmobiledialer.util.ImageLoader;

import listadapter.BaseListAdapter;

/** The contact rows: photo, name and, for subscribers, their presence; a tap opens the details. */
public final class ContactsAdapter extends BaseListAdapter {
    private final ContactsFragment fragment;

    public ContactsAdapter(ContactsFragment fragment) {
        super(fragment.getActivity());
        this.fragment = fragment;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.phonebook_contact_row, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        long id = cursor.getLong(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
        String name = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME));
        String photo = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts.PHOTO_THUMBNAIL_URI));
        ((TextView) view.findViewById(R.id.contact_name)).setText(name);
        ImageView photoView = view.findViewById(R.id.contact_image);
        if (photo == null) {
            ImageLoader.showPlaceholder(photoView, name);
        } else {
            ImageLoader.loadContactImage(null, photo, photoView, name);
        }
        boolean subscriber;
        synchronized (fragment.presenceMap) {
            subscriber = fragment.presenceMap.containsKey(id);
        }
        view.findViewById(R.id.presence).setVisibility(subscriber ? View.VISIBLE : View.GONE);
        view.setOnClickListener(v -> context.startActivity(new Intent(context, ShowDetailsActivity.class)
                .putExtra("id", id).putExtra("name", name).putExtra("photo", photo).putExtra("subscriber", subscriber)));
    }
}
