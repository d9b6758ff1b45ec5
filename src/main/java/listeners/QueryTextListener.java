package listeners;

import androidx.appcompat.widget.SearchView;

import com.elvalio.itelmobiledialer.phonebook.ContactsFragment;

/** Kind 14: the contacts search box in the action bar filters the list as the user types. */
public final class QueryTextListener implements SearchView.OnQueryTextListener {
    private final ContactsFragment fragment;

    public QueryTextListener(ContactsFragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        fragment.applySearchText(query);
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        fragment.applySearchText(newText);
        return true;
    }
}
