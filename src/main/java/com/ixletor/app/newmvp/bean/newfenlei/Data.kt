/*
 * Holds one entry's id and title as strings; NewFlBean keeps a list of these.
 */
package com.ixletor.app.newmvp.bean.newfenlei

data class Data(
    val id: String,
    val title: String
)
