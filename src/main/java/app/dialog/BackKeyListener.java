/*
 * Dialog key listener that, on release of the back key, calls setupListeners on the owning
 * fragment and reports the event as consumed. Every other key or action passes through unhandled.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
   public final BindingFullScreenDialogFragment fragment;

   public BackKeyListener(BindingFullScreenDialogFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
      BindingFullScreenDialogFragment owner = this.fragment;
      boolean handled = true;
      int action = event.getAction();
      // back key released
      if (action == 1 && keyCode == 4) {
         owner.setupListeners();
      } else {
         handled = false;
      }

      return handled;
   }
}
