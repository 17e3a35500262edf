/*
 * Pairs a template number with its content text, both nullable.
 */
package com.caltevan.client.data.entity.online

data class ImTemplate(
        var templateNo: String? = null,
        var content: String? = null
)
