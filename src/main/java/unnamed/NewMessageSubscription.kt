/*
 * Defines a GraphQL subscription to the newMessage field for one conversation, plus what Apollo
 * needs to send it and decode its results. The constructor's conversationId feeds the variables
 * object, whose valueMap and marshaller both read it, so the request body built by
 * composeRequestBody carries it under the $conversationId name declared in QUERY_DOCUMENT. On the
 * way back, parse hands the bytes and this operation to SimpleOperationResponseParser.
 * responseFieldMapper() supplies NewMessageMapper, which reads the newMessage object described by
 * Data.FIELDS into a NewMessage that wraps a Message2 fragment. Instances compare and hash by
 * conversationId alone.
 */
package unnamed

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.Subscription
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import app.graphql.message.Message2

class NewMessageSubscription(val conversationId: String) : Subscription<NewMessageSubscription.Data, NewMessageSubscription.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Identity mapping: the raw and wrapped data types are both Data, so null stays null and nothing
   * is converted.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Returns the same variables object on every call; it reads this instance's conversationId each
   * time it is used.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * A new mapper on each call; it keeps no state, so recreating it does not change results.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = NewMessageMapper()

  /**
   * Full-control overload: the caller chooses the persisted-query flag and whether QUERY_DOCUMENT
   * is included; the shorter overloads below fix these to false and true.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): okio.ByteString = OperationRequestBodyComposer.compose(
      this,
      autoPersistQueries,
      withQueryDocument,
      scalarTypeAdapters
  )

  /**
   * Result object for the newMessage field, holding the GraphQL __typename and the Message
   * fragment read from the same object.
   */
  data class NewMessage(
      val __typename: String,
      val fragments: Fragments
  ) {
    override fun equals(other: Any?): Boolean {
      return this === other ||
          (other is NewMessage && __typename == other.__typename && fragments == other.fragments)
    }

    // Mixes both fields as 31 * hash(__typename) + hash(fragments); for example, hashes 65 and 7
    // give 31 * 65 + 7 = 2022.
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    override fun toString(): String = "NewMessage(__typename=$__typename, fragments=$fragments)"

    companion object {
      /**
       * Describes __typename as a required string (optional false, no conditions); the same
       * description is listed twice.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString(
              "__typename",
              "__typename",
              null,
              false,
              null
          ), ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }

    // Holds the Message fragment spread of the query; its single FIELDS entry is a fragment field
    // keyed on __typename with no type conditions.
    data class Fragments(val message: Message2) {
      override fun equals(other: Any?): Boolean {
        return this === other ||
            (other is Fragments && message == other.message)
      }

      /**
       * Uses only message's hash, which keeps it consistent with equals comparing message alone.
       */
      override fun hashCode(): Int = message.hashCode()

      override fun toString(): String = "Fragments(message=$message)"

      companion object {
        val FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )
      }
    }
  }

  /**
   * Root of the response; newMessage is non-null, matching optional = false in FIELDS.
   */
  data class Data(val newMessage: NewMessage) : Operation.Data {
    override fun marshaller() = noCacheMarshaller
    companion object {
      /**
       * The arguments map passes the operation variable conversationId to the field's
       * conversationId argument as a kind=Variable reference rather than a literal value.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject(
              "newMessage",
              "newMessage",
              mapOf<String, Any>(
                  "conversationId" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "conversationId"
                  )
              ),
              false,
              null
          )
      )
    }
  }

  /**
   * Excluded from Java serialization; the anonymous object captures this subscription and reads
   * conversationId from it in both methods.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any> {
      // Builds a fresh single-entry map on each call, so no state is shared between calls.
      val result = mutableMapOf<String, Any>()
      result["conversationId"] = conversationId

      return result
    }

    // Writes conversationId as a string under the key conversationId; this key must match the
    // $conversationId variable in QUERY_DOCUMENT and the variableName in Data.FIELDS.
    override fun marshaller(): com.apollographql.apollo.api.internal.InputFieldMarshaller {
      return object : com.apollographql.apollo.api.internal.InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
          writer.writeString("conversationId",
              conversationId)
        }
      }
    }
  }

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Main parser; the other three overloads all end here, either after wrapping bytes in a Buffer
   * or after supplying ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<NewMessageSubscription.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new okio Buffer so they can be read as a BufferedSource.
   */
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<NewMessageSubscription.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<NewMessageSubscription.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<NewMessageSubscription.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Leaves out the persisted-query flag and always includes the full QUERY_DOCUMENT text.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): okio.ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): okio.ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  override fun toString(): String = "NewMessageSubscription(conversationId=$conversationId)"

  /**
   * Compares conversationId only, as hashCode below does, so two subscriptions to the same
   * conversation are equal.
   */
  override fun equals(other: Any?) = this === other || (other is NewMessageSubscription && conversationId == other.conversationId)

  override fun hashCode(): Int {
    return conversationId.hashCode()
  }

  class OperationNameHolder : OperationName {
    /**
     * Matches the operation name declared in QUERY_DOCUMENT, subscription NewMessage.
     */
    override fun name(): String = "NewMessage"
  }

  class NewMessageMapper : ResponseFieldMapper<Data> {
    /**
     * Reads newMessage through Data.FIELDS[0] with SendTextVariantReader; the cast to NewMessage
     * throws if the reader returns null, because Data requires a value.
     */
    override fun map(reader: ResponseReader): Data {
      return Data(
          reader.readObject<NewMessage>(Data.FIELDS[0],
              SendTextVariantReader
          ) as NewMessage)
    }
  }

  companion object {
    /**
     * Constant returned by operationId(); every instance shares it.
     */
    val OPERATION_ID: String =
        "68eb4e47b32673ee6dc9202a98fcf1cc5678634fb032c38213d147c6d107d874"

    /**
     * trimMargin strips each line up to its leading '|', and minify then collapses the whitespace;
     * ${'$'} produces a literal $ so Kotlin does not treat $conversationId as a string template.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |subscription NewMessage(${'$'}conversationId: String!) {
        |  newMessage(conversationId: ${'$'}conversationId) {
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
