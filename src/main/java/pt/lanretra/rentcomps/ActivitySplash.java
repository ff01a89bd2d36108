package pt.lanretra.rentcomps;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.appcompat.app.AppCompatActivity;

import pt.lanretra.rentcomps.listners.OnSplashFinished;

/**
 * A splash screen that stays until its timer runs out, or until checkIsLoaded() is true if that
 * comes first, then tells its listener and closes.
 */
public abstract class ActivitySplash extends AppCompatActivity {
    /** How often checkIsLoaded() is asked, in ms. */
    private static final long CHECK_INTERVAL = 100;

    /** Whether what the splash waits for is ready, so that it may end before its timer. */
    public abstract boolean checkIsLoaded();

    public void setBackgraund(int drawableRes) {
        getWindow().setBackgroundDrawableResource(drawableRes);
    }

    public void setSplashDisplayTimer(int ms, final OnSplashFinished listener) {
        final long end = SystemClock.uptimeMillis() + ms;
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                long left = end - SystemClock.uptimeMillis();
                if (left <= 0 || checkIsLoaded()) {
                    listener.onTimeFinish();
                    finish();
                } else {
                    handler.postDelayed(this, Math.min(CHECK_INTERVAL, left));
                }
            }
        });
    }
}
