/*
 * Shows a three-column grid of items whose note text contains the typed phrase, and opens an item
 * when it is tapped. The fragment hands each phrase to SearchFragmentPresenter, which passes it to
 * SearchModel. The model queries Realm and pushes the results back through the presenter to
 * showResults, which puts a new adapter on the grid. A search runs on every text change, on each
 * tap of the search button, and once when the view is built. The presenter has to be injected and
 * given this fragment before that first search, and onCreateView does these steps in that order.
 */
package pl.weldevo.newnotepad.searchfragment;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import io.realm.RealmResults;

import javax.inject.Inject;

import pl.weldevo.newnotepad.R;
import pl.weldevo.newnotepad.adapter.ItemGridAdapter;
import pl.weldevo.newnotepad.helper.NotepadApplication;
import pl.weldevo.newnotepad.helper.NotepadCallbacks;
import pl.weldevo.newnotepad.model.Item;
import pl.weldevo.newnotepad.newnotefragment.ItemListener;

public class SearchFragment extends Fragment implements ItemListener, TextWatcher {

    /**
     * Set by ButterKnife.bind in onCreateView; onDestroyView uses it to null the bound views
     * again.
     */
    Unbinder unbinder;
    @Inject
    SearchFragmentPresenter presenter;
    @BindView(R.id.editText)
    EditText searchText;
    @BindView(R.id.grid_holder_search)
    RecyclerView recyclerView;
    /**
     * Receives openItem when a result in the grid is tapped.
     */
    private NotepadCallbacks listener;
    // The RecyclerView's adapter
    private ItemGridAdapter adapter;
    // The layout manager that lays out each item in the RecyclerView
    // in a grid
    private GridLayoutManager layoutManager;


    /**
     * Stores the callbacks directly, but onAttach overwrites them with the hosting activity, so
     * the activity itself must implement NotepadCallbacks or the cast there fails.
     */
    public static SearchFragment newInstance(NotepadCallbacks listener) {

        SearchFragment myFragment = new SearchFragment();
        myFragment.listener = listener;

        return myFragment;
    }

    /**
     * A fragment that the system recreates is not made through newInstance, so the listener is
     * taken from the hosting activity here as well.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        listener = (NotepadCallbacks) context;
    }

    private void setupRecyclerView() {
        // The second argument, 3, is the number of grid columns.
        layoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(layoutManager);


        recyclerView.setHasFixedSize(true);
        // The cast holds only while the grid keeps an animator derived from SimpleItemAnimator, as
        // the default one is; with change animations off, a changed cell is redrawn in place
        // without a fade.
        SimpleItemAnimator animator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        animator.setSupportsChangeAnimations(false);

        // Runs the first search, which ends in showResults and sets the adapter, so the layout
        // manager must already be attached.
        resetSearch();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.searchfragment, container, false);

        ((NotepadApplication) getActivity().getApplication())
                .getFragmentComponent().inject(this);

        // Injection on the line above fills presenter, so this must come after it, and before
        // setupRecyclerView, whose first search returns through the presenter to this fragment.
        presenter.setFragment(this);

        // Assigns searchText and recyclerView, which setupRecyclerView and the text listener below
        // both use.
        unbinder = ButterKnife.bind(this, view);

        setupRecyclerView();

        // Added after the first search, so only later edits of the text trigger searches.
        searchText.addTextChangedListener(this);

        return view;
    }

    @Override
    public void onDestroyView(){
        super.onDestroyView();
        // Nulls the bound views and removes the button listener.
        unbinder.unbind();
    }

    @Override
    public void onElementSelected(long id, int listType) {

    }

    @Override
    public void onItemClicked(Item item) {
        listener.openItem(item);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence s, int i, int i1, int i2) {
        // Runs a new Realm query on every change, using the whole current text and not only the
        // changed characters.
        String phrase = s.toString();
        presenter.search(phrase);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }


    /**
     * Searches again with the text now in the box; the binding drops quick repeated taps.
     */
    @OnClick(R.id.imageView3)
    public void onViewClicked() {
        String phrase = searchText.getText().toString();
        presenter.search(phrase);
    }


    public void showResults(RealmResults<Item> result) {
        // Each result set gets a new adapter rather than an update of the old one; this fragment
        // receives item clicks, and the presenter goes along as well.
        adapter = new ItemGridAdapter(result, getActivity(), this,presenter);

        recyclerView.setAdapter(adapter);
    }

    public void resetSearch() {
        // Sends an empty phrase along the same presenter and model path as typed text.
        presenter.search("");

    }
}
