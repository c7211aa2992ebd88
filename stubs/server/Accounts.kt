/*
 * Stands in for the backend's account and profile service (AuthService, ProfileService,
 * TransactionOrderService): sign-up by SMS code, name check, register, login, forgotten and reset
 * password, profile read and edit, e-mail verification. Codes that the real service would send by
 * SMS or e-mail are written to the server's log. The serial-key call always refuses and the
 * purchase check answers unpaid: this server makes no key and grants no plan.
 */
package server

import com.lornemex.campus.lite.model.api.request.CheckNameBean
import com.lornemex.campus.lite.model.api.request.LoginBean
import com.lornemex.campus.lite.model.api.request.RegisterBean
import com.lornemex.campus.lite.model.api.request.ResetPwdBean
import com.lornemex.campus.lite.model.api.request.SendKeyBean
import com.lornemex.campus.lite.model.api.request.SendSmsBean
import com.lornemex.campus.lite.model.api.request.TransactionOrderCheckBean
import com.lornemex.campus.lite.model.api.request.UndoCreditCardBean
import com.lornemex.campus.lite.model.api.request.UserEmailBean
import com.lornemex.campus.lite.model.api.request.UserInfoBean
import com.lornemex.campus.lite.model.api.request.VerifySmsBean
import com.lornemex.campus.lite.model.api.request.VerifyUserEmailBean
import com.lornemex.campus.lite.model.api.response.LoginResponse
import com.lornemex.campus.lite.model.api.response.SendSmsResponse
import com.lornemex.campus.lite.model.api.response.TransactionOrderCheckResponse
import com.lornemex.campus.lite.model.api.response.UserInfoEditResponse
import com.lornemex.campus.lite.model.api.response.UserInfoResponse
import com.lornemex.campus.lite.model.api.response.VerifyUserEmailResponse
import com.lornemex.campus.lite.model.api.response.bean.UserAchievement
import com.lornemex.campus.lite.model.api.response.bean.UserProfile
import server.BackendServer.Companion.s
import java.security.MessageDigest
import java.security.SecureRandom

/**
 * Keeps accounts, login tokens and verification codes in in-memory maps held by one Accounts
 * instance, and install registers the handlers that read and change them through
 * BackendServer.route. Sign-up needs a code from sendSMS for the same country code and phone
 * before /mobile/signUp accepts it; that handler then removes the code and its send times, so
 * another code can be asked for at once. Passwords are kept as a SHA-256 hex hash of the account's
 * salt followed by the password, and login compares against that hash. Each login or sign-up adds
 * a fresh token mapped to the account id, which byToken looks up, and a password reset drops every
 * token of that account. A phone may get another SMS code only 60 seconds after its last one, and
 * each send replaces the code kept for it.
 */
class Account(
    val id: String,
    val countryCode: String,
    val phone: String,
    var username: String,
    var passwordHash: String,
    val salt: String,
    val trackId: String,
    val birthday: String,
    val identity: Int,
    val gender: Int,
    /** The sign-up day as a reader reads it (yyyy-MM-dd): 我的成就 shows the text as it is. */
    val signUpTime: String
) {
    var name: String? = null
    var email: String? = null
    /** Whether [email] was verified with a code sent to it. */
    var emailVerified = false
    var bio: String? = null
    var pendingEmail: String? = null
    var pendingEmailCode: String? = null

    /** Member without any plan (UserTypeUtil.UserTypeEnum.FreeMember): nothing here raises it. */
    val userType = 1

    /**
     * The profile as the app reads it: emailVerify is true once the address is verified, false while a code sent for
     * it is pending (the app then says one was already sent), and null while no code was asked for.
     */
    fun profile() = UserProfile(phone, username, name, email, emailVerify(), bio, false, false)

    private fun emailVerify(): Boolean? = when {
        emailVerified -> true
        pendingEmailCode != null -> false
        else -> null
    }
}

class Accounts(private val server: BackendServer) {

    private val byId = LinkedHashMap<String, Account>()
    private val tokens = HashMap<String, String>()
    /** Codes sent by "SMS", by country code + phone, with the send times of each phone. */
    private val smsCodes = HashMap<String, String>()
    private val smsTimes = HashMap<String, MutableList<Long>>()
    private val random = SecureRandom()

