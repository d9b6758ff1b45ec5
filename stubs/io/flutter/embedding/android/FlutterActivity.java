// Stand-in for the Flutter embedding (io.flutter FlutterActivity): no Flutter engine here, so the host screen shows a plain placeholder.
package io.flutter.embedding.android;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class FlutterActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView placeholder = new TextView(this);
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setText(getTitle());
        setContentView(placeholder);
    }
}
