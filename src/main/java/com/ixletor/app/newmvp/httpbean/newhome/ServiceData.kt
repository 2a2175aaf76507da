/*
 * Immutable value record of phone, service_url, title and wxchat, all non-null strings.
 */
package com.ixletor.app.newmvp.httpbean.newhome

data class ServiceData(
        val phone: String,
        val service_url: String,
        val title: String,
        val wxchat: String
)
