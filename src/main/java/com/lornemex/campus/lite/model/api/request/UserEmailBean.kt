/*
 * Request data carrying an email address, which may be null.
 */
package com.lornemex.campus.lite.model.api.request

class UserEmailBean(var email: String?)
