/*
 * Creates or edits one item, either a free-text note or a checklist as chosen by the "type"
 * argument, and sets its sticker, background, important/reminder/favorite flags, archive state and
 * a reminder alarm. onCreateView injects the presenter, builds or loads the item, sizes every view
 * from the screen width and builds the content view. The horizontal sticker and background lists
 * report picks back through onElementSelected. The fields item, checklistItems, noteText and the
 * two list adapters hold the edited state; saveNote copies it into the item and hands it to the
 * presenter, either from the save button or, if that never ran, from onDestroyView. A reminder
 * runs the date picker, then the time picker, then scheduleAlarm, which registers a broadcast to
 * AlarmReceiver keyed by the item id.
 */
package pl.weldevo.newnotepad.newnotefragment;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.Fragment;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import common.core.helpers.share.ShareHelper;

import io.realm.RealmList;

import java.sql.Date;
import java.util.Calendar;

import javax.inject.Inject;

import pl.weldevo.newnotepad.R;
import pl.weldevo.newnotepad.adapter.CheckListAdapter;
import pl.weldevo.newnotepad.adapter.HorizontalListAdapter;
import pl.weldevo.newnotepad.helper.NotepadApplication;
import pl.weldevo.newnotepad.helper.NotepadCallbacks;
import pl.weldevo.newnotepad.model.Checklist;
import pl.weldevo.newnotepad.model.ChecklistItem;
import pl.weldevo.newnotepad.model.Item;
import pl.weldevo.newnotepad.model.Note;

/**
 * Acts as its own listener for list picks (ItemListener) and for the date and time pickers, so
 * each picker result comes back to a method on this class.
 */
public class NewNoteFragment extends Fragment implements ItemListener, DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener
{


    /**
     * Preview of the chosen sticker; it is cleared to transparent when sticker id 0 is chosen.
     */
    @BindView(R.id.sticker)
    ImageView sticker;

    /**
     * The five edit_N buttons act as edit, save, delete, archive and share in onViewClicked(View);
     * their icons and margins are set in setupEditButtons.
     */
    @BindView(R.id.edit_1)
    ImageView edit;
    @BindView(R.id.edit_2)
    ImageView save;
    @BindView(R.id.edit_3)
    ImageView delete;
    @BindView(R.id.edit_4)
    ImageView archive;
    @BindView(R.id.edit_5)
    ImageView share;

    /**
     * Horizontal pickers: the sticker list reports listType 0 and the background list reports
     * listType 1 to onElementSelected.
     */
    @BindView(R.id.recyclerViewStickers)
    RecyclerView stickers;
    @BindView(R.id.recyclerViewBack)
    RecyclerView back;
    @BindView(R.id.background)
    ImageView background;

    /**
     * Feature buttons, shown or hidden together by the fab; each one toggles one flag on item.
     */
    @BindView(R.id.important)
    ImageView important;
    @BindView(R.id.reminder)
    ImageView reminder;
    @BindView(R.id.favorite)
    ImageView favorite;

    /**
     * Small markers shown only while the matching flag on item is true.
     */
    @BindView(R.id.leftImageImportant)
    ImageView leftIconImportant;
    @BindView(R.id.leftImageReminder)
    ImageView leftIconReminder;
    @BindView(R.id.leftImageFavourite)
    ImageView leftIconFavorite;

    @BindView(R.id.fab)
    ImageView fab;
    @BindView(R.id.item_layout)
    LinearLayout linearLayout;

    /**
     * Released in onDestroyView, after the save.
     */
    Unbinder unbinder;

    /**
     * Injected in onCreateView, so it is null before that; setFragment then gives the presenter a
     * reference back to this fragment.
     */
    @Inject
    NewNotePresenter presenter;

    /**
     * Created by showBackgrounds and showStickers; saveNote reads selectedId from both, so both
     * must exist before any save.
     */
    private HorizontalListAdapter backgroundAdapter;
    private HorizontalListAdapter stickerAdapter;

    /**
     * Built only for text items (type 1001) and stays null for checklists, which getNoteText turns
     * into an empty string.
     */
    private EditText noteText;
    private RecyclerView checklistView;
    private CheckListAdapter checklistAdapter;

    /**
     * True while the three feature buttons are visible; the fab click flips it.
     */
    private boolean toolsVisible;
    /**
     * Display width in pixels, read in onCreateView; every size, margin and text size here is a
     * fraction of it.
     */
    private int screenWidth;
    private Activity activity;
    /**
     * Item kind from the arguments: 1001 builds the text editor and 1002 the checklist; a missing
     * argument defaults to 1001.
     */
    private int type;
    /**
     * The item being edited; the flags, the note or checklist, and the ids are written into it,
     * and it is what saveNote hands to the presenter.
     */
    private Item item;

    /**
     * Tracked guess of the soft keyboard state. Clicks on the editors and
     * showKeyboard/hideKeyboard set it, and the edit button reads it to decide whether to show or
     * hide the keyboard.
     */
    private boolean keyboardShown = false;
    /**
     * Set by saveNote so that onDestroyView does not save a second time after the save button
     * already did.
     */
    private boolean saved = false;

