package feature;

import app.prefs.PrefsStore;
import app.queue.SongListAdapter;

/**
 * Only kind 0 is in queue mode (no header row); every other kind value returns false.
 */
final public class ToggleFlag extends SongListAdapter {
    public final int kind;
    public ToggleFlag(PrefsStore preference, boolean z, int kind) {
        super(preference, z);
        this.kind = kind;
    }
    @Override
    public final boolean isQueueMode() {
        switch (kind) {
            case 0:
                return true;
            default:
                return false;
        }
    }
}
