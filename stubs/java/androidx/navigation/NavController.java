// Stand-in for AndroidX Navigation's NavController (AndroidX is not served here): shows a screen,
// named by its Fragment class as a navigation graph names it, in one container of an activity.
package androidx.navigation;

import android.app.Activity;
import android.app.Fragment;

public class NavController {
    private final Activity activity;
    private final int containerId;

    public NavController(Activity activity, int containerId) {
        this.activity = activity;
        this.containerId = containerId;
    }

    /**
     * Takes a Fragment class name in this stub, unlike AndroidX, where navigate takes a
     * destination id from the navigation graph.
     */
    public void navigate(String fragmentClassName) {
        Fragment fragment = Fragment.instantiate(activity, fragmentClassName);
        activity.getFragmentManager().beginTransaction().replace(containerId, fragment).addToBackStack(null).commit();
        activity.getFragmentManager().executePendingTransactions();
    }

    public boolean popBackStack() {
        return activity.getFragmentManager().popBackStackImmediate();
    }

    public Fragment getCurrentFragment() {
        return activity.getFragmentManager().findFragmentById(containerId);
    }
}
