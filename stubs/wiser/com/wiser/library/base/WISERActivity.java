// Stand-in for the WISER framework's WISERActivity (not served): the framework's base activity.
package com.wiser.library.base;

import androidx.appcompat.app.AppCompatActivity;

public class WISERActivity extends AppCompatActivity {
}
