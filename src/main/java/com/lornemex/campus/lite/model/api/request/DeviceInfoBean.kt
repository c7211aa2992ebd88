/*
 * Describes a device by uuid, platform, OS version, model and two tokens, and can be
 * Java-serialized.
 */
package com.lornemex.campus.lite.model.api.request

import java.io.Serializable

class DeviceInfoBean (
    var uuid : String,
    var platform: Int,
    var osVer: String,
    var deviceModel: String,
    var deviceToken: String,
    var fcmToken: String,
) : Serializable {

    companion object {
        /**
         * A fixed serialVersionUID keeps earlier serialized instances readable after the class
         * changes.
         */
        private const val serialVersionUID: Long = -6919461967497580385L
    }
}
