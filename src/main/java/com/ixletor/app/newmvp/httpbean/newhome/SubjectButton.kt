/*
 * Immutable record of four non-null strings; id and both middle_ids fields are kept as text.
 */
package com.ixletor.app.newmvp.httpbean.newhome

data class SubjectButton(
        val id: String,
        val middle_ids: String,
        val middle_ids3: String,
        val title: String
)
