/*
 * Queries the device's audio library through a ContentResolver and turns the cursor rows into Song
 * objects. readSongs is the shared reader. It reads columns by fixed index, so every projection it
 * receives must hold SONG_COLUMNS' columns in that exact order. queryGenreSongs reads one genre's
 * members. getSongs and the public querySongs both go through the private querySongs, which asks
 * for newest-first order and closes the cursor afterwards. Rows with a blank path, or whose file
 * is not on disk, are dropped.
 */
package app.library;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.provider.MediaStore;

import kotlin.io.CloseableKt;

import com.braterio.karaoke.model.local.Song;

import java.io.File;
import java.util.ArrayList;


import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import music.MusicSource;

public final class SongLoader {
    /**
     * The index markers are the positions readSongs reads with getString/getLong/getInt, so
     * reordering, inserting or removing a column silently shifts every field that follows it.
     */
    public static final String[] SONG_COLUMNS = new String[]{
            /*0*/ BaseColumns._ID,
            /*1*/ MediaStore.Audio.AudioColumns.TITLE,
            /*2*/ MediaStore.Audio.AudioColumns.TRACK,
            /*3*/ MediaStore.Audio.AudioColumns.YEAR,
            /*4*/ MediaStore.Audio.AudioColumns.DURATION,
            /*5*/ MediaStore.Audio.AudioColumns.DATA,
            /*6*/ MediaStore.Audio.AudioColumns.DATE_MODIFIED,
            /*7*/ MediaStore.Audio.AudioColumns.ALBUM_ID,
            /*8*/ MediaStore.Audio.AudioColumns.ALBUM,
            /*9*/ MediaStore.Audio.AudioColumns.ARTIST_ID,
            /*10*/ MediaStore.Audio.AudioColumns.ARTIST
    };

    /**
     * Used only to obtain the ContentResolver in the private querySongs.
     */
    public final Context context;

    public SongLoader(Context app) {
        this.context = app;
    }

