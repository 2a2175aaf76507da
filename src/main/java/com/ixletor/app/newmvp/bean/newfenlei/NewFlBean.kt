/*
 * Bundles an Int code and a msg string with the list of Data entries in one value.
 */
package com.ixletor.app.newmvp.bean.newfenlei

data class NewFlBean(
    val code: Int,
    val `data`: List<Data>,
    val msg: String
)