    fun byToken(token: String): Account? = tokens[token]?.let { byId[it] }

    fun byId(id: String): Account? = byId[id]

    private fun byPhone(countryCode: String, phone: String) =
        byId.values.firstOrNull { it.countryCode == countryCode && it.phone == phone }

    private fun hash(password: String, salt: String): String =
        MessageDigest.getInstance("SHA-256").digest((salt + password).toByteArray())
            .joinToString("") { "%02x".format(it) }

    private fun code(): String = "%06d".format(random.nextInt(1_000_000))

    private fun sendSmsCode(countryCode: String, phone: String): SendSmsResponse {
        if (phone.isEmpty()) throw ApiError(400, "phone required")
        val key = "$countryCode$phone"
        val now = System.currentTimeMillis()
        val times = smsTimes.getOrPut(key) { mutableListOf() }
        times.lastOrNull()?.let { last ->
            val wait = 60 - ((now - last) / 1000).toInt()
            if (wait > 0) throw ApiError(429, "wait $wait seconds before another code", "sms too frequent")
        }
        times.add(now)
        val code = code()
        smsCodes[key] = code
        server.log.info("SMS to +$countryCode $phone: verification code $code")
        return SendSmsResponse(times.map { (it / 1000).toInt() }, 60)
    }

    private fun checkSmsCode(countryCode: String, phone: String, code: String) {
        val expected = smsCodes["$countryCode$phone"]
        if (expected == null || expected != code) throw ApiError(400, "wrong verification code", "sms code mismatch")
    }

    private fun newToken(account: Account): String {
        val token = BackendServer.newId() + BackendServer.newId()
        tokens[token] = account.id
        return token
    }

    private fun loginResponse(account: Account): LoginResponse =
        LoginResponse(
            newToken(account), account.profile(), server.home.userConfig(account.userType, account.trackId),
            server.home.textConfig(), server.home.infoConfigs(), account.trackId, account.id
        )

    fun achievement(account: Account): UserAchievement = UserAchievement(
        account.username, account.signUpTime, null, null,
        server.notes.countBy(account), server.forum.postCountBy(account), server.forum.repliesToPostsOf(account),
        server.forum.postLikesOf(account), server.forum.replyCountBy(account), server.forum.replyLikesOf(account)
    )

