// Stand-in for androidx.appcompat (SearchView; R8 names: N = iconified by default, M = query listener, r = text field,
// V = user query, x(b) = update views for iconified, v() = update hint, q() = submit the query).
package androidx.appcompat.widget;

import android.app.SearchableInfo;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class SearchView extends LinearLayout {
    public boolean N = true;
    public OnQueryTextListener M;
    public final SearchAutoComplete r;
    public CharSequence V;
    private final ImageView searchButton;
    private CharSequence oldQuery;
    private SearchableInfo searchable;

    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }

    public static class SearchAutoComplete extends AutoCompleteTextView {
        public SearchAutoComplete(Context context) {
            super(context);
        }
    }

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        r = new SearchAutoComplete(context);
        searchButton = new ImageView(context);
        searchButton.setImageResource(android.R.drawable.ic_menu_search);
        int id = getResources().getIdentifier("search_button", "id", context.getPackageName());
        if (id != 0) searchButton.setId(id);
        searchButton.setOnClickListener(v -> {
            x(false);
            r.requestFocus();
        });
        r.setSingleLine(true);
        r.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        r.setOnEditorActionListener((v, actionId, event) -> {
            q();
            return true;
        });
        r.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                V = r.getText();
                if (M != null && !TextUtils.equals(s, oldQuery)) M.onQueryTextChange(s.toString());
                oldQuery = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        addView(searchButton);
        addView(r, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        x(N);
    }

    public void setSearchableInfo(SearchableInfo searchable) {
        this.searchable = searchable;
        v();
    }

    public void x(boolean iconified) {
        searchButton.setVisibility(iconified ? View.VISIBLE : View.GONE);
        r.setVisibility(iconified ? View.GONE : View.VISIBLE);
    }

    public void v() {
        int hint = searchable != null ? searchable.getHintId() : 0;
        r.setHint(hint != 0 ? getContext().getText(hint) : null);
    }

    public void q() {
        CharSequence query = r.getText();
        if (query != null && TextUtils.getTrimmedLength(query) > 0 && M != null) M.onQueryTextSubmit(query.toString());
    }
}
