/*
 * Extends BaseHttpBean; its data list holds the top tier of the Data→Child→ChildX→ChildXX tree.
 */
package com.ixletor.app.newmvp.httpbean.newtype

import com.ixletor.app.newmvp.base.BaseHttpBean

data class NewTypeBean(
    val data: List<Data>
):BaseHttpBean()
