/*
 * Carries the file id returned for one uploaded file, as a Serializable object.
 */
package com.caltevan.client.data.entity.online

import java.io.Serializable

class SingleFileUploadResult(
    var fileId: String?=null
) : Serializable
