/*
 * Splits a Section's lessons into seven holders, one per ReferenceType entry, matched on each
 * lesson's imageUrl. Each group is sorted by videoUrl in descending order. Callers read the
 * holders through the getters, and must call dispatchAll to fill them; until then the holders stay
 * as constructed.
 */
package com.lornemex.campus.lite.main.article

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import com.lornemex.campus.lite.repository.ReferenceRepository.ReferenceType
import com.lornemex.campus.lite.model2.Lesson
import com.lornemex.campus.lite.model2.Section
import io.realm.Realm

class ArticleListViewModel(private val articleEntity: Section) :
    ViewModel() {

    /**
     * The getters return these same instances, never copies.
     */
    private val arList = MutableLiveData<MutableList<Lesson>>()
    private val courtList = MutableLiveData<MutableList<Lesson>>()
    private val precList = MutableLiveData<MutableList<Lesson>>()
    private val resoList = MutableLiveData<MutableList<Lesson>>()
    private val forumList = MutableLiveData<MutableList<Lesson>>()
    private val gjList = MutableLiveData<MutableList<Lesson>>()
    private val jyiList = MutableLiveData<MutableList<Lesson>>()
    private var keyword = ""



    //開始分組
    private fun dispatchAr() {
        // Each dispatch method follows the same steps: keep the lessons whose imageUrl equals
        // the ReferenceType entry's name, copy them into a new mutable list and pass it to setValue. If
        // lessons is null, nothing is passed and the holder keeps its previous state. A group with
        // no matches still passes an empty list.
        articleEntity.lessons
            ?.filter { lesson -> lesson.imageUrl == ReferenceType.ar.name }
            ?.toMutableList()
            ?.let { list ->
                if (list.size > 1) list.sortWith { o1, o2 -> compareValues(o2.videoUrl, o1.videoUrl) }
                arList.setValue(list)
            }
    }

    private fun dispatchCourt() {
        // The comparator puts o2 before o1, so the sort is descending: videoUrl values 3, 1, 2
        // come out as 3, 2, 1. compareValues ranks null lowest, so null values end up last. Lists
        // with zero or one item skip sorting.
        articleEntity.lessons
            ?.filter { lesson -> lesson.imageUrl == ReferenceType.court.name }
            ?.toMutableList()
            ?.let { list ->
                if (list.size > 1) list.sortWith { o1, o2 -> compareValues(o2.videoUrl, o1.videoUrl) }
                courtList.setValue(list)
            }
    }

    private fun dispatchGj() {
        articleEntity.lessons
            ?.filter { lesson -> lesson.imageUrl == ReferenceType.gj.name }
            ?.toMutableList()
            ?.let { list ->
                if (list.size > 1) list.sortWith { o1, o2 -> compareValues(o2.videoUrl, o1.videoUrl) }
                gjList.setValue(list)
            }
    }

    private fun dispatchJyi() {
        articleEntity.lessons
            ?.filter { lesson -> lesson.imageUrl == ReferenceType.jyi.name }
            ?.toMutableList()
            ?.let { list ->
                if (list.size > 1) list.sortWith { o1, o2 -> compareValues(o2.videoUrl, o1.videoUrl) }
                jyiList.setValue(list)
            }
    }
    private fun dispatchForum() {
        articleEntity.lessons
            ?.filter { lesson -> lesson.imageUrl == ReferenceType.forum.name }
            ?.toMutableList()
            ?.let { list ->
                if (list.size > 1) list.sortWith { o1, o2 -> compareValues(o2.videoUrl, o1.videoUrl) }
                forumList.setValue(list)
            }
    }

    private fun dispatchPrec() {
        articleEntity.lessons
            ?.filter { lesson -> lesson.imageUrl == ReferenceType.prec.name }
            ?.toMutableList()
            ?.let { list ->
                if (list.size > 1) list.sortWith { o1, o2 -> compareValues(o2.videoUrl, o1.videoUrl) }
                precList.setValue(list)
            }
    }
    private fun dispatchReso() {
        articleEntity.lessons
            ?.filter { lesson -> lesson.imageUrl == ReferenceType.reso.name }
            ?.toMutableList()
            ?.let { list ->
                if (list.size > 1) list.sortWith { o1, o2 -> compareValues(o2.videoUrl, o1.videoUrl) }
                resoList.setValue(list)
            }
    }



    fun getJyi(): MutableLiveData<MutableList<Lesson>> = jyiList
    fun getCourt(): MutableLiveData<MutableList<Lesson>> = courtList
    fun getGj(): MutableLiveData<MutableList<Lesson>> = gjList
    fun getAr(): MutableLiveData<MutableList<Lesson>> = arList
    fun getForum(): MutableLiveData<MutableList<Lesson>> = forumList
    fun getPrec(): MutableLiveData<MutableList<Lesson>> = precList
    fun getReso(): MutableLiveData<MutableList<Lesson>> = resoList


    override fun onCleared() {
        //關閉 Realm 實例
        Realm.getDefaultInstance().close()
    }

    /**
     * Each dispatch reads only articleEntity and writes to a single holder, so the call order does
     * not change the result. Calling dispatchAll again rebuilds every group from the current
     * lessons.
     */
    fun dispatchAll() {
        dispatchJyi()
        dispatchCourt()
        dispatchReso()
        dispatchPrec()
        dispatchGj()
        dispatchForum()
        dispatchAr()
    }

}
