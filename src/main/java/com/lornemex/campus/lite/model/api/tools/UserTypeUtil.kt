/*
 * Keeps the current user's plan type in Paper storage and derives behaviour from it. getUserType
 * reads the stored wrapper from the LoginData book and falls back to Guest. getTrackId and
 * canShowFunding both build on that result. setUserType writes the wrapper, then asks the main
 * screen to refresh.
 */
package com.lornemex.campus.lite.model.api.tools

import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.data.DataType
import com.lornemex.campus.lite.data.PrefKey
import io.paperdb.Paper

object UserTypeUtil {


    fun getTrackId(): String {
        var id=""
        when  {
            // Guest users read from the guest book, all other types from the login book; a missing
            // id leaves the empty default.
            getUserType()==UserTypeEnum.Guest-> Paper.book(DataType.GuestResponse.name).read<String>(PrefKey.guestTrackId.name)?.let {
                id=it
            }
            else-> Paper.book(DataType.LoginResponse.name).read<String>(PrefKey.loginTrackId.name)?.let {
                id=it
            }
        }
        return id
    }

    fun getUserType():UserTypeEnum{
        val userType = Paper.book(DataType.LoginData.name).read<UserType>(PrefKey.userType.name)
        if (userType != null) {
            return userType.type
        } else {
            return UserTypeEnum.Guest
        }
    }

    fun setUserType(type: UserTypeEnum){
        Paper.book(DataType.LoginData.name).write(PrefKey.userType.name,UserType(type))
        // The refresh follows the write so the list sees the new type, and is skipped when no main
        // screen exists.
        MainApplication.instance.mainScreen?.refreshList()
    }

  enum class UserTypeEnum(val code:Int,val planType:String ){
        Guest(0, "Guest"),
        FreeMember(1, "Free Member"),
        ProSubscriber(2, "Pro"),
        VipSubscriber(3, "VIP"),
        TrialMember(4, "Pro Trial"),
        LearningSubscriber(5, "Learner"),
        EfficientSubscriber(6, "Efficient")
    }



    /**
     * Reads storage up to three times, and is true only for Guest, FreeMember and TrialMember.
     */
    fun canShowFunding(): Boolean = getUserType()==UserTypeEnum.Guest || getUserType()==UserTypeEnum.FreeMember || getUserType()==UserTypeEnum.TrialMember

}
