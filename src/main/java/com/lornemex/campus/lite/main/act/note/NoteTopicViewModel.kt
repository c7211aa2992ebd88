/*
 * Backs one note topic row. It turns a Topic into observable values for the score text, the like
 * and dislike colours, the pin state, the author, the creation time and the linkified content, and
 * it sends like, dislike and report actions. The constructor values pCode, objectType and number
 * identify the note and go into every request and into the report screen. Like and dislike go
 * through NoteRepository with a ResultCallback whose success branch rebuilds the score and both
 * colour states from the response, and isLoading and showError are invoked around each request.
 * Guests never reach the repository; their actions only dismiss the main screen's dialog.
 */
package com.lornemex.campus.lite.main.act.note

import android.graphics.Color
import android.text.Spanned

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import androidx.core.text.HtmlCompat

import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.data.DataType
import com.lornemex.campus.lite.data.PrefKey
import com.lornemex.campus.lite.share.DateFormatUtil
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import com.lornemex.campus.lite.model.api.request.NoteDislikeBean
import com.lornemex.campus.lite.model.api.request.NoteLikeBean
import com.lornemex.campus.lite.model.api.response.NoteDislikeResponse
import com.lornemex.campus.lite.model.api.response.NoteLikeResponse
import com.lornemex.campus.lite.model.api.response.bean.Topic
import com.lornemex.campus.lite.model.api.response.bean.UserProfile
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil
import com.lornemex.campus.lite.repository.NoteRepository
import com.lornemex.campus.lite.repository.ResultCallback
import com.lornemex.campus.lite.util.CommonUtils

import io.paperdb.Paper

class NoteTopicViewModel(private val position:Int, private val pCode:String, private val objectType:String, private val number:String,  val topic: Topic, private val noteRepository: NoteRepository, val showError:(error:String?)->Unit, val isLoading:(loading:Boolean)->Unit): ViewModel() {

    /**
     * Score shown as text: likes minus dislikes, first from the topic and later from each server
     * response.
     */
    val likeDiffText = MutableLiveData<String>()
    /**
     * At most one of the two icon colour states holds its fixed colour; the other, or both, take
     * the global tint from MainStyleShareViewModel.
     */
    val likeColorState = MutableLiveData<Int>()
    val dislikeColorState = MutableLiveData<Int>()
    val pinned = MutableLiveData(topic.isPin)
    val username = MutableLiveData(topic.username)
    val createdAtText = MutableLiveData(DateFormatUtil().formatUtcDate(topic.createdAt))
    val content = MutableLiveData<Spanned>(HtmlCompat.fromHtml(CommonUtils.instance.linkifyUrls(topic.content), HtmlCompat.FROM_HTML_MODE_LEGACY))

    /**
     * Fixed colour for an active dislike; likeColor below is the one for an active like.
     */
    private val dislikeColor = Color.parseColor("#D4576B")
    private val likeColor = Color.parseColor("#79B263")
    /**
     * Null counts are treated as zero, so likeCount 5 and dislikeCount 2 give 3, and null and 4
     * give -4.
     */
    private fun computeScore(integer: Int?, integer1: Int?):Int{
        return (integer ?: 0) - (integer1 ?: 0)

    }

    /**
     * Seeds the colour states from the topic: isLike true highlights like, false highlights
     * dislike, and null leaves both icons in the global tint.
     */
    init {
        likeDiffText.setValue(computeScore(topic.likeCount, topic.dislikeCount).toString())
            if(topic.isLike == true){
                likeColorState.value = likeColor
                dislikeColorState.value = MainStyleShareViewModel().globalTintColor
            }else if(topic.isLike == false){
                dislikeColorState.value = dislikeColor
                likeColorState.value = MainStyleShareViewModel().globalTintColor
            }else{
                likeColorState.value = MainStyleShareViewModel().globalTintColor
                dislikeColorState.value = MainStyleShareViewModel().globalTintColor
        }
    }

