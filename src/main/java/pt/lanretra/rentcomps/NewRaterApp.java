package pt.lanretra.rentcomps;

import android.content.Context;
import android.content.SharedPreferences;

import pt.lanretra.rentcomps.dialogs.DialogSimpleRate;

/**
 * Asks the user to rate the app every few starts, until the user has rated it.
 */
public class NewRaterApp {
    public static final String PREFERENCES = "rater_app";
    /** Set when the user has rated the app, so that no more prompts come. */
    public static final String KEY_RATED = "rated";
    private static final String KEY_STARTS = "starts";
    /** The prompt comes on every this many starts. */
    private static final int STARTS_DUE = 5;

    private static NewRaterApp instance;
    private Context context;

    public static NewRaterApp getInstance(Context context) {
        if (instance == null) {
            instance = new NewRaterApp();
        }
        instance.context = context;
        return instance;
    }

    /** Counts this start, and shows the prompt when it is due. */
    public void showRateDialog() {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        if (preferences.getBoolean(KEY_RATED, false)) {
            return;
        }
        int starts = preferences.getInt(KEY_STARTS, 0) + 1;
        preferences.edit().putInt(KEY_STARTS, starts).apply();
        if (starts % STARTS_DUE == 0) {
            DialogSimpleRate.show(context);
        }
    }
}
