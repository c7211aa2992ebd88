/*
 * Presents one Lesson as a court reference row with a title that may carry its slug and a
 * reformatted date, and forwards it to detail or function-list callbacks.
 */
package com.lornemex.campus.lite.main.reference

import androidx.lifecycle.ViewModel
import com.lornemex.campus.lite.model.api.request.bean.ReferenceDetail
import com.lornemex.campus.lite.model2.Lesson
import com.lornemex.campus.lite.share.DateFormatUtil

class CourtReferenceViewModel(private val courtReferenceEntity: Lesson, private val openCourtDetailFragment: (remoteDataEntity: ReferenceDetail) -> Unit, private val openReferenceFunctionList: (referenceEntity: Lesson) -> Unit) : ViewModel() {

    var title : String =
        if(courtReferenceEntity.isCompleted == true){
            String.format("%s（廢）", courtReferenceEntity.title)
        }
        else{
            courtReferenceEntity.title
        }
        private set

    val date : String =
        DateFormatUtil().convertDateFormat(false, courtReferenceEntity.videoUrl, "yyyMMdd", "yyy.MM.dd")
    /**
     * Runs after the title initializer, so the slug follows the marker: title T, completed, slug s
     * gives "T（廢）．s"; a null or empty slug leaves the title unchanged.
     */
    init {
        if(!courtReferenceEntity.slug.isNullOrEmpty()) {
            title = String.format("%s．%s", title, courtReferenceEntity.slug)
        }
    }


    /**
     * Sends the raw title, not the composed one, and at most the first 10 characters of summary as
     * receiptNumber.
     */
    fun openDetail(){
        var splitNumber : String = ""
        if(courtReferenceEntity.summary.length > 10){
            splitNumber = courtReferenceEntity.summary.substring(0, 10)
        }
        else{
            splitNumber = courtReferenceEntity.summary
        }
        openCourtDetailFragment(
            ReferenceDetail(
                number = courtReferenceEntity.title,
                pCode = courtReferenceEntity.imageUrl.orEmpty(),
                objType = courtReferenceEntity.description,
                date = courtReferenceEntity.videoUrl,
                content = splitNumber)
        )
    }

    fun openFunctionList(){
        openReferenceFunctionList(courtReferenceEntity)
    }
}
