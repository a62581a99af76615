package taltelin.mpress;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import taltelin.mpress.classes.MParameters;

/**
 * First onboarding page: the user's sex, stored before the third page draws its sex-dependent
 * icons.
 */
public class FirstStart1 extends Fragment {
    public static FirstStart1 init() {
        return new FirstStart1();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.first_start_1, container, false);
        rootView.findViewById(R.id.fs1Male).setOnClickListener(v -> setSex(true));
        rootView.findViewById(R.id.fs1Female).setOnClickListener(v -> setSex(false));
        return rootView;
    }

    private void setSex(boolean male) {
        if (getActivity() == null) return;
        MParameters.setSex(getActivity(), male);
        ((Greetings) getActivity()).next();
    }
}
