package taltelin.mpress;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;

import java.io.File;

import taltelin.mpress.classes.DialogL;
import taltelin.mpress.classes.DialogW;
import taltelin.mpress.classes.MData;
import taltelin.mpress.classes.MParameters;
import taltelin.mpress.helpers.Converter;

/**
 * Second onboarding page: goal weight, waist and hips, a goal photo and the units. The goals are
 * kept when Next is pressed; units and photo are stored at once.
 */
public class FirstStart2 extends Fragment {
    TextView fs2Weight, fs2Waist, fs2Hips;
    View fs2U1, fs2U2;
    ImageView fs2Photo;
    Unbinder unbinder;
    MData mData;

    public static FirstStart2 init() {
        return new FirstStart2();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.first_start_2, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        mData = new MData(getContext());
        fs2Weight = rootView.findViewById(R.id.fs2Weight);
        fs2Waist = rootView.findViewById(R.id.fs2Waist);
        fs2Hips = rootView.findViewById(R.id.fs2Hips);
        fs2U1 = rootView.findViewById(R.id.fs2U1);
        fs2U2 = rootView.findViewById(R.id.fs2U2);
        fs2Photo = rootView.findViewById(R.id.fs2Photo);
        rootView.findViewById(R.id.fs2WeightL).setOnClickListener(new FirstStart2WeightClickListener(this));
        rootView.findViewById(R.id.fs2WaistL).setOnClickListener(new FirstStart2WaistClickListener(this));
        rootView.findViewById(R.id.fs2HipsL).setOnClickListener(new FirstStart2HipsClickListener(this));
        fs2Photo.setOnLongClickListener(new FirstStart2PhotoLongClickListener(this));
        rootView.findViewById(R.id.fs2Next).setOnClickListener(new FirstStart2NextClickListener(this));
        rootView.findViewById(R.id.fs2Skip).setOnClickListener(new FirstStart2SkipClickListener(this));
        rootView.findViewById(R.id.fs2SkipTop).setOnClickListener(FirstStart2SkipStaticClickListener.INSTANCE);
        showValues();
        showPhoto();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        fs2Photo = null;
    }

    private void showValues() {
        Converter converter = new Converter(getContext(), mData.unit);
        // The chosen units are drawn solid, the other faded.
        fs2U1.setAlpha(mData.unit ? 1f : 0.4f);
        fs2U2.setAlpha(mData.unit ? 0.4f : 1f);
        // Zero means no goal yet, shown as "?" as on the main view.
        fs2Weight.setText(mData.wishWeight > 0 ? converter.getValWe(mData.wishWeight, true) : "?");
        fs2Waist.setText(mData.wishWaist > 0 ? converter.getValLen((int) mData.wishWaist, true) : "?");
        fs2Hips.setText(mData.wishHips > 0 ? converter.getValLen((int) mData.wishHips, true) : "?");
    }

    private void showPhoto() {
        if (fs2Photo == null) return;
        if (mData.wishPhoto.equals("")) fs2Photo.setImageResource(R.drawable.main_goal_women);
        else Glide.with(this).load(new File(mData.wishPhoto)).into(fs2Photo);
    }

    /**
     * Called by Greetings with the taken or picked photo, or "" to clear it; works before the view
     * exists as long as the page is attached.
     */
    public void setAgPhoto(String path) {
        if (mData == null && getContext() != null) mData = new MData(getContext());
        if (mData == null) return;
        mData.wishPhoto = path;
        mData.setWishPhoto();
        showPhoto();
    }

    void onWeightClick(View v) {
        new DialogW(getContext(), mData.unit, mData.wishWeight, new FirstStart2WeightResultListener(this), getString(R.string.am_weight));
    }

    void onWeightSelected(float weight) {
        mData.wishWeight = weight;
        showValues();
    }

    void onWaistClick(View v) {
        new DialogL(getContext(), mData.unit, (int) mData.wishWaist, new FirstStart2WaistResultListener(this), 1, getString(R.string.am_talia));
    }

    void onWaistSelected(int size) {
        mData.wishWaist = size;
        showValues();
    }

    void onHipsClick(View v) {
        new DialogL(getContext(), mData.unit, (int) mData.wishHips, new FirstStart2HipsResultListener(this), 2, getString(R.string.am_bedra));
    }

    void onHipsSelected(int size) {
        mData.wishHips = size;
        showValues();
    }

    public void onViewClicked(View view) {
        mData.unit = view.getId() == R.id.fs2U1;
        MParameters.setUnit(getContext(), mData.unit);
        showValues();
    }

    boolean onPhotoLongClick(View v) {
        if (getActivity() != null) ((Greetings) getActivity()).addPhoto(mData.wishPhoto);
        return true;
    }

    void onNextClick(View v) {
        mData.setWishWeigh();
        mData.setWishWaist();
        mData.setWishHips();
        if (getActivity() != null) ((Greetings) getActivity()).next();
    }

    void onSkipClick(View v) {
        if (getActivity() != null) ((Greetings) getActivity()).next();
    }

    static void onSkipStatic(View v) {
        ((Greetings) v.getContext()).next();
    }
}