    /**
     * Rows backing the checklist adapter; adding, removing and clearing all change this same list,
     * so the adapter sees the changes after a notify.
     */
    private RealmList<ChecklistItem> checklistItems;
    /**
     * Passed through newInstance and not through the arguments, so it is null when the system
     * recreates the fragment with its no-argument constructor; onDestroyView checks for that.
     */
    private NotepadCallbacks callback;
    /**
     * True unless the "new" argument says otherwise. It chooses between building a fresh item and
     * loading a stored one, and between create and update in saveNote.
     */
    private boolean isNew;

    /**
     * Day of month picked in onDateSet. It and the fields below keep their values until onTimeSet
     * calls scheduleAlarm, which reads all five.
     */
    private int day;
    // current month
    private int month;
    // current year
    private int year;
    // current hour
    private int hour;
    // current minute
    private int minute;


    /**
     * Sets only the callback. The caller must still supply the "type", "new" and "item" arguments,
     * since onCreateView reads them from getArguments and would fail on a null bundle.
     */
    public static NewNoteFragment newInstance(NotepadCallbacks callback)
    {
        NewNoteFragment newNoteFragment = new NewNoteFragment();
        newNoteFragment.callback = callback;
        return newNoteFragment;
    }

    /**
     * Load a image from assets.
     *
     * @param path
     *         image source
     * @param view
     *         which will display a image
     * @param parcent
     *         screen width parcent
     */
    private void loadImage(String path, ImageView view, float parcent)
    {
        // Assets are reached through the android_asset file URI. The size is a square whose side
        // is screenWidth times parcent: at width 1080 and 0.17, 1080*0.17 = 183.6, which the cast
        // makes 183 px.
        RequestCreator creator = Picasso.get().load("file:///android_asset/" + path);
        creator.resize((int) (screenWidth * parcent), (int) (screenWidth * parcent));
        creator.centerCrop();
        creator.noFade();
        creator.noPlaceholder();
        creator.into(view);
    }


    /**
     * Load a image from drawble folder.
     *
     * @param source
     *         image source
     * @param view
     *         which will display a image
     * @param parcent
     *         screen width parcent
     */
    private void loadIconImage(int source, ImageView view, float parcent)
    {
        // With parcent 0 the drawable loads at its own size. Only the other branch resizes,
        // because Picasso accepts centerCrop only together with a target size; for example, 0.12
        // at width 1080 gives 129 px.
        if (parcent == 0)
        {
            RequestCreator creator = Picasso.get().load(source);
            creator.noFade();
            creator.noPlaceholder();
            creator.into(view);
        }
        else
        {
            RequestCreator creator = Picasso.get().load(source);
            creator.resize((int) (screenWidth * parcent), (int) (screenWidth * parcent));
            creator.centerCrop();
            creator.noFade();
            creator.noPlaceholder();
            creator.into(view);
        }
    }

    private void setSticker(long id)
    {
        // Id 0 means no sticker, so the preview is cleared instead of looking up a sticker by that
        // id.
        if(id != 0)
        {
            loadImage(presenter.findStickerById(id).getName(), this.sticker, 0.17f);
        }
        else
        {
            this.sticker.setImageResource(android.R.color.transparent);
        }

    }

    private void setBackground(long id)
    {
        if(id == -1)
        {
            Log.d("ContentValues", "setBackground: ");
        }
        // The background name comes from the presenter lookup by id and is drawn at 91 percent of
        // the screen width, 982 px on a 1080 px screen.
        loadImage(presenter.findNoteById(id).getName(), background, 0.91f);

    }

    @Override
    public void onElementSelected(long id, int listType)
    {
        // listType is fixed per adapter, 0 in createStickerList and 1 in createBackgroundList; any
        // other value is ignored.
        if (listType == 0)
        {
            setSticker(id);

        }
        else if (listType == 1)
        {
            setBackground(id);
        }
    }

    private void createStickerList(long selectedId)
    {
        // layout manager for recyclerview
        LinearLayoutManager layoutManager
                = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false);

        // Each call makes a new layout manager and adapter, so calling again replaces the list
        // rather than adding to it.
        stickers.setLayoutManager(layoutManager);

