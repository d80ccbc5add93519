/*
 * Drives the note editor end to end from the main activity. Each test opens an editor from an add
 * button or a grid cell, acts on its views and dialogs, and then checks the stored notes, the grid
 * cells, the scheduled alarms or the intents started. Both back() and the edit_2 button close the
 * editor and save, so the assertions on stored() come after one of them. Robolectric shadows
 * expose the latest dialog, the alarm manager's queue and the next started activity, so the tests
 * can read pickers, alarms and intents directly.
 */
package pl.weldevo.newnotepad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import pl.weldevo.newnotepad.model.Element;
import pl.weldevo.newnotepad.model.Item;

public class EditorTest extends AppCase {

    @Test
    public void newTextNoteIsStoredAtTheTopOfTheGrid() {
        start();
        newNote("first");
        View editor = openEditor(R.id.addNoteButton);
        findEditText(editor, 0).setText("second");
        RecyclerView stickers = editor.findViewById(R.id.recyclerViewStickers);
        // Tapping sticker position 1 picks that sticker for the note. The holder's Element tag is
        // read again below to check that the note stores that element's id.
        click(stickers.findViewHolderForAdapterPosition(1).itemView);
        back();

        // The newer note is expected at position 0 and the earlier one at 1, so new notes go on
        // top. 1001 is the type value this test expects for a note opened from addNoteButton.
        assertEquals(2, stored().size());
        Item top = stored().get(0);
        assertEquals("second", top.getText());
        assertEquals(1001, top.getType());
        assertEquals(0, top.getPosition());
        assertEquals(1, stored().get(1).getPosition());
        assertEquals("paczki/darmowa/sticker_2.png", ((Element) stickers.findViewHolderForAdapterPosition(1).itemView.getTag()).getName());
        assertEquals(((Element) stickers.findViewHolderForAdapterPosition(1).itemView.getTag()).getId(), top.getStickerId());
        RecyclerView grid = grid(R.id.grid_holder);
        TextView text = grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.note_text);
        assertEquals("second", text.getText().toString());
    }

    @Test
    public void emptyNewNoteIsNotStored() {
        start();
        openEditor(R.id.addNoteButton);
        back();
        assertEquals(0, stored().size());
    }

    @Test
    public void checklistRowsAreAddedRemovedCheckedAndShownInTheGrid() {
        start();
        View editor = openEditor(R.id.addCheckListButton);
        // Each "\n" ends a row and adds the next one, so after two of them there are three rows.
        // DEL on the empty third row then removes it.
        findEditText(editor, 0).setText("milk\n");
        idle();
        findEditText(editor, 1).setText("bread\n");
        idle();
        EditText third = findEditText(editor, 2);
        third.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        idle();
        assertNull(findEditText(editor, 2));
        // The checklist rows are a RecyclerView that is the first child of item_layout. Checking
        // row 1 and saving through edit_2 should store only the second row as checked.
        RecyclerView rows = (RecyclerView) ((LinearLayout) editor.findViewById(R.id.item_layout)).getChildAt(0);
        click(rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.check_statement_image));
        click(editor.findViewById(R.id.edit_2));

        Item stored = stored().get(0);
        assertEquals(1002, stored.getType());
        assertEquals("milk\nbread", stored.getText());
        assertFalse(stored.getChecklist().getChecklistItems().get(0).isCheckStatement());
        assertTrue(stored.getChecklist().getChecklistItems().get(1).isCheckStatement());
        // The test expects the grid cell's child at index 2 of checklist_items to show the second
        // row's text.
        LinearLayout cell = grid(R.id.grid_holder).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checklist_items);
        assertEquals("bread", ((TextView) cell.getChildAt(2)).getText().toString());
    }

    @Test
    public void editingAnoteSavesOntoTheSameNote() {
        start();
        newNote("draft");
        // The id is captured before editing so the assertions can show that edit_2 updated this
        // note rather than adding a new one.
        long id = stored().get(0).getId();
        View editor = openCell(R.id.grid_holder, 0);
        EditText text = findEditText(editor, 0);
        assertEquals("draft", text.getText().toString());
        text.setText("final");
        click(editor.findViewById(R.id.edit_2));

        assertEquals(1, stored().size());
        assertEquals(id, stored().get(0).getId());
        assertEquals("final", stored().get(0).getText());
    }

    @Test
    public void importantAndFavouriteFlagsToggleWithTheirIcons() {
        start();
        View editor = openEditor(R.id.addNoteButton);
        findEditText(editor, 0).setText("flagged");
        // The fab reveals the flag buttons. Favorite is clicked twice so it toggles back off while
        // important stays on, and both the side icons and the stored flags must show that.
        click(editor.findViewById(R.id.fab));
        click(editor.findViewById(R.id.important));
        click(editor.findViewById(R.id.favorite));
        click(editor.findViewById(R.id.favorite));
        assertEquals(View.VISIBLE, editor.findViewById(R.id.leftImageImportant).getVisibility());
        assertEquals(View.GONE, editor.findViewById(R.id.leftImageFavourite).getVisibility());
        click(editor.findViewById(R.id.edit_2));

        assertTrue(stored().get(0).isImportant());
        assertFalse(stored().get(0).isFavorite());
        ImageView small = grid(R.id.grid_holder).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.importantSmall);
        // The grid's small important icon may be set later than the cell is bound, so the test
        // polls with waitFor before asserting.
        waitFor(() -> small.getDrawable() != null);
        assertNotEquals(null, small.getDrawable());
    }

    @Test
    public void reminderSetBeforeTheFirstSaveCarriesTheTypedTextAndTheSameButtonCancelsIt() {
        start();
        View editor = openEditor(R.id.addNoteButton);
        findEditText(editor, 0).setText("Feed the cat");
        click(editor.findViewById(R.id.fab));
        click(editor.findViewById(R.id.reminder));
        // The reminder button opens a date picker and then a time picker. Each dialog gets its
        // values set before its positive button is pressed.
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2030, Calendar.MARCH, 4);
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(9, 30);
        click(time.getButton(DialogInterface.BUTTON_POSITIVE));

        AlarmManager alarms = activity.getSystemService(AlarmManager.class);
        // The alarm is scheduled before the note is ever saved, yet its intent must already carry
        // the text typed so far under the "alarm" extra.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
        Calendar when = Calendar.getInstance();
        when.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(2030, when.get(Calendar.YEAR));
        assertEquals(9, when.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, when.get(Calendar.MINUTE));
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals("Feed the cat", fired.getStringExtra("alarm"));
        assertEquals(View.VISIBLE, editor.findViewById(R.id.leftImageReminder).getVisibility());
        click(editor.findViewById(R.id.edit_2));
        assertTrue(stored().get(0).isReminder());

        // Reopening the saved note and pressing reminder again cancels it: no alarm is left
        // scheduled and the reminder icon is hidden.
        editor = openCell(R.id.grid_holder, 0);
        click(editor.findViewById(R.id.fab));
        click(editor.findViewById(R.id.reminder));
        assertNull(shadowOf(alarms).getNextScheduledAlarm());
        assertEquals(View.GONE, editor.findViewById(R.id.leftImageReminder).getVisibility());
    }

    @Test
    public void clearEmptiesTheNoteAndLeavesAChecklistOneEmptyRow() {
        start();
        View editor = openEditor(R.id.addCheckListButton);
        findEditText(editor, 0).setText("milk\n");
        idle();
        findEditText(editor, 1).setText("eggs");
        // edit_3 asks for confirmation. Accepting empties the text and reduces a checklist to a
        // single empty first row.
        click(editor.findViewById(R.id.edit_3));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.accept));
        assertEquals("", findEditText(editor, 0).getText().toString());
        assertNull(findEditText(editor, 1));
    }

    @Test
    public void archivedNoteLeavesTheGridForTheArchiveScreen() {
        start();
        newNote("old");
        newNote("new");
        // Cell 1 holds "old" because newer notes take position 0. edit_4 archives it after
        // confirmation, and when the note is reopened from the archive grid, edit_4 is hidden.
        View editor = openCell(R.id.grid_holder, 1);
        click(editor.findViewById(R.id.edit_4));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.archiveAccept));
        back();
        assertEquals(1, grid(R.id.grid_holder).getAdapter().getItemCount());

        click(R.id.archiveButton);
        RecyclerView archive = grid(R.id.grid_holder_ar);
        assertEquals(1, archive.getAdapter().getItemCount());
        editor = openCell(R.id.grid_holder_ar, 0);
        assertEquals("old", findEditText(editor, 0).getText().toString());
        assertEquals(View.GONE, editor.findViewById(R.id.edit_4).getVisibility());
    }

    @Test
    public void shareSendsTheTextButNotAnEmptyNote() {
        start();
        View editor = openEditor(R.id.addNoteButton);
        // Sharing with empty text must start nothing. With text, it starts a chooser that wraps an
        // ACTION_SEND whose EXTRA_TEXT is the note text.
        click(editor.findViewById(R.id.edit_5));
        assertNull(shadowOf(activity).getNextStartedActivity());
        findEditText(editor, 0).setText("hello");
        click(editor.findViewById(R.id.edit_5));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("hello", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void searchShowsNotesHoldingThePhraseAndOpensThem() {
        start();
        newNote("Buy Milk");
        newNote("call Tom");
        click(R.id.searchButton);
        EditText phrase = activity.findViewById(R.id.editText);
        // The search ignores case: "MILK" finds "Buy Milk". After the phrase is cleared and
        // imageView3 is clicked, the search grid lists both notes.
        phrase.setText("MILK");
        idle();
        RecyclerView results = grid(R.id.grid_holder_search);
        assertEquals(1, results.getAdapter().getItemCount());
        phrase.getText().clear();
        click(R.id.imageView3);
        assertEquals(2, grid(R.id.grid_holder_search).getAdapter().getItemCount());
        phrase.setText("tom");
        idle();
        View editor = openCell(R.id.grid_holder_search, 0);
        assertEquals("call Tom", findEditText(editor, 0).getText().toString());

        back();
        // Recreating the activity checks that the search screen is still reachable afterwards and
        // still filters and opens its results.
        activity = controller.recreate().get();
        idle();
        ((EditText) activity.findViewById(R.id.editText)).setText("milk");
        idle();
        editor = openCell(R.id.grid_holder_search, 0);
        assertEquals("Buy Milk", findEditText(editor, 0).getText().toString());
    }
}
