/*
 * Hosts the main notes screen: a three-column grid of Item objects supplied by the injected
 * MainPresenter, with touch handling from ItemTouchCallback and a selection mode for deleting many
 * items at once. onCreate injects the presenter, binds views with ButterKnife, attaches itself to
 * the presenter and asks it to load items, which arrive back through setItems. Button clicks go
 * through onViewClicked, which stacks menu, search, archive, note, settings and more-apps screens
 * as fragments over the grid, some only after an interstitial ad. The ad state callbacks show or
 * hide the ad buttons and, on one counted call, a set of first-open hint images.
 */
package pl.weldevo.newnotepad.mainactivity;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import kotlin.Unit;

import io.realm.RealmResults;

import javax.inject.Inject;

import lib.mobile.core.activity.BaseActivity;
import lib.mobile.core.dialog.AdsViewerDialog;
import lib.mobile.notes.ViewModelFactory;
import lib.mobile.notes.actions.ExternalActions;
import lib.mobile.notes.start.StartFragment;

import pl.weldevo.newnotepad.R;
import pl.weldevo.newnotepad.aboutusfragment.AboutUsFragment;
import pl.weldevo.newnotepad.adapter.ItemGridAdapter;
import pl.weldevo.newnotepad.archivefragment.ArchiveFragment;
import pl.weldevo.newnotepad.helper.ItemTouchCallback;
import pl.weldevo.newnotepad.helper.NotepadApplication;
import pl.weldevo.newnotepad.helper.NotepadCallbacks;
import pl.weldevo.newnotepad.menufragment.MenuFragment;
import pl.weldevo.newnotepad.model.Item;
import pl.weldevo.newnotepad.moreapps.MoreApps;
import pl.weldevo.newnotepad.newnotefragment.ItemListener;
import pl.weldevo.newnotepad.newnotefragment.NewNoteFragment;
import pl.weldevo.newnotepad.rewardedvideo.MainActivity;
import pl.weldevo.newnotepad.searchfragment.SearchFragment;
import pl.weldevo.newnotepad.settingsfragment.SettingsFragment;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class MainView extends BaseActivity implements NotepadCallbacks, ItemListener {

    /**
     * Replaced on every setItems call; selection, refresh and drag-position calls all go to
     * whichever adapter was created last.
     */
    private ItemGridAdapter adapter;
    private ItemTouchHelper itemTouchHelper;
    /**
     * Always assigned from the value toggleSelectionMode returns, so the back button and the
     * delete button act on the same mode the grid is in.
     */
    private boolean inSelectionMode;
    private GridLayoutManager layoutManager;

    @BindView(R.id.grid_holder)
    RecyclerView recyclerView;
    @BindView(R.id.menu)
    ImageView menu;
    @BindView(R.id.adsFreeButton)
    ImageView adsFreeButton;
    @BindView(R.id.newStickersBack)
    ImageView newStickersBack;
    @BindView(R.id.screenName)
    TextView screenName;
    @BindView(R.id.deleteButton)
    ImageView deleteButton;
    @BindView(R.id.firstOpenImages)
    ImageView firstOpenImages;
    @BindView(R.id.buttonADSClose)
    ImageView buttonADSClose;
    @BindView(R.id.closeFirstOpenImages)
    ImageView closeFirstOpenImages;
    /**
     * Assigned only in getOpenCount, so incrementOpenCount works only after getOpenCount has run
     * at least once.
     */
    private SharedPreferences prefs;
    @Inject
    MainPresenter presenter;
    /**
     * True when the activity was recreated from saved state or once the start fragment has been
     * added, so onStart adds StartFragment at most once per instance and never over a restored
     * one.
     */
    private boolean hasSavedState;

    /**
     * Applies calligraphy style.
     *
     * @param newBase instance of context
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public ViewModelProvider.Factory getViewModelFactory() {
        // Builds a new factory bound to this activity on every call.
        return new ViewModelFactory(this);
    }

    @Override
    public void onAdsDisabled() {
        adsFreeButton.setVisibility(View.GONE);
        newStickersBack.setVisibility(View.GONE);
        // The ad container stays in the layout but its height is set to one pixel.
        View adsLayout = findViewById(R.id.adsLayout);
        ViewGroup.LayoutParams layoutParams = adsLayout.getLayoutParams();
        layoutParams.height = 1;
    }

    @Override
    public void onAdsEnabled() {
        adsFreeButton.setVisibility(View.VISIBLE);
        newStickersBack.setVisibility(View.VISIBLE);
        View adsLayout = findViewById(R.id.adsLayout);
        ViewGroup.LayoutParams layoutParams = adsLayout.getLayoutParams();
        // WRAP_CONTENT lets the ad container size itself to its content again.
        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        // The counter starts at 0 and grows by one per call: the first call reads 0 and stores 1,
        // the second reads 1 and shows the hints, and later calls read 2 or more, so the hints
        // appear on exactly one call while the stored count persists.
        if (getOpenCount() == 1) {
            showFirstOpenHints();
        }
        incrementOpenCount();
    }

    public void loadItems() {
        presenter.loadItems();
    }

    public void refreshAdapter() {
        adapter.refresh();
    }

    /**
     * Method that handles the onBackPressed event.
     */
    @Override
    public void onBackPressed() {
        // While selecting, back leaves selection mode and resets the delete icon and all check
        // marks instead of closing the activity or popping a fragment.
        if (inSelectionMode) {
            inSelectionMode = adapter.toggleSelectionMode();
            resetDeleteButton();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null bundle means the activity is being recreated, so onStart must not add the
        // start fragment again.
        if (savedInstanceState != null) {
            hasSavedState = true;
        }
        setContentView(R.layout.activity_main);
        NotepadApplication application = (NotepadApplication) getApplication();
        // Injection has to run before attachView below, because the presenter field is null until
        // then.
        application.getFragmentComponent().inject(this);
        // Binding fills recyclerView and the other annotated views, which setupRecyclerView needs.
        ButterKnife.bind(this);
        presenter.attachView(this);
        // The grid gets its layout manager before items are requested, so the adapter from
        // setItems lands in a configured grid.
        setupRecyclerView();
        loadItems();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the foreground asks the presenter to clear check marks, so a selection
        // does not outlive leaving the screen.
        presenter.uncheckAll();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!hasSavedState) {
            hasSavedState = true;
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.allScreen, new StartFragment());
            // commitAllowingStateLoss lets this go through even after the state has been saved, at
            // the cost of the change being lost if the activity is restored.
            fragmentTransaction.commitAllowingStateLoss();
        }

    }

    @OnClick({R.id.menu, R.id.adsFreeButton, R.id.newStickersBack, R.id.deleteButton,
            R.id.searchButton, R.id.addNoteButton, R.id.addCheckListButton,
            R.id.archiveButton, R.id.settingsButton, R.id.moreAppsButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.menu:
                setTopBarVisibility(View.GONE);
                screenName.setText(R.string.menu);
                MenuFragment menuFragment = MenuFragment.newInstance(this);
                // Menu, search, archive, note and more-apps screens go on the platform fragment
                // manager's back stack, which is separate from the support manager used for
                // settings, about and the start fragment.
                getFragmentManager().beginTransaction().add(R.id.fragmentMenu, menuFragment, "menu").addToBackStack(null).commit();
                break;
            case R.id.adsFreeButton:
                // Starts the in-app purchase for the product id given here.
                getMonetization().purchase(this, "pl.weldevo.newnotepad.noads");
                break;
            case R.id.newStickersBack:
                Intent intent_main = new Intent(MainView.this, MainActivity.class);
                startActivity(intent_main);
                break;
            case R.id.deleteButton:
                // The first press enters selection mode and swaps the icon; the next press leaves
                // it and either opens the delete dialog, when countCheckedItems finds any checked
                // item, or just resets.
                inSelectionMode = adapter.toggleSelectionMode();
                // The adapter's dragPosition is reset to 0 every time the mode flips.
                adapter.dragPosition = 0;
                if (inSelectionMode) {
                    deleteButton.setImageResource(R.drawable.ic_delete2);
                } else if (presenter.countCheckedItems() > 0) {
                    showDeleteDialog();
                } else {
                    resetDeleteButton();
                }
                break;
            case R.id.searchButton:
                SearchFragment searchFragment = SearchFragment.newInstance(this);
                getFragmentManager().beginTransaction()
                        .add(R.id.fragmentMenu, searchFragment, "searchFragment")
                        .addToBackStack(null)
                        .commit();
                break;
            case R.id.addNoteButton:
                // The note screen opens only from the interstitial's completion callback; the
                // lambda returns Unit.INSTANCE because show takes a Kotlin function.
                getMonetization()
                        .getInterstitialAd()
                        .show(false, __ -> {
                            // A null item means a new note, and the number is passed on unchanged
                            // as its type.
                            showNoteFragment(null, 1001);
                            return Unit.INSTANCE;
                        });
                break;
            case R.id.addCheckListButton:
                getMonetization()
                        .getInterstitialAd()
                        .show(false, __ -> {
                            showNoteFragment(null, 1002);
                            return Unit.INSTANCE;
                        });
                break;
            case R.id.archiveButton:
                ArchiveFragment archiveFragment = ArchiveFragment.newInstance(this);
                getFragmentManager().beginTransaction().add(R.id.fragmentMenu, archiveFragment, "archiveFragment").addToBackStack(null).commit();
                break;
            case R.id.settingsButton:
                getMonetization()
                        .getInterstitialAd()
                        .show(false, __ -> {
                            openSettings(true);
                            return Unit.INSTANCE;
                        });
                break;
            case R.id.moreAppsButton:
                openMoreApps();
                break;
        }
    }

    public void setItems(RealmResults<Item> results) {
        // Each call builds a fresh adapter over the given results and attaches a new
        // ItemTouchHelper whose ItemTouchCallback forwards touch gestures to that adapter.
        adapter = new ItemGridAdapter(results, this, this, presenter);
        recyclerView.setAdapter(adapter);
        ItemTouchCallback callback = new ItemTouchCallback(adapter);
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    private int getOpenCount() {
        // Reads the counter from this activity's private preferences, 0 if it was never written,
        // and keeps the preferences object for incrementOpenCount.
        prefs = getPreferences(Context.MODE_PRIVATE);
        return prefs.getInt("number_open", 0);
    }

    private void incrementOpenCount() {
        SharedPreferences.Editor editor = prefs.edit();
        // apply writes to disk in the background, but the in-memory value is updated at once, so
        // the next getOpenCount already sees the new count.
        editor.putInt("number_open", prefs.getInt("number_open", 0) + 1);
        editor.apply();
    }

    private void setupRecyclerView() {
        // Three columns; setHasFixedSize tells the RecyclerView that adapter changes do not change
        // its own size, which spares it a full relayout on each change.
        layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // The cast relies on the default item animator being a SimpleItemAnimator; turning off
        // change animations stops the cross-fade when an item is rebound, for example after its
        // check mark changes.
        SimpleItemAnimator animator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        animator.setSupportsChangeAnimations(false);

    }

    @Override
    public void onElementSelected(long id, int listType) {
    }

    @Override
    public void onItemClicked(Item item) {
        showNoteFragment(item, item.getType());
    }

    @Override
    public void setTopBarVisibility(int visibility) {
        menu.setVisibility(visibility);
        // Once no-ads has been bought, both ad buttons stay hidden whatever visibility is asked
        // for.
        if (getMonetization().isNoAdsBought()) {
            adsFreeButton.setVisibility(View.GONE);
            newStickersBack.setVisibility(View.GONE);
        } else {
            adsFreeButton.setVisibility(visibility);
            newStickersBack.setVisibility(visibility);
        }
        // Only showing the bar restores the default title; hiding it leaves the title to the
        // screen being opened.
        if (visibility == View.VISIBLE) {
            screenName.setText(R.string.notepad);
        }
    }

    @Override
    public void openItem(Item item) {
        showNoteFragment(item, item.getType());
    }

    private void showNoteFragment(Item item, int noteType) {
        screenName.setText(R.string.addnote);
        setTopBarVisibility(View.GONE);
        Fragment newFragment = NewNoteFragment.newInstance(this);
        // An existing item is passed by id under "item" with "new" false, while a new note gets
        // only "type" and "new" true.
        if (item != null) {
            Bundle bundle = new Bundle();
            bundle.putLong("item", item.getId());
            bundle.putInt("type", noteType);
            bundle.putBoolean("new", false);
            newFragment.setArguments(bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("type", noteType);
            bundle.putBoolean("new", true);
            newFragment.setArguments(bundle);
        }
        getFragmentManager().beginTransaction().add(R.id.fragmentMenu, newFragment, "newNote").addToBackStack(null).commit();
    }

    /**
     * Restores the normal icon, clears check marks through the presenter and redraws the grid; it
     * never changes inSelectionMode, so each caller updates that itself.
     */
    private void resetDeleteButton() {
        deleteButton.setImageResource(R.drawable.ic_delete);
        presenter.uncheckAll();
        adapter.refresh();
    }

    private void showFirstOpenHints() {
        firstOpenImages.setVisibility(View.VISIBLE);
        closeFirstOpenImages.setVisibility(View.VISIBLE);
        buttonADSClose.setVisibility(View.VISIBLE);
        // The ads-free button is hidden while the hints are shown, and the close listener brings
        // it back.
        adsFreeButton.setVisibility(View.GONE);

        // One listener serves both close views; after hiding the hints, only the close-ads button
        // also opens the rewarded video screen.
        View.OnClickListener closeImages = view -> {
            firstOpenImages.setVisibility(View.GONE);
            closeFirstOpenImages.setVisibility(View.GONE);
            buttonADSClose.setVisibility(View.GONE);
            adsFreeButton.setVisibility(View.VISIBLE);
            if (view.getId() == R.id.buttonADSClose) {
                openRewardedVideo();
            }
        };

        closeFirstOpenImages.setOnClickListener(closeImages);
        buttonADSClose.setOnClickListener(closeImages);
    }

    private void openRewardedVideo() {
        Intent intent = new Intent(MainView.this, MainActivity.class);
        startActivity(intent);
    }

    /**
     * Method that shows dialog responsible for deleting multiple items.
     */
    private void showDeleteDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this, R.style.CustomDialog);
        View dialogView = getLayoutInflater().inflate(R.layout.deletedialog, null);
        builder.setView(dialogView);
        final androidx.appcompat.app.AlertDialog dialog = builder.create();
        View accept = dialogView.findViewById(R.id.accept);
        // Accept deletes the checked items and then clears the remaining checks; the dismiss that
        // follows also runs resetDeleteButton through the dismiss listener.
        accept.setOnClickListener(__ -> {
            deleteButton.setImageResource(R.drawable.ic_delete);
            presenter.deleteCheckedItems();
            presenter.uncheckAll();
            adapter.refresh();
            dialog.dismiss();
        });
        View cancel = dialogView.findViewById(R.id.cancel);
        cancel.setOnClickListener(__ -> {
            resetDeleteButton();
            dialog.dismiss();
        });
        // Any dismissal, whether by accept, cancel or the back button, ends in resetDeleteButton,
        // so the delete icon and check marks are always reset.
        dialog.setOnDismissListener(__ -> resetDeleteButton());
        dialog.show();
    }

    /**
     * Method responsible for showing the ads dialog
     */
    private void showAdsDialog() {
        // The ads dialog is built with the builder's default options.
        AdsViewerDialog dialog = new AdsViewerDialog.Builder(this)
                .build();
        dialog.show();
    }

    @Override
    public void openSettings(boolean restoreTopBar) {
        setTopBarVisibility(View.GONE);
        screenName.setText(R.string.settings);
        SettingsFragment settingsFragment = SettingsFragment.newInstance(this, restoreTopBar);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.fragmentMenu, settingsFragment, "settings");
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Override
    public void rateApp() {
        ExternalActions.open(this);
    }

    @Override
    public void openAboutUs() {
        setTopBarVisibility(View.GONE);
        screenName.setText(R.string.aboutus);
        AboutUsFragment aboutUsFragment = AboutUsFragment.newInstance();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // The about screen goes into the allScreen container, the one that also holds the start
        // fragment, instead of fragmentMenu.
        fragmentTransaction.add(R.id.allScreen, aboutUsFragment, "aboutus");
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Override
    public void openMoreApps() {
        MoreApps moreApps = MoreApps.newInstance();
        // More apps also fills allScreen but goes on the platform fragment manager, so the back
        // button pops it from that stack.
        getFragmentManager().beginTransaction().add(R.id.allScreen, moreApps, "moreApps").addToBackStack(null).commit();
    }

    /**
     * Removes the given start fragment, then shows the ads dialog only when shouldShowAdsDialog
     * returns true.
     */
    public void showFragment(StartFragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.remove(fragment);
        fragmentTransaction.commitAllowingStateLoss();
        if (shouldShowAdsDialog()) {
            showAdsDialog();
        }
    }
}
