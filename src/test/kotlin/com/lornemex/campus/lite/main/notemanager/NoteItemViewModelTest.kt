package com.lornemex.campus.lite.main.notemanager

import com.lornemex.campus.lite.model.api.response.bean.UserNoteContent
import org.junit.Assert.assertEquals
import org.junit.Test

class NoteItemViewModelTest {
    @Test
    fun voteScoreIsLikesMinusDislikesWithMissingLikesAsZero() {
        val note = UserNoteContent("n1", "A0000001", "law", "1", "text", null, 4, "user", "2024-01-02T03:04:05.000Z")
        val row = NoteItemViewModel(note)
        assertEquals("-4", row.voteScoreLiveData.value)
        // The UTC time is shown in the JVM's default time zone.
        assertEquals(java.text.SimpleDateFormat("yyyy/MM/dd  HH:mm").format(java.util.Date(1704164645000L)), row.createdAtLiveData.value)
    }
}
