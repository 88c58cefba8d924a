// Stand-in for AndroidX's AppCompatActivity (AndroidX is not served here): a plain framework Activity.
package androidx.appcompat.app;

import android.app.Activity;

/**
 * Adds nothing to Activity in this stub, unlike AndroidX's, which brings a support action bar and
 * fragment manager.
 */
public class AppCompatActivity extends Activity {
}
