/*
 * Runnable that scrolls a KaraSongLyricView vertically when run, either to the view's
 * targetScrollY or back to the top, chosen by the number given at construction.
 */
package app.lyrics.ui;

import com.braterio.karaoke.ui.widget.karaoke.lyric.KaraSongLyricView;

import kotlin.jvm.internal.Intrinsics;

public final class LyricScrollTask implements Runnable {
    public final int number;
    public final KaraSongLyricView lyricView;

    public LyricScrollTask(KaraSongLyricView lyricView, int number) {
        this.number = number;
        this.lyricView = lyricView;
    }

    // 0 scrolls to the target line, any other value back to the top
    @Override
    public final void run() {
        int i = this.number;
        KaraSongLyricView view = this.lyricView;
        if (i != 0) {
            int classInit = KaraSongLyricView.classInit;
            Intrinsics.checkNotNullParameter(view, "this$0");
            view.smoothScrollTo(0, 0);
        } else {
            int classInit = KaraSongLyricView.classInit;
            Intrinsics.checkNotNullParameter(view, "this$0");
            // targetScrollY is read when run executes, not when the task is created, so a value
            // updated after posting is still used.
            view.smoothScrollTo(0, view.targetScrollY);
        }
    }
}
