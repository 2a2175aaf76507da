package com.ixletor.app.newmvp.activity.school

import android.os.Bundle
import com.ixletor.app.R
import com.ixletor.app.home.mvp.ui.course.activity.CourseDetailsFragment
import me.yokeyword.fragmentation.SupportActivity

/**
 * The course page of "id". Callers pass videotype "0" for a course and "2" for a live class (or
 * neither); fragmenttype does not change what shows.
 */
class SchoolClassActivity : SupportActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        if (savedInstanceState == null) {
            val type = if (intent.getStringExtra("videotype") == "2") "2" else "1"
            loadRootFragment(R.id.fl_container,
                CourseDetailsFragment.newInstance(intent.getStringExtra("id"), type, "", null, false, 0))
        }
    }
}
