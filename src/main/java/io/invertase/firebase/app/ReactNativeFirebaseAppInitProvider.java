package io.invertase.firebase.app;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import unnamed.ApplicationContextHolder;

public class ReactNativeFirebaseAppInitProvider extends ContentProvider {

  /**
   * Stores the application context once, preferring the application-level {@link Context}.
   */
  @Override
  public final boolean onCreate() {
    if (ApplicationContextHolder.applicationContext == null) {
      Context applicationContext = getContext();
      if (applicationContext != null && applicationContext.getApplicationContext() != null) {
        applicationContext = applicationContext.getApplicationContext();
      }
      Log.d("ReactNativeFirebaseApp", "received application context.");
      ApplicationContextHolder.applicationContext = applicationContext;
    }
    return false;
  }

  @Override
  public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
    return null;
  }

  @Override
  public final String getType(Uri uri) {
    return null;
  }

  @Override
  public final Uri insert(Uri uri, ContentValues values) {
    return null;
  }

  @Override
  public final int delete(Uri uri, String selection, String[] selectionArgs) {
    return 0;
  }

  @Override
  public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    return 0;
  }
}
