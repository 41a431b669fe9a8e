package net.cavas.show;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Stand-in for the Lmmob offer wall SDK's wall screen: it shows the ad unit of its "adUnitID"
 * extra.
 */
public class LmmobAdwallActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView adUnit = new TextView(this);
		adUnit.setText(getIntent().getStringExtra("adUnitID"));
		setContentView(adUnit);
	}
}
