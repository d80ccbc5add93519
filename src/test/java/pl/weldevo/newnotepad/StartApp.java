/*
 * Starts MainView under Robolectric with native graphics and prints the visible part of its view
 * tree. It then taps the first child of allScreen, runs the main looper for one second, and prints
 * the tree again, plus any dialog still showing. Finally it draws the decor view into a bitmap and
 * saves it as a PNG. print walks the tree depth first, skips hidden views together with their
 * children, and lists only views that have a resource id or non-empty text.
 */
package pl.weldevo.newnotepad;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import pl.weldevo.newnotepad.mainactivity.MainView;

/**
 * The README's start command: launches MainView as the launcher would, taps the start screen away
 * and prints the visible views; target/screen.png shows the notes screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class);
        // setup() runs create, start, postCreate, resume and visible, so the window is laid out by
        // the time the tree is printed.
        MainView activity = Robolectric.buildActivity(MainView.class).setup().get();
        View root = activity.getWindow().getDecorView();
        System.out.println("== start screen");
        print(root, "");
        ((ViewGroup) activity.findViewById(R.id.allScreen)).getChildAt(0).performClick();
        // Robolectric's main looper is paused, so work posted by the click runs only when time is
        // advanced here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        System.out.println("== notes screen");
        print(root, "");
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog over it");
            print(dialog.getWindow().getDecorView(), "");
        }
        // The bitmap takes the root's laid-out size, and createBitmap throws if either side is
        // zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // NO_ID is -1, so a view without an id prints with an empty name.
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : view.getContentDescription();
        if (!id.isEmpty() || (text != null && text.length() > 0)) {
            System.out.println(indent + view.getClass().getSimpleName() + " " + id + (text != null ? " \"" + text + "\"" : ""));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
