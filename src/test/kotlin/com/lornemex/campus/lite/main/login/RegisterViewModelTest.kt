/*
 * Runs RegisterViewModel over a login repository built by ServiceFactory, which the StandInServer
 * rule answers. It checks how a submit with a bad date ends: the error code it sets, loading left
 * off and no register result.
 */
package com.lornemex.campus.lite.main.login

import com.lornemex.campus.lite.StandInServer
import com.lornemex.campus.lite.model.RegisterData
import com.lornemex.campus.lite.repository.ServiceFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The second registration step against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class RegisterViewModelTest {

    @get:Rule
    val server = StandInServer()

    /**
     * Koin's global context is stopped after each test so the next test can start it again.
     */
    @After
    fun tearDown() = stopKoin()

    private fun filledModel(data: RegisterData) =
        RegisterViewModel(ServiceFactory(RuntimeEnvironment.getApplication()).createLoginRepository(), data).apply {
            usernameValid.value = true
            setUsername("newuser1")
            passwordValid.value = true
            setPassword("secret_1")
            setSchoolIndex(0)
            setMajorIndex(1)
        }

    @Test
    fun aDayPastTheMonthEndIsRefusedBeforeAnyRequest() {
        val model = filledModel(RegisterData(phone = "0912345678"))
        // 2001 is not a leap year, so February ends on the 28th and the 29th is past it.
        model.submit(2001, 2, 29)
        assertEquals(model.dayErrorCode, model.errorCode.value)
        assertEquals(false, model.loading.value)
        assertNull(model.registerResult.value)
    }
}
