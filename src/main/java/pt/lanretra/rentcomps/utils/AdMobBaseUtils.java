package pt.lanretra.rentcomps.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * The app's banners and its interstitial ("anúncio grande"). Every request carries the subclass's
 * extras; in debug the sample ad units, which serve test ads, stand for the app's own.
 */
public abstract class AdMobBaseUtils {
    private static final String TEST_BANNER = "ca-app-pub-3940256099942544/6300978111";
    private static final String TEST_INTERSTITIAL = "ca-app-pub-3940256099942544/1033173712";
    /** The interstitial shows on every this many calls of showAnuncioGrandeCount. */
    private static final int SHOW_EVERY = 3;

    private final Context context;
    private InterstitialAd anuncioGrande;
    private int count;

    public AdMobBaseUtils(Context context) {
        this.context = context;
    }

    public abstract boolean isDebug();

    protected abstract Bundle getNetworkExtrasBundle();

    private AdRequest request() {
        return new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, getNetworkExtrasBundle()).build();
    }

    /** Adds a banner of that ad unit to the container, a ViewGroup, and loads it. */
    public void createAndAdd(String adUnitId, View container) {
        AdView adView = new AdView(container.getContext());
        adView.setAdUnitId(isDebug() ? TEST_BANNER : adUnitId);
        ((ViewGroup) container).addView(adView);
        adView.loadAd(request());
    }

    public void initAnuncioGrande(String adUnitId) {
        InterstitialAd.load(context, isDebug() ? TEST_INTERSTITIAL : adUnitId, request(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        anuncioGrande = interstitialAd;
                    }
                });
    }

    public boolean isLoaded() {
        return anuncioGrande != null;
    }

    /** Counts the calls; when the count comes round, shows the loaded interstitial and loads the next. */
    public void showAnuncioGrandeCount(Activity activity, String adUnitId) {
        if (++count % SHOW_EVERY == 0 && anuncioGrande != null) {
            anuncioGrande.show(activity);
            anuncioGrande = null;
            initAnuncioGrande(adUnitId);
        }
    }
}
