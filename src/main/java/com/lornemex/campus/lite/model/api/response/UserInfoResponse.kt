/*
 * Groups a user's profile, achievement, card and order details from one user info call; each part
 * is nullable, so a reply may leave out any of them.
 */
package com.lornemex.campus.lite.model.api.response

import com.lornemex.campus.lite.model.api.response.bean.CardInfo
import com.lornemex.campus.lite.model.api.response.bean.OrderInfo
import com.lornemex.campus.lite.model.api.response.bean.UserAchievement
import com.lornemex.campus.lite.model.api.response.bean.UserProfile

class UserInfoResponse(
        var profile: UserProfile?,
        var achievement: UserAchievement?,
        var cardInfo: CardInfo?,
        var orderInfo: OrderInfo?
)
