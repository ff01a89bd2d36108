package pt.lanretra.rentcomps.listners;

public interface OnSplashFinished {
    /** Called once, when the splash is over. */
    void onTimeFinish();
}
