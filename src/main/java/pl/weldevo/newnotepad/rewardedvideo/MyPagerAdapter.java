/*
 * Supplies one page per pack id. Each page inflates item_cover, loads the pack's asset image into
 * it with Picasso, and tags its root with the id so MainActivity.clickEvent can read it. The page
 * view itself is the key object that is added to and removed from the container.
 */
package pl.weldevo.newnotepad.rewardedvideo;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.Picasso;

import io.realm.RealmList;

import pl.weldevo.newnotepad.R;

public class MyPagerAdapter extends PagerAdapter {
	private static final String TAG = "MyPagerAdapter";
	private Context context;
	private RealmList<Integer> listItems;

	public MyPagerAdapter(Context context,
			RealmList<Integer> listItems) {
		this.context = context;
		this.listItems = listItems;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getCount() {
		return listItems.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_cover, null);
		ConstraintLayout  linMain = view.findViewById(R.id.linMain);
		ImageView imageAds = view.findViewById(R.id.imageAds);

		// A position past the end of the list leaves a blank page with no tag.
		if (position < listItems.size()) {
			String folderPath = "file:///android_asset/paczka" + listItems.get(position) + ".png";
			Log.d(TAG, "instantiateItem: " + folderPath);
			Picasso.get().load(folderPath).into(imageAds);

			linMain.setTag(listItems.get(position));
		}
		container.addView(view);
		return view;
	}

	public void refresh() {
		notifyDataSetChanged();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

}
