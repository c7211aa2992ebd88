/*
 * Checks and sends a feedback form. The view sets selectedCategory and content, then calls submit
 * with an email. submit checks the email, then the category, then the content. The first failed
 * check posts an error and stops. If all checks pass, it sends the values to FeedBackRepository
 * and turns the callback into success or error messages.
 */
package com.lornemex.campus.lite.main.feedback

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lornemex.campus.lite.repository.FeedBackRepository
import com.lornemex.campus.lite.repository.ResultCallback
import com.lornemex.campus.lite.util.SingleLiveEvent
import java.util.regex.Pattern

class FeedbackViewModel(private val feedBackRepository: FeedBackRepository) : ViewModel() {

    /**
     * To store the subject which user wants to submit
     * Maps to order of FeedBackType
     */
    val categoryNames = MutableLiveData<List<String>>()

    /**
     * The default 0 counts as no category chosen, so submit refuses it.
     */
    val selectedCategory = MutableLiveData(0)

    val hint = MutableLiveData("請輸入內容錯誤的地方")

    /**
     * Submitted content
     */
    var content: String? = null

    /**
     * Messages to notify feedback status
     */
    private val _successMessage = SingleLiveEvent<String?>()
    val successMessage: LiveData<String?> get() = _successMessage
    private val _errorMessage = SingleLiveEvent<String?>()
    val errorMessage: LiveData<String?> get() = _errorMessage
    private val emailPattern = Pattern.compile("^[_a-zA-Z0-9-]+(\\.[_a-zA-Z0-9-]+)*@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z]{1,6}?\$")


    /**
     * Only FeedBackType entries with inputEnabled set are listed, in declaration order.
     */
    init {
        // Sets categories
        categoryNames.value = FeedBackRepository.FeedBackType.values().filter { it.isInputEnabled }.map { it.name }.toMutableList()
    }

    /**
     * An empty email skips the format check, so the email is optional.
     */
    fun submit(email: String) {
        // Email format validation
        if (email.isNotEmpty() && !emailPattern.matcher(email).find()) {
            _errorMessage.value = "信箱格式不符合!"
            return
        }
        if (selectedCategory.value == 0) {
            _errorMessage.value = "還沒有選擇許願分類唷！"

            return
        }
        if (content.isNullOrEmpty()) {
            _errorMessage.value = "輸入些什麼吧！"

            return
        }
        feedBackRepository.submitFeedBack(selectedCategory.value!!, content!!, email, null, object : ResultCallback<Any> {
            override fun onSuccess(data: Any) {
                // Show success message
                _successMessage.value = "我們收到了！"
            }

            override fun onError(t: Throwable) {
                _errorMessage.value = null
            }

            override fun onStatus(code: Int, message: String?, flag: Boolean) {
                // Code 999 calls submit again, which reruns every check on the current
                // selectedCategory and content. Any other code posts the repository's message,
                // which may be null.
                if (code == 999) {
                    // Status 999 resubmits the same feedback
                    submit(email)
                    return
                }

                _errorMessage.value = message
            }
        })
    }

}
