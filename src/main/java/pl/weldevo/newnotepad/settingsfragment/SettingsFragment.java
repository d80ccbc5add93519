/*
 * Settings screen where the user picks a favourite sticker, a background note and a default sort,
 * exports the Realm database to a file or by email, restores it from that file, and resets ad
 * consent. SettingsPresenter does the storage work, and the fragment offers setStickerId,
 * setBackgroundId and setSortOption so saved state can be applied to it. The fragment tracks the
 * selected sort type so that one check box is unticked before another is ticked. Each onResume
 * reloads the saved choices and rebuilds the horizontal lists, which report choices through
 * onElementSelected with list types 0, 1 and 2. A backup is written to backup.realm in the public
 * Documents folder, and a restore copies that file over default.realm in the app's files folder
 * and then ends the process.
 */
package pl.weldevo.newnotepad.settingsfragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Transformations;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import androidx.core.content.ContextCompat;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.inject.Inject;

import library.core.ads.consent.AdsStatus;
import library.core.ads.controller.AdsController;
import pl.weldevo.newnotepad.R;
import pl.weldevo.newnotepad.adapter.HorizontalListAdapter;
import pl.weldevo.newnotepad.helper.NotepadApplication;
import pl.weldevo.newnotepad.helper.NotepadCallbacks;
import pl.weldevo.newnotepad.mainactivity.MainView;
import pl.weldevo.newnotepad.model.Item;
import pl.weldevo.newnotepad.newnotefragment.ItemListener;

public class SettingsFragment extends Fragment implements ItemListener {


    @BindView(R.id.stickersRecyclerView)
    RecyclerView stickersRecyclerView;

    @BindView(R.id.backgroundRecyclerView)
    RecyclerView backgroundRecyclerView;

    @BindView(R.id.stickersSortRecyclerView)
    RecyclerView stickersSortRecyclerView;


    @BindView(R.id.dateSortCheckBox)
    ImageView dateSortCheckBox;

    @BindView(R.id.dateEditSortCheckBox)
    ImageView dateEditSortCheckBox;

    @BindView(R.id.reminderCheckBox)
    ImageView reminderCheckBox;

    @BindView(R.id.importantCheckBox)
    ImageView importantCheckBox;

    @BindView(R.id.favoriteCheckBox)
    ImageView favoriteCheckBox;

    @BindView(R.id.colorCheckBox)
    ImageView colorCheckBox;

    @BindView(R.id.defaultSortCheckBox)
    ImageView defaultCheckBox;


    @BindView(R.id.resetAdsButton)
    TextView resetAdsButton;


