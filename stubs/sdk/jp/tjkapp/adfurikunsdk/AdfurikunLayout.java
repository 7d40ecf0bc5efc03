/* Stand-in for the Adfurikun ad SDK (an ad service, not rebuilt): the last link of every ad chain, a plain placeholder that stays. */
package jp.tjkapp.adfurikunsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdfurikunLayout extends TextView {
    public AdfurikunLayout(Context context) {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.rgb(0x45, 0x5A, 0x64));
        setMinimumWidth(320);
        setMinimumHeight(50);
    }

    public void setAdfurikunAppKey(String appKey) {
    }

    public void startRotateAd() {
    }

    public void stopRotateAd() {
    }
}
