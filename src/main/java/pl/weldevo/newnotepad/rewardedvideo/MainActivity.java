/*
 * Shows each visible pack as a card in a top carousel pager, with a second pager behind it that
 * scrolls in step. Tapping a card asks RewardedVideo to show an ad for that pack's id. When the
 * video completes, addBonus stores the pack's asset files as Element records and hides the Pack.
 * Then refresh rebuilds both pagers, or opens MainView once no pack is visible.
 */
package pl.weldevo.newnotepad.rewardedvideo;

import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import io.realm.Realm;
import io.realm.RealmList;

import java.io.IOException;
import java.util.ArrayList;

import javax.inject.Inject;

import pl.weldevo.newnotepad.R;
import pl.weldevo.newnotepad.helper.NotepadApplication;
import pl.weldevo.newnotepad.mainactivity.MainView;
import pl.weldevo.newnotepad.model.Element;
import pl.weldevo.newnotepad.model.Pack;
import pl.weldevo.newnotepad.model.PackageElements;

public class MainActivity extends AppCompatActivity {

	private static final String TAG = "RewardedVideo";
	private ViewPager viewpagerTop;
	private ViewPager viewPagerBackground;
	@Inject
	Realm realm;
	MyPagerAdapter adapter;
	MyPagerAdapter adapterBackground;
	private RewardedVideo rewardedVideo;

	/**
	 * Stores one Element per background path, keyed by getNextKey, with only the first path
	 * flagged true in the fourth argument. It differs from addStickersToRealm only in the last
	 * argument. The transaction runs asynchronously, so the records may not yet exist when
	 * addBonus returns.
	 */
	private void addBackToRealm(final ArrayList<String> back) {
		realm.executeTransactionAsync(new Realm.Transaction() {
			@Override
			public void execute(Realm realm) {
				for (int i = 0; i < back.size(); i++) {
					boolean check = i == 0;
					realm.insertOrUpdate(new Element(
									getNextKey(Element.class),
									back.get(i),
									true,
				check,
				false
					));
				}
			}
		});
	}

	private void addStickersToRealm(final ArrayList<String> stickers) {
		realm.executeTransactionAsync(new Realm.Transaction() {
			@Override
			public void execute(Realm realm) {
				for (int i = 0; i < stickers.size(); i++) {
					boolean check = i == 0;
					realm.insertOrUpdate(new Element(
									getNextKey(Element.class),
									stickers.get(i),
									true,
					check,
					true
					));
				}
			}
		});


	}

	/**
	 * Collects the ids of packs marked visible in the first PackageElements record, in their
	 * stored order. An empty result makes refresh leave this screen.
	 */
	private RealmList<Integer> getVisiblePackIds() {
		RealmList<Integer> packIds = new RealmList<>();
		PackageElements packageElements = realm.where(PackageElements.class).findFirst();
		int size = packageElements.getPacks().size();
		for (int i = 0; i < size; i++) {
			if (packageElements.getPacks().get(i).isVisible()) {
				packIds.add(packageElements.getPacks().get(i).getId());
			}
		}
		return packIds;
	}

	/**
	 * Returns the largest id plus one, or 0 for an empty table: there max yields null, and
	 * longValue throws the NullPointerException caught below. It opens and closes its own default
	 * Realm on the calling thread.
	 */
	private long getNextKey(Class realmClass) {
		long key = 0L;
		Realm defaultRealm = Realm.getDefaultInstance();
		try {
			key = defaultRealm.where(realmClass).max("id")
					.longValue() + 1;
		} catch (NullPointerException e) {
			key = 0L;
		} finally {
			defaultRealm.close();
		}
		return key;
	}

	private void init() {
		viewpagerTop = findViewById(R.id.viewpagerTop);
		viewPagerBackground = findViewById(R.id.viewPagerbackground);
		// Unclipped children and three offscreen pages on each side keep the scaled neighbours
		// drawn and transformed beside the current card.
		viewpagerTop.setClipChildren(false);
		int offset = getResources().getDimensionPixelOffset(R.dimen.pager_margin);
		viewpagerTop.setPageMargin(offset);
		viewpagerTop.setOffscreenPageLimit(3);
		viewpagerTop.setPageTransformer(false, new CarouselEffectTransformer(this));
	}

