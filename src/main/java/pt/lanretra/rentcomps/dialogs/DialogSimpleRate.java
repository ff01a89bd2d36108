/*
 * Shows the rating prompt that NewRaterApp.showRateDialog opens on a due start. The positive
 * button stores KEY_RATED in the preferences that NewRaterApp reads, so later starts return before
 * counting, then opens this package's store page; the negative button only closes the dialog.
 */
package pt.lanretra.rentcomps.dialogs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import pt.lanretra.rentcomps.NewRaterApp;
import pt.lanretra.rentcomps.R;

/**
 * A plain dialog that asks the user to rate the app on its store page.
 */
public class DialogSimpleRate {

    public static void show(final Context context) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.rate_title)
                .setMessage(R.string.rate_message)
                .setPositiveButton(R.string.rate_now, (dialog, which) -> {
                    // The flag is written before startActivity, so it is stored even if opening
                    // the page throws.
                    context.getSharedPreferences(NewRaterApp.PREFERENCES, Context.MODE_PRIVATE).edit()
                            .putBoolean(NewRaterApp.KEY_RATED, true).apply();
                    context.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + context.getPackageName())));
                })
                .setNegativeButton(R.string.rate_later, null)
                .show();
    }
}
