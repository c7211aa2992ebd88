/*
 * Wrapper around a user type enum, defaulting to Guest, persisted whole by UserTypeUtil.
 */
package com.lornemex.campus.lite.model.api.tools

class UserType(var type: UserTypeUtil.UserTypeEnum= UserTypeUtil.UserTypeEnum.Guest){
}