    Unbinder unbinder;
    @Inject
    SettingsPresenter presenter;
    /**
     * Assigned by setupStickersSortList and null until that runs; onSortOptionSelected relies on
     * it already being set.
     */
    private RecyclerView sortRecyclerView;
    /**
     * Marks the chosen element in the stickers list; it takes effect the next time
     * setupStickersList runs.
     */
    private long stickerId;
    /**
     * Marks the chosen note in the background list; it takes effect the next time
     * setupBackgroundList runs.
     */
    private long backgroundId;
    private NotepadCallbacks listener;
    /**
     * When true, onDestroyView shows the host's top bar again.
     */
    private boolean restoreTopBar;
    /**
     * The note chosen for sort type 5; only setSortOption sets it.
     */
    private long selectedSortId;
    /**
     * The sort type whose box is ticked: -1 for default, 0 to 5 for the other options; it starts
     * at 0.
     */
    private int selectedType;
    /**
     * Resolved once per instance; getBackupFile, restoreDatabase and the export toast all build
     * their paths from it.
     */
    public File documentsDir = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOCUMENTS);

    public static SettingsFragment newInstance(NotepadCallbacks listener,boolean restoreTopBar) {
        SettingsFragment fragment = new SettingsFragment();
        fragment.listener = listener;
        fragment.restoreTopBar = restoreTopBar;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.settingsfragment, container, false);

        unbinder = ButterKnife.bind(this, view);

        // requireActivity throws if the fragment is not attached, and the cast needs a host that
        // implements MainView, which also supplies the ads controller below.
        MainView act = (MainView) requireActivity();


        ((NotepadApplication) act.getApplication())
                .getFragmentComponent().inject(this);


        // Comes after the injection above, which is what fills presenter.
        presenter.setFragment(this);


        // Runtime permissions exist only from API 23; on older versions they are granted at
        // install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {


            if (!hasWritePermission()) {

                // The two requests can be made back to back, and their results arrive at the
                // activity under request codes 1 and 77.
                askForPermissions(
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1);
            }
            if (!hasReadPermission()) {
                askForPermissions(
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        77);

            }

        }
        AdsController adsController = act.getAdsController();
        // distinctUntilChanged lets only a changed status through, and the view lifecycle owner
        // stops this observer when the view is destroyed, so the observer does not touch an
        // unbound button.
        Transformations.distinctUntilChanged(adsController.getAdsStatus()).observe(getViewLifecycleOwner(), adsStatus -> {
            // The button is hidden for PERSONALIZED_NON_UE or when ads are disabled; any other
            // status shows it, with a click that resets ads.
            if (adsStatus == AdsStatus.PERSONALIZED_NON_UE
                    || adsController.isAdsDisabled()){
                resetAdsButton.setVisibility(View.GONE);
            }else {
                resetAdsButton.setVisibility(View.VISIBLE);
                resetAdsButton.setOnClickListener(button -> adsController.resetAds());
            }
        });

        return view;
    }

    private void askForPermissions(String[] permissions, int requestCode) {
        // The activity is passed here, so the results go to the activity and not to this fragment.
        ActivityCompat.requestPermissions(requireActivity(), permissions, requestCode);
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Shows the top bar again only when newInstance asked for it.
        if (restoreTopBar)
            listener.setTopBarVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The saved choices load first and the lists are built after, since each list takes the id
        // held at the moment it is built.
        presenter.loadFavouriteSticker();
        presenter.loadFavouriteNote();
        presenter.loadSortPreferences();
        setupStickersList();
        setupBackgroundList();
    }

    /**
     * Loads check_box_1 for an unticked box; checkBox below loads check_box_2 for a ticked one.
     */
    private void uncheckBox(ImageView imageView){
        Picasso.get()
                .load(R.drawable.check_box_1)
                .into(imageView);
    }
    private void checkBox(ImageView imageView){
        Picasso.get()
                .load(R.drawable.check_box_2)
                .into(imageView);
    }

    /**
     * Maps each sort type to its box: 0 dateSortCheckBox, 1 dateEditSortCheckBox, 2
     * reminderCheckBox, 3 importantCheckBox, 4 favoriteCheckBox, 5 colorCheckBox and -1
     * defaultCheckBox; any other value changes nothing.
     */
    private void checkSortOption(int type){
        if (type == 0) {
            checkBox(dateSortCheckBox);
        } else if (type == 1) {
            checkBox(dateEditSortCheckBox);
        } else if (type == 2) {
            checkBox(reminderCheckBox);
        } else if (type == 3) {
            checkBox(importantCheckBox);
        } else if (type == 4) {
            checkBox(favoriteCheckBox);
        } else if(type == 5) {
            checkBox(colorCheckBox);
        }else if (type == -1) {
            checkBox(defaultCheckBox);
        }
    }
    /**
     * Uses the same mapping as checkSortOption, but loads the unticked image.
     */
    private void uncheckSortOption(int type){
        if (type == 0) {
            uncheckBox(dateSortCheckBox);
        } else if (type == 1) {
            uncheckBox(dateEditSortCheckBox);
        } else if (type == 2) {
            uncheckBox(reminderCheckBox);
        } else if (type == 3) {
            uncheckBox(importantCheckBox);
        } else if (type == 4) {
            uncheckBox(favoriteCheckBox);
        } else if(type == 5) {
            uncheckBox(colorCheckBox);
        }else if (type == -1) {
            uncheckBox(defaultCheckBox);
        }
    }

    @OnClick({R.id.defaultMake, R.id.dateMake, R.id.dateEdit, R.id.reminder, R.id.important, R.id.favorite, R.id.color, R.id.exportToCard, R.id.exportToMail, R.id.importDatabase})
    public void onViewClicked(View view) {
        // Each sort row sends the type number that checkSortOption uses for its own box; for
        // example, dateEdit sends 1, whose box is dateEditSortCheckBox.
        switch (view.getId()) {
            case R.id.defaultMake:
                presenter.setDefaultSort(-1);

                break;
            case R.id.dateMake:
                presenter.setDefaultSort(0);
                break;
            case R.id.dateEdit:
                presenter.setDefaultSort(1);
                break;
            case R.id.reminder:
                presenter.setDefaultSort(2);
                break;
            case R.id.important:
                presenter.setDefaultSort(3);
                break;
            case R.id.favorite:
                presenter.setDefaultSort(4);
                break;
            case R.id.color:
                presenter.setDefaultSort(5);
                break;
            case R.id.exportToCard:
                exportDatabaseToCard();

                break;
            case R.id.exportToMail:
                exportDatabaseByMail();

                break;
            case R.id.importDatabase:
                importDatabase();


                break;
        }

    }
    /**
     * Type 5 rebuilds the note list and shows it, and every other type hides it, so
     * sortRecyclerView must already exist here.
     */
    public void onSortOptionSelected(int type){
        if (type != 5){
            sortRecyclerView.setVisibility(View.GONE);
        }else{
            setupStickersSortList(true);
            sortRecyclerView.setVisibility(View.VISIBLE);
        }
        // Unticks the previous type before ticking the new one; if both are 3, box 3 is unticked
        // and then ticked again, so it ends up ticked.
        uncheckSortOption(selectedType);
        checkSortOption(type);

        // Kept so the next selection knows which box to untick.
        selectedType = type;
    }

    @Override
    public void onElementSelected(long id, int listType) {
        // listType is the last constructor argument of the list's adapter: 0 for the stickers
        // list, 1 for the background list and 2 for the sort list; a pick in the sort list stores
        // sort type 5 with the chosen id.
        if(listType == 0)
            presenter.setFavouriteSticker(id);
        else if(listType == 1)
            presenter.setFavouriteNote(id);
        else if(listType == 2)
            presenter.setSortAndColor(5,id);
    }

    @Override
    public void onItemClicked(Item item) {

    }

    private void setupStickersSortList(boolean sortVisible) {
        // Found through the activity, not through the bound field.
        sortRecyclerView = requireActivity().findViewById(R.id.stickersSortRecyclerView);

        LinearLayoutManager horizontalLayoutManagaer
                = new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false);

        sortRecyclerView.setLayoutManager(horizontalLayoutManagaer);


        // sortVisible and selectedSortId go to the adapter, but the list itself is hidden on the
        // line after, so each caller sets visibility afterwards.
        HorizontalListAdapter horizontalListAdapter
                = new HorizontalListAdapter(requireActivity(), presenter.getNotes(), sortVisible ,selectedSortId, this,2);
        sortRecyclerView.setAdapter(horizontalListAdapter);
        sortRecyclerView.setVisibility(View.GONE);
    }

    /**
     * Unlike hasReadPermission, this asks for the permission when it is missing, with request code
     * 0, and returns false so the caller stops; the user has to repeat the action after granting
     * it.
     */
    private boolean checkReadPermission() {
        boolean permissionGranted = true;


        if (ContextCompat.checkSelfPermission(requireActivity(),
                Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(requireActivity(),
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    0);

            permissionGranted = false;
        }
        return permissionGranted;
    }

    /**
     * Works like checkReadPermission, but for write access.
     */
    private boolean checkWritePermission() {
        boolean permissionGranted = true;


        if (ContextCompat.checkSelfPermission(requireActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(requireActivity(),
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    0);

            permissionGranted = false;
        }
        return permissionGranted;
    }

    /**
     * Only checks the permission and never asks for it; hasWritePermission below does the same for
     * writing.
     */
    private boolean hasReadPermission() {
        boolean hasPermission = false;


        if (ContextCompat.checkSelfPermission(requireActivity(),
                Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {

            hasPermission = true;
        }
        return hasPermission;
    }

    private boolean hasWritePermission() {
        boolean hasPermission = false;


        if (ContextCompat.checkSelfPermission(requireActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {

            hasPermission = true;
        }
        return hasPermission;
    }

    private void exportDatabaseToCard(){
        // Stops without exporting when write permission is missing; checkWritePermission has
        // already asked for it by then.
        if (!checkWritePermission())
            return;


        File newFile = getBackupFile();

        // Removes any earlier backup so backupTo gets a path with no file; the result of delete is
        // ignored, and it is false when no file was there.
        newFile.delete();

        presenter.backupTo(newFile);
        // The shown path matches the location that getBackupFile builds.
        String text = "File exported to Path: "+documentsDir+"/backup.realm";
        Toast.makeText(requireActivity(),text,Toast.LENGTH_LONG).show();


    }

    private void exportDatabaseByMail() {

        if (!checkWritePermission())
            return;

        File newFile = getBackupFile();

        newFile.delete();

        // The copy written here becomes the attachment below, through a file URI.
        presenter.backupTo(newFile);

        Uri path = Uri.fromFile(newFile);

        Intent emailIntent = new Intent(Intent.ACTION_SEND);

        // The chooser below lets the user pick the app that sends the mail, with the subject
        // "Backup".
        emailIntent.setType("vnd.android.cursor.dir/email");
// the attachment
        emailIntent.putExtra(Intent.EXTRA_STREAM, path);
// the mail subject
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Backup");
        startActivity(Intent.createChooser(emailIntent, "Send email..."));

    }

    private File getBackupFile(){
        // Creates the Documents folder when needed; the result is ignored, as the file is built
        // from the same folder either way.
        documentsDir.mkdirs();

        return new File(documentsDir, "backup.realm");

    }

    private void importDatabase() {

        restoreDatabase();
    }

    /**
     * Lists the notes with backgroundId marked; a pick there reports list type 1.
     */
    private void setupBackgroundList() {
        RecyclerView recyclerView =
                requireActivity().findViewById(R.id.backgroundRecyclerView);

        LinearLayoutManager horizontalLayoutManagaer
                = new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false);

        recyclerView.setLayoutManager(horizontalLayoutManagaer);


        HorizontalListAdapter horizontalListAdapter
                = new HorizontalListAdapter(requireActivity(), presenter.getNotes(), true ,backgroundId, this,1);

        recyclerView.setAdapter(horizontalListAdapter);
    }

    /**
     * Lists the stickers with stickerId marked; a pick there reports list type 0.
     */
    private void setupStickersList() {
        RecyclerView recyclerView = requireActivity().findViewById(R.id.stickersRecyclerView);

        LinearLayoutManager horizontalLayoutManagaer
                = new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false);

        recyclerView.setLayoutManager(horizontalLayoutManagaer);


        HorizontalListAdapter horizontalListAdapter
                = new HorizontalListAdapter(requireActivity(), presenter.getStickers(), true, stickerId, this,0);
        recyclerView.setAdapter(horizontalListAdapter);
    }

    public void setStickerId(long stickerId) {
        this.stickerId = stickerId;
    }

    public void setBackgroundId(long backgroundId) {
        this.backgroundId = backgroundId;
    }

    /**
     * Ticks the given type without unticking another box first. For example, setSortOption(5, 12)
     * ticks colorCheckBox, stores 12 and shows the note list, while any other type builds the list
     * with sortVisible false and hides it.
     */
    public void setSortOption(int selectedFilter, long id) {
        selectedType = selectedFilter;
        checkSortOption(selectedType);
        if (selectedType == 5){
            selectedSortId = id;
            setupStickersSortList(true);
            sortRecyclerView.setVisibility(View.VISIBLE);
        }else{
            setupStickersSortList(false);
            sortRecyclerView.setVisibility(View.GONE);
        }

    }

    public void restoreDatabase(){
        // Stops when read permission is missing; checkReadPermission has already asked for it by
        // then.
        if (!checkReadPermission())
            return;


        // This is the same file that getBackupFile writes to.
        String backupPath = documentsDir+ "/backup.realm";
        File backupFile = new File(backupPath);
        if (backupFile.exists()) {
            // The presenter is closed before the copy overwrites default.realm.
            presenter.close();
            String out = copyFile(backupPath,"default.realm");
            Log.d("Settings", "restoreDatabase: "+ out);
            // The database is closed either way, so the app restarts after a failed copy too.
            Toast.makeText(requireActivity(),out != null ? R.string.importEmpty : R.string.import_failed,Toast.LENGTH_LONG).show();

            // After 4000 ms, System.exit(0) ends the process, which leaves time for the toast; the
            // app has to be started again before it opens the copied file.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    System.exit(0);
                }
            }, 4000);
        }else {
            Toast.makeText(requireActivity(),R.string.import_empty,Toast.LENGTH_LONG).show();


        }

    }

    private String copyFile(String inputPath, String outputFilename) {

        // The target is default.realm in the app's internal files folder, while the source is the
        // path given.
        File newfile = new File(requireActivity().getApplicationContext().getFilesDir(), outputFilename);
        File file = new File(inputPath);
        // The input is opened first, so a backup that can't be opened leaves the output file as it
        // was. Both streams are closed however the copy ends.
        try (FileInputStream in = new FileInputStream(file);
             FileOutputStream out = new FileOutputStream(newfile)) {
            // Copies in chunks of 1024 bytes; a file of 2500 bytes reads 1024, 1024 and 452, then
            // read returns -1 and the loop ends.
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }

            // Returns the absolute path when the copy succeeds and null after an IOException;
            // restoreDatabase picks its toast from that.
            return newfile.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

}
