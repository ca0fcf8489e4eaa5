/*
 * Describes the Apollo sendFile mutation. The two constructor arguments become the operation's
 * variables, and these are serialized into the request body together with the minified query
 * document and the fixed operation id. Responses go through SimpleOperationResponseParser, and
 * SendFileDataMapper reads the root sendFile object with ItemMapper into the nested data classes.
 * Each nested class has a RESPONSE_FIELDS array, and readers index into it by position, so
 * reordering an array changes which field a reader gets. The parse and composeRequestBody
 * overloads that take no adapters fall back to ScalarTypeAdapters.DEFAULT.
 */
package unnamed

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import app.graphql.model.CustomScalarType
import app.graphql.model.FileType
import okio.ByteString

data class SendFileMutation(
  @get:JvmName("conversationId") val conversationId: String,
  @get:JvmName("fileId") val fileId: String
) : Mutation<SendFileMutation.Data, SendFileMutation.Data, Operation.Variables> {
  // Created once per mutation and handed out by variables()
  @Transient
  private val variables: Variables = Variables()

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The same Variables instance is returned on every call. It reads the outer properties when it
   * is used, so it always reflects the constructor arguments.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * Data serves as both the raw and the wrapped type, so parsed data is passed through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = SendFileDataMapper()

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
      OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  override fun name(): OperationName = OPERATION_NAME

  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<SendFileMutation.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer and delegates to the BufferedSource overload.
   */
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<SendFileMutation.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<SendFileMutation.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<SendFileMutation.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Always includes the full query document and turns off automatic persisted queries.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): okio.ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): okio.ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  /**
   * Compares only the two ids, which matches the data-class hashCode because it also uses just the
   * primary-constructor properties.
   */
  override fun equals(other: Any?): Boolean {
    if (other is SendFileMutation) {
      return this.conversationId == other.conversationId &&
          this.fileId == other.fileId
    }
    return false
  }

  /**
   * valueMap and marshaller must use exactly the variable names declared in QUERY_DOCUMENT
   * ($conversationId, $fileId). Data.RESPONSE_FIELDS refers to these names as well.
   */
  inner class Variables internal constructor() : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["conversationId"] = conversationId
      result["fileId"] = fileId
      return result
    }

    /**
     * Both values are written as strings, matching their String! declarations in the mutation.
     */
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      writer -> writer.writeString("conversationId", conversationId)
      writer.writeString("fileId", fileId)
    }
  }

  /**
   * Mirrors the sendFile selection set. time is typed Any because it is read as a custom scalar,
   * and its runtime value comes from the adapter registered for CustomScalarType.LONG.
   */
  data class SendFile(
    @get:JvmName("__typename") val __typename: String,
    @get:JvmName("id") val id: String,
    @get:JvmName("author") val author: Author,
    @get:JvmName("time") val time: Any,
    @get:JvmName("sequence") val sequence: Int,
    @get:JvmName("payload") val payload: Payload
  ) {
    override fun toString(): String = "SendFile(__typename=$__typename, id=$id, author=$author, time=$time, sequence=$sequence, payload=$payload)"

    companion object {
      /**
       * The order follows the constructor parameters. The false optional flag on every entry marks
       * all six fields as required.
       */
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("id", "id", null, false, null),
          ResponseField.forObject("author", "author", null, false, null),
          ResponseField.forCustomType("time", "time", null, false, CustomScalarType.LONG, null),
          ResponseField.forInt("sequence", "sequence", null, false, null),
          ResponseField.forObject("payload", "payload", null, false, null)
      )
    }
  }

  /**
   * asFile is non-null only when the payload's __typename satisfies the File type condition. For
   * any other payload type it stays null.
   */
  data class Payload(
    @get:JvmName("__typename") val __typename: String,
    @get:JvmName("asFile") val asFile: AsFile?
  ) {
    override fun toString(): String = "Payload(__typename=$__typename, asFile=$asFile)"

    companion object {
      /**
       * The second entry is a fragment field, not a data field. Its type condition tells the
       * reader to parse the File fields only when the typename is File.
       */
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forFragment("__typename", "__typename",
              listOf(ResponseField.Condition.typeCondition(arrayOf("File"))))
      )
    }
  }

  /**
   * userId is the only field of Author declared optional, so it is the only nullable property.
   */
  data class Author(
    @get:JvmName("__typename") val __typename: String,
    @get:JvmName("appId") val appId: String,
    @get:JvmName("userId") val userId: String?
  ) {
    override fun toString(): String = "Author(__typename=$__typename, appId=$appId, userId=$userId)"

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("appId", "appId", null, false, null),
          ResponseField.forString("userId", "userId", null, true, null)
      )
    }
  }

  /**
   * fileType is read from the server field type under the alias fileType. dimensions is optional
   * and may be null.
   */
  data class AsFile(
    @get:JvmName("__typename") val __typename: String,
    @get:JvmName("fileId") val fileId: String,
    @get:JvmName("url") val url: String,
    @get:JvmName("fileType") val fileType: FileType,
    @get:JvmName("dimensions") val dimensions: Dimensions?
  ) {
    override fun toString(): String = "AsFile(__typename=$__typename, fileId=$fileId, url=$url, fileType=$fileType, dimensions=$dimensions)"

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("fileId", "fileId", null, false, null),
          ResponseField.forString("url", "url", null, false, null),
          ResponseField.forEnum("fileType", "type", null, false, null),
          ResponseField.forObject("dimensions", "dimensions", null, true, null)
      )
    }
  }

  /**
   * Both width and height are required integers, so a missing value fails the read.
   */
  data class Dimensions(
    @get:JvmName("__typename") val __typename: String,
    @get:JvmName("width") val width: Int,
    @get:JvmName("height") val height: Int
  ) {
    override fun toString(): String = "Dimensions(__typename=$__typename, width=$width, height=$height)"

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("width", "width", null, false, null),
          ResponseField.forInt("height", "height", null, false, null)
      )
    }
  }

  /**
   * Root of the response, holding the single non-null sendFile object.
   */
  data class Data(
    @get:JvmName("sendFile") val sendFile: SendFile
  ) : Operation.Data {
    override fun marshaller() = noCacheMarshaller
    override fun toString(): String = "Data(sendFile=$sendFile)"

    companion object {
      /**
       * Each argument is a Variable reference that names an entry in Variables.valueMap. For
       * example, conversationId maps to the variable conversationId, so renaming either side
       * breaks the binding.
       */
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("sendFile", "sendFile", mapOf(
              "conversationId" to mapOf("kind" to "Variable", "variableName" to "conversationId"),
              "fileId" to mapOf("kind" to "Variable", "variableName" to "fileId")), false, null)
      )
    }
  }

  /**
   * Reads field 0 of Data.RESPONSE_FIELDS with ItemMapper. The !! throws if the reader returns
   * null for sendFile.
   */
  class SendFileDataMapper : ResponseFieldMapper<Data> {
    override fun map(reader: ResponseReader): Data = Data(
        sendFile = reader.readObject<SendFile>(Data.RESPONSE_FIELDS[0], ItemMapper)!!
    )
  }

  companion object {
    /**
     * A fixed value returned by operationId(). Nothing in this class derives it from
     * QUERY_DOCUMENT, so editing the document does not update it.
     */
    const val OPERATION_ID: String =
        "691fc0c335b51ae6a3409a4b16e779da978414e039ddd3dd78752b613b0de1f7"

    /**
     * trimMargin strips the leading | markers, and ${'$'} yields a literal $ so Kotlin does not
     * interpolate the GraphQL variables. The minifier then compacts the text, and the selection
     * set must stay in line with the RESPONSE_FIELDS arrays above.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |mutation sendFile(${'$'}conversationId: String!, ${'$'}fileId: String!) {
      |  sendFile(conversationId: ${'$'}conversationId, fileId: ${'$'}fileId) {
      |    __typename
      |    id
      |    author {
      |      __typename
      |      appId
      |      userId
      |    }
      |    time
      |    sequence
      |    payload {
      |      __typename
      |      ... on File {
      |        fileId
      |        url
      |        fileType: type
      |        dimensions {
      |          __typename
      |          width
      |          height
      |        }
      |      }
      |    }
      |  }
      |}
      """.trimMargin()
    )

    /**
     * Returns "sendFile", the same name the mutation declares in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "sendFile"
    }
  }
}
