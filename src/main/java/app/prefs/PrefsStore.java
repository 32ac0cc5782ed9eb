/*
 * Wraps the private "Kara_pref" SharedPreferences file with typed getters and setters for keys
 * such as column count, pause time, repeat mode, shuffle and current song. Each call fetches the
 * preferences from the context anew. Writes go through an editor ended with apply, which updates
 * the in-memory values at once and saves to disk in the background. The methods after the comment
 * block are aliases that delegate to the ones above.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsStore {
   public final Context context;

   public PrefsStore(Context context) {
      this.context = context;
   }

   /**
    * Takes the default first and the key second, the reverse of SharedPreferences.getInt.
    */
   public final int getInt2(int defaultValue, String key) {
      return this.context.getSharedPreferences("Kara_pref", 0).getInt(key, defaultValue);
   }

   public static String getString2(PrefsStore store, String key) {
      String value = store.context.getSharedPreferences("Kara_pref", 0).getString(key, "");
      return value;
   }

   public final void putInt(int value, String key) {
      SharedPreferences.Editor editor = this.context.getSharedPreferences("Kara_pref", 0).edit();
      editor.putInt(key, value);
      editor.apply();
   }

   public final int getColumn() {
      // With no saved value, the grid uses 3 columns.
      return this.getInt2(3, "Key_Column");
   }

   public final long getPauseTime() {
      return this.context.getSharedPreferences("Kara_pref", 0).getLong("Key_PauseTime", 0L);
   }

   public final int getRepeatMode() {
      // With nothing stored, the repeat mode reads as 0.
      return this.getInt2(0, "Key_Repeat_Mode");
   }

   public final boolean isShuffle() {
      return this.context.getSharedPreferences("Kara_pref", 0).getBoolean("Key_Shuffle", false);
   }

   /**
    * The Boolean is unboxed for putBoolean, so passing null throws NullPointerException.
    */
   public final void putBoolean(String key, Boolean value) {
      SharedPreferences.Editor editor = this.context.getSharedPreferences("Kara_pref", 0).edit();
      editor.putBoolean(key, value);
      editor.apply();
   }

   public final void putColumn(int value) {
      this.putInt(value, "Key_Column");
   }

   public final void putCurSong(int value) {
      this.putInt(value, "Key_CurSong");
   }

   public final void putPauseTime(long value) {
      SharedPreferences.Editor editor = this.context.getSharedPreferences("Kara_pref", 0).edit();
      editor.putLong("Key_PauseTime", value);
      editor.apply();
   }

   public final void putString(String key, String value) {
      SharedPreferences.Editor editor = this.context.getSharedPreferences("Kara_pref", 0).edit();
      editor.putString(key, value);
      editor.apply();
   }

   public final void putTimePos(int value) {
      this.putInt(value, "Key_Time_Pos");
   }

   /*
    * The names some callers use for the accessors above.
    */

   public final int getInt(int defaultValue, String key) {
      return this.getInt2(defaultValue, key);
   }

   public static String getString(PrefsStore store, String key) {
      return getString2(store, key);
   }

   public final int getColumnCount() {
      return this.getColumn();
   }

   public final void putValue(String key, Boolean value) {
      this.putBoolean(key, value);
   }

   public final void save(String key, String value) {
      this.putString(key, value);
   }
}
