// Stand-in for the Kotlin Android Extensions synthetic views of layout fragment_newbaike on a View
// (the compiler plugin is gone): each property finds its child view by id.
package kotlinx.android.synthetic.main.fragment_newbaike.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.ixletor.app.R
import com.liaoinstan.springview.widget.SpringView

val View.springview: SpringView get() = findViewById(R.id.springview)
val View.newbk_jjrv: RecyclerView get() = findViewById(R.id.newbk_jjrv)
val View.newbk_qbrv: RecyclerView get() = findViewById(R.id.newbk_qbrv)
val View.newbi_imgrv: RecyclerView get() = findViewById(R.id.newbi_imgrv)
val View.newbk_tab_layout: TabLayout get() = findViewById(R.id.newbk_tab_layout)
