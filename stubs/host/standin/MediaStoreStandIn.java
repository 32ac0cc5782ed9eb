// Stand-in for the device's media store (the ContentProvider of authority "media") in tests: audio
// rows with their album, artist and genre ids, genres and their members, albums, artists and album
// art, kept in an in-memory SQLite database; audio rows point at real files.
package standin;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.MediaStore.Audio.AudioColumns;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.URLConnection;
import java.util.Arrays;
import java.util.List;

/**
 * Answers queries (projection, selection with args, sort order; the Bundle form through
 * ContentProvider's own mapping), inserts, updates, deletes and openFile on:
 * <pre>
 * content://media/VOLUME/audio/media[/ID]          audio rows (pending rows only by id)
 * content://media/VOLUME/audio/genres[/ID]         genres: _id, name
 * content://media/VOLUME/audio/genres/ID/members   audio rows of the genre (read only)
 * content://media/VOLUME/audio/albums[/ID]         albums, derived from the audio rows (read only)
 * content://media/VOLUME/audio/artists[/ID]        artists, derived from the audio rows (read only)
 * content://media/VOLUME/audio/albumart[/ALBUM_ID] album art: album_id, _data; openFile reads it
 * </pre>
 * All volumes share one store. An audio insert without DATA puts the file at
 * RELATIVE_PATH/DISPLAY_NAME under the external storage directory; album, artist and genre names
 * get ids as the real store gives them (one id per name). Deleting audio rows deletes their files.
 */
