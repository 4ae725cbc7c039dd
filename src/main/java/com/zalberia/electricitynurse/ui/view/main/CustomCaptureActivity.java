/*
 * Reuses the ZXing embedded capture screen as is, and only replaces the hint text under the
 * viewfinder once the parent has built the scanner view.
 */
package com.zalberia.electricitynurse.ui.view.main;

import com.journeyapps.barcodescanner.CaptureActivity;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * description: 扫码页（开工前扫描身份二维码），结果按 IntentIntegrator 约定返回
 */
public class CustomCaptureActivity extends CaptureActivity {

    @Override
    protected DecoratedBarcodeView initializeContent() {
        DecoratedBarcodeView view = super.initializeContent();
        view.setStatusText("将二维码放入框内，即可自动扫描");
        return view;
    }
}
