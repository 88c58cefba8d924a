// Stand-in for AndroidX's Fragment (AndroidX is not served here): the framework's Fragment under
// AndroidX's name.
package androidx.fragment.app;

/**
 * Extends the framework Fragment, unlike AndroidX's, which is a separate class.
 */
public class Fragment extends android.app.Fragment {
}
