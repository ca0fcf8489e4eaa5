/*
 * Describes the EnableNotifications GraphQL mutation for Apollo, which sends a conversation id and
 * a device token as String variables. It supplies the minified query text, a fixed operation id
 * and a name. OperationRequestBodyComposer builds request bodies from this object, and
 * SimpleOperationResponseParser turns a response back into Data by calling responseFieldMapper.
 * That mapper reads the single Data field and hands the nested object to EnableAndroidReader. The
 * FIELDS arrays describe the same fields the query text selects, and the readers take them by
 * array index, so adding a field means changing the query text, FIELDS and the reader together.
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
import app.graphql.model.ParametersErrorCode
import okio.ByteString

public data class EnableNotificationsMutation(
    public val conversationId: String,
    public val deviceToken: String
) : Mutation<EnableNotificationsMutation.Data, EnableNotificationsMutation.Data,
        Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a new map on each call from the constructor values. The keys match the
        // $conversationId and $deviceToken names declared in OPERATION_DOCUMENT.
        override fun valueMap(): Map<String, Any?>  {
            val result = mutableMapOf<String, Any?>()
            result["conversationId"] = conversationId
            result["deviceToken"] = deviceToken
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                @Throws(IOException::class)
                override fun marshal(writer: InputFieldWriter) {
                    // Writes the same two values as valueMap, under the same names. Both
                    // properties are non-null String, so a null is never written.
                    writer.writeString("conversationId", conversationId)
                    writer.writeString("deviceToken", deviceToken)
                }
            }
        }
    }

    override fun operationId(): String = OPERATION_ID

    /**
     * The composer reads queryDocument(), variables() and operationId() from this object. The two
     * flags decide whether the id, the query text or both go into the body.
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
     * Every parse overload ends here. The parser calls responseFieldMapper() to build Data from
     * the response JSON.
     */
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<EnableNotificationsMutation.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a new okio Buffer so the BufferedSource overload can read them.
     */
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<EnableNotificationsMutation.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Without caller-supplied adapters, ScalarTypeAdapters.DEFAULT is used. The variables declared
     * in OPERATION_DOCUMENT are plain String!.
     */
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<EnableNotificationsMutation.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<EnableNotificationsMutation.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * The default body includes the query text but not the operation id (withOperationId false,
     * withQueryDocument true).
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): okio.ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): okio.ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(reader: ResponseReader): Data {
            // The field is declared non-optional in Data.FIELDS, and the !! makes a null object
            // throw a NullPointerException instead of producing Data.
            val enableAndroidViaFcmNotifications = reader.readObject(Data.FIELDS[0], EnableAndroidReader)!!
            return Data(enableAndroidViaFcmNotifications)
        }
    }

    /**
     * Data is both the parsed type and the wrapped type of this Mutation, so it is returned
     * unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    public data class Data(
        public val enableAndroidViaFcmNotifications: EnableAndroidViaFcmNotifications
    ) : Operation.Data {
      override fun marshaller() = noCacheMarshaller
        public companion object {
            /**
             * Holds the only field. Its argument map binds each GraphQL argument to a variable, so
             * the server argument deviceId takes the value of the deviceToken variable, as in
             * OPERATION_DOCUMENT.
             */
            public val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "enableAndroidViaFcmNotifications",
                    "enableAndroidViaFcmNotifications",
                    mapOf<String, Any>("conversationId"
                            to mapOf<String, Any>("kind" to
                                "Variable", "variableName" to "conversationId"),
                        "deviceId"
                            to mapOf<String, Any>("kind" to
                                "Variable", "variableName" to "deviceToken")),
                    false,
                    null)
            )
        }
    }

    public data class EnableAndroidViaFcmNotifications(
        public val __typename: String,
        public val errors: List<ParametersErrorCode>?
    ) {
        public companion object {
            /**
             * Index 0 is __typename and index 1 is the optional errors list. EnableAndroidReader
             * reads them in that order.
             */
            public val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false,
                        null),
                ResponseField.forList("errors", "errors", null, true,
                        null)
            )
        }
    }

    public companion object {
        /**
         * ${'$'} puts a literal dollar sign into the raw string, and trimMargin drops everything
         * up to each '|'. The result is then minified, and this text is the one placed in request
         * bodies.
         */
        public val OPERATION_DOCUMENT: String =
                QueryDocumentMinifier.minify("""
        |mutation EnableNotifications(${'$'}conversationId: String!, ${'$'}deviceToken: String!) {
        |  enableAndroidViaFcmNotifications(conversationId: ${'$'}conversationId, deviceId: ${'$'}deviceToken) {
        |    __typename
        |    errors
        |  }
        |}
        """.trimMargin()
                        )

        /**
         * Fixed identifier returned by operationId(). It enters the body only when a
         * composeRequestBody overload is told to include the operation id.
         */
        public const val OPERATION_ID: String =
                "69b1afa4d1077f7050c6706a03efb7345b9c93a0d988f3ba0d4f7fc89c5a778a"

        /**
         * Returned by name(). It matches the operation name written in OPERATION_DOCUMENT.
         */
        public val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "EnableNotifications"
        }
    }
}
