package com.dlnetwork;

import android.app.Activity;

/**
 * Stand-in for the Dianle offer wall SDK's wall screen, opened by Dianle.showOffers(). An empty
 * screen.
 */
public class DianleOfferActivity extends Activity {
}
