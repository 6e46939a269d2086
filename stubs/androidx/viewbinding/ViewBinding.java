// Stand-in for androidx.viewbinding (androidx.databinding's viewbinding), which the registries here
// don't serve: the binding classes in databinding/ implement it.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
