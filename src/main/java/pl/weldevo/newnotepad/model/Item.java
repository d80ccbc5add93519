/*
 * Realm model for one grid entry, keyed by a long id. It links either a Note or a Checklist and
 * carries flags for archive, selection (isCheck), importance, reminder and favourite. It also
 * stores the grid position and the ids of its sticker and background Elements, which MainPresenter
 * resolves by id. getText turns either kind of entry into one string.
 */
package pl.weldevo.newnotepad.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * A grid entry: a text note (type 1001) with its Note, or a checklist (type 1002) with its
 * Checklist.
 */
public class Item extends RealmObject {

    @PrimaryKey
    private long id;
    private int type;
    private Note note;
    private Checklist checklist;
    private boolean archive;
    private boolean isCheck;
    private int position;
    /**
     * These are ids of Element rows, not links, so nothing here ties them to rows that still
     * exist.
     */
    private long stickerId;
    private long backgroundId;
    private boolean important;
    private boolean reminder;
    private boolean favorite;
    /**
     * The dates have setters but no getters in this class.
     */
    private Date creationDate;
    private Date updateDate;

    public void setId(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Note getNote() {
        return note;
    }

    public void setNote(Note note) {
        this.note = note;
    }

    public Checklist getChecklist() {
        return checklist;
    }

    public void setChecklist(Checklist checklist) {
        this.checklist = checklist;
    }

    public boolean isArchive() {
        return archive;
    }

    public void setArchive(boolean archive) {
        this.archive = archive;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public long getStickerId() {
        return stickerId;
    }

    public void setStickerId(long stickerId) {
        this.stickerId = stickerId;
    }

    public long getBackgroundId() {
        return backgroundId;
    }

    public void setBackgroundId(long backgroundId) {
        this.backgroundId = backgroundId;
    }

    public boolean isImportant() {
        return important;
    }

    public void setImportant(boolean important) {
        this.important = important;
    }

    public boolean isReminder() {
        return reminder;
    }

    public void setReminder(boolean reminder) {
        this.reminder = reminder;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public void setCreationDate(Date creationDate) {
        this.creationDate = creationDate;
    }

    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }

    /**
     * The note's text for a text note; for a checklist, its rows' texts one a line.
     */
    public String getText() {
        // A set Note wins even if a checklist is also set, and its text is returned as it is, null
        // included.
        if (note != null) {
            return note.getText();
        }
        StringBuilder text = new StringBuilder();
        // If either the checklist link or its row list is null, the result is an empty string.
        if (checklist != null && checklist.getChecklistItems() != null) {
            for (ChecklistItem checklistItem : checklist.getChecklistItems()) {
                // The separator goes before every row but the first, so rows A, B, C give
                // "A\nB\nC" with no trailing newline.
                if (text.length() > 0) {
                    text.append('\n');
                }
                // A row with null text appends the four characters "null", as StringBuilder.append
                // does for a null String.
                text.append(checklistItem.getText());
            }
        }
        return text.toString();
    }
}
