/*
 * Shows an about screen whose three images start shaking as soon as the view is created, and whose
 * images and an email view open links or an email intent when tapped. onCreateViewHolder is not
 * used here; onCreateView inflates the layout and binds views through ButterKnife, which also
 * routes every click to onViewClicked. The shake animations start only after that binding.
 * onDestroyView releases the bindings, which clears the image fields, so animations and clicks
 * must not touch the fields after that point.
 */
package pl.weldevo.newnotepad.aboutusfragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import library.common.util.email.EmailUtils;

import pl.weldevo.newnotepad.R;

public class AboutUsFragment extends Fragment {

    @BindView(R.id.weldevo)
    ImageView weldevo;
    @BindView(R.id.facebook)
    ImageView facebook;
    @BindView(R.id.twitter)
    ImageView twitter;
    /**
     * Set on every onCreateView. Calling unbind twice on the same instance throws
     * IllegalStateException, so each view creation needs its own bind/unbind pair.
     */
    private Unbinder unbinder;
    private Animation logoAnimation;
    private Animation facebookAnimation;
    private Animation twitterAnimation;

    public static AboutUsFragment newInstance() {

        return new AboutUsFragment();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound image fields and detaches every click listener, so nothing keeps hold
        // of the destroyed view hierarchy.
        unbinder.unbind();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.dialog_aboutus, container, false);
        // The Unbinder is kept so the bindings can be cleared later. The weldevo, facebook and
        // twitter fields stay null until this runs.
        unbinder = ButterKnife.bind(this, view);
        // Must come after ButterKnife.bind, because it calls startAnimation on the three bound
        // image fields, which are null before binding.
        startShakeAnimations();

        return view;
    }

    /**
     * The string is parsed as a URI and handed to whichever app handles ACTION_VIEW for it; the
     * fragment does nothing else with it.
     */
    private void openUrl(String string) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(string));
        startActivity(intent);
    }

    /**
     * One handler serves four views; the view id decides the branch. The email view has no field
     * and exists here only as a click target.
     */
    @OnClick({R.id.weldevo, R.id.facebook, R.id.twitter, R.id.email})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.weldevo:
                openUrl(getString(R.string.www_weldevo));
                break;
            case R.id.facebook:
                openUrl(getString(R.string.facebook_weldevo));
                break;
            case R.id.twitter:
                openUrl(getString(R.string.twitter_weldevo));
                break;
            case R.id.email:
                // The addressee, subject and body come from string resources, and the finished
                // intent from EmailUtils is started directly.
                startActivity(EmailUtils.createEmailIntent(getString(R.string.email_weldevo),
                        getString(R.string.appName),
                        getString(R.string.sent_email),
                        "",
                        getResources(), requireActivity().getPackageManager()));
                break;
        }
    }

    /**
     * Loads a separate animation resource for each image, so each one runs its own Animation
     * object.
     */
    private void startShakeAnimations() {
        logoAnimation = AnimationUtils.loadAnimation(requireActivity(), R.anim.shake);
        facebookAnimation = AnimationUtils.loadAnimation(requireActivity(), R.anim.shake2);
        twitterAnimation = AnimationUtils.loadAnimation(requireActivity(), R.anim.shake3);
        weldevo.startAnimation(logoAnimation);
        facebook.startAnimation(facebookAnimation);
        twitter.startAnimation(twitterAnimation);
    }
}
