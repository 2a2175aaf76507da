// Stand-in for the Kotlin Android Extensions synthetic views of layout activity_content_detail
// (the compiler plugin is gone): each property looks its view up by id.
package kotlinx.android.synthetic.main.activity_content_detail

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixletor.app.R
import com.liaoinstan.springview.widget.SpringView
import com.youth.banner.Banner

val Activity.status_view: View get() = findViewById(R.id.status_view)
val Activity.sindex_rv: RecyclerView get() = findViewById(R.id.sindex_rv)
val Activity.sindex_tab_layout: RecyclerView get() = findViewById(R.id.sindex_tab_layout)
val Activity.newhome_vp: RecyclerView get() = findViewById(R.id.newhome_vp)
val Activity.springview: SpringView get() = findViewById(R.id.springview)
val Activity.sindex_banner: Banner get() = findViewById(R.id.sindex_banner)
