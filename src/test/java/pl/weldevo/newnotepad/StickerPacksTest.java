/*
 * Robolectric tests of the sticker-pack screen, built on AppCase's start, click and idle helpers.
 * Each test opens the packs activity from the intent the notes screen fires for newStickersBack.
 * It then taps a cover in the top carousel and checks the database and the navigation that
 * follows.
 */
package pl.weldevo.newnotepad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import io.realm.Realm;

import org.junit.Test;
import org.robolectric.Robolectric;

import pl.weldevo.newnotepad.mainactivity.MainView;
import pl.weldevo.newnotepad.model.Element;
import pl.weldevo.newnotepad.model.Pack;
import pl.weldevo.newnotepad.rewardedvideo.MainActivity;

public class StickerPacksTest extends AppCase {

    /**
     * Robolectric records started activities instead of launching them, so the packs activity is
     * built by hand from the recorded intent.
     */
    private MainActivity openPacks() {
        click(R.id.newStickersBack);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        MainActivity packs = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        return packs;
    }

    @Test
    public void watchedVideoUnlocksThePackTappedInTheCarousel() {
        start();
        MainActivity packs = openPacks();
        ViewPager carousel = packs.findViewById(R.id.viewpagerTop);
        assertEquals(10, carousel.getAdapter().getCount());
        // findViewWithTag matches with equals, so the int 3 finds a view tagged with the Integer
        // 3.
        View cover = carousel.findViewWithTag(3);
        cover.performClick();
        idle();

        Realm realm = Realm.getDefaultInstance();
        // contains matches case-insensitively, and isStickers splits the pack's elements: after
        // the unlock, two sticker entries and one non-sticker entry are expected.
        assertEquals(2, realm.where(Element.class).contains("name", "paczka3/sticker", io.realm.Case.INSENSITIVE)
                .equalTo("isStickers", true).findAll().size());
        assertEquals(1, realm.where(Element.class).contains("name", "paczka3/karteczka", io.realm.Case.INSENSITIVE)
                .equalTo("isStickers", false).findAll().size());
        assertEquals(9, carousel.getAdapter().getCount());
        assertEquals(null, carousel.findViewWithTag(3));
    }

    @Test
    public void unlockingTheLastPackReturnsToTheNotes() {
        start();
        // Leaves pack 7 as the only visible pack before the packs screen opens.
        Realm.getDefaultInstance().executeTransaction(realm -> {
            for (Pack pack : realm.where(Pack.class).findAll()) {
                pack.setVisible(pack.getId() == 7);
            }
        });
        MainActivity packs = openPacks();
        ViewPager carousel = packs.findViewById(R.id.viewpagerTop);
        carousel.findViewWithTag(7).performClick();
        idle();
        assertTrue(packs.isFinishing());
        assertEquals(MainView.class.getName(), shadowOf(packs).getNextStartedActivity().getComponent().getClassName());
    }
}
