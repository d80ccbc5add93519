/*
 * Wraps the Mobile Ads rewarded video API for MainActivity, which forwards its pause, resume and
 * destroy calls here. showRewardedVideo remembers the tapped pack id and plays a loaded ad. When
 * the video completes, the pack is granted and the screen is rebuilt, and closing the ad loads the
 * next one.
 */
package pl.weldevo.newnotepad.rewardedvideo;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import pl.weldevo.newnotepad.R;

class RewardedVideo implements RewardedVideoAdListener {

	private static final String TAG = "RewardedVideo";
	private RewardedVideoAd rewardedVideoAd;
	private MainActivity mainMenuActivity;
	private Context context;
	/**
	 * Pack id of the ad being shown. It is set only when an ad is actually shown.
	 */
	private int packId;
	private ImageView imageView;

	RewardedVideo(Context context, ImageView imageView, MainActivity mainMenuActivity) {
		this.context = context;
		this.mainMenuActivity = mainMenuActivity;
		this.imageView = imageView;
		MobileAds.initialize(context, context.getString(R.string.APP_ID));
		rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(context);
		rewardedVideoAd.setRewardedVideoAdListener(this);
	}

	void destroy() {
		rewardedVideoAd.destroy(context);
	}

	void loadRewardedVideoAd() {
		// Skips the request while an ad is still loaded.
		if (!rewardedVideoAd.isLoaded())
		rewardedVideoAd.loadAd(context.getString(R.string.admob_app_id),
				new AdRequest.Builder().build());
	}

	@Override
	public void onRewarded(RewardItem rewardItem) {
	}

	@Override
	public void onRewardedVideoAdClosed() {
		// Loading again after close keeps an ad ready for the next tap.
		loadRewardedVideoAd();
	}

	@Override
	public void onRewardedVideoAdFailedToLoad(int errorCode) {
	}

	@Override
	public void onRewardedVideoAdLeftApplication() {
	}

	@Override
	public void onRewardedVideoAdLoaded() {
	}

	@Override
	public void onRewardedVideoAdOpened() {
	}

	@Override
	public void onRewardedVideoCompleted() {
		// The reward is granted on completion rather than in onRewarded, which does nothing.
		Log.d(TAG, "onRewarded: " + packId);
		mainMenuActivity.addBonus(packId);
		Log.d(TAG, "onRewarded: refresh");
		mainMenuActivity.refresh(packId);
	}

	@Override
	public void onRewardedVideoStarted() {
	}

	void pause() {
		rewardedVideoAd.pause(context);
	}

	void resume() {
		rewardedVideoAd.resume(context);
	}

	void showRewardedVideo(int packId) {
		if (rewardedVideoAd.isLoaded()) {
			Log.d(TAG, "showRewardedVideo: " + packId);
			this.packId = packId;
			rewardedVideoAd.show();
		} else {
			// When no ad is loaded, the user gets a toast and nothing is stored.
			Toast.makeText(context,
					"Check internet connection. Ad can't be downloaded.",
					Toast.LENGTH_SHORT).show();
		}
	}
}
