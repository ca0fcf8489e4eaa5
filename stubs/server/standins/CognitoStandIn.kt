// Stand-in for the AWS Cognito user pool (AWSCognitoIdentityProviderService) and identity pool
// (AWSCognitoIdentityService) that the AWS Android SDK 2.16.13 reaches through the endpoint setting
// cognito_endpoint: JSON 1.1 over POST, selected by X-Amz-Target. Sign-in is the SDK's SRP-6a
// (USER_SRP_AUTH + PASSWORD_VERIFIER) with the SDK's group (N, g); tokens are JWT-shaped and
// signed with a key of this stand-in. Codes sent by SMS are kept per user (codeFor) and logged.
package standins

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.math.BigInteger
import java.net.InetSocketAddress
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class CognitoStandIn(port: Int, val poolId: String, val clientId: String) {

    class User(val username: String, val sub: String, val attributes: MutableMap<String, String>) {
        var salt: BigInteger = BigInteger.ZERO
        var verifier: BigInteger = BigInteger.ZERO
        var confirmed = false
    }

    private class SrpSession(val user: User, val b: BigInteger, val bigB: BigInteger, val bigA: BigInteger)

    /** An SDK failure: the __type names the exception class the SDK unmarshals. */
    class Failure(val type: String, message: String) : Exception(message)

    val users = ConcurrentHashMap<String, User>()
    private val codes = ConcurrentHashMap<String, String>()
    private val srpSessions = ConcurrentHashMap<String, SrpSession>()
    private val revoked = ConcurrentHashMap.newKeySet<String>()
    private val identities = ConcurrentHashMap<String, String>()
    private val accessKeys = ConcurrentHashMap<String, String>()
    private val random = SecureRandom()
    private val tokenKey = ByteArray(32).also { random.nextBytes(it) }
    private val poolName = poolId.split("_", limit = 2)[1]
    private val gson = Gson()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    init {
        server.createContext("/") { exchange -> handle(exchange) }
    }

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    /** The last code sent to the user (sign-up, forgotten password or attribute verification). */
    fun codeFor(username: String): String? = codes[username]

    /** The user whose identity received the access key of a signed request, or null. */
    fun userForAccessKey(accessKeyId: String): String? = accessKeys[accessKeyId]

    private fun handle(exchange: HttpExchange) {
        val target = exchange.requestHeaders.getFirst("X-Amz-Target").orEmpty()
        val body = JsonParser.parseString(exchange.requestBody.readBytes().toString(Charsets.UTF_8).ifEmpty { "{}" }).asJsonObject
        val (status, answer) = try {
            200 to call(target.substringAfter('.'), body)
        } catch (e: Failure) {
            400 to mapOf("__type" to e.type, "message" to e.message)
        }
        val bytes = gson.toJson(answer).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/x-amz-json-1.1")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun call(operation: String, r: JsonObject): Any = when (operation) {
        "SignUp" -> {
            val username = r.str("Username")
            if (users.containsKey(username)) throw Failure("UsernameExistsException", "User already exists")
            val attributes = r.getAsJsonArray("UserAttributes")?.associate {
                it.asJsonObject.str("Name") to it.asJsonObject.str("Value")
            }.orEmpty().toMutableMap()
            val user = User(username, UUID.randomUUID().toString(), attributes)
            setPassword(user, r.str("Password"))
            users[username] = user
            mapOf("UserConfirmed" to false, "UserSub" to user.sub, "CodeDeliveryDetails" to sendCode(user, "phone_number"))
        }
        "ConfirmSignUp" -> {
            val user = user(r.str("Username"))
            checkCode(user, r.str("ConfirmationCode"))
            user.confirmed = true
            user.attributes["phone_number_verified"] = "true"
            emptyMap<String, String>()
        }
        "ResendConfirmationCode" -> mapOf("CodeDeliveryDetails" to sendCode(user(r.str("Username")), "phone_number"))
        "InitiateAuth" -> initiateAuth(r)
        "RespondToAuthChallenge" -> respondToChallenge(r)
        "ForgotPassword" -> mapOf("CodeDeliveryDetails" to sendCode(user(r.str("Username")), "phone_number"))
        "ConfirmForgotPassword" -> {
            val user = user(r.str("Username"))
            checkCode(user, r.str("ConfirmationCode"))
            setPassword(user, r.str("Password"))
            emptyMap<String, String>()
        }
        "ChangePassword" -> {
            val user = userOfToken(r.str("AccessToken"), "access")
            if (verifierOf(user, r.str("PreviousPassword")) != user.verifier) {
                throw Failure("NotAuthorizedException", "Incorrect username or password.")
            }
            setPassword(user, r.str("ProposedPassword"))
            emptyMap<String, String>()
        }
        "GlobalSignOut" -> {
            val user = userOfToken(r.str("AccessToken"), "access")
            revoked.add(user.username)
            emptyMap<String, String>()
        }
        "GetUser" -> {
            val user = userOfToken(r.str("AccessToken"), "access")
            mapOf("Username" to user.username, "UserAttributes" to attributeList(user))
        }
        "GetUserAttributeVerificationCode" -> {
            val user = userOfToken(r.str("AccessToken"), "access")
            mapOf("CodeDeliveryDetails" to sendCode(user, r.str("AttributeName")))
        }
        "VerifyUserAttribute" -> {
            val user = userOfToken(r.str("AccessToken"), "access")
            checkCode(user, r.str("Code"))
            user.attributes[r.str("AttributeName") + "_verified"] = "true"
            emptyMap<String, String>()
        }
        "GetId" -> {
            val user = userOfLogins(r)
            // The identity id is the fixed region prefix plus the user's sub, unlike Cognito,
            // which assigns its own identifier that is not derived from the user pool sub.
            val identityId = "eu-central-1:" + user.sub
            identities[identityId] = user.username
            mapOf("IdentityId" to identityId)
        }
        "GetCredentialsForIdentity" -> {
            val user = userOfLogins(r)
            val identityId = r.str("IdentityId")
            if (identities[identityId] != user.username) throw Failure("NotAuthorizedException", "Invalid login token.")
            // The access key, secret key and session token are random hex strings that are
            // recognised only through userForAccessKey, unlike Cognito, which returns temporary
            // AWS credentials that AWS services accept.
            val accessKeyId = "ASIA" + hex(8).uppercase()
            accessKeys[accessKeyId] = user.username
            mapOf(
                "IdentityId" to identityId,
                "Credentials" to mapOf(
                    "AccessKeyId" to accessKeyId,
                    "SecretKey" to hex(20),
                    "SessionToken" to hex(32),
                    "Expiration" to System.currentTimeMillis() / 1000 + 3600
                )
            )
        }
        else -> throw Failure("InvalidActionException", "Unknown operation $operation")
    }

    private fun initiateAuth(r: JsonObject): Any {
        val parameters = r.getAsJsonObject("AuthParameters")
        return when (r.str("AuthFlow")) {
            "USER_SRP_AUTH" -> {
                val user = user(parameters.str("USERNAME"))
                val bigA = BigInteger(parameters.str("SRP_A"), 16)
                if (bigA.mod(N) == BigInteger.ZERO) throw Failure("InvalidParameterException", "SRP_A is invalid")
                val b = BigInteger(1024, random).mod(N)
                val bigB = K.multiply(user.verifier).add(G.modPow(b, N)).mod(N)
                val secretBlock = Base64.getEncoder().encodeToString(ByteArray(64).also { random.nextBytes(it) })
                srpSessions[secretBlock] = SrpSession(user, b, bigB, bigA)
                mapOf(
                    "ChallengeName" to "PASSWORD_VERIFIER",
                    "ChallengeParameters" to mapOf(
                        "SALT" to user.salt.toString(16),
                        "SECRET_BLOCK" to secretBlock,
                        "SRP_B" to bigB.toString(16),
                        "USERNAME" to user.username,
                        "USER_ID_FOR_SRP" to user.username
                    )
                )
            }
            "REFRESH_TOKEN_AUTH", "REFRESH_TOKEN" -> {
                val user = userOfToken(parameters.str("REFRESH_TOKEN"), "refresh")
                mapOf("AuthenticationResult" to tokens(user, withRefresh = false), "ChallengeParameters" to emptyMap<String, String>())
            }
            else -> throw Failure("InvalidParameterException", "Unsupported auth flow")
        }
    }

    private fun respondToChallenge(r: JsonObject): Any {
        if (r.str("ChallengeName") != "PASSWORD_VERIFIER") throw Failure("InvalidParameterException", "Unsupported challenge")
        val responses = r.getAsJsonObject("ChallengeResponses")
        val secretBlock = responses.str("PASSWORD_CLAIM_SECRET_BLOCK")
        val session = srpSessions.remove(secretBlock) ?: throw Failure("NotAuthorizedException", "Invalid session")
        val user = session.user
        val u = BigInteger(1, sha256(session.bigA.toByteArray(), session.bigB.toByteArray()))
        val s = session.bigA.multiply(user.verifier.modPow(u, N)).modPow(session.b, N)
        val key = hkdf(s.toByteArray(), u.toByteArray())
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(key, "HmacSHA256")) }
        mac.update(poolName.toByteArray())
        mac.update(user.username.toByteArray())
        mac.update(Base64.getDecoder().decode(secretBlock))
        val expected = mac.doFinal(responses.str("TIMESTAMP").toByteArray())
        val given = Base64.getDecoder().decode(responses.str("PASSWORD_CLAIM_SIGNATURE"))
        if (!MessageDigest.isEqual(expected, given)) throw Failure("NotAuthorizedException", "Incorrect username or password.")
        if (!user.confirmed) throw Failure("UserNotConfirmedException", "User is not confirmed.")
        // Revocation is tracked per user and lifted at the next sign-in, so tokens issued before a
        // GlobalSignOut work again, unlike Cognito, where they stay invalid.
        revoked.remove(user.username)
        return mapOf("AuthenticationResult" to tokens(user, withRefresh = true), "ChallengeParameters" to emptyMap<String, String>())
    }

    /** The verifier as the SDK derives its side: x = H(salt | H(poolName | userId | ":" | password)). */
    private fun verifierOf(user: User, password: String): BigInteger {
        val inner = sha256(poolName.toByteArray(), user.username.toByteArray(), ":".toByteArray(), password.toByteArray())
        val x = BigInteger(1, sha256(user.salt.toByteArray(), inner))
        return G.modPow(x, N)
    }

    private fun setPassword(user: User, password: String) {
        // Only a length of at least eight characters is checked, so any such password is accepted
        // here, unlike Cognito, which applies the pool's configured password policy.
        if (password.length < 8) throw Failure("InvalidPasswordException", "Password did not conform with policy")
        user.salt = BigInteger(1, ByteArray(16).also { random.nextBytes(it) })
        user.verifier = verifierOf(user, password)
    }

    private fun sendCode(user: User, attribute: String): Map<String, String> {
        val code = (100000 + random.nextInt(900000)).toString()
        codes[user.username] = code
        println("Cognito stand-in: code $code for ${user.username} ($attribute)")
        // The destination is returned unmasked, as the full phone number or the username, unlike
        // Cognito, which returns a masked destination.
        val destination = user.attributes[attribute] ?: user.username
        return mapOf("Destination" to destination, "DeliveryMedium" to "SMS", "AttributeName" to attribute)
    }

    private fun checkCode(user: User, code: String) {
        // Each user holds a single code that never expires and is shared by sign-up, forgotten
        // password and attribute verification, unlike Cognito, where codes expire and failed
        // attempts are limited.
        if (codes[user.username] != code) throw Failure("CodeMismatchException", "Invalid verification code provided, please try again.")
        codes.remove(user.username)
    }

    private fun user(username: String) =
        users[username] ?: throw Failure("UserNotFoundException", "User does not exist.")

    private fun attributeList(user: User) =
        (user.attributes + ("sub" to user.sub)).map { mapOf("Name" to it.key, "Value" to it.value) }

    private fun tokens(user: User, withRefresh: Boolean): Map<String, Any> {
        val now = System.currentTimeMillis() / 1000
        val common = mapOf("sub" to user.sub, "iss" to "https://cognito-idp.eu-central-1.amazonaws.com/$poolId", "auth_time" to now, "iat" to now, "exp" to now + 3600)
        val id = common + user.attributes + mapOf("token_use" to "id", "aud" to clientId, "cognito:username" to user.username)
        val access = common + mapOf("token_use" to "access", "client_id" to clientId, "username" to user.username, "jti" to UUID.randomUUID().toString())
        val result = mutableMapOf<String, Any>("AccessToken" to jwt(access), "IdToken" to jwt(id), "ExpiresIn" to 3600, "TokenType" to "Bearer")
        if (withRefresh) {
            // The refresh token is a readable JWT signed like the others, unlike Cognito, whose
            // refresh tokens are opaque encrypted tokens.
            result["RefreshToken"] = jwt(mapOf("token_use" to "refresh", "username" to user.username, "iat" to now, "exp" to now + 30 * 86400))
        }
        return result
    }

    private fun jwt(claims: Map<String, Any?>): String {
        val encoder = Base64.getUrlEncoder().withoutPadding()
        // Tokens are signed with HS256 under a random key that exists only in memory, unlike
        // Cognito, which signs with RS256 keys published in the pool's JWKS, so a client that
        // checks signatures against those keys rejects these tokens.
        val head = encoder.encodeToString("""{"alg":"HS256","typ":"JWT","kid":"stand-in"}""".toByteArray())
        val payload = encoder.encodeToString(gson.toJson(claims).toByteArray())
        return "$head.$payload.${encoder.encodeToString(hmac(tokenKey, "$head.$payload".toByteArray()))}"
    }

    /** The user of a token this stand-in signed, still valid and of the given use. */
    fun userOfToken(token: String, use: String): User {
        val parts = token.split(".")
        val encoder = Base64.getUrlEncoder().withoutPadding()
        if (parts.size != 3 || encoder.encodeToString(hmac(tokenKey, "${parts[0]}.${parts[1]}".toByteArray())) != parts[2]) {
            throw Failure("NotAuthorizedException", "Invalid token")
        }
        val claims = JsonParser.parseString(String(Base64.getUrlDecoder().decode(parts[1]))).asJsonObject
        val username = claims.str(if (use == "id") "cognito:username" else "username")
        if (claims.str("token_use") != use || claims.get("exp").asLong < System.currentTimeMillis() / 1000 ||
            (use != "id" && revoked.contains(username))) {
            throw Failure("NotAuthorizedException", "Token is not valid")
        }
        return user(username)
    }

    private fun userOfLogins(r: JsonObject): User {
        val token = r.getAsJsonObject("Logins")?.get("cognito-idp.eu-central-1.amazonaws.com/$poolId")
        if (token == null || token.isJsonNull || token.asString.isEmpty()) {
            throw Failure("NotAuthorizedException", "Unauthenticated access is not supported for this identity pool.")
        }
        return userOfToken(token.asString, "id")
    }

    private fun hex(bytes: Int) = ByteArray(bytes).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }

    private fun JsonObject.str(name: String): String =
        get(name)?.takeIf { !it.isJsonNull }?.asString ?: throw Failure("InvalidParameterException", "$name is missing")

    companion object {
        val N = BigInteger(
            "FFFFFFFFFFFFFFFFC90FDAA22168C234C4C6628B80DC1CD129024E088A67CC74020BBEA63B139B22514A08798E3404DDEF9519B3CD3A431B302B0A6DF25F14374FE1356D6D51C245E485B576625E7EC6F44C42E9A637ED6B0BFF5CB6F406B7EDEE386BFB5A899FA5AE9F24117C4B1FE649286651ECE45B3DC2007CB8A163BF0598DA48361C55D39A69163FA8FD24CF5F83655D23DCA3AD961C62F356208552BB9ED529077096966D670C354E4ABC9804F1746C08CA18217C32905E462E36CE3BE39E772C180E86039B2783A2EC07A28FB5C55DF06F4C52C9DE2BCBF6955817183995497CEA956AE515D2261898FA051015728E5A8AAAC42DAD33170D04507A33A85521ABDF1CBA64ECFB850458DBEF0A8AEA71575D060C7DB3970F85A6E1E4C7ABF5AE8CDB0933D71E8C94E04A25619DCEE3D2261AD2EE6BF12FFA06D98A0864D87602733EC86A64521F2B18177B200CBBE117577A615D6C770988C0BAD946E208E24FA074E5AB3143DB5BFCE0FD108E4B82D120A93AD2CAFFFFFFFFFFFFFFFF",
            16
        )
        val G: BigInteger = BigInteger.valueOf(2)
        val K = BigInteger(1, sha256(N.toByteArray(), G.toByteArray()))

        fun sha256(vararg parts: ByteArray): ByteArray =
            MessageDigest.getInstance("SHA-256").run { parts.forEach { update(it) }; digest() }

        fun hmac(key: ByteArray, data: ByteArray): ByteArray =
            Mac.getInstance("HmacSHA256").run { init(SecretKeySpec(key, "HmacSHA256")); doFinal(data) }

        /** HKDF-SHA256 as the SDK's Hkdf: extract with u as salt, one expand block of "Caldera Derived Key". */
        fun hkdf(ikm: ByteArray, salt: ByteArray): ByteArray {
            val prk = hmac(salt, ikm)
            return hmac(prk, "Caldera Derived Key".toByteArray() + byteArrayOf(1)).copyOf(16)
        }

    }
}
