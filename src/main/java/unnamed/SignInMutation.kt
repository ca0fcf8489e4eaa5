/*
 * Describes the GraphQL mutation "SignIn". It sends the instance, app and author ids, an auth
 * type, and an optional token or password. The reply is a signin object with a type name, an
 * optional result carrying a token, and an optional list of error codes. Variables come from
 * SignInVariables, which is given this instance. Parsing runs SimpleOperationResponseParser into
 * SignInData.Mapper, then Signin.Mapper, which calls Result2.Mapper and maps each error string to
 * a CredentialsErrorCode. Equality and hashing cover all six constructor fields.
 */
package unnamed

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import app.graphql.model.AuthType
import app.graphql.model.CredentialsErrorCode
import okio.ByteString

/**
 * authToken and password default to Input.absent() and are nullable String variables in the
 * document; the other four are required.
 */
class SignInMutation(
  val instanceId: String,
  val authorId: String,
  val authType: AuthType,
  val authToken: Input<String> = Input.absent(),
  val password: Input<String> = Input.absent(),
  // The application id of the chat_app_id setting, sent with every sign-in request
  val appId: String
) : Mutation<SignInMutation.SignInData, SignInMutation.SignInData, Operation.Variables> {

  /**
   * Created in the property initializer, after every constructor property is assigned, so
   * SignInVariables receives a fully set instance.
   */
  @Transient
  private val variables: Operation.Variables = SignInVariables(this)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
      this,
      autoPersistQueries,
      withQueryDocument,
      scalarTypeAdapters
  )

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data and wrapped data are the same type, so the parsed value passes through unchanged.
   */
  override fun wrapData(data: SignInData?): SignInData? = data

  override fun responseFieldMapper(): ResponseFieldMapper<SignInData> = SignInData.Mapper()

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Every other parse overload ends up in this one.
   */
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<SignInMutation.SignInData> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a Buffer so they can be parsed as a BufferedSource.
   */
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<SignInMutation.SignInData> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<SignInMutation.SignInData> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<SignInMutation.SignInData> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Always sends the full document with automatic persisted queries off.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): okio.ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): okio.ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  class SignInData(val signin: Signin) : Operation.Data {
    override fun marshaller() = noCacheMarshaller
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SignInData) return false

      if (signin != other.signin) return false

      return true
    }

    override fun hashCode(): Int = signin.hashCode()

    override fun toString(): String = "Data(signin=$signin)"

    class Mapper : ResponseFieldMapper<SignInData> {
      /**
       * Reads the signin object with the nested Signin.Mapper; the !! throws if signin is null or
       * absent.
       */
      override fun map(reader: ResponseReader): SignInData =
          SignInData(reader.readObject<Signin>(RESPONSE_FIELDS[0]) { reader ->
            Signin.Mapper().map(reader)
          }!!)
    }

    companion object {
      /**
       * Binds each of the six signin arguments to the variable of the same name; false marks the
       * field as non-optional.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("signin", "signin", mapOf<String, Any>(
              "instanceId" to mapOf("kind" to "Variable", "variableName" to "instanceId"),
              "appId" to mapOf("kind" to "Variable", "variableName" to "appId"),
              "authorId" to mapOf("kind" to "Variable", "variableName" to "authorId"),
              "authType" to mapOf("kind" to "Variable", "variableName" to "authType"),
              "authToken" to mapOf("kind" to "Variable", "variableName" to "authToken"),
              "password" to mapOf("kind" to "Variable", "variableName" to "password")
          ), false, null)
      )

    }
  }

  /**
   * result and errors are both nullable, so a reply may carry a token, a list of error codes, both
   * or neither.
   */
  class Signin(
    val typename: String,
    val result: Result2?,
    val errors: List<CredentialsErrorCode?>?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Signin) return false

      if (typename != other.typename) return false
      if (result != other.result) return false
      if (errors != other.errors) return false

      return true
    }

    override fun hashCode(): Int = 0
        .let { 31 * it + typename.hashCode() }
        .let { 31 * it + (result?.hashCode() ?: 0) }
        .let { 31 * it + (errors?.hashCode() ?: 0) }

    override fun toString(): String =
        "Signin(__typename=$typename, result=$result, errors=$errors)"

    class Mapper : ResponseFieldMapper<Signin> {
      /**
       * Values are read by index into RESPONSE_FIELDS, so that array's order must stay typename,
       * result, errors; only typename is forced non-null with !!.
       */
      override fun map(reader: ResponseReader): Signin = Signin(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readObject<Result2>(RESPONSE_FIELDS[1]) { reader ->
            Result2.Mapper().map(reader)
          },
          reader.readList<CredentialsErrorCode>(RESPONSE_FIELDS[2]) { reader ->
            val rawValue = reader.readString()
            // A code string with no matching rawValue becomes UNKNOWN__ instead of failing, so the
            // list still parses when the server sends a code this enum lacks.
            CredentialsErrorCode.values().firstOrNull { it.rawValue == rawValue }
                ?: CredentialsErrorCode.UNKNOWN__
          }
      )
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("result", "result", null, true, null),
          ResponseField.forList("errors", "errors", null, true, null)
      )

    }
  }

  /**
   * Holds the token from a successful sign-in; both fields are required.
   */
  class Result2(val typename: String, val token: String) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Result2) return false

      if (typename != other.typename) return false
      if (token != other.token) return false

      return true
    }

    /**
     * Folds typename and then token in as 31 * hash + fieldHash, over the fields equals compares.
     */
    override fun hashCode(): Int = 0
        .let { 31 * it + typename.hashCode() }
        .let { 31 * it + token.hashCode() }

    override fun toString(): String = "Result(__typename=$typename, token=$token)"

    class Mapper : ResponseFieldMapper<Result2> {
      /**
       * Both values use !!, so a null typename or token throws during parsing.
       */
      override fun map(reader: ResponseReader): Result2 = Result2(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readString(RESPONSE_FIELDS[1])!!
      )
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("token", "token", null, false, null)
      )

    }
  }

  /**
   * The six constructor fields decide, in the same order equals checks them.
   */
  override fun hashCode(): Int = 0
      .let { 31 * it + appId.hashCode() }
      .let { 31 * it + instanceId.hashCode() }
      .let { 31 * it + authorId.hashCode() }
      .let { 31 * it + authType.hashCode() }
      .let { 31 * it + authToken.hashCode() }
      .let { 31 * it + password.hashCode() }

  /**
   * Returns false at the first field that differs.
   */
  override fun equals(other: Any?): Boolean = when {
    this === other -> true
    other !is SignInMutation -> false
    appId != other.appId -> false
    instanceId != other.instanceId -> false
    authorId != other.authorId -> false
    authType != other.authType -> false
    authToken != other.authToken -> false
    password != other.password -> false
    else -> true
  }

  override fun toString(): String = "SignInMutation(appId=$appId, instanceId=$instanceId, " +
      "authorId=$authorId, authType=$authType, authToken=$authToken, password=$password)"

  companion object {
    val OPERATION_ID: String = "e3f6695a81933f89956ff5d35d9a1a5734c4ea14c14cdb9894747ebb886eb600"

    /**
     * appId is declared first among the variables but passed second to signin; GraphQL matches
     * arguments by name, so the order does not matter.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
          |mutation SignIn(${'$'}appId: String!, ${'$'}instanceId: String!, ${'$'}authorId: String!, ${'$'}authType: AuthType!, ${'$'}authToken: String, ${'$'}password: String) {
          |  signin(instanceId: ${'$'}instanceId, appId: ${'$'}appId, authorId: ${'$'}authorId, authType: ${'$'}authType, authToken: ${'$'}authToken, password: ${'$'}password) {
          |    __typename
          |    result {
          |      __typename
          |      token
          |    }
          |    errors
          |  }
          |}""".trimMargin())

    /**
     * Returns "SignIn", the operation name in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "SignIn"
    }
  }
}
