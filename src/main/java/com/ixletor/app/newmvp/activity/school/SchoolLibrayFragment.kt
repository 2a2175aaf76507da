/*
 * Two pages in a ViewPager, built from SchoolLibFragment with indices 0 and 1, are linked to a
 * pair of radio buttons. Checking a button moves the pager and swaps the two buttons' text styles.
 * Swiping to a page checks the matching button. Everything is wired in fetchData, which
 * onActivityCreated calls once the view exists.
 */
package com.ixletor.app.newmvp.activity.school

import android.os.Bundle
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.viewpager.widget.ViewPager

import com.ixletor.app.R
import com.ixletor.app.app.bean.FragmentBean
import com.ixletor.app.home.mvp.ui.public_adapter.VPFragmentAdapter
import com.ixletor.app.newmvp.base.BaseFragment
import com.ixletor.app.newmvp.base.BaseHttpBean
import com.ixletor.app.newmvp.fragment.school.SchoolLibFragment

import kotlin.jvm.JvmStatic

class SchoolLibrayFragment : BaseFragment<BaseHttpBean>(), RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {
    override fun init() {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_schoollib
    }

    override fun fetchData() {
        super.fetchData()
        // The listener is attached before any button is checked, so the later check in this method
        // runs onCheckedChanged and applies the first tab's styles.
        requireView().findViewById<RadioGroup>(R.id.school_radiogroup).setOnCheckedChangeListener(this)
        val mapFragmentLists = ArrayList<FragmentBean>()
        mapFragmentLists.add(FragmentBean("学校", SchoolLibFragment.newInstance(0)))
        mapFragmentLists.add(FragmentBean("专业", SchoolLibFragment.newInstance(1)))
        requireView().findViewById<ViewPager>(R.id.school_viewpager).adapter = VPFragmentAdapter(childFragmentManager, mapFragmentLists)
        // With two pages this limit is 1, so the page that isn't shown stays alive and keeps its
        // state.
        requireView().findViewById<ViewPager>(R.id.school_viewpager).offscreenPageLimit = mapFragmentLists.size - 1
        requireView().findViewById<ViewPager>(R.id.school_viewpager).addOnPageChangeListener(this)
        val rb = requireView().findViewById<RadioButton>(R.id.school_radiobutton_school)
        // This fires onCheckedChanged, which styles the "school" tab and selects page 0.
        rb.isChecked = true

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        fetchData()
    }

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // The button ids map to the page indices built in fetchData: school is 0 and professional
        // is 1.
        when (checkedId) {
            R.id.school_radiobutton_school -> {
                // setTextAppearance(int) is only available from API 23.
                requireView().findViewById<RadioButton>(R.id.school_radiobutton_school).setTextAppearance(R.style.TabLayoutTextStyle)
                requireView().findViewById<RadioButton>(R.id.school_radiobutton_professional).setTextAppearance(R.style.TabLayoutTextNormal)
                requireView().findViewById<ViewPager>(R.id.school_viewpager).currentItem = 0
            }
            R.id.school_radiobutton_professional -> {
                requireView().findViewById<RadioButton>(R.id.school_radiobutton_school).setTextAppearance(R.style.TabLayoutTextNormal)
                requireView().findViewById<RadioButton>(R.id.school_radiobutton_professional).setTextAppearance(R.style.TabLayoutTextStyle)
                requireView().findViewById<ViewPager>(R.id.school_viewpager).currentItem = 1
            }
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        // Checking a button here runs onCheckedChanged, which sets currentItem to the page that is
        // already selected.
        if (position == 0) {
            requireView().findViewById<RadioButton>(R.id.school_radiobutton_school).isChecked = true
        } else if (position == 1) {
            requireView().findViewById<RadioButton>(R.id.school_radiobutton_professional).isChecked = true
        }
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    companion object {
        //实例化
        @JvmStatic
        fun newInstance(): SchoolLibrayFragment {
            return SchoolLibrayFragment()
        }
    }


}
