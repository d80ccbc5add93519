/*
 * Shows a grid of eight app icons that open other apps when tapped. onCreateView inflates the
 * layout, binds the eight ImageView fields and passes them in order to loadAds. loadAds reads a
 * JSON asset into a list of MoreAppsModel and hands it to showAds. showAds pairs list entry i with
 * icon slot i, loads the PNG asset named after that entry's package into the slot, and makes a tap
 * open that package through AppLinks. onDestroyView releases the bindings.
 */
package pl.weldevo.newnotepad.moreapps;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import lib.base.common.links.AppLinks;
import pl.weldevo.newnotepad.R;
import pl.weldevo.newnotepad.model.MoreAppsModel;

public class MoreApps extends Fragment {
    @BindView(R.id.ads1)
    ImageView ads1;
    @BindView(R.id.ads2)
    ImageView ads2;
    @BindView(R.id.ads3)
    ImageView ads3;
    @BindView(R.id.ads4)
    ImageView ads4;
    @BindView(R.id.ads5)
    ImageView ads5;
    @BindView(R.id.ads6)
    ImageView ads6;
    @BindView(R.id.ads7)
    ImageView ads7;
    @BindView(R.id.ads8)
    ImageView ads8;
    /**
     * Holds the binding made in onCreateView so that onDestroyView can clear the eight view
     * fields.
     */
    Unbinder unbinder;

    public static MoreApps newInstance() {
        return new MoreApps();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.moreapps_fragment, container, false);

        // Binding has to come before loadAds, because the array built two lines below reads the
        // fields this call fills.
        unbinder = ButterKnife.bind(this, v);

        loadAds(new ImageView[]{ads1, ads2, ads3, ads4, ads5, ads6, ads7, ads8}, getActivity());

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private static void loadAds(final ImageView[] imageViews, final Activity activity) {
        List<MoreAppsModel> moreAppsModelList = new ArrayList<>();

        String fileName = getJsonFileName();
        // try-with-resources closes the asset stream whether parsing succeeds or throws. An
        // IOException leaves the list as the empty ArrayList created above, so no icon is set.
        try (InputStreamReader reader = new InputStreamReader(activity.getAssets().open(fileName), "UTF-8")) {
            Gson gson = new Gson();
            // Builds the runtime type ArrayList<MoreAppsModel> so that Gson can deserialize the
            // JSON array's generic elements.
            Type listType = TypeToken.getParameterized(ArrayList.class, MoreAppsModel.class).getType();
            moreAppsModelList = gson.fromJson(reader, listType);
        } catch (IOException e) {
            e.printStackTrace();
        }
        showAds(imageViews, activity, moreAppsModelList);

    }

    private static void showAds(final ImageView[] imageViews, final Activity activity, List<MoreAppsModel> moreAppsModelList) {
        for (int i = 0; i < moreAppsModelList.size(); i++) {
            final MoreAppsModel item = moreAppsModelList.get(i);
            Glide.with(activity)
                    .load("file:///android_asset/" + item.getPackageName() + ".png")
                    .into(imageViews[i]);
            imageViews[i].setOnClickListener(view -> AppLinks.openApp(activity, item.getPackageName()));
        }
    }

    private static String getJsonFileName() {
        if (isSamsung())
            return "moreapps_samsung.json";
        return "moreapps.json";
    }

    public static boolean isSamsung() {
        return false;
    }
}
