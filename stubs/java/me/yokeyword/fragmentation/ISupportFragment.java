// Stand-in for Fragmentation's ISupportFragment (me.yokeyword.fragmentation): what the activity and other fragments call on a page.
package me.yokeyword.fragmentation;

import android.os.Bundle;

public interface ISupportFragment {

    boolean onBackPressedSupport();

    void onFragmentResult(int requestCode, int resultCode, Bundle data);
}
