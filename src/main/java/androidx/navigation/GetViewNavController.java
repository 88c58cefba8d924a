/*
 * Looks up the navigation controller stored on a view under nav_controller_view_tag. The tag may
 * hold the controller directly or through a weak reference. The lookup is shared as a one-argument
 * function through INSTANCE.
 */
package androidx.navigation;

import android.view.View;

import com.WELVITO.R;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless one-argument function; INSTANCE is the only instance this file creates.
 */
public final class GetViewNavController extends Lambda implements Function1 {
    public static final GetViewNavController INSTANCE = new GetViewNavController();

    public GetViewNavController() {
        // The 1 passed to Lambda is the function's arity, matching the single View argument that
        // invoke takes.
        super(1);
    }

    // Returns the NavController tagged on the view, held directly or through a weak reference.
    @Override
    public final Object invoke(Object arg) {
        View view = (View) arg;
        Intrinsics.checkNotNullParameter(view, "it");
        Object tag = view.getTag(R.id.nav_controller_view_tag);
        if (tag instanceof WeakReference) {
            // A cleared weak reference yields null, the same result as an untagged view or a tag
            // of any other type.
            return (NavController) ((WeakReference) tag).get();
        }
        if (tag instanceof NavController) {
            return (NavController) tag;
        }
        return null;
    }
}
