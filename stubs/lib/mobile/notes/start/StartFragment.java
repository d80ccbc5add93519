/*
 * Stand-in for the maker's start screen (see lib/mobile/core/activity/BaseActivity): a plain
 * screen with the app's name over the whole window; a tap hands it back to the activity, which
 * removes it.
 */
package lib.mobile.notes.start;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import lib.mobile.core.activity.BaseActivity;

public class StartFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(getContext());
        view.setText("Notepad\n\ntap to start");
        view.setGravity(Gravity.CENTER);
        view.setTextSize(28);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0x2E, 0x7D, 0x32));
        view.setClickable(true);
        view.setOnClickListener(v -> ((BaseActivity) requireActivity()).showFragment(this));
        return view;
    }
}
