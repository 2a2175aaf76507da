// Stand-in for the Kotlin Android Extensions synthetic views of layout fragment_newbaike (the
// compiler plugin is gone): each property finds its view in the fragment's view by id.
package kotlinx.android.synthetic.main.fragment_newbaike

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.ixletor.app.R
import com.liaoinstan.springview.widget.SpringView

val Fragment.springview: SpringView get() = requireView().findViewById(R.id.springview)
val Fragment.newbk_jjrv: RecyclerView get() = requireView().findViewById(R.id.newbk_jjrv)
val Fragment.newbk_qbrv: RecyclerView get() = requireView().findViewById(R.id.newbk_qbrv)
val Fragment.newbi_imgrv: RecyclerView get() = requireView().findViewById(R.id.newbi_imgrv)
val Fragment.newbk_tab_layout: TabLayout get() = requireView().findViewById(R.id.newbk_tab_layout)
