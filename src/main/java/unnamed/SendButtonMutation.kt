/*
 * Describes the SendButton GraphQL mutation for the Apollo runtime: a conversation id and a button
 * id go in, and the server answers with a sendButton object carrying a full Message. On the way
 * out, variables() exposes both ids as a value map and through SendButtonInputMarshaller, and the
 * composeRequestBody overloads pass this operation to OperationRequestBodyComposer. On the way in,
 * parse hands bytes to SimpleOperationResponseParser, which uses SendButtonMapper; that mapper
 * reads sendButton via SendButtonDataReader, which in turn reads the Message fragment into
 * Message2. The readers index the RESPONSE_FIELDS arrays by position, and QUERY_DOCUMENT has to
 * define every fragment it spreads.
 */
package unnamed

import app.graphql.message.Message2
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
import okio.ByteString

data class SendButtonMutation(
  val conversationId: String,
  val buttonId: String
) : Mutation<SendButtonMutation.SendButtonMutationData, SendButtonMutation.SendButtonMutationData,
    Operation.Variables> {
  @Transient
  val variables: Operation.Variables = object : Operation.Variables() {
    // The keys must match the $conversationId and $buttonId names declared in QUERY_DOCUMENT and
    // referenced by the sendButton arguments map, and a new map is built on each call.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().also {
          it["conversationId"] = conversationId
          it["buttonId"] = buttonId
        }

    // The marshaller receives the outer mutation, not this anonymous object, so it reads the same
    // constructor properties as valueMap.
    override fun marshaller(): InputFieldMarshaller = SendButtonInputMarshaller(this@SendButtonMutation)
  }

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
   * Fixed identifier string returned to the Apollo runtime for this operation.
   */
  override fun operationId(): String =
      "1e7ef833708af53bb406fc4a5fdee7e797fdb367d9850eb95314f59f1bd6786f"

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The cast is an identity: the parsed data is returned as is.
   */
  override fun wrapData(data: SendButtonMutationData?): SendButtonMutationData? =
      data as SendButtonMutationData?

  override fun responseFieldMapper(): ResponseFieldMapper<SendButtonMutationData> =
      SendButtonMapper()

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Every other parse overload funnels into this one: ByteString input is written into an okio
   * Buffer, and the overloads without adapters pass ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<SendButtonMutation.SendButtonMutationData> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<SendButtonMutation.SendButtonMutationData> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<SendButtonMutation.SendButtonMutationData> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<SendButtonMutation.SendButtonMutationData> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Asks for a body without automatic persisted queries and with the query document included.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): okio.ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): okio.ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  /**
   * Only __typename is a plain field here; the message content lives in fragments and is read
   * separately.
   */
  data class SendButtonData(
    val `__typename`: String,
    val fragments: SendButtonFragments
  ) {
    override fun toString(): String = "SendButton(__typename=${__typename}, fragments=$fragments)"

    data class SendButtonFragments(
      val message: Message2
    ) {
      override fun toString(): String = "Fragments(message=$message)"

      companion object {
        /**
         * SendButtonDataReader passes index 0 to readFragment to build Message2, and the null
         * argument supplies no type conditions.
         */
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )
      }
    }

    // SendButtonDataReader reads only index 0 of this array directly; the fragment itself is read
    // through SendButtonFragments.RESPONSE_FIELDS.
    companion object {
      // The second entry stands for the fragments field.
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }
  }

  data class SendButtonMutationData(
    val sendButton: SendButtonData
  ) : Operation.Data {
    override fun marshaller() = noCacheMarshaller
    override fun toString(): String = "Data(sendButton=$sendButton)"

    companion object {
      /**
       * Binds both sendButton arguments to operation variables of the same names, and the false
       * marks the field as not optional, which SendButtonMapper enforces with !!.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("sendButton", "sendButton",
              mutableMapOf<String, Any>().also { it["conversationId"] =
                  mutableMapOf<String, Any>().also { it["kind"] = "Variable"
                    it["variableName"] = "conversationId" }
                it["buttonId"] = mutableMapOf<String, Any>().also { it["kind"] = "Variable"
                  it["variableName"] = "buttonId" } }, false, null)
      )
    }
  }

  /**
   * Throws if sendButton is missing from the response, since SendButtonMutationData cannot hold
   * null.
   */
  class SendButtonMapper : ResponseFieldMapper<SendButtonMutationData> {
    override fun map(reader: ResponseReader): SendButtonMutationData = SendButtonMutationData(
        sendButton = reader.readObject<SendButtonData>(SendButtonMutationData.RESPONSE_FIELDS[0]) {
          SendButtonDataReader(it) }!!
    )
  }

  class SendButtonInputMarshaller(
    private val sendButtonMutation: SendButtonMutation
  ) : InputFieldMarshaller {
    /**
     * Writes both ids as strings under the same keys that valueMap uses.
     */
    override fun marshal(writer: InputFieldWriter): Unit {
      writer.writeString("conversationId", sendButtonMutation.conversationId)
      writer.writeString("buttonId", sendButtonMutation.buttonId)
    }
  }

  companion object {
    /**
     * The mutation spreads ...Message, so the document must also carry the fragment Message
     * definition. Inside that fragment, payload selects fields per concrete type through inline
     * fragments, and fileType: type renames the type field in the response. ${'$'} puts a literal
     * dollar sign inside the raw string, and trimMargin removes everything up to each leading bar.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
    |mutation SendButton(${'$'}conversationId: String!, ${'$'}buttonId: String!) {
    |  sendButton(conversationId: ${'$'}conversationId, buttonId: ${'$'}buttonId) {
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
    """.trimMargin())

    /**
     * This name is reported to the runtime and matches the operation name declared in
     * QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "SendButton"
    }
  }
}
