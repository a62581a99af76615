/*
 * Supplies data sources to ExoPlayer by delegating to VideoPlayer.provideDataSource, always with
 * the one RawResourceDataSource passed to the constructor.
 */
package taltelin.mpress.classes;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;

public final class VideoPlayerDataSourceFactory implements DataSource.Factory {
    private final RawResourceDataSource dataSource;

    public VideoPlayerDataSourceFactory(RawResourceDataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public final DataSource createDataSource() {
        // Each call hands over the same captured RawResourceDataSource; this factory keeps no
        // per-call state.
        return VideoPlayer.provideDataSource(this.dataSource);
    }
}