    fun install() {
        server.route("POST", "/mobile/signUp/sendSMS") { r ->
            val bean = r.body(SendSmsBean::class.java)
            if (byPhone(s(bean.countryCode), s(bean.phone)) != null) throw ApiError(400, "phone already registered")
            sendSmsCode(s(bean.countryCode), s(bean.phone))
        }
        server.route("POST", "/mobile/signUp/verifySMS") { r ->
            val bean = r.body(VerifySmsBean::class.java)
            checkSmsCode(s(bean.countryCode), s(bean.phone), s(bean.verifyCode))
            null
        }
        server.route("POST", "/mobile/signUp/checkName") { r ->
            val bean = r.body(CheckNameBean::class.java)
            if (s(bean.username).isBlank()) throw ApiError(400, "user name required")
            if (byId.values.any { it.username.equals(s(bean.username), ignoreCase = true) }) throw ApiError(400, "user name taken")
            if (byPhone(s(bean.countryCode), s(bean.phone)) != null) throw ApiError(400, "phone already registered")
            null
        }
        server.route("POST", "/mobile/signUp") { r ->
            val bean = r.body(RegisterBean::class.java)
            val countryCode = s(bean.countryCode)
            val phone = s(bean.phone)
            checkSmsCode(countryCode, phone, s(bean.verifyCode))
            if (byPhone(countryCode, phone) != null) throw ApiError(400, "phone already registered")
            if (s(bean.username).isBlank()) throw ApiError(400, "user name required")
            if (byId.values.any { it.username.equals(s(bean.username), ignoreCase = true) }) throw ApiError(400, "user name taken")
            if (s(bean.password).length < 6) throw ApiError(400, "password too short")
            val salt = BackendServer.newId()
            val trackId = s(bean.track_id).ifEmpty { server.home.trackFor(bean.device?.uuid) }
            val account = Account(
                BackendServer.newId(), countryCode, phone, s(bean.username), hash(s(bean.password), salt), salt,
                trackId, s(bean.birthday), bean.identity, bean.gender, java.time.LocalDate.now().toString()
            )
            byId[account.id] = account
            // The used code ends its wait: the new member may ask for another (e.g. a password reset) at once.
            smsCodes.remove("$countryCode$phone")
            smsTimes.remove("$countryCode$phone")
            server.inbox.post(trackId, "Welcome, ${account.username}", "Your account is ready.")
            server.log.info("registered ${account.username} (+$countryCode $phone)")
            loginResponse(account)
        }
        server.route("POST", "/mobile/login/forget") { r ->
            val bean = r.body(SendSmsBean::class.java)
            byPhone(s(bean.countryCode), s(bean.phone)) ?: throw ApiError(404, "phone not registered")
            sendSmsCode(s(bean.countryCode), s(bean.phone))
        }
        server.route("PUT", "/mobile/login") { r ->
            val bean = r.body(LoginBean::class.java)
            val account = byPhone(s(bean.countryCode), s(bean.phone))
            if (account == null || account.passwordHash != hash(s(bean.password), account.salt)) {
                throw ApiError(400, "wrong phone or password", "login refused")
            }
            loginResponse(account)
        }
        server.route("PUT", "/mobile/login/reset") { r ->
            val bean = r.body(ResetPwdBean::class.java)
            val account = byPhone(s(bean.countryCode), s(bean.phone)) ?: throw ApiError(404, "phone not registered")
            checkSmsCode(account.countryCode, account.phone, s(bean.verifyCode))
            if (s(bean.newPassword).length < 6) throw ApiError(400, "password too short")
            account.passwordHash = hash(s(bean.newPassword), account.salt)
            smsCodes.remove("${account.countryCode}${account.phone}")
            // Every earlier login ends with the old password.
            tokens.values.removeAll { it == account.id }
            null
        }

        server.route("GET", "/mobile/profile") { r ->
            val account = r.account()
            UserInfoResponse(account.profile(), achievement(account), null, null)
        }
        server.route("PUT", "/mobile/profile/edit") { r ->
            val account = r.account()
            val bean = r.body(UserInfoBean::class.java)
            bean.name?.let { account.name = it }
            bean.bio?.let { account.bio = it }
            bean.email?.let {
                if (it != account.email) { account.email = it; account.emailVerified = false }
            }
            UserInfoEditResponse(r.header("Authorization"), account.profile())
        }
        server.route("POST", "/mobile/profile/sendEmail") { r ->
            val account = r.account()
            val email = r.body(UserEmailBean::class.java).email
            if (email.isNullOrBlank() || !email.contains("@")) throw ApiError(400, "invalid e-mail")
            account.pendingEmail = email
            account.pendingEmailCode = code()
            server.log.info("E-mail to $email: verification code ${account.pendingEmailCode}")
            null
        }
        server.route("POST", "/mobile/profile/verifyEmail") { r ->
            val account = r.account()
            val bean = r.body(VerifyUserEmailBean::class.java)
            if (account.pendingEmailCode == null || bean.email != account.pendingEmail || bean.verifyCode != account.pendingEmailCode) {
                throw ApiError(400, "wrong verification code", "email code mismatch")
            }
            account.email = account.pendingEmail
            account.emailVerified = true
            account.pendingEmail = null
            account.pendingEmailCode = null
            VerifyUserEmailResponse(r.header("Authorization"), account.profile())
        }
        server.route("POST", "/mobile/profile/sendKey") { r ->
            r.account()
            val bean = r.body(SendKeyBean::class.java)
            server.log.info("serial key refused: ${s(bean.key)}")
            // This stand-in issues and accepts no keys.
            throw ApiError(400, "invalid key", "key refused")
        }
        server.route("POST", "/mobile/profile/undoCreditCard") { r ->
            r.account()
            r.body(UndoCreditCardBean::class.java)
            throw ApiError(404, "no card on record", "no card")
        }
        server.route("POST", "/mobile/profile/iap") { r ->
            val account = r.account()
            val bean = r.body(TransactionOrderCheckBean::class.java)
            server.log.info("purchase check for ${account.username} (${bean.productID}): not paid")
            // No payment is verified here, so the account stays as it is.
            TransactionOrderCheckResponse(account.userType)
        }
    }
}
