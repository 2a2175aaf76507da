/*
 * Bundles an Int code and a msg string with the list of Data groups from this package.
 */
package com.ixletor.app.newmvp.bean.newtab

data class NewTabBean(
    val code: Int,
    val `data`: List<Data>,
    val msg: String
)