	private void setupViewPager(RealmList<Integer> images) {
		adapter = new MyPagerAdapter(this, images);

		viewpagerTop.setAdapter(adapter);
		adapterBackground = new MyPagerAdapter(this, images);
		viewPagerBackground.setAdapter(adapterBackground);
		// The background pager follows the top pager pixel by pixel. On idle it snaps to
		// the last selected index. A rebuild replaces the listener of the previous one.
		viewpagerTop.clearOnPageChangeListeners();
		viewpagerTop.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			// Last selected page. The background pager snaps to it once scrolling stops.
			int index = 0;

			@Override
			public void onPageScrollStateChanged(int state) {
				if (state == ViewPager.SCROLL_STATE_IDLE) {
					viewPagerBackground.setCurrentItem(index);
				}
			}

			@Override
			public void onPageScrolled(int i, float v, int i1) {
				int displayWidth = viewPagerBackground.getWidth();
				// Maps the top pager's position to pixels of the background pager. With width
				// 1080, page 2 and offset 0.5, it scrolls to 2700.
				float offset = i * (displayWidth * 1f) + v * displayWidth;

				viewPagerBackground.scrollTo((int) offset, 0);
			}

			@Override
			public void onPageSelected(int i) {
				index = i;
			}
		});
	}

	/**
	 * The pack id names the asset folder. Files not starting with karteczka_ are stored as
	 * stickers and those that do as backgrounds, and then the pack is hidden synchronously.
	 */
	public void addBonus(int packId) {
		Log.d(TAG, "addBonus: " + packId);
		ArrayList<String> stickers = loadFileFromFolder(getAssets(), "paczki/paczka" + packId, true);
		Log.d(TAG, "addBonus: " + stickers.size());
		addStickersToRealm(stickers);
		Log.d(TAG, "addBonus: stickers add");
		ArrayList<String> back = loadFileFromFolder(getAssets(), "paczki/paczka" + packId, false);
		Log.d(TAG, "addBonus: " + back.size());
		addBackToRealm(back);
		Log.d(TAG, "addBonus: add back");
		removePack(packId);
		Log.d(TAG, "addBonus: remove");
	}

	public void clickEvent(View view) {
		if (view.getId() == R.id.linMain) {
			// The tag is the pack id set by MyPagerAdapter. Views without a tag are ignored.
			if (view.getTag() != null) {
				int id = Integer.parseInt(view.getTag().toString());
				Log.d(TAG, "clickEvent: " + id);
				rewardedVideo.showRewardedVideo(id);
			}
		}
	}

	/**
	 * Returns asset-relative paths split by the karteczka_ prefix. If listing throws IOException,
	 * the trace is printed and an empty list is returned.
	 */
	public static ArrayList<String> loadFileFromFolder(AssetManager assetManager, String folderPath, boolean stickerPack) {
		ArrayList<String> list = new ArrayList<>();
		try {
			String[] files = assetManager.list(folderPath);
			for (String file : files) {
				if (stickerPack) {
					if (!file.startsWith("karteczka_")) {
						list.add(folderPath + "/" + file);
					}
				} else {
					if (file.startsWith("karteczka_")) {
						list.add(folderPath + "/" + file);
					}
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return list;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.circle_main);
		((NotepadApplication) getApplication()).getAppComponent().inject(this);
		// Injection happens first because getVisiblePackIds reads the Realm.
		init();
		setupViewPager(getVisiblePackIds());
		rewardedVideo = new RewardedVideo(this, null, this);
		rewardedVideo.loadRewardedVideoAd();
	}

	@Override
	protected void onDestroy() {
		rewardedVideo.destroy();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		rewardedVideo.pause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		rewardedVideo.resume();
		super.onResume();
	}

	public void refresh(int position) {
		Log.d(TAG, "refresh: ");
		RealmList<Integer> list = getVisiblePackIds();
		// With no visible pack left, this screen finishes and MainView opens. Otherwise both
		// adapters are detached before setupViewPager builds new ones.
		if (list.size() == 0) {
			startActivity(new Intent(this, MainView.class));
			finish();
		} else {
			viewpagerTop.setAdapter(null);
			viewPagerBackground.setAdapter(null);
			setupViewPager(list);
		}
	}

	public void removePack(final int id) {
		realm.executeTransaction(new Realm.Transaction() {
			@Override
			public void execute(Realm realm) {

				Pack pack = realm.where(Pack.class).equalTo("id", id).findFirst();
				pack.setVisible(false);
				realm.insertOrUpdate(pack);
			}
		});
	}

}
