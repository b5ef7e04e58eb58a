// Stand-in for libzxing's QR scanner CaptureActivity (not served by any registry here; the camera is a device): says what it is and returns no result.
package com.xys.libzxing.zxing.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("扫一扫（二维码扫描器的替身：本机无摄像头）");
        setContentView(text);
        setResult(RESULT_CANCELED);//不返回扫描结果
    }
}
