package pl.weldevo.newnotepad;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.time.Duration;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import pl.weldevo.newnotepad.mainactivity.MainView;
import pl.weldevo.newnotepad.model.Item;

/** Starts the app as the launcher does and acts on it as a user would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {

    protected ActivityController<MainView> controller;
    protected MainView activity;

    protected MainView start() {
        Robolectric.setupContentProvider(PicassoProvider.class);
        controller = Robolectric.buildActivity(MainView.class).setup();
        activity = controller.get();
        idle();
        return activity;
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    protected void click(int id) {
        click(activity.findViewById(id));
    }

    protected void click(View view) {
        view.performClick();
        idle();
    }

    /**
     * Back as the platform does it: the top fragment goes (Robolectric's Activity.onBackPressed
     * only finishes the activity).
     */
    protected void back() {
        if (!activity.getSupportFragmentManager().popBackStackImmediate()) {
            activity.getFragmentManager().popBackStackImmediate();
        }
        idle();
    }

    protected RecyclerView grid(int id) {
        RecyclerView grid = activity.findViewById(id);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        return grid;
    }

    /** Opens a new note of the add button's kind. */
    protected View openEditor(int addButton) {
        click(addButton);
        return activity.getFragmentManager().findFragmentByTag("newNote").getView();
    }

    /** Stores a text note through the editor, as typed and saved by the user. */
    protected void newNote(String text) {
        View editor = openEditor(R.id.addNoteButton);
        findEditText(editor, 0).setText(text);
        click(editor.findViewById(R.id.edit_2));
    }

    /** Taps a grid cell; the grid must have been laid out. */
    protected View openCell(int gridId, int position) {
        click(grid(gridId).findViewHolderForAdapterPosition(position).itemView);
        return activity.getFragmentManager().findFragmentByTag("newNote").getView();
    }

    /** Waits for Picasso's threads, then delivers their results. */
    protected void waitFor(java.util.function.BooleanSupplier condition) {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
    }

    /** The editor's text field, or a checklist's row. */
    protected static EditText findEditText(View view, int index) {
        int[] seen = {0};
        return find(view, index, seen);
    }

    private static EditText find(View view, int index, int[] seen) {
        if (view instanceof EditText && seen[0]++ == index) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = find(((ViewGroup) view).getChildAt(i), index, seen);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static RealmResults<Item> stored() {
        return Realm.getDefaultInstance().where(Item.class).findAll().sort("position", Sort.ASCENDING);
    }
}
