/*
 * Splash screen that loads two images with a cross-fade and, two seconds after becoming visible,
 * opens either the greetings screen or the main screen and closes itself. onStart posts the shared
 * Launcher on mHandler and onStop removes it. Leaving early therefore cancels the pending launch,
 * and coming back restarts the full two-second wait.
 */
package taltelin.mpress;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

public class SplashFragment extends AppCompatActivity {
    @BindView(R.id.splash_butt)
    ImageView splashButt;
    @BindView(R.id.splashText)
    TextView splashText;
    @BindView(R.id.splashIcon)
    ImageView splashIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_fragment);
        ButterKnife.bind(this);
    }

    /**
     * The same Launcher instance is both posted and removed, so removeCallbacks in onStop matches
     * the pending post.
     */
    private final Handler mHandler = new Handler();
    private final Launcher mLauncher = new Launcher();

    @Override
    protected void onStart() {
        super.onStart();
        DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();
        Glide.with(this)
                .load(R.drawable.splash_image)
                .transition(DrawableTransitionOptions.withCrossFade(factory))
                .into(splashButt);
        Glide.with(this)
                .load(R.drawable.splash_icon)
                .transition(DrawableTransitionOptions.withCrossFade(factory))
                .into(splashIcon);
        mHandler.postDelayed(mLauncher, 2000);
    }

    @Override
    protected void onStop() {
        mHandler.removeCallbacks(mLauncher);
        super.onStop();
    }

    private void launch() {
        // Does nothing if the activity is already finishing, so the next screen is not opened from
        // a closing splash.
        if (isFinishing()) {
            return;
        }
        if (Greetings.needShowGreetings(this)) {
            Greetings.StartNoAnimation(this);
        } else {
            MainActivity.Start(this);
        }
        // The fade is set right after the next screen starts and before finish, so it applies to
        // this switch.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }

    private class Launcher implements Runnable {
        @Override
        public void run() {
            launch();
        }
    }
}
