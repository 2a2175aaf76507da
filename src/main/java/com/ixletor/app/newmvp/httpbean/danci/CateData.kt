/*
 * Immutable category record whose id, middle id fields and title are all non-null strings.
 */
package com.ixletor.app.newmvp.httpbean.danci

data class CateData(
    val id: String,
    val middle_ids: String,
    val middle_ids3: String,
    val title: String
)
