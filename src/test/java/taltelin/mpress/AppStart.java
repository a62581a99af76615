package taltelin.mpress;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dalvik.system.CloseGuard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app as Android does: the manifest's launcher activity, then whatever each screen
 * starts. Every screen reached is saved to target/screens/<n>.png and its visible texts printed.
 * On a first run the splash hands over to onboarding, which is walked through with its own
 * buttons, and onboarding to the main screen. Not part of the test run: mvn test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppStart {
    /**
     * Counts the screens saved so far; it is raised before each save, so the first file is 1.png.
     */
    private int n = 0;

    @Test
    public void start() throws Exception {
        // The app's own unclosed cursors would flood the output with leak reports.
        CloseGuard.setEnabled(false);
        Context app = RuntimeEnvironment.getApplication();
        // The launch intent names the manifest's launcher activity, as a tap on the app icon
        // would.
        Activity a = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        a = open(next(a));
        // Only a first run reaches onboarding; on a later run the splash goes straight to the main
        // screen, and these steps are skipped.
        if (a instanceof Greetings) {
            // Each click moves the onboarding on, and a screen is saved after each, so every page
            // gets its own picture.
            a.findViewById(R.id.fs1Male).performClick();
            show(a);
            a.findViewById(R.id.fs2Next).performClick();
            show(a);
            a.findViewById(R.id.fs3L1).performClick();
            a = open(next(a));
        }
    }

    private Activity open(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity a = Robolectric.buildActivity(cls, intent).setup().get();
        show(a);
        return a;
    }

    /** Lets posted and delayed work run, then follows the activity the screen started. */
    private Intent next(Activity a) {
        // Three seconds of simulated clock let delayed posts, such as the splash's hand-over, run
        // without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent intent = shadowOf(a).getNextStartedActivity();
        // Fails with the screen's name here, rather than on a null intent inside open.
        if (intent == null) throw new IllegalStateException(a.getClass().getSimpleName() + " started nothing");
        return intent;
    }

    private void show(Activity a) throws Exception {
        // Glide decodes on its own threads and posts the image back; give it a moment.
        for (int i = 0; i < 20; i++) {
            // The sleep gives Glide's threads real time, and the idle runs what they posted: 20
            // rounds make about 3 s of wall time.
            Thread.sleep(150);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        View root = a.getWindow().getDecorView();
        n++;
        System.out.println("== screen " + n + ": " + a.getClass().getSimpleName() + " (target/screens/" + n + ".png)");
        // A first picture starts Glide's cross-fades; the second is taken once they have run.
        save(root, "target/screens/" + n + ".png");
        // Advances the simulated clock past the cross-fades; the second save overwrites the first
        // file at the same path.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        save(root, "target/screens/" + n + ".png");
        texts(root);
        Dialog d = ShadowDialog.getLatestDialog();
        // The latest dialog may belong to an earlier screen, so it is printed only when this
        // activity owns it.
        if (d != null && d.isShowing() && d.getOwnerActivity() == a) {
            System.out.println("  dialog:");
            texts(d.getWindow().getDecorView());
        }
    }

    private static void save(View root, String path) throws Exception {
        // A window that was never laid out has width 0; it is laid out at the size the @Config
        // qualifiers ask for.
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        }
        // Bitmap.createBitmap rejects a zero width or height, hence the layout above.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(path);
        // Creates target/screens on the first save.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void texts(View v) {
        // Only what lies on screen: the pager's neighbouring pages are laid out but off screen.
        if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) return;
        // Empty texts are skipped, so that only readable lines are printed.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0)
            System.out.println("  " + ((TextView) v).getText());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i));
    }
}
