/*
 * Defines a GraphQL mutation that calls the sendReferral field with a conversationId and a
 * referralId and reads the returned object as a Message fragment. Apollo also needs the code here
 * to send the mutation and decode the reply. The two constructor values feed the variables object;
 * its valueMap and marshaller write them under the names declared in QUERY_DOCUMENT, and
 * composeRequestBody serializes them into the request. Replies flow from parse through
 * SimpleOperationResponseParser into SendReferralMapper, then SendReferralNodeReader, then
 * MessageFragmentReader, which finally calls Message2.mapper. Equality and hashing use both ids.
 */
package unnamed

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import app.graphql.message.Message2
import okio.ByteString

/**
 * Both values are required non-null strings fixed at construction, and they are the only state
 * that differs between instances.
 */
class SendReferralMutation(
        val conversationId: String,
        val referralId: String
) : Mutation<SendReferralMutation.Data, SendReferralMutation.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Identity mapping: the raw and wrapped types are both Data, so nothing is converted and null
   * passes through.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * A new stateless mapper per call, so callers may keep or discard it freely.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      SendReferralMapper()

  /**
   * Full-control overload: the caller chooses the persisted-query flag and whether the query text
   * is sent; the shorter overloads fix these to false and true.
   */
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

  /**
   * Excluded from Java serialization; the anonymous object captures this mutation and reads both
   * ids from it each time.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new two-entry map on each call, with keys that match the $conversationId and
    // $referralId variables in QUERY_DOCUMENT.
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["conversationId"] = conversationId
      result["referralId"] = referralId

      return result
    }

    // Writes both ids as strings in the same order as valueMap; if a key here is renamed without
    // changing QUERY_DOCUMENT, the request sends a variable the query does not declare and omits
    // one it does.
    override fun marshaller(): InputFieldMarshaller {
      return object : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
          writer.writeString("conversationId", conversationId)
          writer.writeString("referralId", referralId)
        }
      }
    }
  }

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Main parser; the other three overloads all end here, after wrapping bytes in a Buffer or
   * supplying ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<SendReferralMutation.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new okio Buffer so they can be read as a BufferedSource.
   */
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<SendReferralMutation.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<SendReferralMutation.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<SendReferralMutation.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Leaves out the persisted-query flag and always sends the full QUERY_DOCUMENT text.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): okio.ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): okio.ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  override fun toString(): String = "SendReferralMutation(conversationId=$conversationId, referralId=$referralId)"

  /**
   * Two mutations are equal only when both ids match; hashCode below mixes the same two fields.
   */
  override fun equals(other: Any?): Boolean {
    return this === other || (other is SendReferralMutation) && conversationId == other.conversationId && referralId == other.referralId
  }

  /**
   * Computes 31 * hash(conversationId) + hash(referralId); for example, hashes 10 and 4 give 31 *
   * 10 + 4 = 314.
   */
  override fun hashCode(): Int {
    var result = conversationId.hashCode()
    result = 31 * result + referralId.hashCode()
    return result
  }

  /**
   * Root of the reply; sendReferral is non-null, matching optional = false in FIELDS.
   */
  data class Data(val sendReferral: SendReferral) : Operation.Data {
    override fun marshaller() = noCacheMarshaller
    companion object {
      /**
       * Passes both operation variables to the field's arguments of the same names as
       * kind=Variable references, not literal values.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject(
              "sendReferral",
              "sendReferral",
              mapOf<String, Any>(
                  "conversationId" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "conversationId"
                  ),
                  "referralId" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "referralId"
                  )
              ),
              false,
              null
          )
      )
    }
  }

  /**
   * Object returned by sendReferral, holding its __typename and the Message fragment read from the
   * same object.
   */
  data class SendReferral(
      val __typename: String,
      val fragments: Fragments
  ) {
    override fun equals(other: Any?): Boolean {
      return this === other ||
          (other is SendReferral && __typename == other.__typename && fragments == other.fragments)
    }

    /**
     * Mixes both fields as 31 * hash(__typename) + hash(fragments); for example, hashes 65 and 7
     * give 2022.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    override fun toString(): String = "SendReferral(__typename=$__typename, fragments=$fragments)"

    /**
     * Filled by SendReferralNodeReader, which reads message through MessageFragmentReader into a
     * Message2.
     */
    data class Fragments(val message: Message2) {
      override fun equals(other: Any?): Boolean {
        return this === other ||
            (other is Fragments && message == other.message)
      }

      /**
       * Uses only message's hash, consistent with equals comparing message alone.
       */
      override fun hashCode(): Int = message.hashCode()

      override fun toString(): String = "Fragments(message=$message)"

      companion object {
        /**
         * A fragment field keyed on __typename with no type conditions; SendReferralNodeReader
         * passes it to readFragment.
         */
        val FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment(
                "__typename",
                "__typename",
                null
            )
        )
      }
    }

    companion object {
      /**
       * SendReferralNodeReader reads __typename as a required string from entry 0; entry 1 repeats
       * the same description.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString(
              "__typename",
              "__typename",
              null,
              false,
              null
          ),
          ResponseField.forString(
              "__typename",
              "__typename",
              null,
              false,
              null
          )
      )
    }
  }

  class OperationNameHolder : OperationName {
    /**
     * Matches the name in QUERY_DOCUMENT, mutation SendReferral.
     */
    override fun name(): String = "SendReferral"
  }

  class SendReferralMapper : ResponseFieldMapper<SendReferralMutation.Data> {
    /**
     * Reads sendReferral through Data.FIELDS[0] with SendReferralNodeReader; the cast throws if
     * the reader returns null, because Data requires a non-null SendReferral.
     */
    override fun map(reader: ResponseReader): SendReferralMutation.Data {
      return Data(
          reader.readObject<SendReferralMutation.SendReferral>(
              Data.FIELDS[0],
              SendReferralNodeReader
          ) as SendReferralMutation.SendReferral
      )
    }
  }

  companion object {
    /**
     * Constant returned by operationId(); every instance shares it.
     */
    val OPERATION_ID: String =
        "c0e3e2b2eb25b1efb6aacf321a0a634425f1a6306f9c422dbc806a13e5f0d6d6"

    /**
     * trimMargin strips each line up to its leading '|' and minify collapses the whitespace;
     * ${'$'} yields a literal $ so Kotlin does not expand $conversationId or $referralId as
     * templates.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |mutation SendReferral(${'$'}conversationId: String!, ${'$'}referralId: String!) {
        |  sendReferral(conversationId: ${'$'}conversationId, referralId: ${'$'}referralId) {
        |    __typename
        |    ...Message
        |  }
        |}
        |fragment Message on Message {
        |  __typename
        |  id
        |  time
        |  author {
        |    __typename
        |    appId
        |    userId
        |    metadata {
        |      __typename
        |      instanceId
        |      appId
        |      userId
        |      firstName
        |      lastName
        |      profilePictureUrl
        |    }
        |  }
        |  payload {
        |    __typename
        |    ... on Text {
        |      value
        |    }
        |    ... on File {
        |      fileId
        |      url
        |      fileType: type
        |      dimensions {
        |        __typename
        |        width
        |        height
        |      }
        |    }
        |    ... on Button {
        |      buttonId
        |    }
        |    ... on UrlButtonTemplate {
        |      message
        |      caption
        |      url
        |    }
        |    ... on CallButtonTemplate {
        |      message
        |      caption
        |      phoneNumber
        |    }
        |    ... on QuickButtonsTemplate {
        |      message
        |      buttons {
        |        __typename
        |        caption
        |        buttonId
        |      }
        |    }
        |    ... on PersistentButtonsTemplate {
        |      message
        |      buttons {
        |        __typename
        |        ... on ActionButtonDefault {
        |          caption
        |          buttonId
        |        }
        |        ... on ActionButtonUrl {
        |          caption
        |          url
        |        }
        |        ... on ActionButtonCall {
        |          caption
        |          phoneNumber
        |        }
        |      }
        |    }
        |    ... on ImageTemplate {
        |      url
        |      dimensions {
        |        __typename
        |        width
        |        height
        |      }
        |      buttons {
        |        __typename
        |        ... on ActionButtonDefault {
        |          caption
        |          buttonId
        |        }
        |        ... on ActionButtonUrl {
        |          caption
        |          url
        |        }
        |        ... on ActionButtonCall {
        |          caption
        |          phoneNumber
        |        }
        |      }
        |    }
        |    ... on CarouselTemplate {
        |      ratio
        |      elements {
        |        __typename
        |        title
        |        subtitle
        |        imageUrl
        |        buttons {
        |          __typename
        |          ... on ActionButtonDefault {
        |            caption
        |            buttonId
        |          }
        |          ... on ActionButtonUrl {
        |            caption
        |            url
        |          }
        |          ... on ActionButtonCall {
        |            caption
        |            phoneNumber
        |          }
        |        }
        |      }
        |    }
        |    ... on TypingOn {
        |      placeholder
        |    }
        |    ... on LocationTemplate {
        |      message
        |    }
        |    ... on Location {
        |      latitude
        |      longitude
        |    }
        |    ... on VideoTemplate {
        |      url
        |      buttons {
        |        __typename
        |        ... on ActionButtonDefault {
        |          caption
        |          buttonId
        |        }
        |        ... on ActionButtonUrl {
        |          caption
        |          url
        |        }
        |        ... on ActionButtonCall {
        |          caption
        |          phoneNumber
        |        }
        |      }
        |    }
        |    ... on AudioTemplate {
        |      url
        |    }
        |    ... on Announcement {
        |      text
        |      visibility
        |    }
        |  }
        |  status
        |}
        """.trimMargin()
    )

    /**
     * A single shared OperationNameHolder, returned by name() on every instance.
     */
    val OPERATION_NAME: OperationName = OperationNameHolder()
  }
}
