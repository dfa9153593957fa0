// Stand-in for the platform step that registers the Android Keystore provider before an app starts: declared as a
// content provider in the manifest, it is created before the Application and installs AndroidKeyStoreProvider.
package androidkeystore;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

public final class AndroidKeyStoreInstaller extends ContentProvider {

    @Override
    public boolean onCreate() {
        AndroidKeyStoreProvider.install();
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
