/*
 * Static helpers that change or play the system's default sounds, or one contact's ringtone, using
 * the app's raw resources. The three system-sound methods each call checkPermission first. If the
 * app cannot write system settings, the method opens that settings screen and does nothing else,
 * so the user must grant access and repeat the action. Every method catches any exception, prints
 * it and shows a long toast, so nothing reaches the caller. The contact method skips
 * checkPermission and writes through the contacts provider instead.
 */
package pt.lanretra.sinos_e_campainhas.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.widget.Toast;

public class RingtoneUtils {

    /**
     * ringtoneType is a RingtoneManager type. The android.resource URI is built from the raw
     * resource's entry name, so rawSoundId must be a raw resource. The new default is
     * previewed right after it is set.
     */
    public static void setRingtone(Context context, int ringtoneType, int rawSoundId) {
        try {
            if (checkPermission(context)) {
                // The entry name becomes the last path segment. For example, R.raw.sino_hotel
                // gives "sino_hotel", so the URI ends in /raw/sino_hotel.
                String filename = context.getResources().getResourceEntryName(rawSoundId);

                Uri uri = Uri.parse(
                        ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName()
                                + "/raw/" + filename);
                RingtoneManager.setActualDefaultRingtoneUri(context, ringtoneType, uri);
                Ringtone ringtone = RingtoneManager.getRingtone(context, uri);
                // The new default is written before playback. If playing throws, the toast still
                // appears but the default stays changed.
                ringtone.play();
            }
        } catch (Exception e) {
            Toast toast = Toast.makeText(context, "The application was unable to obtain permission to change system settings.", Toast.LENGTH_LONG);
            toast.show();
            e.printStackTrace();
        }
    }

    public static void playRingtone(Context context, int ringtoneType) {
        try {
            if (checkPermission(context)) {
                // This plays whatever is currently the default for the type. Without write access
                // it plays nothing, even though playing alone changes no setting.
                Uri notif =
                        RingtoneManager.getDefaultUri(ringtoneType);
                Ringtone ringtone = RingtoneManager.getRingtone(context, notif);
                ringtone.play();
            }
        } catch (Exception e) {
            Toast toast = Toast.makeText(context, "The application was unable to obtain permission to change system settings.", Toast.LENGTH_LONG);
            toast.show();
            e.printStackTrace();
        }
    }

    /**
     * No system-settings check is made here. Writing to the contact depends on the app's contacts
     * permission, and a refusal ends in the catch below with the contact toast.
     */
    public static void setRingtoneToSpecificContact(Context context, String phoneNumber, int rawSoundId) {
        try {
            String filename = context.getResources().getResourceEntryName(rawSoundId);
            Uri uri = Uri.parse(
                    ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName()
                            + "/raw/" + filename);

            // The number is appended as a path segment to the phone-lookup filter, so the provider
            // matches it against stored numbers rather than comparing exact text.
            Uri lookupUri = Uri.withAppendedPath(
                    ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                    phoneNumber);

            // find the contact that matches the phone-number.
            String[] mPhoneNumberProjection = {
                    ContactsContract.PhoneLookup._ID,
                    ContactsContract.PhoneLookup.LOOKUP_KEY
            };

            // With no matching contact the cursor is empty and the reads below throw. The outer
            // catch then shows a toast, and nothing is changed.
            Cursor cursor =
                    context.getContentResolver().query(
                            lookupUri,
                            mPhoneNumberProjection,
                            null, null, null);
            // When several contacts match the number, only the first row is used.
            cursor.moveToFirst();
            // Get the contact _ID and LOOKUP_KEY so we can build the custom
            // contact URI.
            try {
                int idIdx = cursor.getColumnIndex(ContactsContract.PhoneLookup._ID);
                int lookupIdx = cursor.getColumnIndex(
                        ContactsContract.PhoneLookup.LOOKUP_KEY);
                long contactId = cursor.getLong(idIdx);
                String lookupKey = cursor.getString(lookupIdx);
                // The id and lookup key together give a URI that still finds the contact if its
                // row id changes.
                Uri contactUri = ContactsContract.Contacts.getLookupUri(contactId, lookupKey);
                if (contactUri == null) {
                    // Returning here still runs the finally block, so the cursor is closed.
                    return;
                }
                ContentValues values = new ContentValues(1);
                values.put(ContactsContract.Contacts.CUSTOM_RINGTONE, uri.toString());
                // The raw-resource URI is stored as text in the contact's custom ringtone column.
                context.getContentResolver().update(contactUri, values, null, null);
            } finally {
                cursor.close();
            }
        } catch (Exception e) {
            Toast toast = Toast.makeText(context, "The application was unable to set the contact's ringtone.", Toast.LENGTH_LONG);
            toast.show();
            e.printStackTrace();
        }
    }

    /**
     * The default alarm, notification and ringtone are each cleared to null.
     */
    public static void resetRingtones(Context context) {
        try {
            if (checkPermission(context)) {
                // All three clears sit in one try, so if one throws, the ones after it are not
                // cleared.
                RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_ALARM, null);
                RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_NOTIFICATION, null);
                RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, null);
            }
        } catch (Exception e) {
            Toast toast = Toast.makeText(context, "The application was unable to obtain permission to change system settings.", Toast.LENGTH_LONG);
            toast.show();
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when the app may already write system settings. Otherwise it opens the
     * system screen for this package and returns false. FLAG_ACTIVITY_NEW_TASK lets the screen
     * start from a context that is not an Activity.
     */
    public static boolean checkPermission(Context context) {
        if (!Settings.System.canWrite(context)) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
            intent.setData(Uri.parse("package:" + context.getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return false;
        }
        return true;
    }
}
