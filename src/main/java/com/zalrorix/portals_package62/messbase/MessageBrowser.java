package com.zalrorix.portals_package62.messbase;

import android.app.Activity;

public class MessageBrowser extends Activity {
}
