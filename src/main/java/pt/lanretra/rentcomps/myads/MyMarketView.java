package pt.lanretra.rentcomps.myads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import pt.lanretra.rentcomps.myads.model.LogicalAds;

/**
 * A column that lists the maker's other apps by name; a tap opens that app's store page.
 */
public class MyMarketView extends LinearLayout {

    public MyMarketView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** The list follows each new status of LogicalAds, then the listener hears of it. */
    public void setOnStatusChageListener(final LogicalAds.OnStatusChage listener) {
        LogicalAds.setOnStatusChage(newStatus -> {
            showApps();
            listener.onNewStatus(newStatus);
        });
    }

    private void showApps() {
        removeAllViews();
        for (final LogicalAds.AppAd app : LogicalAds.getApps()) {
            TextView name = new TextView(getContext());
            name.setText(app.name);
            name.setPadding(8, 24, 8, 24);
            name.setOnClickListener(v -> getContext().startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(LogicalAds.getBaseUrl() + app.packageName))));
            addView(name);
        }
    }
}
