/*
 * Presents one Lesson as an AR reference row: a display title, a reformatted date and the summary
 * as number, with two callbacks for opening its detail or function list.
 */
package com.lornemex.campus.lite.main.reference

import androidx.lifecycle.ViewModel
import com.lornemex.campus.lite.model.api.request.bean.ReferenceDetail
import com.lornemex.campus.lite.model2.Lesson
import com.lornemex.campus.lite.share.DateFormatUtil

class ARReferenceViewModel(private val arReferenceEntity: Lesson,private val openARDetailFragment: (remoteDataEntity: ReferenceDetail) -> Unit, private val openReferenceFunctionList: (LessonEntity: Lesson) -> Unit) : ViewModel() {

    /**
     * Appends the （廢） marker only when isCompleted is exactly true; false and null both keep the
     * plain title.
     */
    val title : String =
        if(arReferenceEntity.isCompleted == true){
            String.format("%s（廢）", arReferenceEntity.title)
        }
        else{
            arReferenceEntity.title
        }

    val date : String = DateFormatUtil().convertDateFormat(false, arReferenceEntity.videoUrl, "yyyMMdd", "yyy.MM.dd")
    val number : String  = arReferenceEntity.summary

    fun openDetail(){
        var splitNumber : String = ""
        // receiptNumber keeps at most the first 10 characters of summary: a 14-character summary
        // passes its first 10, and one of 10 or fewer passes whole.
        if(arReferenceEntity.summary.length > 10){
            splitNumber = arReferenceEntity.summary.substring(0, 10)
        }
        else{
            splitNumber = arReferenceEntity.summary
        }
        openARDetailFragment(
            ReferenceDetail(
            number = arReferenceEntity.title,
            pCode = arReferenceEntity.imageUrl.orEmpty(),
            objType = arReferenceEntity.description,
            date = arReferenceEntity.videoUrl,
            content = splitNumber)
        )
    }

    fun openFunctionList(){
        openReferenceFunctionList(arReferenceEntity)
    }
}
