/*
 * Turns a navigation Bundle into typed arguments for the genre detail screen, stored in a map
 * keyed by argument name. fromBundle accepts the bundle only when both genreId and genreName are
 * present and the name is non-null, and throws IllegalArgumentException otherwise. The getters
 * read the values back from the map, and equals, hashCode and toString are all built on those
 * getters.
 */
package app.genre;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class GenreDetailFragmentArgs implements NavArgs {
  /**
   * Values are stored boxed, so on an instance whose map lacks genreId, getGenreId fails while
   * unboxing with NullPointerException.
   */
  public final HashMap values = new HashMap();

  @SuppressWarnings("unchecked")
  public static GenreDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    GenreDetailFragmentArgs returnValue = new GenreDetailFragmentArgs();
    // Set before any read so that values the bundle unparcels resolve against this app's classes.
    bundle.setClassLoader(GenreDetailFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("genreId")) {
      long genreId;
      genreId = bundle.getLong("genreId");
      returnValue.values.put("genreId", genreId);
    } else {
      throw new IllegalArgumentException("Required argument \"genreId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("genreName")) {
      String genreName;
      genreName = bundle.getString("genreName");
      // A key that is present but holds null is rejected as firmly as a missing key.
      if (genreName == null) {
        throw new IllegalArgumentException("Argument \"genreName\" is marked as non-null but was passed a null value.");
      }
      returnValue.values.put("genreName", genreName);
    } else {
      throw new IllegalArgumentException("Required argument \"genreName\" is missing and does not have an android:defaultValue");
    }
    return returnValue;
  }

  @SuppressWarnings("unchecked")
  public long getGenreId() {
    return (long) values.get("genreId");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getGenreName() {
    return (String) values.get("genreName");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    GenreDetailFragmentArgs that = (GenreDetailFragmentArgs) object;
    // Key presence is compared first, so two instances differ when only one of them holds an
    // argument.
    if (values.containsKey("genreId") != that.values.containsKey("genreId")) {
      return false;
    }
    if (getGenreId() != that.getGenreId()) {
      return false;
    }
    if (values.containsKey("genreName") != that.values.containsKey("genreName")) {
      return false;
    }
    if (getGenreName() != null ? !getGenreName().equals(that.getGenreName()) : that.getGenreName() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // The 64-bit id is folded into 32 bits by XOR of its halves: id 0x100000002 gives 1 ^ 2 = 3,
    // so result becomes 31 + 3 = 34.
    result = 31 * result + (int)(getGenreId() ^ (getGenreId() >>> 32));
    result = 31 * result + (getGenreName() != null ? getGenreName().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "GenreDetailFragmentArgs{"
        + "genreId=" + getGenreId()
        + ", genreName=" + getGenreName()
        + "}";
  }
}
