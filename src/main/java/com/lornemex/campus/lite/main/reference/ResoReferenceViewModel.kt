/*
 * Presents one Lesson as a row whose title carries its level, a reformatted date and the summary
 * as number, and forwards it to detail or function-list callbacks.
 */
package com.lornemex.campus.lite.main.reference

import androidx.lifecycle.ViewModel
import com.lornemex.campus.lite.model.api.request.bean.ReferenceDetail
import com.lornemex.campus.lite.model2.Lesson
import com.lornemex.campus.lite.share.DateFormatUtil

class ResoReferenceViewModel(private val resoReferenceEntity: Lesson,private val openRDetailFragment: (remoteDataEntity: ReferenceDetail) -> Unit, private val openReferenceFunctionList: (referenceEntity: Lesson) -> Unit ) : ViewModel() {

    /**
     * The initializer runs before the init block below, so the marker is added first and the level
     * prefix wraps it: level 3, title X, completed gives "3. X（廢）".
     */
    var title : String =
        if(resoReferenceEntity.isCompleted == true){
            String.format("%s（廢）", resoReferenceEntity.title)
        }
        else{
            resoReferenceEntity.title
        }
        private set

    val date  : String = DateFormatUtil().convertDateFormat(false, resoReferenceEntity.videoUrl, "yyyMMdd", "yyy.MM.dd")
    val number  : String = resoReferenceEntity.summary

    init {
        title = String.format("%s. %s", resoReferenceEntity.level, title)
    }

    fun openDetail(){
        var splitNumber : String = ""
        if(resoReferenceEntity.summary.length > 10){
            splitNumber = resoReferenceEntity.summary.substring(0, 10)
        }
        else{
            splitNumber = resoReferenceEntity.summary
        }
        // The detail gets the raw title, without level prefix or marker, and the summary cut to
        // its first 10 characters.
        openRDetailFragment(
            ReferenceDetail(
                number = resoReferenceEntity.title,
                pCode = resoReferenceEntity.imageUrl.orEmpty(),
                objType = resoReferenceEntity.description,
                date = resoReferenceEntity.videoUrl,
                content = splitNumber)
        )
    }

    fun openFunctionList(){
        openReferenceFunctionList(resoReferenceEntity)
    }
}