        // create horizontal list adapter
        stickerAdapter = new HorizontalListAdapter(getActivity(),
                presenter.findStickers(), true, selectedId, this, 0);
        stickers.setAdapter(stickerAdapter);
        // The preview is drawn from the adapter's selectedId, the same value saveNote later
        // stores, so the screen and the saved item agree.
        setSticker(stickerAdapter.selectedId);
    }

    private void createBackgroundList(long selectedId)
    {
        // layout manager for recyclerview
        LinearLayoutManager layoutManager
                = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false);

        back.setLayoutManager(layoutManager);

        // create horizontal list adapter
        backgroundAdapter = new HorizontalListAdapter(getActivity(),
                presenter.findNotes(), true, selectedId, this, 1);
        back.setAdapter(backgroundAdapter);
        // As with stickers, the background preview follows the adapter's selectedId.
        setBackground(backgroundAdapter.selectedId);
    }

    public void setItem(Item item)
    {
        // onCreateView reads item right after presenter.loadItem, so for a stored item this setter
        // must already have run by then.
        this.item = item;
    }

    @Override
    public void onItemClicked(Item item)
    {

    }

    /**
     * Also called from onCreateView with the stored sticker id to preselect.
     */
    public void showStickers(long id)
    {
        createStickerList(id);
    }

    public void showBackgrounds(long id)
    {
        createBackgroundList(id);
    }

    private void createContentView()
    {
        // add content paddings
        int leftPadding = (int) (screenWidth * 0.058f);
        int topPadding = (int) (screenWidth * 0.08f);
        int rightPadding = (int) (leftPadding + 1.2f * leftPadding);
        int bottomPadding = 0;
        linearLayout.setPadding(leftPadding, topPadding, rightPadding,
                bottomPadding);

        if (type == 1001)
        {
            // scrollview for notepad length
            ScrollView scrollView = new ScrollView(getActivity());
            // The scroll view gets a fixed height of 62 percent of the width, so a long note
            // scrolls inside it instead of growing the layout.
            FrameLayout.LayoutParams scrollViewLayout
                    = new FrameLayout.LayoutParams(FrameLayout.LayoutParams
                    .MATCH_PARENT, (int) (screenWidth * 0.62f));
            scrollView.setLayoutParams(scrollViewLayout);
            // Notepad
            noteText = new EditText(getActivity());
            noteText.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup
                    .LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                    .WRAP_CONTENT));
            noteText.setBackgroundColor(Color.TRANSPARENT);
            noteText.setTextColor(Color.BLACK);
            scrollView.addView(noteText);
            linearLayout.addView(scrollView);

            // listener to change keyboard visibility
            noteText.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    keyboardShown = true;
                }
            });

            // text size
            noteText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    (screenWidth * 0.055f));

            // A missing note gets an empty one so that later reads of item.getNote() find an
            // object; otherwise the stored text fills the editor.
            if (item.getNote() == null)
            {
                Note note = new Note();
                note.setText("");
                item.setNote(note);
            }
            else
            {
                noteText.setText(item.getText());
            }
        }
        else if (type == 1002)
        {
            // checklist recyclerview
            // layout manager for recyclerview
            RecyclerView.LayoutManager layoutManager
                    = new LinearLayoutManager(getActivity(),
                    LinearLayoutManager.VERTICAL, false);

            // A fixed height of 58 percent of the width makes the list scroll inside the page.
            checklistView = new RecyclerView(activity);
            checklistView.setLayoutParams(new RecyclerView.LayoutParams
                    (ViewGroup.LayoutParams.WRAP_CONTENT, (int) (screenWidth * 0.58f)));
            checklistView.setLayoutManager(layoutManager);
            // A checklist with no row list yet gets a fresh list holding one blank row, attached
            // to the checklist. A stored list is reused as is, so edits change it in place.
            if(item.getChecklist().getChecklistItems() == null)
            {
                checklistItems = new RealmList<>();
                addChecklistItem();
                item.getChecklist().setChecklistItems(checklistItems);
            }
            else
            {
                checklistItems = item.getChecklist().getChecklistItems();
            }
            // The adapter, addChecklistItem, removeChecklistItem and clearContent all share this
            // one checklistItems list.
            checklistAdapter = new CheckListAdapter(checklistItems, presenter, getActivity());
            checklistView.setAdapter(checklistAdapter);
            checklistView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    keyboardShown = true;
                }
            });
            linearLayout.addView(checklistView);
        }

    }


    //  clear note content
    public void clearContent()
    {
        // Any type other than 1001 is handled as a checklist here, which needs the checklistItems
        // and checklistAdapter built by createContentView.
        if (type == 1001)
        {
            if (noteText != null)
            {
                noteText.setText("");
                Log.d("ContentValues", "clearText: ");
            }

        }
        else
        {
            // After clearing, one blank row is added back so the checklist still has a row to type
            // into, and the adapter is told that the whole list changed.
            checklistItems.clear();
            addChecklistItem();

            checklistAdapter.notifyDataSetChanged();
        }

    }

    public ChecklistItem addChecklistItem()
    {
        // Appends a blank, unchecked row to the shared list and returns it. It does not notify the
        // adapter, and it needs checklistItems to be non-null.
        ChecklistItem checkListItem = new ChecklistItem();
        checkListItem.setText("");
        checkListItem.setCheckStatement(false);
        checklistItems.add(checkListItem);
        return checkListItem;
    }

    public void removeChecklistItem(int position)
    {
        // Removes by index as any List does, so a position outside 0..size-1 throws; the adapter
        // is not notified here.
        checklistItems.remove(position);
    }

    private void setupEditButtons(View view)
    {
        // Icons load first; the margins below then place the buttons.
        Picasso.get().load(R.drawable.edit_1).into(edit);
        Picasso.get().load(R.drawable.edit_2).into(save);
        Picasso.get().load(R.drawable.edit_3).into(delete);
        Picasso.get().load(R.drawable.edit_4).into(archive);
        Picasso.get().load(R.drawable.edit_5).into(share);

        RelativeLayout.LayoutParams editLayout = (RelativeLayout.LayoutParams) edit.getLayoutParams();
        RelativeLayout.LayoutParams saveLayout = (RelativeLayout.LayoutParams) save.getLayoutParams();
        RelativeLayout.LayoutParams deleteLayout = (RelativeLayout.LayoutParams) delete.getLayoutParams();
        RelativeLayout.LayoutParams archiveLayout = (RelativeLayout.LayoutParams) archive.getLayoutParams();
        RelativeLayout.LayoutParams shareLayout = (RelativeLayout.LayoutParams) share.getLayoutParams();

        // Vertical gaps depend on density and a height cutoff. At width 1080 and density 3, a
        // screen taller than 1400 px gives 1080*0.01*3 = 32.4, so 32 px between buttons; a shorter
        // one gives 1080*0.0001*3 = 0.324, so 0 px.
        float scale = activity.getResources().getDisplayMetrics().density;
        float val;
        if(activity.getResources().getDisplayMetrics().heightPixels > 1400)
            val = 0.01f;
        else
            val = 0.0001f;
        Log.d("ContentValues", "setEditMiniButtonsViews: " + screenWidth*val*scale);
        // The first button gets a larger top gap, 1080*0.04*3 = 129.6, so 129 px in the same
        // example. All five share the left margin 1080*-0.0548 = -59.18, cast toward zero to -59.
        editLayout.setMargins((int)(screenWidth*(-0.0548f)), (int)(screenWidth*0.04f*scale), 0, 0);
        saveLayout.setMargins((int)(screenWidth*(-0.0548f)), (int)(screenWidth*val*scale), 0, 0);
        deleteLayout.setMargins((int)(screenWidth*(-0.0548f)), (int)(screenWidth*val*scale), 0, 0);
        archiveLayout.setMargins((int)(screenWidth*(-0.0548f)), (int)(screenWidth*val*scale), 0, 0);
        shareLayout.setMargins((int)(screenWidth*(-0.0548f)), (int)(screenWidth*val*scale), 0, 0);

        // Setting the params back is what applies the changed margins to the views.
        edit.setLayoutParams(editLayout);
        save.setLayoutParams(saveLayout);
        delete.setLayoutParams(deleteLayout);
        archive.setLayoutParams(archiveLayout);
        share.setLayoutParams(shareLayout);

        // if a note had been archved remove suitable button
        if (item.isArchive())
        {
            archive.setVisibility(View.GONE);
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.new_notefragment,
                container, false);

        ((NotepadApplication) getActivity().getApplication()).getFragmentComponent().inject(this);
        presenter.setFragment(this);

        // get screen parameters
        DisplayMetrics dm = new DisplayMetrics();
        // get note type and is new
        Bundle bundle = getArguments();
        // getArguments must not be null. Missing keys default to a text item (1001) that is new.
        type = bundle.getInt("type", 1001);
        isNew = bundle.getBoolean("new", true);
        if(!isNew)
        {
            // A stored item is loaded by id; the layout steps below read item immediately.
            long id = bundle.getLong("item");
            presenter.loadItem(id);
        }
        else
        {
            // A new item gets an empty note or checklist matching its type, so createContentView
            // finds one to fill; a type other than 1001 or 1002 gets neither.
            this.item = new Item();
            if (this.type == 1001)
            {
                item.setNote(new Note());
                item.setType(1001);
            }
            if (this.type == 1002)
            {
                item.setChecklist(new Checklist());
                item.setType(1002);
            }
        }

        activity = getActivity();
        // screenWidth has to be read before any layout step below, since all of them scale from
        // it.
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        // Bind ButterKnife to layout
        unbinder = ButterKnife.bind(this, rootView);
        // edit buttons setup
        setupEditButtons(rootView);
        layoutSticker();
        layoutLeftIcons();
        layoutFabButtons();
        // fab buttons start hidden
        toolsVisible = false;
        // create specially content view
        createContentView();


        TextView.OnEditorActionListener exampleListener = new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView exampleView, int actionId, KeyEvent event)
            {
                if (actionId == EditorInfo.IME_NULL && event.getAction() == KeyEvent.ACTION_DOWN)
                {
                    Toast.makeText(getActivity(), "down", Toast.LENGTH_LONG).show();
                }
                if (actionId == EditorInfo.IME_NULL && event.getAction() == KeyEvent.KEYCODE_ENTER)
                {
                    Toast.makeText(getActivity(), "enter", Toast.LENGTH_LONG).show();
                }
                return true;
            }

        };


        // A new item starts with the presenter's favourite sticker and background; a stored one
        // reopens its saved ids in the pickers.
        if (isNew)
        {
            // load a background and a sticker id by default - favourite
            presenter.loadFavouriteSticker();
            presenter.loadFavouriteNote();

        }
        else
        {
            showStickers(item.getStickerId());
            showBackgrounds(item.getBackgroundId());
        }
        // Only stored items can have flags set at this point; each true flag gets its on icon and
        // its left marker.
        if(!isNew)
        {
            if (item.isImportant())
            {
                showFabAndLeftIcon(important, R.drawable.ic_fab_important_on, R.drawable.ic_active_important, leftIconImportant);
            }
            if (item.isReminder())
            {
                showFabAndLeftIcon(reminder, R.drawable.ic_fab_reminder_on, R.drawable.ic_active_reminder, leftIconReminder);
            }
            if (item.isFavorite())
            {
                showFabAndLeftIcon(favorite, R.drawable.ic_fab_favorite_on, R.drawable.ic_active_favorite, leftIconFavorite);
            }
        }

        return rootView;
    }

    /**
     * Swaps the fab button to its on icon and shows the matching left marker.
     */
    private void showFabAndLeftIcon(ImageView view, int fabImage, int leftIconImage, ImageView leftIcon)
    {
        loadIcon(fabImage, view);
        showIcon(leftIconImage, leftIcon);
    }


    /**
     * The marker is made visible before loading so the image lands in a shown view, sized at 12
     * percent of the width.
     */
    private void showIcon(int leftIcon, ImageView view)
    {
        view.setVisibility(View.VISIBLE);
        loadIconImage(leftIcon, view, 0.12f);
    }

    private void hideIcon(final ImageView view)
    {
        // Clearing the bitmap as well as hiding the view means no stale marker appears if the view
        // is shown again before a new image loads.
        view.setImageBitmap(null);
        view.setVisibility(View.GONE);
    }

    private void loadIcon(int fabIcon, ImageView view)
    {
        // Fab icons load at their own size (parcent 0).
        loadIconImage(fabIcon, view, 0);
    }


    // 1 = important, 2 = reminder, 3 = favorite
    private void toggleFeature(int type, ImageView view)
    {

        // Each branch flips one flag. Turning it off shows the off icon and hides the marker;
        // turning it on shows both on images. Any other type value does nothing.
        if (type == 1)
        {
            if (item.isImportant())
            {
                item.setImportant(false);
                loadIcon(R.drawable.ic_fab_important_off, view);
                hideIcon(leftIconImportant);

            }
            else
            {
                item.setImportant(true);
                showFabAndLeftIcon(view, R.drawable.ic_fab_important_on, R.drawable.ic_active_important, leftIconImportant);
            }
        }
        else if (type == 2)
        {
            if (item.isReminder())
            {
                item.setReminder(false);
                loadIcon(R.drawable.ic_fab_reminder_off, view);
                hideIcon(leftIconReminder);
            }
            else
            {
                item.setReminder(true);
                showFabAndLeftIcon(view, R.drawable.ic_fab_reminder_on, R.drawable.ic_active_reminder, leftIconReminder);
            }
        }
        else if (type == 3)
        {
            if (item.isFavorite())
            {
                item.setFavorite(false);
                loadIcon(R.drawable.ic_fab_favorite_off, view);
                hideIcon(leftIconFavorite);
            }
            else
            {
                item.setFavorite(true);
                showFabAndLeftIcon(view, R.drawable.ic_fab_favorite_on, R.drawable.ic_active_favorite, leftIconFavorite);
            }
        }
    }


    /**
     * This PendingIntent must match the one from scheduleAlarm for cancel to find it. It needs the
     * same receiver class and the same request code (int) item.getId(). Extras are ignored
     * by Intent matching, so the missing "alarm" text does not matter.
     */
    private void cancelReminder()
    {
        Intent intent = new Intent(getActivity(), AlarmReceiver.class);
        PendingIntent pendingIntent = PendingIntent
                .getBroadcast(getActivity(), (int) item.getId(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) getActivity()
                .getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
        // After the alarm is cancelled, toggleFeature(2) turns the reminder flag and its icons
        // off.
        toggleFeature(2, reminder);
    }


    //move fab buttons on start position
    private void layoutFabButtons()
    {
        // Positions are fractions of the width, and the casts round toward zero: at 1080 px the
        // fab gets left -950 (from -950.4) and top 734 (from 734.4).
        RelativeLayout.LayoutParams fabLayout = (RelativeLayout.LayoutParams) fab.getLayoutParams();
        fabLayout.setMargins((int) (screenWidth * (-0.88f)), (int) (screenWidth * 0.68f), 0, 0);
        fab.setLayoutParams(fabLayout);


        // The three feature buttons sit at fixed offsets around the fab.
        RelativeLayout.LayoutParams impLayout = (RelativeLayout.LayoutParams) important.getLayoutParams();
        impLayout.setMargins((int) (screenWidth * (-0.88f)), (int) (screenWidth * 0.52f), 0, 0);
        important.setLayoutParams(impLayout);

        RelativeLayout.LayoutParams remLayout = (RelativeLayout.LayoutParams) reminder.getLayoutParams();
        remLayout.setMargins((int) (screenWidth * (-0.74f)), (int) (screenWidth * 0.58f), 0, 0);
        reminder.setLayoutParams(remLayout);

        RelativeLayout.LayoutParams favLayout = (RelativeLayout.LayoutParams) favorite.getLayoutParams();
        favLayout.setMargins((int) (screenWidth * (-0.68f)), (int) (screenWidth * 0.72f), 0, 0);
        favorite.setLayoutParams(favLayout);
    }

    private void layoutLeftIcons()
    {
        // All three markers share the top offset of -0.05 of the width (-54 px at 1080) and step
        // 0.10 of the width apart toward the right.
        RelativeLayout.LayoutParams lFavLayout = (RelativeLayout.LayoutParams) leftIconFavorite.getLayoutParams();
        lFavLayout.setMargins((int) (screenWidth * (-0.87f)), (int) (screenWidth * (-0.05f)), 0, 0);
        leftIconFavorite.setLayoutParams(lFavLayout);

        RelativeLayout.LayoutParams lImpLayout = (RelativeLayout.LayoutParams) leftIconImportant.getLayoutParams();
        lImpLayout.setMargins((int) (screenWidth * (-0.77f)), (int) (screenWidth * (-0.05f)), 0, 0);
        leftIconImportant.setLayoutParams(lImpLayout);

        RelativeLayout.LayoutParams lReminderLayout = (RelativeLayout.LayoutParams) leftIconReminder.getLayoutParams();
        lReminderLayout.setMargins((int) (screenWidth * (-0.67f)), (int) (screenWidth * (-0.05f)), 0, 0);
        leftIconReminder.setLayoutParams(lReminderLayout);
    }

    private void layoutSticker()
    {
        // Negative margins pull the sticker up and left: -226 px and -64 px at width 1080.
        RelativeLayout.LayoutParams stickerLayout = (RelativeLayout.LayoutParams) sticker.getLayoutParams();
        stickerLayout.setMargins((int) (screenWidth * (-0.21f)), (int) (screenWidth * (-0.06f)), 0, 0);
        sticker.setLayoutParams(stickerLayout);
    }


    //  delete all content dialog
    private void showDeleteDialog()
    {
        // Accept empties the shown content through clearContent; nothing is saved here.
        AlertDialog.Builder builder
                = new AlertDialog.Builder(getActivity(),
                R.style.CustomDialog);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View layout = inflater.inflate(R.layout.deletedialog, null);
        builder.setView(layout);
        ((TextView) layout.findViewById(R.id.textDelete)).
                setText(R.string.deletetext);
        // The dialog is created before the listeners are attached so they can dismiss it.
        final AlertDialog dialog = builder.create();
        layout.findViewById(R.id.accept).
                setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        clearContent();
                        dialog.dismiss();

                    }
                });
        layout.findViewById(R.id.cancel).
                setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        dialog.dismiss();
                    }
                });
        dialog.show();
    }


    //Archive content dialog
    private void showArchiveDialog()
    {
        AlertDialog.Builder builder
                = new AlertDialog.Builder(getActivity(),
                R.style.CustomDialog);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View layout = inflater.inflate(R.layout.archivedialog, null);
        builder.setView(layout);
        final AlertDialog dialog = builder.create();
        layout.findViewById(R.id.archiveAccept).
                setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // Only the in-memory flag is set. It reaches storage with the next
                        // saveNote, which also runs in onDestroyView.
                        item.setArchive(true);
                        archive.setVisibility(View.GONE);
                        dialog.dismiss();
                    }
                });
        layout.findViewById(R.id.archiveCancel).
                setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        dialog.dismiss();
                    }
                });
        dialog.show();
    }


    // show or hide the fab feature buttons
    @OnClick(R.id.fab)
    public void onViewClicked()
    {
        // The fab only changes visibility, and the flag makes the next click do the opposite.
        if (!toolsVisible)
        {
            toolsVisible = true;
            important.setVisibility(View.VISIBLE);
            reminder.setVisibility(View.VISIBLE);
            favorite.setVisibility(View.VISIBLE);
        }
        else
        {
            toolsVisible = false;
            important.setVisibility(View.GONE);
            reminder.setVisibility(View.GONE);
            favorite.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.edit_1, R.id.edit_2, R.id.edit_3, R.id.edit_4,
            R.id.edit_5, R.id.important, R.id.reminder, R.id.favorite})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.edit_1:
                edit.setAnimation(AnimationUtils.loadAnimation(
                        getActivity(), R.anim.shake));
                edit.startAnimation(edit.getAnimation());
                focusEditor();

                break;
            case R.id.edit_2:
                // Saving before popBackStack matters: saveNote sets saved, so the onDestroyView
                // that follows leaving does not save again.
                saveNote();
                // The keyboard is hidden with whichever view exists for this type.
                if (type == 1001)
                    hideKeyboard(noteText);
                else
                    hideKeyboard(checklistView);
                getActivity().getFragmentManager().popBackStack();
                break;
            case R.id.edit_3:
                delete.setAnimation(AnimationUtils.loadAnimation(getActivity(),
                        R.anim.shake));
                // The delete button only opens the confirmation; clearing happens on accept.
                showDeleteDialog();
                break;
            case R.id.edit_4:
                showArchiveDialog();
                break;
            case R.id.edit_5:
                String msg;

                // A text note is shared only when the editor holds text; a checklist shares
                // item.getText() without that check.
                if (type == 1001)
                {
                    msg = getNoteText();
                    if (!msg.equals(""))
                    {
                        Intent shareIntent = ShareHelper.createShareIntent("",  "My note", "Send" +
                                "" + " note to a friend", msg, getResources(),
                                getActivity().getPackageManager());
                        startActivity(shareIntent);
                    }
                }
                else
                {
                    Intent shareIntent = ShareHelper.createShareIntent("",  "My note", "Send" +
                            "" + " note to a friend", item.getText(), getResources(),
                            getActivity().getPackageManager());
                    startActivity(shareIntent);
                }

                break;
            case R.id.important: // impotrant button
                toggleFeature(1, important);
                break;
            case R.id.reminder: // reminder button
                Log.d("Alarm", "onViewClicked: changedIconFab()");
                // The reminder button does not toggle directly. When it is off, the date and time
                // pickers run first and scheduleAlarm turns it on; when it is on, cancelReminder
                // removes the alarm and turns it off. Dismissing a picker leaves the flag
                // unchanged.
                if (!item.isReminder())
                {
                    openDatePicker();
                    Log.d("Alarm", "onViewClicked: openCalendar()");
                }
                else
                {
                    cancelReminder();
                    Log.d("Alarm", "onViewClicked: closeAlarm()");
                }
                break;
            case R.id.favorite: // favourite button
                toggleFeature(3, favorite);
                break;
        }
    }

    /**
     * The local year, month and day only seed the dialog with today; the fields of the same names
     * are set in onDateSet.
     */
    private void openDatePicker()
    {
        // Use the current date as the default date in the picker
        final Calendar c = Calendar.getInstance();
        // current year
        int year = c.get(Calendar.YEAR);

        // current month
        int month = c.get(Calendar.MONTH);

        // current day
        int day = c.get(Calendar.DAY_OF_MONTH);
        // Create a new instance of DatePickerDialog and show it

        new DatePickerDialog(getActivity(), this, year, month, day).show();
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day)
    {
        // The month is zero-based as DatePicker delivers it, which matches what Calendar.set
        // expects in scheduleAlarm.
        this.year = year;
        this.month = month;
        this.day = day;
        Log.d("Alarm", "onViewClicked: onDateSet()");
        // Chaining into the time picker makes the two one flow: the alarm is scheduled only after
        // both are answered.
        openTimePicker();
    }

    private void openTimePicker()
    {
        // Use the current time as the default values for the picker
        final Calendar c = Calendar.getInstance();
        // current hour
        int hour = c.get(Calendar.HOUR_OF_DAY);
        // current minute
        int minute = c.get(Calendar.MINUTE);

        // The last argument selects a 24-hour picker.
        new TimePickerDialog(getActivity(), this, hour, minute,
                true).show();

    }

    @Override
    public void onTimeSet(TimePicker timePicker, int hour, int minute)
    {
        this.hour = hour;
        this.minute = minute;
        Log.d("Alarm", "onViewClicked: onTimeSet()");
        scheduleAlarm();

    }

    private void scheduleAlarm()
    {
        Calendar calendar = Calendar.getInstance();
        // Seconds are set to 0, but milliseconds keep their value from getInstance, so the trigger
        // time falls within a second of the picked minute. A time already past is still handed to
        // AlarmManager.
        calendar.set(year, month, day, hour, minute, 0);
        Log.d("ContentValues", "runAlarm: " + (calendar.getTimeInMillis() - Calendar.getInstance().getTimeInMillis()));
        // create an Intent and set the class which will execute when Alarm
        // triggers, here we have given `AlarmReceiver` class
        Intent intent = new Intent(getActivity(), AlarmReceiver.class);

        // put text in intent: what the editor holds, as the share button takes it
        intent.putExtra("alarm", type == 1001 ? getNoteText() : item.getText());
        // A new item takes the id it will be stored under, so cancelReminder finds this alarm.
        if (item.getId() == 0) item.setId(presenter.nextItemId());
        // create the object
        AlarmManager alarmManager = (AlarmManager) getActivity()
                .getSystemService(Context.ALARM_SERVICE);

        // set the alarm for particular time
        PendingIntent pendingIntent = PendingIntent
                .getBroadcast(getActivity(), (int) item.getId(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // RTC uses wall-clock time and does not wake the device. The request code is the item id
        // cast to int, and FLAG_UPDATE_CURRENT replaces the extras of an earlier alarm with the
        // same code, so rescheduling one item updates its text.
        alarmManager.set(AlarmManager.RTC, calendar.getTimeInMillis(),
                pendingIntent);
        // The reminder flag turns on only after the alarm is registered.
        toggleFeature(2, reminder);
        Log.d("Alarm", "onViewClicked: runAlarm()");
    }

    private void hideKeyboard(View view)
    {
        // The flag is cleared even if no keyboard was showing. The hide request uses the view's
        // window token, so the view must be attached.
        keyboardShown = false;
        InputMethodManager imm = (InputMethodManager) getActivity()
                .getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
    }

    public void showKeyboard(View view)
    {
        // The keyboard is requested only when the view took focus; otherwise the flag stays as it
        // was.
        boolean focused = view.requestFocus();
        if (focused)
        {
            keyboardShown = true;
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void scrollToLastItem()
    {
        // Scrolls to position count minus one, the last row.
        checklistView.scrollToPosition(checklistAdapter.getItemCount() - 1);
    }

    private void showKeyboardOnLastItem()
    {
        // A missing view holder for the last row surfaces as a NullPointerException from
        // getLastChecklistText and is only logged, leaving the keyboard state unchanged.
        try
        {
            Log.d("dev", "showSoftInputOnLastChecklistItem: 4");
            EditText last = getLastChecklistText();
            // The click listener is set anew on each call, so whichever view holder is last at
            // that moment reports taps.
            last.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    keyboardShown = true;
                }
            });
            // The cursor moves to the end of the row's text before the keyboard opens.
            last.setSelection(last.length());
            // Toggles: it opens the keyboard when the flag says hidden and closes it otherwise.
            if (!keyboardShown)
            {
                showKeyboard(last);
                keyboardShown = true;
            }
            else
            {
                keyboardShown = false;
                hideKeyboard(last);
            }
        }
        catch (NullPointerException e)
        {
            Log.d("dev", "showSoftInputOnLastChecklistItem: 5");
        }
    }

    // Return last checklist edittext
    private EditText getLastChecklistText()
    {
        // findViewHolderForAdapterPosition returns null when the last row is not laid out, for
        // example when it is scrolled off or the list is empty (position -1). The dereference then
        // throws, and the callers catch it.
        CheckListAdapter.ItemViewHolder myViewHolder = (CheckListAdapter.ItemViewHolder)
                checklistView.findViewHolderForAdapterPosition(checklistAdapter.getItemCount() - 1);
        return myViewHolder.text;
    }

    // Toggle keyboard
    public void focusEditor()
    {
        // For text items the edit button toggles between showing and hiding the keyboard. Both
        // checklist branches call showKeyboardOnLastItem, which does its own toggling from the
        // same flag.
        if (!keyboardShown)
        {
            if (type == 1001)
            {
                showKeyboard(noteText);
            }
            else
            {
                try
                {
                    showKeyboardOnLastItem();

                }
                catch (NullPointerException e)
                {
                }
            }
        }
        else
        {
            if (type == 1001)
            {
                hideKeyboard(noteText);
            }
            else
            {
                try
                {
                    showKeyboardOnLastItem();

                }
                catch (NullPointerException e)
                {
                }
            }
        }
    }

    //  Return note text
    public String getNoteText()
    {
        // Checklists have no noteText, so they always get the empty string.
        if (noteText != null)
        {
            return noteText.getText().toString();
        }
        return "";
    }

    public void saveNote()
    {
        // Set first, so even a save that stores nothing counts and onDestroyView skips its own
        // save.
        saved = true;
        String text = getNoteText();
        // Both adapters must exist at this point.
        item.setBackgroundId(backgroundAdapter.selectedId);
        item.setStickerId(stickerAdapter.selectedId);
        // A java.sql.Date of the current instant serves as the creation date for new text notes
        // and the update date for stored text notes; checklists get neither date here.
        long date = System.currentTimeMillis();
        Date currentTime = new Date(date);

        if (isNew)
        {
            if (type == 1001)
            {
                // A new text note is stored only when it is non-empty, and a fresh Note replaces
                // the empty one set in onCreateView.
                if (!text.equals(""))
                {
                    Note note = new Note();
                    note.setText(text);
                    item.setNote(note);
                    item.setCreationDate(currentTime);
                    item.setType(1001);
                    presenter.saveNote(item);
                }
            }
            else if (type == 1002)
            {
                // The checklist is empty only when no row holds text: rows "" and "milk" are
                // saved.
                boolean empty = true;
                for (ChecklistItem checklistItem : checklistItems)
                    if (!checklistItem.getText().equals(""))
                        empty = false;
                if (checklistItems.size() > 0 && !empty)
                {
                    Checklist checklist = new Checklist();
                    checklist.setChecklistItems(checklistItems);
                    item.setChecklist(checklist);
                    item.setType(1002);
                    // Checklists go through saveItem, text notes through saveNote.
                    presenter.saveItem(item);
                }
            }
        }
        else
        {
            // A stored item is always saved, even with empty text, and its text or rows overwrite
            // the old ones.
            if (type == 1001)
            {
                item.getNote().setText(text);
                item.setUpdateDate(currentTime);
                item.setType(1001);
                presenter.saveNote(item);
            }
            else if (type == 1002)
            {
                // The stored checklist object is kept and given the current row list, so its other
                // data stays.
                Checklist checklist = item.getChecklist();
                checklist.setChecklistItems(checklistItems);
                item.setChecklist(checklist);
                item.setType(1002);
                presenter.saveItem(item);
            }
        }
    }

    @Override
    public void onDestroyView()
    {
        // The top bar is restored for the screen underneath; the callback is absent after a system
        // recreation.
        if(callback != null)
        {
            callback.setTopBarVisibility(View.VISIBLE);
        }
        // Leaving by back or by any route other than the save button still saves the item.
        if (!saved)
        {
            saveNote();
        }
        super.onDestroyView();
        // Views bound by ButterKnife are released last, after the save.
        unbinder.unbind();
    }

}
