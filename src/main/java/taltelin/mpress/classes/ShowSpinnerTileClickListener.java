package taltelin.mpress.classes;

import android.app.Activity;
import android.view.View;

/* compiled from: lambda */
public final /* synthetic */ class ShowSpinnerTileClickListener implements View.OnClickListener {
    /**
     * Both strings and the int are fixed when the listener is built.
     */
    private final /* synthetic */ Activity f$0;
    private final /* synthetic */ String f$1;
    private final /* synthetic */ int f$2;
    private final /* synthetic */ String f$3;

    public /* synthetic */ ShowSpinnerTileClickListener(Activity activity, String str, int i, String str2) {
        this.f$0 = activity;
        this.f$1 = str;
        this.f$2 = i;
        this.f$3 = str2;
    }

    @Override
    public final void onClick(View view) {
        // The two String slots share a type; keep their order aligned with the target.
        ShowSpinner._lambda$show$0(this.f$0, this.f$1, this.f$2, this.f$3, view);
    }
}