    /**
     * Reads the songs from a {@link Cursor}, keeping only those whose file exists, and closes the cursor.
     *
     * @param cursor The {@link Cursor} to use.
     * @return The songs read.
     */
    public static ArrayList readSongs(Cursor cursor) {
        // Stays empty when the cursor is null, for example when queryGenreSongs caught a
        // SecurityException.
        ArrayList songs = new ArrayList();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Column 5 is the file path; it feeds both the title fallback below and the
                // existence check that decides whether the song is kept.
                String path = cursor.getString(5);
                long duration = cursor.getLong(4);
                long id = cursor.getLong(0);
                long albumId = cursor.getLong(7);
                String title = cursor.getString(1);
                // A null or blank title falls back to the file's name, e.g. a path "/music/a.mp3"
                // yields the title "a.mp3".
                if (title == null || StringsKt.isBlank(title)) {
                    title = new File(path).getName();
                }
                int year = cursor.getInt(3);
                // Column 6 is DATE_MODIFIED, and it is passed as the song's dateAdded value.
                long dateAdded = cursor.getLong(6);
                String artistName = cursor.getString(10);
                if (artistName == null || StringsKt.isBlank(artistName)) {
                    // Missing artist names get the platform's unknown-artist marker, so the field
                    // is never null or blank.
                    artistName = MediaStore.UNKNOWN_STRING;
                }
                String albumName = cursor.getString(8);
                long artistId = cursor.getLong(9);
                int track = cursor.getInt(2);

                // Every song read here is tagged MusicSource.Local.
                Song song = new Song(null, id, title, path, duration, albumId, artistId, albumName, artistName, MusicSource.Local, null, dateAdded, year, track, false);
                String songPath = song.getPath();
                // Only rows with a non-blank path whose file currently exists are added, so
                // library entries for deleted files are skipped.
                if (songPath != null && !StringsKt.isBlank(songPath)) {
                    String path2 = song.getPath();
                    Intrinsics.checkNotNull(path2);
                    if (new File(path2).exists()) {
                        songs.add(song);
                    }
                }
            }
            cursor.close();
        }
        return songs;
    }

    public static ArrayList<Song> queryGenreSongs(long genreId, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Cursor cursor;
        try {
            // The selection keeps only rows flagged as music with a non-empty title, on the
            // external volume's member list for this genre.
            cursor = context.getContentResolver().query(MediaStore.Audio.Genres.Members.getContentUri("external", genreId), SONG_COLUMNS, "is_music=1 AND title != ''", null, null);
        } catch (SecurityException e) {
            // A denied storage permission gives a null cursor, which readSongs turns into an empty
            // list instead of an exception.
            cursor = null;
        }
        return readSongs(cursor);
    }

    public static Uri mediaContentUri() {
        // Both branches return the audio media URI of the external volume, checked non-null.
        if (Build.VERSION.SDK_INT >= 29) {
            Uri contentUri = MediaStore.Audio.Media.getContentUri("external");
            Intrinsics.checkNotNullExpressionValue(contentUri, "{\n            MediaStore\u2026L\n            )\n        }");
            return contentUri;
        } else {
            Uri contentUri2 = MediaStore.Audio.Media.getContentUri("external");
            Intrinsics.checkNotNullExpressionValue(contentUri2, "{\n            MediaStore\u2026Uri(\"external\")\n        }");
            return contentUri2;
        }
    }

    /**
     * The columns readSongs reads, in its order.
     */
    public static String[] baseProjection() {
        return SONG_COLUMNS;
    }

    /**
     * The audio library's songs that match the selection, read with the projection (which
     * readSongs reads by index, so it holds baseProjection's columns in their order).
     */
    public final ArrayList<Song> getSongs(String[] projection, String selection, String[] selectionValues) {
        // Reads from the external audio media URI; selection and selectionValues go to the
        // resolver unchanged.
        return querySongs(mediaContentUri(), projection, selection, selectionValues);
    }

    public final ArrayList<Song> querySongs(Uri contentUri, String selection, String[] selectionValues) {
        // Uses the full SONG_COLUMNS projection, which always matches readSongs' indexes.
        return querySongs(contentUri, SONG_COLUMNS, selection, selectionValues);
    }

    private ArrayList<Song> querySongs(Uri contentUri, String[] songColumnsAll, String selection, String[] selectionValues) {
        ArrayList songs = new ArrayList();
        Cursor cursor = null;
        ContentResolver contentResolver = this.context.getContentResolver();
        Intrinsics.checkNotNullExpressionValue(contentResolver, "context.contentResolver");
        // On API 29+ the sort is passed as Bundle query arguments: DATE_ADDED with direction 1,
        // which is descending. Older versions get the sort-order string "date_modified DESC"
        // instead.
        if (Build.VERSION.SDK_INT >= 29) {
            Bundle queryArgs = new Bundle();
            queryArgs.putStringArray("android:query-arg-sort-columns", new String[]{MediaStore.Audio.AudioColumns.DATE_ADDED});
            queryArgs.putInt("android:query-arg-sort-direction", 1);
            queryArgs.putString("android:query-arg-sql-selection", selection);
            queryArgs.putStringArray("android:query-arg-sql-selection-args", selectionValues);
            cursor = contentResolver.query(contentUri, songColumnsAll, queryArgs, null);
        } else {
            StringBuilder queryStringBuilder = new StringBuilder();
            queryStringBuilder.append(MediaStore.Audio.AudioColumns.DATE_MODIFIED);
            queryStringBuilder.append(" ");
            queryStringBuilder.append("DESC");
            String sortOrder = queryStringBuilder.toString();
            cursor = contentResolver.query(contentUri, songColumnsAll, selection, selectionValues, sortOrder);
        }

        // readSongs closes the cursor itself; closeFinally still runs on success, and on failure
        // it runs before the exception is rethrown.
        try {
            ArrayList result = readSongs(cursor);
            // Results are copied into a separate list, which is what the caller receives.
            if (!result.isEmpty()) {
                songs.addAll(result);
            }
        } catch (Throwable e) {
            CloseableKt.closeFinally(cursor, e);
            throw e;
        }
        CloseableKt.closeFinally(cursor, null);
        return songs;
    }
}