    fun like(){

        // Only the listed member types send a request; a Guest only gets the main screen's dialog
        // dismissed, if a main screen exists.
        when(UserTypeUtil.getUserType()){
            UserTypeUtil.UserTypeEnum.Guest->{
                MainApplication.instance.mainScreen?.dismissDialog()
            }
            UserTypeUtil.UserTypeEnum.FreeMember,UserTypeUtil.UserTypeEnum.ProSubscriber,
            UserTypeUtil.UserTypeEnum.VipSubscriber, UserTypeUtil.UserTypeEnum.TrialMember,
            UserTypeUtil.UserTypeEnum.LearningSubscriber, UserTypeUtil.UserTypeEnum.EfficientSubscriber->{
                isLoading(true)
           // The request carries the same objectType, pCode and number given to the constructor,
           // plus the topic id.
           noteRepository.likeNote(NoteLikeBean(objectType, pCode, number, topic.id), object:ResultCallback<NoteLikeResponse> {
                override fun onSuccess(response: NoteLikeResponse?) {
                    likeDiffText.setValue(computeScore(response?.likeCount, response?.dislikeCount).toString())
                // Only a response with isLike true keeps the like colour; false or a null response
                // puts both icons in the tint.
                if(response?.isLike == true){
                    likeColorState.value = likeColor
                    dislikeColorState.value = MainStyleShareViewModel().globalTintColor
                }else{
                    likeColorState.value = MainStyleShareViewModel().globalTintColor
                    dislikeColorState.value = MainStyleShareViewModel().globalTintColor
                }
                    dislikeColorState.value
                    isLoading(false)
            }

                // A thrown error reaches showError with null instead of a message and still ends
                // loading.
                override fun onError(e: Throwable) {
                   showError(null)
                    isLoading(false)
                }

                override fun onStatus(status: Int, message: String, success: Boolean) {
                    isLoading(false)
                    // Status 999 calls like() again from the start, user type check included;
                    // every other status shows the server message.
                    if(status == 999){
                        like()
                    }else{
                        showError(message)
                    }
                }
            })
            }
        }
    }

    fun report(){
        when(UserTypeUtil.getUserType()){
            UserTypeUtil.UserTypeEnum.Guest->{
                MainApplication.instance.mainScreen?.dismissDialog()
            }
            UserTypeUtil.UserTypeEnum.FreeMember,UserTypeUtil.UserTypeEnum.ProSubscriber,
            UserTypeUtil.UserTypeEnum.VipSubscriber, UserTypeUtil.UserTypeEnum.TrialMember,
            UserTypeUtil.UserTypeEnum.LearningSubscriber, UserTypeUtil.UserTypeEnum.EfficientSubscriber->{
                // Reads the stored login profile; when none is stored, report does nothing.
                val myUserProfile = Paper.book(DataType.LoginData.name)
                    .read(PrefKey.userProfile.name, null as UserProfile?) ?: return
                // mine is true when the logged-in username equals the topic author's.
                val mine = myUserProfile.username == topic.username
                // topic.id must be non-null here or !! throws; the index passed is position + 2,
                // so position 0 becomes 2. Null content is passed as an empty string.
                MainApplication.instance.mainScreen?.showNoteMenu(topic.content?:"", pCode, objectType, number, topic.id!!, position + 2, mine)
            }
        }

    }

    /**
     * Applies the same linkify step that content used at construction to the new text.
     */
    fun setContent(_content: String){
        content.setValue(HtmlCompat.fromHtml(CommonUtils.instance.linkifyUrls(_content), HtmlCompat.FROM_HTML_MODE_LEGACY))

    }

    /**
     * Follows like(): same user type gate, loading calls and 999 retry, but only a response with
     * isLike false highlights dislike.
     */
    fun dislike(){
        when(UserTypeUtil.getUserType()){
            UserTypeUtil.UserTypeEnum.Guest->{
                MainApplication.instance.mainScreen?.dismissDialog()
            }
            UserTypeUtil.UserTypeEnum.FreeMember,UserTypeUtil.UserTypeEnum.ProSubscriber,
            UserTypeUtil.UserTypeEnum.VipSubscriber, UserTypeUtil.UserTypeEnum.TrialMember,
            UserTypeUtil.UserTypeEnum.LearningSubscriber, UserTypeUtil.UserTypeEnum.EfficientSubscriber->{
                isLoading(true)
                noteRepository.dislikeNote(NoteDislikeBean(objectType, pCode, number, topic.id), object:ResultCallback<NoteDislikeResponse> {
                    override fun onSuccess(response: NoteDislikeResponse?) {
                        likeDiffText.setValue(computeScore(response?.likeCount, response?.dislikeCount).toString())
                        if(response?.isLike == false){
                            dislikeColorState.value = dislikeColor
                            likeColorState.value = MainStyleShareViewModel().globalTintColor
                        }else{
                            dislikeColorState.value = MainStyleShareViewModel().globalTintColor
                            likeColorState.value = MainStyleShareViewModel().globalTintColor
                        }
                        isLoading(false)
                    }

                    override fun onError(e: Throwable) {
                        showError(null)
                        isLoading(false)
                    }

                    override fun onStatus(status: Int, message: String, success: Boolean) {
                        isLoading(false)
                        if(status == 999){
                            dislike()
                        }else{
                            showError(message)
                        }
                    }
                })
            }
        }

    }

}
