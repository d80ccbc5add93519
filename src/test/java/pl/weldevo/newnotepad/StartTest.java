package pl.weldevo.newnotepad;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pl.weldevo.newnotepad.mainactivity.MainView;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void starts() {
        Robolectric.setupContentProvider(PicassoProvider.class);
        MainView view = Robolectric.buildActivity(MainView.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = view.findViewById(R.id.grid_holder);
        assertEquals(0, grid.getAdapter().getItemCount());
    }
}
