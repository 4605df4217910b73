package com.zalrorix.portals_package62.views.sonviews;

import android.app.Activity;

public class YelloPageActivity extends Activity {
}
