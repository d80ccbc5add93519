/*
 * Checks the editor's rules through the UI using the AppCase helpers. Each test calls start(),
 * opens an editor from an add button or a grid cell, edits rows by setting text and sending keys,
 * and then reads the stored notes back. In a checklist, a typed newline ends a row and adds the
 * next one, and a DEL key on an empty row removes it. For that reason the tests call idle() after
 * those edits and only then look up a row by its index.
 */
package pl.weldevo.newnotepad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import io.realm.Realm;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

import pl.weldevo.newnotepad.model.ChecklistItem;
import pl.weldevo.newnotepad.model.Item;

/** The rules that the editor's jobs rest on: checklist keys, empty notes and stored ids. */
public class EditorRulesTest extends AppCase {

    /**
     * Sends a lone key-up DEL to the row, with no key-down; the checklist tests use this as the
     * Backspace that can remove a row.
     */
    private static void delete(EditText row) {
        row.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
    }

    @Test
    public void enterOnAnEmptyRowAndDeleteOnTheOnlyOrAFilledRowChangeNoRows() {
        start();
        View editor = openEditor(R.id.addCheckListButton);
        // A bare newline on an empty row must not add a row, and DEL on the only row must not
        // remove it, so index 0 is still there. Later, DEL on a row that holds "eggs" must leave
        // both the row and its text in place.
        findEditText(editor, 0).setText("\n");
        idle();
        assertNull(findEditText(editor, 1));
        delete(findEditText(editor, 0));
        idle();
        assertNotNull(findEditText(editor, 0));
        findEditText(editor, 0).setText("milk\n");
        idle();
        findEditText(editor, 1).setText("eggs");
        delete(findEditText(editor, 1));
        idle();
        assertEquals("eggs", findEditText(editor, 1).getText().toString());
    }

    @Test
    public void newChecklistIsStoredWhenAnyRowHoldsText() {
        start();
        openEditor(R.id.addCheckListButton);
        back();
        assertEquals(0, stored().size());
        View editor = openEditor(R.id.addCheckListButton);
        findEditText(editor, 0).setText("first\n");
        idle();
        findEditText(editor, 1).setText("milk");
        // Row 0 is emptied after row 1 gets its text, so the note is still stored and its text is
        // only "milk". Empty rows are left out of the stored text.
        findEditText(editor, 0).setText("");
        back();
        assertEquals(1, stored().size());
        assertEquals("milk", stored().get(0).getText());
    }

    @Test
    public void emptiedExistingNoteIsStillStored() {
        start();
        newNote("gone soon");
        View editor = openCell(R.id.grid_holder, 0);
        // Unlike an empty new note, an existing note emptied to "" is still stored, with empty
        // text.
        findEditText(editor, 0).setText("");
        back();
        assertEquals(1, stored().size());
        assertEquals("", stored().get(0).getText());
    }

    @Test
    public void rowsAddedToAStoredChecklistGetFreshIdsInThatChecklist() {
        start();
        View editor = openEditor(R.id.addCheckListButton);
        findEditText(editor, 0).setText("milk\n");
        idle();
        back();
        editor = openCell(R.id.grid_holder, 0);
        findEditText(editor, 1).setText("bread\n");
        idle();
        findEditText(editor, 2).setText("tea");
        back();

        // The stored text joins the rows with newlines. The id set counts distinct ids, so a
        // reused id would drop it below 3, and the Realm query confirms that all three rows carry
        // this checklist's id.
        Item item = stored().get(0);
        assertEquals("milk\nbread\ntea", item.getText());
        Set<Long> ids = new HashSet<>();
        for (ChecklistItem row : item.getChecklist().getChecklistItems()) {
            ids.add(row.getId());
        }
        assertEquals(3, ids.size());
        assertEquals(3, Realm.getDefaultInstance().where(ChecklistItem.class)
                .equalTo("checklistId", item.getChecklist().getId()).findAll().size());
    }
}
