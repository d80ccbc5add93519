/*
 * Shows archived notes in a three-column grid and forwards taps to the host. onCreateView injects
 * the presenter, attaches itself to it and binds the views, then asks the presenter to load items.
 * The call goes through the repository and comes back as showItems, which builds the adapter.
 * Later changes to the stored archive come back through reloadAdapter.
 */
package pl.weldevo.newnotepad.archivefragment;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.realm.RealmResults;

import javax.inject.Inject;

import pl.weldevo.newnotepad.R;
import pl.weldevo.newnotepad.adapter.ItemGridAdapter;
import pl.weldevo.newnotepad.helper.NotepadApplication;
import pl.weldevo.newnotepad.helper.NotepadCallbacks;
import pl.weldevo.newnotepad.model.Item;
import pl.weldevo.newnotepad.newnotefragment.ItemListener;

public class ArchiveFragment extends Fragment implements ItemListener{
    @BindView(R.id.grid_holder_ar)
    RecyclerView recyclerView;
    @Inject
    ArchivePresenter presenter;
    Unbinder unbinder;
    private GridLayoutManager layoutManager;
    private ItemGridAdapter adapter;
    /**
     * Set by newInstance and then replaced in onAttach with the host context.
     */
    NotepadCallbacks listener;

    /**
     * The listener passed here is overwritten when the fragment attaches, so the hosting context
     * must itself implement NotepadCallbacks, or the cast in onAttach throws ClassCastException.
     */
    public static ArchiveFragment newInstance(NotepadCallbacks listener) {
        ArchiveFragment fragment = new ArchiveFragment();
        fragment.listener = listener;
        return fragment;
    }

    /**
     * Disabling change animations avoids a cross-fade each time the adapter reports an item as
     * changed. The cast assumes the RecyclerView still has its default animator, which is a
     * SimpleItemAnimator.
     */
    private void setupRecyclerView() {
        layoutManager = new GridLayoutManager(getActivity(),3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        SimpleItemAnimator animator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
        loadItems();
    }

    @Override
    public void onItemClicked(Item item) {
        listener.openItem(item);
    }

    /**
     * The archive shows no element lists, so no selection reaches here.
     */
    @Override
    public void onElementSelected(long id, int listType) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        listener = (NotepadCallbacks) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order below matters. Injection must come before attachView, since presenter is null
        // until then. ButterKnife.bind must come before setupRecyclerView, which uses the bound
        // recyclerView.
        View rootView = inflater.inflate(R.layout.archivefragment, container, false);
        NotepadApplication app = (NotepadApplication) getActivity().getApplication();
        app.getFragmentComponent().inject(this);
        presenter.attachView(this);
        unbinder = ButterKnife.bind(this, rootView);
        setupRecyclerView();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * adapter is null until showItems has run once, so this depends on loadItems having delivered
     * results first.
     */
    public void reloadAdapter(){
        adapter.refresh();
    }

    /**
     * Each call builds a new adapter instead of updating the old one. The presenter is passed in
     * as the adapter's source of elements.
     */
    public void showItems(RealmResults<Item> items){
        adapter = new ItemGridAdapter(items,getActivity(), this, presenter);
        recyclerView.setAdapter(adapter);
    }

    public void loadItems(){
        presenter.loadItems();
    }

}
