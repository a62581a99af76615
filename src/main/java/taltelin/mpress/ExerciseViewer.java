package taltelin.mpress;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ui.PlayerView;

import taltelin.mpress.classes.ComplexInfo;
import taltelin.mpress.classes.MActivity;
import taltelin.mpress.classes.VideoPlayer;
import taltelin.mpress.classes.mAData;

/**
 * One page of SwipeViewOfExercises: an exercise's name, difficulty, description and its video or
 * photo.
 */
public class ExerciseViewer extends Fragment {
    private static final String EXERCISE_ID = "exercise_id";
    VideoPlayer videoPlayer;

    public static Fragment init(int exerciseId) {
        ExerciseViewer fragment = new ExerciseViewer();
        Bundle args = new Bundle();
        args.putInt(EXERCISE_ID, exerciseId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.exercise_viewer, container, false);
        MActivity activity = new MActivity(requireContext(), requireArguments().getInt(EXERCISE_ID));
        ((TextView) view.findViewById(R.id.evName)).setText(activity.name);
        ((TextView) view.findViewById(R.id.evDescr)).setText(activity.descr);
        ((ImageView) view.findViewById(R.id.evHard)).setImageResource(ComplexInfo.getHardById(activity.hard));
        view.findViewById(R.id.evSides).setVisibility(activity.mtype == 2 ? View.VISIBLE : View.GONE);
        PlayerView playerView = view.findViewById(R.id.evVideo);
        ImageView photo = view.findViewById(R.id.evPhoto);
        boolean isVideo = activity.videoType == mAData.VideoType.video;
        playerView.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        photo.setVisibility(isVideo ? View.GONE : View.VISIBLE);
        if (isVideo) {
            videoPlayer = new VideoPlayer(playerView, requireActivity());
            videoPlayer.showVideo(activity.photos);
        } else Glide.with(this).load(activity.photos).into(photo);
        return view;
    }

    @Override
    public void onDestroyView() {
        if (videoPlayer != null) {
            videoPlayer.releasePlayer();
            videoPlayer = null;
        }
        super.onDestroyView();
    }
}
