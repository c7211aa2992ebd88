package com.lornemex.campus.lite.model.api.response

/**
 * 发送验证码
 *
 * @property smsDates List<Int?>?
 * @property countDown Int?
 */
class SendSmsResponse(var smsDates:List<Int?>?,
                      var countDown:Int?)
