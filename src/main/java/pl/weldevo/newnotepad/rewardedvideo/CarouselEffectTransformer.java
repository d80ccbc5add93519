/*
 * Shrinks, fades and pulls each page toward the pager's center according to how far the page's
 * center lies from the pager's center. The parent pager is cached on the first call.
 */
package pl.weldevo.newnotepad.rewardedvideo;

import android.content.Context;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

public class CarouselEffectTransformer implements ViewPager.PageTransformer {

	private int maxTranslateOffsetX;
	private ViewPager viewPager;

	public CarouselEffectTransformer(Context context) {
		maxTranslateOffsetX = dp2px(context, 180);
	}

	private int dp2px(Context context, float dp) {
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dp * scale + 0.5f);
	}

	@Override
	public void transformPage(View page, float position) {
		if (viewPager == null) {
			viewPager = (ViewPager) page.getParent();
		}

		int leftInScreen = page.getLeft() - viewPager.getScrollX();
		int centerXInViewPager = leftInScreen + page.getMeasuredWidth() / 2;
		int offsetX = centerXInViewPager - viewPager.getMeasuredWidth() / 2;
		// Example: with a pager 1000 px wide and a page center 500 px right of center, the rate is
		// 0.19, scale and alpha become 0.81, and the page shifts left by 0.19 times 180 dp.
		float offsetRate = 0.38f * offsetX / viewPager.getMeasuredWidth();
		float scaleFactor = 1 - Math.abs(offsetRate);
		if (scaleFactor > 0) {
			page.setScaleX(scaleFactor);
			page.setScaleY(scaleFactor);
			page.setTranslationX(-maxTranslateOffsetX * offsetRate);
		}

		ViewCompat.setAlpha(page, scaleFactor);
	}
}
