package utils

import android.content.Context
import android.widget.Toast

/** Shows the main screen's short messages. */
class ToastUtils(private val context: Context) {
    fun show(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
