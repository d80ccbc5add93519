/*
 * Covers the settings screen through the AppCase helpers: default sticker and background picks,
 * the sort option and its colour, backup export and import, and the ads consent reset. The backup
 * file is in the public Documents directory, so the export and import tests first grant storage
 * permissions through the shadow application. Import results are checked after a restart, done by
 * running the application's onCreate again and building a fresh MainView.
 */
package pl.weldevo.newnotepad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import io.realm.Realm;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import library.core.ads.consent.AdsStatus;
import pl.weldevo.newnotepad.helper.NotepadApplication;
import pl.weldevo.newnotepad.mainactivity.MainView;
import pl.weldevo.newnotepad.model.Element;

public class SettingsTest extends AppCase {

    /**
     * Export writes this file and import reads it. Tests delete it, or replace it with a
     * directory, to set up the missing and unreadable cases.
     */
    private static File backup() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "backup.realm");
    }

    private void openSettings() {
        click(R.id.settingsButton);
    }

    /**
     * Clicks the laid-out item at an adapter position in a RecyclerView. A position that has not
     * been laid out would yield a null holder.
     */
    private void pick(int listId, int position) {
        click(grid(listId).findViewHolderForAdapterPosition(position).itemView);
    }

    private void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Test
    public void pickedDefaultStickerAndBackgroundGoToNewNotes() {
        start();
        openSettings();
        // Sticker position 2 and background position 1 become the defaults for notes created
        // afterwards, and exactly one sticker may remain favourite.
        pick(R.id.stickersRecyclerView, 2);
        pick(R.id.backgroundRecyclerView, 1);
        back();
        newNote("styled");

        Realm realm = Realm.getDefaultInstance();
        Element sticker = realm.where(Element.class).equalTo("id", stored().get(0).getStickerId()).findFirst();
        Element background = realm.where(Element.class).equalTo("id", stored().get(0).getBackgroundId()).findFirst();
        assertEquals("paczki/darmowa/sticker_3.png", sticker.getName());
        assertEquals("paczki/darmowa/karteczka_2.png", background.getName());
        assertEquals(1, realm.where(Element.class).equalTo("isStickers", true).equalTo("isFavourite", true).findAll().size());
    }

    @Test
    public void firstFavouriteStickerAndBackgroundArePickedWhenNoneIsMarked() {
        start();
        Realm realm = Realm.getDefaultInstance();
        // Every favourite flag is cleared first. Picking must then still mark exactly the chosen
        // sticker and background as favourite.
        realm.executeTransaction(r -> {
            for (Element element : r.where(Element.class).findAll()) {
                element.setFavourite(false);
            }
        });
        openSettings();
        pick(R.id.stickersRecyclerView, 2);
        pick(R.id.backgroundRecyclerView, 1);
        assertEquals("paczki/darmowa/sticker_3.png", realm.where(Element.class)
                .equalTo("isStickers", true).equalTo("isFavourite", true).findFirst().getName());
        assertEquals("paczki/darmowa/karteczka_2.png", realm.where(Element.class)
                .equalTo("isStickers", false).equalTo("isFavourite", true).findFirst().getName());
    }

    @Test
    public void sortOptionIsCheckedAndRememberedWithTheColourPick() {
        start();
        openSettings();
        // dateEdit stores sort value 1 right away. The colour list stays hidden until color is
        // chosen, which stores 5 together with the picked element's id under default_sort_color.
        click(R.id.dateEdit);
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(activity).getInt("default_sort", -1));
        RecyclerView colours = activity.findViewById(R.id.stickersSortRecyclerView);
        assertEquals(View.GONE, colours.getVisibility());
        click(R.id.color);
        assertEquals(View.VISIBLE, colours.getVisibility());
        pick(R.id.stickersSortRecyclerView, 1);
        long picked = ((Element) grid(R.id.stickersSortRecyclerView).findViewHolderForAdapterPosition(1).itemView.getTag()).getId();
        back();

        // Reopening settings must show the colour list again, based on the stored preference.
        openSettings();
        assertEquals(5, PreferenceManager.getDefaultSharedPreferences(activity).getInt("default_sort", -1));
        assertEquals(picked, PreferenceManager.getDefaultSharedPreferences(activity).getLong("default_sort_color", 0));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.stickersSortRecyclerView).getVisibility());
    }

    @Test
    public void exportWritesTheBackupAndMailCarriesIt() {
        start();
        grantStorage();
        newNote("saved");
        openSettings();
        // Export must leave a non-empty file. Mail then starts a chooser whose ACTION_SEND carries
        // that file's Uri as EXTRA_STREAM.
        click(R.id.exportToCard);
        assertTrue(backup().length() > 0);
        click(R.id.exportToMail);
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(backup()), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void importReplacesTheDatabaseThatTheNextStartLoads() {
        start();
        grantStorage();
        newNote("backed up");
        openSettings();
        click(R.id.exportToCard);
        back();
        // A note added after the export must be gone once the imported database loads, which the
        // test expects only after the restart below.
        newNote("after backup");
        openSettings();
        click(R.id.importDatabase);
        assertEquals(activity.getString(R.string.importEmpty), ShadowToast.getTextOfLatestToast());

        ((NotepadApplication) RuntimeEnvironment.getApplication()).onCreate();
        activity = Robolectric.buildActivity(MainView.class).setup().get();
        idle();
        assertEquals(1, stored().size());
        assertEquals("backed up", stored().get(0).getText());
    }

    @Test
    public void importOfABackupThatCannotBeReadSaysSoAndKeepsTheDatabase() {
        start();
        grantStorage();
        newNote("kept");
        // Replacing the file with a directory makes the backup unreadable. Import must then report
        // import_failed, and after the restart the existing note must still be there.
        backup().delete();
        backup().mkdirs();
        openSettings();
        click(R.id.importDatabase);
        assertEquals(activity.getString(R.string.import_failed), ShadowToast.getTextOfLatestToast());

        ((NotepadApplication) RuntimeEnvironment.getApplication()).onCreate();
        activity = Robolectric.buildActivity(MainView.class).setup().get();
        idle();
        assertEquals("kept", stored().get(0).getText());
    }

    @Test
    public void importWithoutBackupSaysSo() {
        start();
        grantStorage();
        // With no backup file present, import reports import_empty.
        backup().delete();
        openSettings();
        click(R.id.importDatabase);
        assertEquals(activity.getString(R.string.import_empty), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resetAdsButtonFollowsTheConsentStatusAndResetsIt() {
        start();
        // The reset button shows for PERSONALIZED, and clicking it sets UNKNOWN. After the status
        // becomes PERSONALIZED_NON_UE and the looper idles, the button must no longer be visible.
        activity.getAdsController().setAdsStatus(AdsStatus.PERSONALIZED);
        openSettings();
        View reset = activity.findViewById(R.id.resetAdsButton);
        assertEquals(View.VISIBLE, reset.getVisibility());
        click(reset);
        assertEquals(AdsStatus.UNKNOWN, activity.getAdsController().getAdsStatus().getValue());
        activity.getAdsController().setAdsStatus(AdsStatus.PERSONALIZED_NON_UE);
        idle();
        assertNotEquals(View.VISIBLE, reset.getVisibility());
    }
}
