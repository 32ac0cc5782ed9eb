package android.support.v4.media.session;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.databinding.MainBinding;

import com.braterio.karaoke.ui.activity.main.MainActivity;

import java.lang.ref.WeakReference;

/**
 * One Handler for several owners; a picks how messages are handled and which kind of owner b holds:
 * 2 a dialog's button clicks (b holds the dialog weakly), 6 the main activity (1001 reloads the
 * player panel's native ad), 1 nothing. a and b must always be set together.
 */
public final class w_2 extends Handler {
    // selects which kind of owner b holds and how messages are handled
    public final int a;
    public final Object b;

    /**
     * This takes the same values as the constructor at the end of the class. Only the argument
     * order differs.
     */
    public w_2(Object target, Looper looper, int kind) {
        super(looper);
        this.a = kind;
        this.b = target;
    }

    /**
     * This constructor always uses kind 2 and keeps the dialog only through a WeakReference.
     */
    public w_2(DialogInterface parent) {
        super();
        this.a = 2;
        this.b = new WeakReference<DialogInterface>(parent);
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (a) {
            case 1: {
                return;
            }
            case 2: {
                switch (msg.what) {
                    case DialogInterface.BUTTON_NEUTRAL:
                    case DialogInterface.BUTTON_NEGATIVE:
                    case DialogInterface.BUTTON_POSITIVE:
                        // The dialog is held weakly, so a pending message does not keep it alive.
                        // If it has been collected, onClick receives null.
                        final DialogInterface dialog = (DialogInterface) ((WeakReference<?>) b).get();
                        ((DialogInterface.OnClickListener) msg.obj).onClick(dialog, msg.what);
                        break;
                    case 1:
                        ((DialogInterface) msg.obj).dismiss();
                        break;
                }
                return;
            }
            case 6: {
                // The base Handler implementation does nothing, so this call only keeps the
                // superclass contract.
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1001: {
                        final MainBinding binding = ((MainActivity) b).binding;
                        binding.nativeList.loadAd();
                        break;
                    }
                }
                break;
            }
        }
    }

    public w_2(Looper looper, Object target, int kind) {
        super(looper);
        this.a = kind;
        this.b = target;
    }
}
