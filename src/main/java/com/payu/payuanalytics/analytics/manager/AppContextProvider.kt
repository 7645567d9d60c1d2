/*
 * Captures the application context into appContext when Android creates this provider. Android
 * creates providers declared in the manifest at process start, so the context is stored without
 * any setup call. Every data operation throws, so any query, insert, update, delete or type lookup
 * through a content resolver fails.
 */
package com.payu.payuanalytics.analytics.manager

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri

class AppContextProvider : ContentProvider() {
    override fun onCreate(): Boolean {
        appContext = context
        // Returning true tells Android the provider loaded successfully.
        return true
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        throw Exception("unimplemented")
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        throw Exception("unimplemented")
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int {
        throw Exception("unimplemented")
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        throw Exception("unimplemented")
    }

    override fun getType(uri: Uri): String? {
        throw Exception("unimplemented")
    }
}
