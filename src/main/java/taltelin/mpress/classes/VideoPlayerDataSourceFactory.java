package taltelin.mpress.classes;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;

/* compiled from: lambda */
public final /* synthetic */ class VideoPlayerDataSourceFactory implements DataSource.Factory {
    /**
     * The same data source instance is captured once and reused.
     */
    private final /* synthetic */ RawResourceDataSource f$0;

    public /* synthetic */ VideoPlayerDataSourceFactory(RawResourceDataSource rawResourceDataSource) {
        this.f$0 = rawResourceDataSource;
    }

    @Override
    public final DataSource createDataSource() {
        // Every call returns what the target gives for the captured source, so repeated calls do
        // not build a new source here.
        return VideoPlayer._lambda$showVideo$0(this.f$0);
    }
}
