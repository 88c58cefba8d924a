// Stand-in for AndroidX's Fragment (AndroidX is not served here): the framework's Fragment under
// AndroidX's name. The screens name onViewCreated F(view) and onDestroyView z(), and set L as
// a super call would.
package androidx.fragment.app;

import android.os.Bundle;
import android.view.View;

public class Fragment extends android.app.Fragment {
    public boolean L;

    public void F(View view) {
    }

    public void z() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        F(view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        z();
    }
}