public final class MediaStoreStandIn extends ContentProvider {
    private static final int AUDIO = 1;
    private static final int AUDIO_ID = 2;
    private static final int GENRES = 3;
    private static final int GENRE_ID = 4;
    private static final int MEMBERS = 5;
    private static final int ALBUMS = 6;
    private static final int ALBUM_ID = 7;
    private static final int ARTISTS = 8;
    private static final int ARTIST_ID = 9;
    private static final int ALBUM_ART = 10;
    private static final int ALBUM_ART_ID = 11;

    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI(MediaStore.AUTHORITY, "*/audio/media", AUDIO);
        MATCHER.addURI(MediaStore.AUTHORITY, "*/audio/media/#", AUDIO_ID);
        MATCHER.addURI(MediaStore.AUTHORITY, "*/audio/genres", GENRES);
        MATCHER.addURI(MediaStore.AUTHORITY, "*/audio/genres/#", GENRE_ID);
        MATCHER.addURI(MediaStore.AUTHORITY, "*/audio/genres/#/members", MEMBERS);
        MATCHER.addURI(MediaStore.AUTHORITY, "*/audio/albums", ALBUMS);
        MATCHER.addURI(MediaStore.AUTHORITY, "*/audio/albums/#", ALBUM_ID);
        MATCHER.addURI(MediaStore.AUTHORITY, "*/audio/artists", ARTISTS);
        MATCHER.addURI(MediaStore.AUTHORITY, "*/audio/artists/#", ARTIST_ID);
        MATCHER.addURI(MediaStore.AUTHORITY, "*/audio/albumart", ALBUM_ART);
        MATCHER.addURI(MediaStore.AUTHORITY, "*/audio/albumart/#", ALBUM_ART_ID);
    }

    private SQLiteDatabase db;

    /** Creates the stand-in and registers it for authority "media" in the running test. */
    public static MediaStoreStandIn register() {
        return Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
    }

    /** Inserts an audio row for a real file through the content resolver; returns its Uri. */
    public static Uri insertSong(Context context, File file, String title, String artist, String album,
                                 String genre, long durationMs) {
        ContentValues values = new ContentValues();
        values.put(AudioColumns.DATA, file.getAbsolutePath());
        values.put(AudioColumns.TITLE, title);
        values.put(AudioColumns.ARTIST, artist);
        values.put(AudioColumns.ALBUM, album);
        values.put(AudioColumns.GENRE, genre);
        values.put(AudioColumns.DURATION, durationMs);
        values.put(AudioColumns.IS_MUSIC, 1);
        values.put(AudioColumns.MIME_TYPE, URLConnection.guessContentTypeFromName(file.getName()));
        return context.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
    }

    /** Makes an image file the album art of the album of the given song row. */
    public static Uri insertAlbumArt(Context context, Uri song, File image) {
        long albumId;
        try (Cursor cursor = context.getContentResolver().query(song, new String[]{AudioColumns.ALBUM_ID}, null, null, null)) {
            cursor.moveToFirst();
            albumId = cursor.getLong(0);
        }
        ContentValues values = new ContentValues();
        values.put("album_id", albumId);
        values.put(AudioColumns.DATA, image.getAbsolutePath());
        return context.getContentResolver().insert(Uri.parse("content://media/external/audio/albumart"), values);
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT,"
                + " _size INTEGER, mime_type TEXT, title TEXT, track INTEGER DEFAULT 0, year INTEGER DEFAULT 0,"
                + " duration INTEGER DEFAULT 0, date_added INTEGER, date_modified INTEGER, album_id INTEGER,"
                + " album TEXT, artist_id INTEGER, artist TEXT, genre_id INTEGER, genre TEXT, composer TEXT,"
                + " is_music INTEGER DEFAULT 1, is_pending INTEGER DEFAULT 0, relative_path TEXT)");
        db.execSQL("CREATE TABLE genres (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT UNIQUE)");
        db.execSQL("CREATE TABLE album_art (album_id INTEGER PRIMARY KEY, _data TEXT)");
        db.execSQL("CREATE VIEW albums AS SELECT album_id AS _id, album_id, album, artist_id, artist,"
                + " COUNT(*) AS numsongs, MIN(year) AS minyear, MAX(year) AS maxyear"
                + " FROM audio WHERE is_pending = 0 GROUP BY album_id");
        db.execSQL("CREATE VIEW artists AS SELECT artist_id AS _id, artist, COUNT(DISTINCT album_id) AS number_of_albums,"
                + " COUNT(*) AS number_of_tracks FROM audio WHERE is_pending = 0 GROUP BY artist_id");
        return true;
    }

    /** Where a Uri leads: a table or view, a condition on it with its one argument, and whether it can be written. */
    private static final class Target {
        final int code;
        final String table;
        final String clause;
        final String argument;
        final boolean writable;

        Target(int code, String table, String clause, String argument, boolean writable) {
            this.code = code;
            this.table = table;
            this.clause = clause;
            this.argument = argument;
            this.writable = writable;
        }
    }

    private static Target target(Uri uri) {
        int code = MATCHER.match(uri);
        List<String> segments = uri.getPathSegments();
        String last = segments.isEmpty() ? null : segments.get(segments.size() - 1);
        switch (code) {
            case AUDIO: return new Target(code, "audio", "is_pending = 0", null, true);
            case AUDIO_ID: return new Target(code, "audio", "_id = ?", last, true);
            case GENRES: return new Target(code, "genres", null, null, true);
            case GENRE_ID: return new Target(code, "genres", "_id = ?", last, true);
            case MEMBERS: return new Target(code, "audio", "is_pending = 0 AND genre_id = ?", segments.get(3), false);
            case ALBUMS: return new Target(code, "albums", null, null, false);
            case ALBUM_ID: return new Target(code, "albums", "_id = ?", last, false);
            case ARTISTS: return new Target(code, "artists", null, null, false);
            case ARTIST_ID: return new Target(code, "artists", "_id = ?", last, false);
            case ALBUM_ART: return new Target(code, "album_art", null, null, true);
            case ALBUM_ART_ID: return new Target(code, "album_art", "album_id = ?", last, true);
            default: throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    private static Target writable(Uri uri) {
        Target target = target(uri);
        if (!target.writable) {
            throw new UnsupportedOperationException("Read-only URI " + uri);
        }
        return target;
    }

    private static String where(String selection, Target target) {
        if (target.clause == null) {
            return selection;
        }
        return selection == null || selection.isEmpty() ? target.clause : "(" + selection + ") AND " + target.clause;
    }

    private static String[] whereArgs(String[] selectionArgs, Target target) {
        if (target.argument == null) {
            return selectionArgs;
        }
        String[] args = selectionArgs == null ? new String[0] : selectionArgs;
        args = Arrays.copyOf(args, args.length + 1);
        args[args.length - 1] = target.argument;
        return args;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Target target = target(uri);
        return db.query(target.table, projection, where(selection, target), whereArgs(selectionArgs, target),
                null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Target target = writable(uri);
        ContentValues row = new ContentValues(values);
        switch (target.code) {
            case AUDIO:
                completeAudio(row);
                return ContentUris.withAppendedId(MediaStore.Audio.Media.getContentUri(uri.getPathSegments().get(0)),
                        db.insertOrThrow("audio", null, row));
            case GENRES:
                return ContentUris.withAppendedId(uri, db.insertOrThrow("genres", null, row));
            case ALBUM_ART:
                db.insertWithOnConflict("album_art", null, row, SQLiteDatabase.CONFLICT_REPLACE);
                return ContentUris.withAppendedId(uri, row.getAsLong("album_id"));
            default:
                throw new UnsupportedOperationException("Cannot insert into " + uri);
        }
    }

    /** Fills in what the real store derives: the file path, names, dates, size and the album, artist and genre ids. */
    private void completeAudio(ContentValues row) {
        File root = Environment.getExternalStorageDirectory();
        if (row.getAsString(AudioColumns.DATA) == null) {
            File folder = new File(root, row.getAsString(AudioColumns.RELATIVE_PATH));
            row.put(AudioColumns.DATA, new File(folder, row.getAsString(AudioColumns.DISPLAY_NAME)).getAbsolutePath());
        }
        File file = new File(row.getAsString(AudioColumns.DATA));
        if (row.getAsString(AudioColumns.RELATIVE_PATH) == null) {
            String folder = file.getAbsoluteFile().getParent();
            String rootPath = root.getAbsolutePath();
            String relative = folder.startsWith(rootPath + File.separator)
                    ? folder.substring(rootPath.length() + 1) : folder.replaceFirst("^/+", "");
            row.put(AudioColumns.RELATIVE_PATH, relative + File.separator);
        }
        if (row.getAsString(AudioColumns.DISPLAY_NAME) == null) {
            row.put(AudioColumns.DISPLAY_NAME, file.getName());
        }
        if (row.getAsString(AudioColumns.TITLE) == null) {
            String name = row.getAsString(AudioColumns.DISPLAY_NAME);
            row.put(AudioColumns.TITLE, name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name);
        }
        long now = System.currentTimeMillis() / 1000;
        if (!row.containsKey(AudioColumns.DATE_ADDED)) {
            row.put(AudioColumns.DATE_ADDED, now);
        }
        if (!row.containsKey(AudioColumns.DATE_MODIFIED)) {
            row.put(AudioColumns.DATE_MODIFIED, file.exists() ? file.lastModified() / 1000 : now);
        }
        if (!row.containsKey(AudioColumns.SIZE)) {
            row.put(AudioColumns.SIZE, file.length());
        }
        for (String name : new String[]{AudioColumns.ALBUM, AudioColumns.ARTIST}) {
            if (row.getAsString(name) == null) {
                row.put(name, MediaStore.UNKNOWN_STRING);
            }
            if (!row.containsKey(name + "_id")) {
                row.put(name + "_id", idForName(name, row.getAsString(name)));
            }
        }
        String genre = row.getAsString(AudioColumns.GENRE);
        if (genre != null && !row.containsKey(AudioColumns.GENRE_ID)) {
            long genreId;
            try (Cursor cursor = db.rawQuery("SELECT _id FROM genres WHERE name = ?", new String[]{genre})) {
                if (cursor.moveToFirst()) {
                    genreId = cursor.getLong(0);
                } else {
                    ContentValues genreRow = new ContentValues();
                    genreRow.put("name", genre);
                    genreId = db.insertOrThrow("genres", null, genreRow);
                }
            }
            row.put(AudioColumns.GENRE_ID, genreId);
        }
    }

    /** The id that audio rows with this album or artist name already carry, else a new one. */
    private long idForName(String column, String name) {
        try (Cursor cursor = db.rawQuery("SELECT " + column + "_id FROM audio WHERE " + column + " = ? LIMIT 1",
                new String[]{name})) {
            if (cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        }
        try (Cursor cursor = db.rawQuery("SELECT IFNULL(MAX(" + column + "_id), 0) + 1 FROM audio", null)) {
            cursor.moveToFirst();
            return cursor.getLong(0);
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        Target target = writable(uri);
        return db.update(target.table, values, where(selection, target), whereArgs(selectionArgs, target));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        Target target = writable(uri);
        String where = where(selection, target);
        String[] args = whereArgs(selectionArgs, target);
        if (target.table.equals("audio")) {
            try (Cursor cursor = db.query("audio", new String[]{AudioColumns.DATA}, where, args, null, null, null)) {
                while (cursor.moveToNext()) {
                    new File(cursor.getString(0)).delete();
                }
            }
        }
        return db.delete(target.table, where, args);
    }

    /** The Uris of the last delete request (MediaStore.createDeleteRequest), waiting for consent. */
    private final java.util.ArrayList<Uri> deleteRequest = new java.util.ArrayList<>();

    /**
     * MediaStore.createDeleteRequest: keeps the Uris and answers the consent screen's
     * PendingIntent, as the system does; approveDeleteRequest stands for the user's "Allow".
     */
    @Override
    public android.os.Bundle call(String method, String arg, android.os.Bundle extras) {
        if (!"create_delete_request".equals(method)) {
            return super.call(method, arg, extras);
        }
        deleteRequest.clear();
        // MediaStore sends the Uris as the items of a ClipData under "clip_data".
        android.content.ClipData clip = extras.getParcelable("clip_data", android.content.ClipData.class);
        for (int i = 0; i < clip.getItemCount(); i++) {
            deleteRequest.add(clip.getItemAt(i).getUri());
        }
        android.os.Bundle result = new android.os.Bundle();
        result.putParcelable("result", android.app.PendingIntent.getActivity(getContext(), 0,
                new android.content.Intent("standin.media.DELETE_REQUEST"), android.app.PendingIntent.FLAG_IMMUTABLE));
        return result;
    }

    /** The user allows the last delete request: its rows and their files are deleted. */
    public int approveDeleteRequest() {
        int deleted = 0;
        for (Uri uri : deleteRequest) {
            deleted += delete(uri, null, null);
        }
        deleteRequest.clear();
        return deleted;
    }

    @Override
    public String getType(Uri uri) {
        Target target = target(uri);
        return target.code == AUDIO_ID ? column(target, AudioColumns.MIME_TYPE) : null;
    }

    /** Opens the file of an audio row (for reading or writing) or of an album art row (for reading). */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        Target target = target(uri);
        if (target.code != AUDIO_ID && target.code != ALBUM_ART_ID) {
            throw new FileNotFoundException("No file for " + uri);
        }
        String path = column(target, AudioColumns.DATA);
        if (path == null) {
            throw new FileNotFoundException("No row for " + uri);
        }
        File file = new File(path);
        if (target.code == AUDIO_ID && mode.contains("w")) {
            file.getParentFile().mkdirs();
        } else if (mode.contains("w")) {
            throw new FileNotFoundException("Read-only file " + uri);
        }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    /** One column of the row a Uri names, or null when there is no such row. */
    private String column(Target target, String column) {
        try (Cursor cursor = db.query(target.table, new String[]{column}, target.clause,
                whereArgs(null, target), null, null, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }
}
