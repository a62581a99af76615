/*
 * Plays raw-resource videos on a looping ExoPlayer bound to a PlayerView. The constructor creates
 * the player and attaches it to the view. showVideo opens the raw resource to get its URI, builds
 * a looping extractor source through VideoPlayerDataSourceFactory, starts playback and records the
 * resource id. pause and play only toggle playWhenReady. releasePlayer frees the player, and after
 * that pause and play do nothing.
 */
package taltelin.mpress.classes;

import android.app.Activity;

import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;

import taltelin.mpress.R;

public class VideoPlayer {
    Activity activity;
    SimpleExoPlayer player;
    PlayerView videoPlayer;
    private boolean isPlaying = false;
    /**
     * Kept as an Integer and compared with equals in showVideo; -1 means nothing has played yet.
     */
    private Integer playingRezID = -1;

    public VideoPlayer(PlayerView videoPlayer, Activity activity) {
        this.activity = activity;
        this.videoPlayer = videoPlayer;
        player = ExoPlayerFactory.newSimpleInstance(activity, new DefaultTrackSelector());
        this.videoPlayer.setPlayer(player);
    }

    /**
     * Clearing isPlaying stops play from acting, and nulling player makes pause and play skip.
     */
    public void releasePlayer() {
        if (player != null) {
            isPlaying = false;
            player.stop();
            player.release();
            player = null;
        }
    }

    public void playStartVideo(){
        showVideo(R.raw.vdstart);
    }

    @SuppressWarnings("rawtypes")
    public void showVideo(Integer videoID) {
        // Asking for the clip that is already playing returns early, so repeated calls do not
        // restart it from the beginning.
        if (isPlaying && playingRezID.equals(videoID)) return;
        final RawResourceDataSource rawResourceDataSource = new RawResourceDataSource(activity);
        DataSpec dataSpec = new DataSpec(RawResourceDataSource.buildRawResourceUri(videoID));
        try {
            // Opening the source resolves the raw-resource URI that getUri returns below.
            rawResourceDataSource.open(dataSpec);

            DataSource.Factory factory = new VideoPlayerDataSourceFactory(rawResourceDataSource);
            ExtractorMediaSource audioSource = new ExtractorMediaSource.Factory(factory).createMediaSource(rawResourceDataSource.getUri());

            LoopingMediaSource loopingMediaSource = new LoopingMediaSource(audioSource);

            player.prepare(loopingMediaSource);
            player.setPlayWhenReady(true);
            isPlaying = true;
            playingRezID = videoID;
        } catch (RawResourceDataSource.RawResourceDataSourceException rawException) {
            rawException.printStackTrace();
        } finally {
            try {
                rawResourceDataSource.close();
            } catch (RawResourceDataSource.RawResourceDataSourceException r) {
                r.printStackTrace();
            }
        }
    }

    /**
     * Returns its argument unchanged.
     */
    static DataSource provideDataSource(RawResourceDataSource rawResourceDataSource) {
        return rawResourceDataSource;
    }

    public void pause(){
        if (player != null) {
            player.setPlayWhenReady(false);
            player.getPlaybackState();
        }
    }

    public void play(){
        // Resumes only after showVideo has started a clip, so play before any video does nothing.
        if (player != null && isPlaying) {
            player.setPlayWhenReady(true);
            player.getPlaybackState();
        }
    }

}
