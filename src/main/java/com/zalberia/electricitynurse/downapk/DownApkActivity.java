/*
 * Screen that reads a download URL from its launching intent and hands it to
 * InstallUtils.updateApk while showing the a_down_apk layout.
 */
package com.zalberia.electricitynurse.downapk;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.zalberia.electricitynurse.R;

public class DownApkActivity extends Activity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_down_apk);
        // Null if the intent carries no "url" extra; the value is passed on as is.
        String url = getIntent().getStringExtra("url");

        InstallUtils.updateApk(this, url);
    }
}
