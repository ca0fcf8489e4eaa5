/*
 * Describes the SendText GraphQL mutation for Apollo, which sends a conversation id and a message
 * text. The response object is selected through the Message fragment, so it carries the full
 * message fields. Its query text carries both the mutation and that fragment. When a response is
 * parsed, responseFieldMapper reads sendText through SendTextReader. SendTextReader reads
 * __typename, then passes the same object to SendTextMessageReader, so the fragment's fields
 * become a Message2 inside SendText.Fragments. Request bodies are built by
 * OperationRequestBodyComposer from variables(), queryDocument() and OPERATION_ID. Each FIELDS
 * array is read by index in the readers, so a change to the fragment or the selection must be
 * matched in FIELDS, the readers and OPERATION_DOCUMENT together.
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
import java.io.IOException
import app.graphql.message.Message2
import okio.ByteString

/**
 * conversationId and text fill the two String! variables of the mutation. Both are non-null, so
 * neither valueMap nor the marshaller ever gets a null.
 */
public data class SendTextMutation(
  public val conversationId: String,
  public val text: String
) : Mutation<SendTextMutation.Data, SendTextMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
        // Returns a new mutable map on each call, so a caller that changes it does not affect
        // later calls. The keys match $conversationId and $text in OPERATION_DOCUMENT.
        override fun valueMap(): Map<String, Any?>  {
          val result = mutableMapOf<String, Any?>()
          result["conversationId"] = conversationId
          result["text"] = text
          return result
        }

        override fun marshaller(): InputFieldMarshaller {
          return object : InputFieldMarshaller {
            @Throws(IOException::class)
            override fun marshal(writer: InputFieldWriter) {
              // Writes the same two values as valueMap, as strings, in the order they are
              // declared.
              writer.writeString("conversationId", conversationId)
              writer.writeString("text", text)
            }
          }
        }
      }

  override fun operationId(): String = OPERATION_ID

  /**
   * The composer pulls the query text, variables and id from this object. The flags choose which
   * of the id and the text the body carries.
   */
  override fun composeRequestBody(
    withOperationId: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, withOperationId, withQueryDocument,
            scalarTypeAdapters)

  override fun queryDocument(): String = OPERATION_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * All four parse overloads end here. The parser walks the response JSON and calls
   * responseFieldMapper() to build Data.
   */
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<SendTextMutation.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * An okio Buffer wraps the bytes as a BufferedSource for the overload above.
   */
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<SendTextMutation.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  /**
   * This overload, and the byte-string one below it, use ScalarTypeAdapters.DEFAULT when the
   * caller gives no adapters.
   */
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<SendTextMutation.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<SendTextMutation.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The default body carries the whole query text, including the Message fragment, and leaves out
   * the operation id.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): okio.ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): okio.ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(reader: ResponseReader): Data {
      // sendText is declared non-optional, and the !! makes a null object throw a
      // NullPointerException here instead of producing Data.
      val sendText = reader.readObject(Data.FIELDS[0], SendTextReader)!!
      return Data(sendText)
    }
  }

  /**
   * Data fills both data type parameters of Mutation, so no wrapping happens.
   */
  override fun wrapData(data: Data?): Data? = data

  public data class Data(
    public val sendText: SendText
  ) : Operation.Data {
    override fun marshaller() = noCacheMarshaller
    public companion object {
      /**
       * Holds the only field. Its argument map ties the conversationId and text arguments of
       * sendText to the variables with the same names.
       */
      public val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject(
            "sendText",
            "sendText",
            mapOf<String, Any>("conversationId"
                    to mapOf<String, Any>("kind" to
                        "Variable", "variableName" to "conversationId"),
              "text"
                    to mapOf<String, Any>("kind" to
                        "Variable", "variableName" to "text")),
            false,
            null)
      )
    }
  }

  /**
   * Holds the sendText object. __typename is read first, then the same object is read again as the
   * Message fragment.
   */
  public data class SendText(
    public val __typename: String,
    public val fragments: Fragments
  ) {
    /**
     * message is non-null because SendTextReader asserts the fragment read with !! before wrapping
     * it here.
     */
    public data class Fragments(
      public val message: Message2
    ) {
      public companion object {
        /**
         * Holds a single entry. SendTextReader passes it to readFragment to read the object as the
         * Message fragment.
         */
        public val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment(
            "__typename",
            "__typename",
            null)
        )
      }
    }

    public companion object {
      /**
       * SendTextReader uses index 0 of this array to read the __typename string.
       */
      public val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false,
            null),
        ResponseField.forString("__typename", "__typename", null, false,
            null)
      )
    }
  }

  public companion object {
    /**
     * ${'$'} yields a literal dollar sign in the raw string, and trimMargin strips the '|'
     * margins. The Message fragment definition must travel with the mutation because sendText
     * spreads ...Message, and Message2.mapper reads the fields that fragment selects.
     */
    public val OPERATION_DOCUMENT: String =
        QueryDocumentMinifier.minify("""
        |mutation SendText(${'$'}conversationId: String!, ${'$'}text: String!) {
        |  sendText(conversationId: ${'$'}conversationId, text: ${'$'}text) {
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
     * Constant returned by operationId(). Both default composeRequestBody overloads leave it out
     * of the body.
     */
    public const val OPERATION_ID: String =
        "d7ff39efb16a3779030231b55efaf3b24c92f941ec82d084e21ba8b7f4e364e2"

    /**
     * Returned by name(). It matches the mutation name in OPERATION_DOCUMENT.
     */
    public val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "SendText"
    }
  }
}
