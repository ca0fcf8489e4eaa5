/*
 * Defines a GraphQL query that fetches one page of messages for a conversation, together with the
 * typed response model it parses into. The two constructor values and the fixed page size of 30
 * are exposed through variables(). The messages field's argument map refers to them by name, so
 * the body built by OperationRequestBodyComposer carries them next to the document. On the way
 * back, parse hands the source and this query to SimpleOperationResponseParser, which builds Data
 * through responseFieldMapper(). MessagesResponseMapper then reads the messages object with
 * ConversationMessageReader. Each nested class keeps a RESPONSE_FIELDS array, and
 * MessagesResponseMapper reads its field by array position, so that order must stay in step with
 * the readers.
 */
package unnamed

import app.graphql.message.Message2
import app.graphql.model.CustomScalarType
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString

/**
 * The constructor holds the two caller-chosen variables; offset is typed Any, while the query
 * document declares $offset as Long!.
 */
class MessagesQuery(
  val conversationId: kotlin.String,
  val offset: kotlin.Any
) : Query<MessagesQuery.Data, MessagesQuery.Data, Operation.Variables> {
  /**
   * Fixed page size sent as $entriesPerPage; it is not a constructor parameter, so every instance
   * asks for 30 entries, yet it still takes part in equals, hashCode and toString.
   */
  val entriesPerPage: kotlin.Int = 30

  @Transient
  private val variables: Operation.Variables = MessagesVariables(this)

  /**
   * Passes both flags straight through to OperationRequestBodyComposer along with this query, so
   * whether the document or the operation id goes into the body is decided there.
   */
  override fun composeRequestBody(
    autoPersistQueries: kotlin.Boolean,
    withQueryDocument: kotlin.Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
      this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Constant identifier, identical for every instance whatever the variables.
   */
  override fun operationId(): kotlin.String = "850a408aba5b46874bbd69340cb953158dcebe3e27d65895b734600902cf03ca"

  /**
   * Returns the document minified once in the companion object, not a fresh string per call.
   */
  override fun queryDocument(): kotlin.String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Main parse path: SimpleOperationResponseParser reads the response JSON and uses this query's
   * responseFieldMapper() to build Data.
   */
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<MessagesQuery.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new okio Buffer so the BufferedSource overload can read them.
   */
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<MessagesQuery.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Falls back to ScalarTypeAdapters.DEFAULT, so custom scalars such as the LONG next field use
   * the default adapters.
   */
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<MessagesQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<MessagesQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * This overload always includes the query document and never asks for automatic persisted
   * queries (false, true).
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): okio.ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): okio.ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  override fun variables(): Operation.Variables = variables

  /**
   * A new mapper per call; it holds no state, so sharing one would behave the same.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      MessagesResponseMapper()

  /**
   * Returns data unchanged, since the wrapped type and Data are the same class here.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Compares the three values that make up the variables; offset uses its own equals, so a Long 5
   * and an Int 5 are unequal.
   */
  override fun equals(other: kotlin.Any?): kotlin.Boolean {
    if (this === other) return true
    if (other !is MessagesQuery) return false
    if (conversationId != other.conversationId) return false
    if (offset != other.offset) return false
    return entriesPerPage == other.entriesPerPage
  }

  /**
   * Mixes the same three fields as equals with the usual 31 multiplier: with entriesPerPage at 30
   * the result is (c*31 + o)*31 + 30, where c and o are the hash codes of conversationId and
   * offset.
   */
  override fun hashCode(): kotlin.Int {
    var result = conversationId.hashCode()
    result = 31 * result + offset.hashCode()
    return 31 * result + entriesPerPage.hashCode()
  }

  override fun toString(): kotlin.String =
      "MessagesQuery(conversationId=$conversationId, offset=$offset, entriesPerPage=$entriesPerPage)"

  companion object {
    /**
     * The name Messages matches the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): kotlin.String = "Messages"
    }

    /**
     * The minified GraphQL query document.
     */
    val QUERY_DOCUMENT: kotlin.String = QueryDocumentMinifier.minify(
        """
        |query Messages(${'$'}conversationId: String!, ${'$'}offset: Long!, ${'$'}entriesPerPage: Int!) {
          |  messages(conversationId: ${'$'}conversationId, offset: ${'$'}offset, entriesPerPage: ${'$'}entriesPerPage) {
            |    __typename
                |    next
                |    edges {
                  |      __typename
                  |      node {
                    |        __typename
                    |        ...Message
                    |      }
                  |    }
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
  }

  /**
   * Reads the single top-level messages object and hands its contents to
   * ConversationMessageReader; the !! turns a null messages value into a NullPointerException, in
   * line with the field being declared non-optional.
   */
  class MessagesResponseMapper : ResponseFieldMapper<Data> {
    override fun map(reader: ResponseReader): Data {
      val messages = reader.readObject(Data.RESPONSE_FIELDS[0], ConversationMessageReader)!!
      return Data(messages)
    }
  }

  data class Data(
    val messages: Messages
  ) : Operation.Data {
    /**
     * Returns the shared noCacheMarshaller; nothing from messages is used here.
     */
    override fun marshaller() = noCacheMarshaller
    companion object {
      /**
       * Single field whose three arguments are all Variable references by name, so their values
       * come from variables() when the request is built; the false argument marks messages as
       * non-optional.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject(
              "messages", "messages", mapOf<kotlin.String, Any>(
              "conversationId" to mapOf<kotlin.String, Any>(
                  "kind" to "Variable",
                  "variableName" to "conversationId"
              ),
              "offset" to mapOf<kotlin.String, Any>(
                  "kind" to "Variable",
                  "variableName" to "offset"
              ),
              "entriesPerPage" to mapOf<kotlin.String, Any>(
                  "kind" to "Variable",
                  "variableName" to "entriesPerPage"
              )
          ), false, null)
      )
    }
  }

  /**
   * One page: next is a nullable LONG custom scalar typed Any?, and edges is a non-optional list.
   */
  data class Messages(
    val __typename: kotlin.String,
    val next: kotlin.Any?,
    val edges: kotlin.collections.List<Edge>
  ) {
    companion object {
      /**
       * Position is the lookup key for readers that use RESPONSE_FIELDS[i], so __typename sits at
       * 0, next at 1 and edges at 2.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString(
              "__typename", "__typename", null, false, null),
          ResponseField.forCustomType(
              "next",
              "next",
              null,
              true,
              CustomScalarType.LONG,
              null),
          ResponseField.forList(
              "edges", "edges", null, false, null)
      )
    }
  }

  /**
   * Wraps one node per list entry; both of its fields are declared non-optional.
   */
  data class Edge(
    val __typename: kotlin.String,
    val node: Node
  ) {
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString(
              "__typename", "__typename", null, false, null),
          ResponseField.forObject("node", "node", null, false, null)
      )
    }
  }

  /**
   * Carries the node's __typename and, in fragments, the data of the Message fragment.
   */
  data class Node(
    val __typename: kotlin.String,
    val fragments: Fragments
  ) {
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString(
              "__typename", "__typename", null, false, null),
          ResponseField.forString(
              "__typename", "__typename", null, false, null)
      )
    }

    /**
     * Holds the Message fragment parsed as Message2; its single forFragment entry is keyed on
     * __typename and has no type conditions.
     */
    data class Fragments(
      val message: Message2
    ) {
      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )
      }
    }
  }
}
