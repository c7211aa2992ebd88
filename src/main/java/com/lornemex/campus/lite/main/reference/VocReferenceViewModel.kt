/*
 * Presents one Lesson as a title-only row, marked with （廢） when isCompleted is true, whose only
 * action hands the Lesson to the function-list callback.
 */
package com.lornemex.campus.lite.main.reference

import androidx.lifecycle.ViewModel
import com.lornemex.campus.lite.model2.Lesson

class VocReferenceViewModel(private val vocReferenceEntity: Lesson, private val openReferenceFunctionList: (referenceEntity: Lesson) -> Unit) : ViewModel() {

    val title : String =
        if(vocReferenceEntity.isCompleted == true){
            String.format("%s（廢）", vocReferenceEntity.title)
        }
        else{
            vocReferenceEntity.title
        }

    fun openFunctionList(){
        openReferenceFunctionList(vocReferenceEntity)
    }
}
