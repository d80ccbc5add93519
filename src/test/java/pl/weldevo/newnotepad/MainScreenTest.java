/*
 * Exercises the main screen through the AppCase helpers. The tests cover first-start seeding, the
 * note grid and its drag order, deleting in selection mode, the side menu and its screens, the
 * more-apps tiles, the no-ads purchase, the hints shown on a second start and the ads consent
 * dialog. Most tests act with click() on view ids and then check the grid, the stored notes, Realm
 * rows, fragment tags or the next started intent. The purchase state and the ads controller are
 * reached through accessors on the activity, and the purchase flag has a setter for tests.
 */
package pl.weldevo.newnotepad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.realm.Realm;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import pl.weldevo.newnotepad.adapter.ItemGridAdapter;
import pl.weldevo.newnotepad.helper.ItemTouchCallback;
import pl.weldevo.newnotepad.helper.NotepadApplication;
import pl.weldevo.newnotepad.mainactivity.MainView;
import pl.weldevo.newnotepad.model.Element;
import pl.weldevo.newnotepad.model.Pack;
import pl.weldevo.newnotepad.rewardedvideo.MainActivity;
import library.core.ads.consent.AdsStatus;

public class MainScreenTest extends AppCase {

    /**
     * Reads the note text shown by the grid cell at an adapter position. The holder must already
     * be laid out, or findViewHolderForAdapterPosition returns null.
     */
    private String cellText(int position) {
        View cell = grid(R.id.grid_holder).findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) cell.findViewById(R.id.note_text)).getText().toString();
    }

    @Test
    public void firstStartSeedsElementsAndPacksAndTheGridSurvivesARestart() {
        start();
        Realm realm = Realm.getDefaultInstance();
        // The first start is expected to seed three sticker elements, a favourite background and
        // ten visible packs, and to give the grid three columns.
        assertEquals(3, realm.where(Element.class).equalTo("isStickers", true).findAll().size());
        assertEquals("paczki/darmowa/karteczka_1.png", realm.where(Element.class)
                .equalTo("isStickers", false).equalTo("isFavourite", true).findFirst().getName());
        assertEquals(10, realm.where(Pack.class).equalTo("visible", true).findAll().size());
        assertEquals(3, ((GridLayoutManager) grid(R.id.grid_holder).getLayoutManager()).getSpanCount());
        newNote("one");
        newNote("two");

        ((NotepadApplication) RuntimeEnvironment.getApplication()).onCreate();
        activity = Robolectric.buildActivity(MainView.class).setup().get();
        idle();
        assertEquals(2, grid(R.id.grid_holder).getAdapter().getItemCount());
        assertEquals("two", cellText(0));
        assertEquals("one", cellText(1));
        assertEquals(6, Realm.getDefaultInstance().where(Element.class).findAll().size());
    }

    @Test
    public void draggingACellKeepsTheNewOrder() {
        start();
        newNote("C");
        newNote("B");
        newNote("A");
        RecyclerView grid = grid(R.id.grid_holder);
        // The callback is built over the grid's adapter and called directly, with onMove followed
        // by clearView. Starting from A, B, C (newest first), moving position 0 to 2 gives B, C, A
        // in both Realm and the grid.
        ItemTouchCallback drag = new ItemTouchCallback((ItemGridAdapter) grid.getAdapter());
        RecyclerView.ViewHolder first = grid.findViewHolderForAdapterPosition(0);
        drag.onMove(grid, first, grid.findViewHolderForAdapterPosition(2));
        drag.clearView(grid, first);
        idle();

        assertEquals("B", stored().get(0).getText());
        assertEquals("C", stored().get(1).getText());
        assertEquals("A", stored().get(2).getText());
        assertEquals("A", cellText(2));

        // In selection mode, a cell tapped right after its drag checks the note it shows.
        click(R.id.deleteButton);
        // The grid is fetched again after entering selection mode. From B, C, A, moving position 0
        // to 1 gives C, B, A, so the note checked by the tap must be B at index 1.
        grid = grid(R.id.grid_holder);
        drag = new ItemTouchCallback((ItemGridAdapter) grid.getAdapter());
        first = grid.findViewHolderForAdapterPosition(0);
        drag.onMove(grid, first, grid.findViewHolderForAdapterPosition(1));
        drag.clearView(grid, first);
        click(first.itemView);
        assertEquals("B", stored().get(1).getText());
        assertTrue(stored().get(1).isCheck());
        assertFalse(stored().get(0).isCheck());
    }

    @Test
    public void deleteSeveralRemovesOnlyCheckedNotes() {
        start();
        newNote("keep");
        newNote("drop");
        click(R.id.deleteButton);
        // The first deleteButton press enters selection mode and the tap checks "drop" at position
        // 0. The second press asks for confirmation, and accepting deletes only the checked note
        // and leaves the survivor unchecked.
        click(grid(R.id.grid_holder).findViewHolderForAdapterPosition(0).itemView);
        click(R.id.deleteButton);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.accept));
        assertEquals(1, stored().size());
        assertEquals("keep", stored().get(0).getText());
        assertFalse(stored().get(0).isCheck());
    }

    @Test
    public void cancelOrBackInSelectionModeDeletesNothingAndClearsChecks() {
        start();
        newNote("keep");
        click(R.id.deleteButton);
        click(grid(R.id.grid_holder).findViewHolderForAdapterPosition(0).itemView);
        assertTrue(stored().get(0).isCheck());
        click(R.id.deleteButton);
        // Cancel in the dialog and a back press during selection both leave selection mode, clear
        // every check and delete nothing. Back must also not finish the activity.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.cancel));
        assertFalse(stored().get(0).isCheck());

        click(R.id.deleteButton);
        click(grid(R.id.grid_holder).findViewHolderForAdapterPosition(0).itemView);
        activity.onBackPressed();
        idle();
        assertFalse(activity.isFinishing());
        assertEquals(1, stored().size());
        assertFalse(stored().get(0).isCheck());
    }

    @Test
    public void menuOpensItsScreensAndBackRestoresTheTopBar() {
        start();
        click(R.id.menu);
        assertEquals(View.GONE, activity.findViewById(R.id.menu).getVisibility());
        assertEquals("Menu", ((TextView) activity.findViewById(R.id.screenName)).getText().toString());
        // The menu must still be usable after recreation, since menuSettings is clicked on the
        // recreated activity.
        activity = controller.recreate().get();
        idle();
        click(R.id.menuSettings);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("settings"));
        back();
        click(R.id.menuAboutUs);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("aboutus"));
        back();
        // menuRate starts a market intent for the app's own package. The last back press closes
        // the menu, bringing back the menu button and the "Notepad" title.
        click(R.id.menuRate);
        assertEquals("market://details?id=pl.weldevo.newnotepad",
                shadowOf(activity).getNextStartedActivity().getDataString());
        back();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.menu).getVisibility());
        assertEquals("Notepad", ((TextView) activity.findViewById(R.id.screenName)).getText().toString());
    }

    @Test
    public void aboutUsOpensWebPagesAndEmail() {
        start();
        // openAboutUs is called on the activity directly. Each link button starts a view of its
        // string resource, and email starts ACTION_SENDTO with a mailto: address.
        activity.openAboutUs();
        idle();
        click(R.id.facebook);
        assertEquals(activity.getString(R.string.facebook_weldevo), shadowOf(activity).getNextStartedActivity().getDataString());
        click(R.id.twitter);
        assertEquals(activity.getString(R.string.twitter_weldevo), shadowOf(activity).getNextStartedActivity().getDataString());
        click(R.id.weldevo);
        assertEquals(activity.getString(R.string.www_weldevo), shadowOf(activity).getNextStartedActivity().getDataString());
        click(R.id.email);
        Intent email = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto:" + activity.getString(R.string.email_weldevo), email.getDataString());
    }

    @Test
    public void moreAppsShowsTilesFromTheAssetListThatOpenTheirApps() {
        start();
        click(R.id.moreAppsButton);
        // ads2 opens its store page. ads4 is wired to a click listener, while ads5 is left without
        // one.
        click(R.id.ads2);
        assertEquals("market://details?id=com.example.app2", shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(activity.findViewById(R.id.ads4).hasOnClickListeners());
        assertFalse(activity.findViewById(R.id.ads5).hasOnClickListeners());
    }

    @Test
    public void noAdsPurchaseStaysUnpaidUntilBought() {
        start();
        click(R.id.adsFreeButton);
        assertFalse(activity.getMonetization().isNoAdsBought());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adsFreeButton).getVisibility());

        // setNoAdsBoughtForTests sets the flag without a real purchase. The two buttons are
        // expected to be hidden once the menu has been opened and closed.
        activity.getMonetization().setNoAdsBoughtForTests(true);
        click(R.id.menu);
        back();
        assertEquals(View.GONE, activity.findViewById(R.id.adsFreeButton).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.newStickersBack).getVisibility());
    }

    @Test
    public void secondStartShowsHintsWhoseAdsCloseOpensStickerPacks() {
        start();
        assertEquals(View.GONE, activity.findViewById(R.id.firstOpenImages).getVisibility());
        // The first start keeps the hints hidden. Taking the lifecycle through stop and restart
        // counts as a second start, which shows them.
        controller.pause().stop().restart().start().resume();
        idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.firstOpenImages).getVisibility());
        // Closing the hints' ads overlay hides the hints and also starts MainActivity.
        click(R.id.buttonADSClose);
        assertEquals(View.GONE, activity.findViewById(R.id.firstOpenImages).getVisibility());
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startScreenGoesOnTapAndTheAdsDialogAsksForConsent() {
        start();
        ViewGroup allScreen = activity.findViewById(R.id.allScreen);
        // Tapping the first child of allScreen removes the start screen and shows the consent
        // AlertDialog. Its positive button stores PERSONALIZED, after which the activity no longer
        // wants to show the dialog.
        click(allScreen.getChildAt(0));
        assertEquals(0, allScreen.getChildCount());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(AdsStatus.PERSONALIZED, activity.getAdsController().getAdsStatus().getValue());
        assertFalse(activity.shouldShowAdsDialog());
    }
}
