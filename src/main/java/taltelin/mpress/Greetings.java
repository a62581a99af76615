/*
 * Runs the first-start walkthrough: a full-screen ViewPager of three fragments, with a dot
 * indicator kept in step with the selected page. Pages call next to move on. Moving past the last
 * page, pressing back or any other finish starts MainActivity before this activity closes. The
 * second page's photo is chosen through a bottom dialog offering camera, gallery and, when a photo
 * exists, delete, and missing permissions are requested first. Results arrive in onActivityResult:
 * a gallery pick is copied into PhotoClass's temp file, and in both cases PhotoClass's path is
 * handed to the second page.
 */
package taltelin.mpress;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rd.PageIndicatorView;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import taltelin.mpress.classes.LocaleHelper;
import taltelin.mpress.db.PDBHelper;
import taltelin.mpress.helpers.PhotoClass;

public class Greetings extends AppCompatActivity {
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.pageIndicatorView)
    PageIndicatorView pageIndicatorView;
    /**
     * Carries camera and gallery state across the dialog, the permission round trip and
     * onActivityResult. It is created in onCreate and saved in onSaveInstanceState.
     */
    PhotoClass makePhoto;
    /**
     * Page count for both the adapter and the indicator. getItem maps 0 and 1 to the first two
     * fragments and any other position to the third, so this must stay 3 unless getItem changes
     * too.
     */
    int numSliders = 3;
    /**
     * Mirrors the selected page; it is set by the goals branch and by onPageSelected.
     */
    int activeSlider = 0;
    private static final String goals = "goals";
    private static final int GET_CAMERA_CODE = 11;
    private static final int INTENT_REQUEST_GET_IMAGES = 12;
    private static final int REQUEST_READSTORAGE_ACCESS_PERMISSION = 10071;
    private static final int REQUEST_CAMERA_ACCESS_PERMISSION = 10072;

    public Greetings() {
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context through LocaleHelper before anything is attached, so resources
        // are resolved from the context it returns.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    public static void Start(Activity activity) {
        activity.startActivity(new Intent(activity, Greetings.class));
        activity.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new);
    }

    public static void StartNoAnimation(Activity activity) {
        activity.startActivity(new Intent(activity, Greetings.class));
    }

    /**
     * Opens the walkthrough directly on the second page by adding the goals extra. onCreate checks
     * only that the extra is present, not its value.
     */
    public static void Goals(Activity activity) {
        Intent intent = new Intent(activity, Greetings.class);
        intent.putExtra(goals, true);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new);
    }

    /**
     * Returns true only on the first call: the missing key defaults to true, and that first true
     * result writes false, so every later call returns false.
     */
    public static boolean needShowGreetings(Activity a) {
        boolean res = a.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getBoolean("needShowGreetings", true);
        if (res)
            a.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putBoolean("needShowGreetings", false).apply();
        return res;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_greetings);
        // Binding must come before the indicator and pager calls below, which use the fields it
        // fills.
        ButterKnife.bind(Greetings.this);
        if (getSupportActionBar() != null) getSupportActionBar().hide();
        pageIndicatorView.setCount(numSliders);
        pageIndicatorView.setSelection(0);
        PDBHelper.update(this);
        makePhoto = new PhotoClass(this);
        // Restores what saveState wrote in onSaveInstanceState, so PhotoClass's state outlives an
        // activity recreation.
        makePhoto.restoreState(savedInstanceState);
        // greetData must exist before onActivityResult or the photo dialog calls setAgPhoto. A new
        // adapter is built on every onCreate.
        greetData = new GreetData(getSupportFragmentManager());
        pager.setAdapter(greetData);
        if (getIntent().hasExtra(goals)){
            pageIndicatorView.setSelection(1);
            // The indicator and activeSlider are set alongside the pager so that all three agree
            // on page 1 from the start.
            pager.setCurrentItem(1);
            activeSlider = 1;
        }
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                activeSlider = position;
                pageIndicatorView.setSelection(activeSlider);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        makePhoto.saveState(outState);
    }
    @Override
    public void finish() {
        // Every exit, including back and moving past the last page, launches MainActivity with its
        // animation before this activity closes.
        MainActivity.StartAnimate(Greetings.this);
        super.finish();
    }
    @Override
    public void onBackPressed() {
        // Back never steps to an earlier page; it goes straight to finish and so to MainActivity.
        finish();
    }
    public void next(){
        // Example: from page 1, next is 2 and the pager moves. From page 2, next is 3, which is
        // not below numSliders 3, so the walkthrough finishes.
        int next = pager.getCurrentItem() + 1;
        if (next < numSliders) {
            pager.setCurrentItem(next);
        } else finish();
    }


    public GreetData greetData;

    /**
     * Serves three fragments that are built once along with the adapter; getItem returns the same
     * instance for a given position every time.
     */
    public class GreetData extends FragmentStatePagerAdapter {

        Fragment page1Fragment = FirstStart1.init();
        Fragment page2Fragment = FirstStart2.init();
        Fragment page3Fragment = FirstStart3.init();
        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged,
            // so all pages are rebuilt.
            return POSITION_NONE;
        }

        GreetData(FragmentManager fm) {
            super(fm);
         }


        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Position 0 is FirstStart1 and position 1 is FirstStart2, the page that setAgPhoto
            // casts to; any other position gives FirstStart3.
            if (position == 0)
                return page1Fragment;
            else if (position == 1)
                return page2Fragment;
            return page3Fragment;
        }

        @Override
        public int getCount() { return numSliders; }

        /**
         * Assumes page 2's fragment is FirstStart2; an empty string clears the photo. The pager's
         * own page is used, which after a recreation is the restored fragment.
         */
        public void setAgPhoto(String path) {
            ((FirstStart2) instantiateItem(pager, 1)).setAgPhoto(path);
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode != RESULT_OK) return;
        if (requestCode == GET_CAMERA_CODE) {
            // For the camera no copy is made; PhotoClass's current path is handed straight to the
            // second page.
            greetData.setAgPhoto(makePhoto.pathPH);
        } else if (requestCode == INTENT_REQUEST_GET_IMAGES) {
            if (intent == null) return;
            if (intent.getData() == null) return;
            // The picked content is streamed into PhotoClass's temp file and then shown from its
            // path. try-with-resources closes both streams, and any failure, including failing to
            // open the output file, shows an error toast instead.
            try (InputStream iStream = getContentResolver().openInputStream(intent.getData());
                 OutputStream output = new FileOutputStream(makePhoto.mFileTemp)) {
                if (iStream != null) {
                    PhotoClass.copyStream(iStream, output);
                }
                greetData.setAgPhoto(makePhoto.pathPH);
            } catch (Exception e) {
                taltelin.mpress.helpers.Utils.toast(this, getString(R.string.addunit_dphoto_errorsd));
            }
        }
    }



    /**
     * An empty ph means there is no photo yet: the delete button is hidden and the default title
     * is kept. A non-empty ph switches the title and wires up delete.
     */
    public void addPhoto(final String ph) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_photo_add);
        dialog.findViewById(R.id.dpaCancel).setOnClickListener(new GreetingsPhotoCancelClickListener(dialog));
        if (!ph.equals(""))
            ((TextView) dialog.findViewById(R.id.dpaTitle)).setText(R.string.dntitle2);
        else
            dialog.findViewById(R.id.dpaDelete).setVisibility(View.GONE);

        if (!ph.equals("")) {
            dialog.findViewById(R.id.dpaDelete).setOnClickListener(new GreetingsPhotoDeleteClickListener(this, dialog));
        }

        dialog.findViewById(R.id.dpaCamera).setOnClickListener(new GreetingsPhotoCameraClickListener(this, dialog));

        dialog.findViewById(R.id.dpaGallery).setOnClickListener(new GreetingsPhotoGalleryClickListener(this, dialog));

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogSlideBottom;
            dialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    static void onPhotoCancelClick(Dialog dialog, View v) {
        dialog.dismiss();
    }

    void onPhotoDeleteClick(Dialog dialog, View v) {
        greetData.setAgPhoto("");
        dialog.dismiss();
    }

    void onPhotoCameraClick(Dialog dialog, View v) {
                // If any of the three permissions is missing, all three are requested together,
                // and the camera then starts from onRequestPermissionsResult. The dialog is
                // dismissed in every case except a failed file URI.
                if (ContextCompat.checkSelfPermission(Greetings.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(Greetings.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(Greetings.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(Greetings.this, new String[]{Manifest.permission.CAMERA,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE},
                            REQUEST_CAMERA_ACCESS_PERMISSION);
                } else {
                    makePhoto.generateFileUri();
                    // A null URI means no file could be prepared. The method returns before
                    // dismiss, so the dialog stays open after the toast.
                    if (makePhoto.fileURI == null) {
                        Toast.makeText(Greetings.this, R.string.addunit_dphoto_errorsd, Toast.LENGTH_LONG).show();
                        return;
                    }
                    makePhoto.getCamera();
                }
                dialog.dismiss();
    }

    void onPhotoGalleryClick(Dialog dialog, View v) {
                // Missing either storage permission triggers a request, and the gallery then opens
                // from onRequestPermissionsResult once the permission is granted.
                if (ContextCompat.checkSelfPermission(Greetings.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(Greetings.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(Greetings.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,},
                            REQUEST_READSTORAGE_ACCESS_PERMISSION);
                } else {
                    makePhoto.selectFotoFromGallery();
                }
                dialog.dismiss();
    }



    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_READSTORAGE_ACCESS_PERMISSION:
                // grantResults follows the requested order, so index 0 is READ_EXTERNAL_STORAGE
                // here and CAMERA in the case below. An empty array, as after an interrupted
                // request, counts as denied.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    makePhoto.selectFotoFromGallery();
                else
                    taltelin.mpress.helpers.Utils.toast(this, getString(R.string.agphotonopermissions));
                break;
            case REQUEST_CAMERA_ACCESS_PERMISSION:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    makePhoto.generateFileUri();
                    if (makePhoto.fileURI == null) {
                        Toast.makeText(this, R.string.addunit_dphoto_errorsd, Toast.LENGTH_LONG).show();
                        return;
                    }
                    makePhoto.getCamera();
                } else {
                    taltelin.mpress.helpers.Utils.toast(this, getString(R.string.agphotonopermissions));
                }
                break;
            default:
                break;
        }
    }
}
