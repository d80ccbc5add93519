package pl.weldevo.newnotepad.menufragment;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import pl.weldevo.newnotepad.R;
import pl.weldevo.newnotepad.helper.NotepadCallbacks;

/**
 * Menu screen. Its entries open Settings, About us and the store page through the activity's
 * callbacks; leaving it restores the top bar.
 */
public class MenuFragment extends Fragment {

    Unbinder unbinder;
    private NotepadCallbacks listener;

    public static MenuFragment newInstance(NotepadCallbacks listener) {
        MenuFragment menuFragment = new MenuFragment();
        menuFragment.listener = listener;
        return menuFragment;
    }

    /** A fragment that the system recreates takes its listener from the hosting activity. */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        listener = (NotepadCallbacks) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.menufragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        listener.setTopBarVisibility(View.VISIBLE);
    }

    /**
     * Settings opened from here leave the top bar hidden when they close, since the menu is still
     * shown under them.
     */
    @OnClick({R.id.menuSettings, R.id.menuAboutUs, R.id.menuRate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.menuSettings:
                listener.openSettings(false);
                break;
            case R.id.menuAboutUs:
                listener.openAboutUs();
                break;
            case R.id.menuRate:
                listener.rateApp();
                break;
        }
    }
}
