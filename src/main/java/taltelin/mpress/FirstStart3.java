/*
 * Shows the third greeting page, with three icons looked up by ids 1 to 3 and four choices that
 * each store a type and then advance the pager. Picking fs3L1, fs3L2 or fs3L3 saves type 1, 2 or
 * 3, and fs3Miss saves 0. setType writes the type through MData and then asks the hosting
 * Greetings activity for its next page; because this is the last page, that finishes the
 * walkthrough.
 */
package taltelin.mpress;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import taltelin.mpress.classes.ComplexInfo;
import taltelin.mpress.classes.MData;

public class FirstStart3 extends Fragment {

    @BindView(R.id.fs3i1)
    ImageView fs3i1;
    @BindView(R.id.fs3i2)
    ImageView fs3i2;
    @BindView(R.id.fs3i3)
    ImageView fs3i3;
    Unbinder unbinder;
    public static FirstStart3 init(){
        return new FirstStart3();
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.first_start_3, container, false);
        // Binding must happen before setIcons, which reads the three ImageView fields filled here.
        // The Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        setIcons();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound image fields and click listeners so that none of them outlive the
        // destroyed view.
        unbinder.unbind();
    }

    public void setIcons(){
        fs3i1.setImageResource(ComplexInfo.getListIconById(getContext(), 1));
        fs3i2.setImageResource(ComplexInfo.getListIconById(getContext(), 2));
        fs3i3.setImageResource(ComplexInfo.getListIconById(getContext(), 3));
    }
    @OnClick({R.id.fs3L1, R.id.fs3L2, R.id.fs3L3, R.id.fs3Miss})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fs3L1:
                setType(1);
                break;
            case R.id.fs3L2:
                setType(2);
                break;
            case R.id.fs3L3:
                setType(3);
                break;
            case R.id.fs3Miss:
                setType(0);
                break;
        }
    }
    private void setType(int type){
        // A detached fragment has no activity, so the click is dropped: nothing is saved and the
        // pager does not move.
        if (getActivity() == null) return;
        MData.setType(getActivity(), type);
        ((Greetings)getActivity()).next();
    }

}
