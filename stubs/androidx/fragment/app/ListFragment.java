// Stand-in for androidx.fragment (ListFragment; R8 names: f = ensureList, g = the list view).
package androidx.fragment.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

public class ListFragment extends Fragment {
    public ListView g;
    private ListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(inflater.getContext());
        list.setId(android.R.id.list);
        return list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        f();
    }

    @Override
    public void onDestroyView() {
        g = null;
    }

    public void setListAdapter(ListAdapter adapter) {
        this.adapter = adapter;
        if (g != null) g.setAdapter(adapter);
    }

    public final void f() {
        if (g != null) return;
        View root = getView();
        if (root == null) throw new IllegalStateException("Content view not yet created");
        g = root instanceof ListView ? (ListView) root : (ListView) root.findViewById(android.R.id.list);
        if (g == null) throw new RuntimeException("Your content must have a ListView whose id attribute is 'android.R.id.list'");
        if (adapter != null) g.setAdapter(adapter);
    }
}
