/*
 * Shows a list of questions whose answers fold open on tap. The adapter makes one row per entry in
 * questionTitle and reads each answer from questionText at the same index, so the two arrays must
 * line up. A click toggles the row's answer with a 300 ms fade, except on the last row, which
 * opens the feedback dialog instead. ButterKnife binds the list in onCreateView, and the binding
 * is released in onDestroyView.
 */
package taltelin.mpress;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;

import taltelin.mpress.helpers.ratedialog.PreRate;

public class Questions extends Fragment {
    @BindView(R.id.fQuestions)
    ListView fQuestions;
    /**
     * Set in onCreateView and used in onDestroyView to null the bound list.
     */
    Unbinder unbinder;

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_questions, container, false);
        // Binding must come before setAdapter, because fQuestions stays null until bind fills it.
        unbinder = ButterKnife.bind(this, view);
        fQuestions.setAdapter(new CustomAdapter(getContext()));
        fQuestions.setOnItemClickListener(new QuestionsItemClickListener(this));
        return view;
    }

    void onQuestionClick(AdapterView<?> parent, View view, int position, long id) {
            // the last item opens the feedback dialog instead of expanding an answer
            if (position == getContext().getResources().getStringArray(R.array.questionTitle).length - 1) {
                PreRate.init(getActivity(),false).setDialogText(getString(R.string.questTitle), getString(R.string.questMess)).showFeedbackDialog();
            } else {
                // The view passed in is the clicked row, so this lookup finds that row's own
                // answer text.
                TextView txt = view.findViewById(R.id.listQuestionText);
                if (txt.getVisibility() == View.VISIBLE)
                    animationHide(txt);
                else
                    animationShow(txt);
            }
    }

    @Override
    public void onStart() {
        super.onStart();
        // getActivity returns null while the fragment is detached, so the title is set only while
        // it is attached.
        if (getActivity() != null)
            getActivity().setTitle(R.string.qquestions);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the bound list once the view is gone.
        unbinder.unbind();
    }

    /**
     * Makes the view visible first so it takes part in layout, then fades alpha from 0 up to 1. At
     * interpolatedTime 1, alpha is pinned to exactly 1.
     */
    void animationShow(View v) {
        v.setVisibility(View.VISIBLE);
        Animation anim = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    v.setAlpha(1.0f);
                } else {
                    v.setAlpha(interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        anim.setDuration(300);
        v.startAnimation(anim);
    }

    /**
     * Fades alpha from 1 down to 0 and sets GONE only on the final frame, so the row keeps its
     * space during the fade. For example, at interpolatedTime 0.25 alpha is 0.75.
     */
    void animationHide(View v) {
        Animation anim = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    v.setAlpha(0.0f);
                    v.setVisibility(View.GONE);
                } else {
                    v.setAlpha(1f - interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        anim.setDuration(300);
        v.startAnimation(anim);
    }

    private class CustomAdapter extends BaseAdapter {

        private Context mContext;
        /**
         * Holds the indices 0 to n-1, one per title. Only its size is used, as the row count.
         */
        private ArrayList<Integer> questions = new ArrayList<>();

        CustomAdapter(Context context) {
            for (int i = 0; i < context.getResources().getStringArray(R.array.questionTitle).length; i++)
                questions.add(i);
            this.mContext = context;
        }

        @Override
        public int getCount() {
            return questions.size();
        }

        @Override
        public long getItemId(int position) {
            // A row's id is its position.
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // A row is inflated without a parent only when no recycled view is passed in.
            // Otherwise the recycled view is refilled.
            if (view == null) {
                LayoutInflater inflater = (LayoutInflater)
                        mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.list_question, null);
            }
            TextView text = view.findViewById(R.id.listQuestionTitle);
            // Both arrays are fetched from resources on every call. A position beyond the end of
            // questionText would throw.
            text.setText(mContext.getResources().getStringArray(R.array.questionTitle)[position]);
            text = view.findViewById(R.id.listQuestionText);
            text.setText(mContext.getResources().getStringArray(R.array.questionText)[position]);
            // A recycled row starts with its answer folded, as a new one does.
            text.setVisibility(View.GONE);
            return view;
        }

        @Override
        public Object getItem(int position) {
            // Returns null for every position. The click handler works only from the position and
            // the view.
            return null;
        }


    }

}
