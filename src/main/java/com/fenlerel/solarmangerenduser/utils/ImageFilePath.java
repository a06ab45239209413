/*
 * Turns a Uri returned by a picker into a file-system path. getPath picks a branch from the Uri
 * kind and, for document Uris, from the provider authority. It either builds the path from the
 * document id itself or hands a content Uri to getDataColumn, which reads the MediaStore DATA
 * column through the content resolver. Every branch that finds nothing ends in null, so callers
 * must handle a null path.
 */
package com.fenlerel.solarmangerenduser.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * Resolves a picked content Uri to the path of its file on the device.
 */
public class ImageFilePath {

    /**
     * Handles document Uris of external storage, downloads and media, plain content Uris and file
     * Uris; returns null when no path is found.
     */
    public static String getPath(Context context, Uri uri) {
        // Document Uris carry an id whose layout depends on the provider, so they are checked per
        // authority before the generic scheme checks below.
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            // The id is split on colons, e.g. "image:42" gives {"image", "42"} and
            // "primary:DCIM/a.jpg" gives {"primary", "DCIM/a.jpg"}.
            String[] split = docId.split(":");

            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                // Only the primary volume has a known root.
                if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                    // e.g. "primary:DCIM/a.jpg" becomes the external storage directory followed by
                    // "/DCIM/a.jpg".
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // Newer devices give "raw:/path" ids that already hold the path.
                if (docId.startsWith("raw:")) {
                    return docId.substring("raw:".length());
                }
                long id;
                try {
                    // Other download ids are numeric row ids that are appended to the public
                    // downloads Uri; a non-numeric id returns null instead of throwing.
                    id = Long.parseLong(docId);
                } catch (NumberFormatException e) {
                    return null;
                }
                Uri contentUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"), id);
                return getDataColumn(context, contentUri, null, null);
            } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                Uri contentUri = null;
                // The first part of the id picks the MediaStore table and the second part is the
                // row _id, so "image:42" queries the images table with _id=42; any other type
                // leaves contentUri null, which getDataColumn turns into null.
                if ("image".equals(split[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                return getDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            return getDataColumn(context, uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            // A file Uri already holds the path.
            return uri.getPath();
        }
        // Reached for unknown authorities, non-primary volumes and any other scheme.
        return null;
    }

    /**
     * Returns the DATA value of the first row the query gives, or null when there is no Uri, no
     * cursor or no row; try-with-resources closes the cursor on each path.
     */
    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        if (uri == null) {
            return null;
        }
        final String column = MediaStore.MediaColumns.DATA;
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(column));
            }
        }
        return null;
    }
}
