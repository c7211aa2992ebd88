/*
 * Turns one BoardPostInfo into observable fields for a board list row. Text and counts are copied
 * into LiveData once, when the object is built. The init block then picks an icon from the current
 * user type. Depending on whether the post quotes a reply post, it also starts loading the first
 * Imgur image found in the relevant content. That load is asynchronous, so Picasso callbacks set
 * the bitmap and its flag later, and observers must react to changes rather than read the flags
 * once. The open methods pass the post to MainApplication.mainScreen and do nothing when it is
 * null.
 */
package com.lornemex.campus.lite.main.act.post.board

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.model.api.response.bean.BoardPostInfo
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil
import com.lornemex.campus.lite.util.CommonUtils
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

class PostItemViewModel(val postInfo: BoardPostInfo): ViewModel() {
    /**
     * Joins forum and username with a full-width bar, so forum "A" and user "b" become "A｜b".
     */
    val authorLine = MutableLiveData(String.format("%s｜%s", postInfo.forum, postInfo.username))
    val title = MutableLiveData(postInfo.title)
    val content = MutableLiveData(postInfo.content)
    /**
     * The counts are converted to strings only here, so later changes to postInfo are not
     * reflected.
     */
    val replyCount = MutableLiveData(postInfo.replyCount.toString())
    val likeCount = MutableLiveData(postInfo.likeCount.toString())
    val visitCount = MutableLiveData(postInfo.visitCount.toString())
    /**
     * Set only in init, and user types not listed there leave it with no value, so bindings must
     * accept null.
     */
    val iconRes: MutableLiveData<Int> by lazy { MutableLiveData() }

    //internal data
    val replyFlag = MutableLiveData(false)
    val memeFlag = MutableLiveData(false)
    val imageFlag = MutableLiveData(false)
    val noImageFlag = MutableLiveData(false)
    private var imageTarget: Target? = null

    val replyImageFlag = MutableLiveData(false)
    val thumbnail = MutableLiveData<Bitmap>()
    val memeBitmap = MutableLiveData<Bitmap>()

    val replyTitle = MutableLiveData<String>()
    val replyContent = MutableLiveData<String>()
    val replyThumbnail = MutableLiveData<Bitmap>()


    init {
        when(UserTypeUtil.getUserType()) {
            UserTypeUtil.UserTypeEnum.Guest,
            UserTypeUtil.UserTypeEnum.FreeMember -> {
                iconRes.value = R.drawable.img_newcomer
            }
            UserTypeUtil.UserTypeEnum.TrialMember,
            UserTypeUtil.UserTypeEnum.ProSubscriber,
            UserTypeUtil.UserTypeEnum.VipSubscriber,
            UserTypeUtil.UserTypeEnum.LearningSubscriber,
            UserTypeUtil.UserTypeEnum.EfficientSubscriber ->{
                iconRes.value = R.drawable.img_crown
            }

            else -> {
            }
        }

        // A non-null reply post switches the row to the quoted-reply layout, and the outer post's
        // own content images are then never loaded.
        var replyPost = postInfo.replyPost

        when(replyPost) {
            //no reply
            null -> {
                // Only the first extracted URL is loaded, and a null or empty result skips
                // loading, which leaves the image and meme flags false.
                CommonUtils.instance.extractImgurUrls(postInfo.content)
                    .takeIf { !it.isNullOrEmpty() }?.let { urls ->
                        Picasso.get().load(urls.first()).into(object : Target {
                            // Runs later, on Picasso's callback. The forum name "梗圖" sends the
                            // bitmap to the meme fields and any other forum sends it to the
                            // thumbnail, with the flag set before the bitmap.
                            override fun onBitmapLoaded(b: Bitmap?, p1: Picasso.LoadedFrom?) {
                                b?.let {
                                    if(postInfo.forum == "梗圖") {
                                        memeFlag.value = true
                                        memeBitmap.value = it
                                    } else {
                                        imageFlag.value = true
                                        thumbnail.value = it
                                    }
                                }
                            }

                            override fun onPrepareLoad(p0: Drawable?) {
                            }

                            // A failed load changes nothing, so the flags stay false and the row
                            // shows no image.
                            override fun onBitmapFailed(p0: Exception?, p1: Drawable?) {
                            }
                        }.also { imageTarget = it })
                    }

            }
            else -> {
                replyFlag.value = true
                replyTitle.value = replyPost!!.title
                replyContent.value = replyPost!!.content

                // The reply thumbnail comes from the reply post's content, not the outer post's.
                CommonUtils.instance.extractImgurUrls(replyPost!!.content)
                    .takeIf { !it.isNullOrEmpty() }?.let { urls ->
                        Picasso.get().load(urls.first()).into(object : Target {
                            override fun onBitmapLoaded(b: Bitmap?, p1: Picasso.LoadedFrom?) {
                                b?.let {
                                    replyImageFlag.value = true
                                    replyThumbnail.value = (it)
                                }
                            }

                            override fun onPrepareLoad(p0: Drawable?) {
                            }

                            override fun onBitmapFailed(p0: Exception?, p1: Drawable?) {
                            }
                        }.also { imageTarget = it })
                    }

            }
        }

        // Evaluated synchronously in init, before any Picasso callback can run, so memeFlag is
        // still false here and the result is true exactly when there is no reply post.
        noImageFlag.value = replyFlag.value == false && memeFlag.value == false

    }


    fun openPostDetail() {
        MainApplication.mainScreen?.showPostFunctionList(postInfo)
    }

    fun openPostMenu() {
        MainApplication.mainScreen?.openPostDetail(postInfo)
    }

    fun openPostShare() {
        MainApplication.mainScreen?.openPostDetail(postInfo)
    }
}
