/*
 * Lets an implementer write its state into the given Bundle.
 */
package app.state2;

import android.os.Bundle;

public interface StateSaver {
   void saveState(Bundle bundle);
}
