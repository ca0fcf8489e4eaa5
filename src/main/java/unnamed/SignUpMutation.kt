/*
 * Describes the SignUp GraphQL mutation for the Apollo client. It carries two required string
 * variables, composes the request body through OperationRequestBodyComposer and parses the
 * response through SimpleOperationResponseParser. The parser maps the root with SignUpDataMapper,
 * which hands the nested signup object to SignupMapper to build a Signup of typename, userId and
 * password. Two instances are equal, and hash alike, exactly when both variable strings match.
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
import okio.ByteString

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "LocalVariableName")
class SignUpMutation(
        val instanceId: String,
        val authorId: String
) : Mutation<SignUpMutation.MutationData, SignUpMutation.MutationData, Operation.Variables> {


    /**
     * Marked transient so that Java serialization of the mutation skips this anonymous object.
     */
    @Transient
    private val variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            // LinkedHashMap keeps insertion order, so instanceId always precedes authorId in the
            // map.
            return LinkedHashMap<String, Any>().apply {
                put("instanceId", instanceId)
                put("authorId", authorId)
            }
        }

        override fun marshaller(): InputFieldMarshaller {
            // Points the marshaller back at the outer mutation, so it writes the same two fields
            // that valueMap reports.
            return VariablesMarshaller(this@SignUpMutation)
        }
    }


    override fun composeRequestBody(autoPersist: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(this, autoPersist, withQueryDocument, scalarTypeAdapters)

    override fun variables(): Operation.Variables = variables

    /**
     * The raw and wrapped data types are both MutationData, so the data is returned unchanged.
     */
    override fun wrapData(data: MutationData?): MutationData? = data

    override fun name(): OperationName = OPERATION_NAME

    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<SignUpMutation.MutationData> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in a Buffer so that byte input takes the same path as a streamed source.
     */
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<SignUpMutation.MutationData> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<SignUpMutation.MutationData> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<SignUpMutation.MutationData> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Automatic persistence is off and the document is included, so the full query text is sent.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): okio.ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): okio.ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

    override fun queryDocument(): String = OPERATION_DOCUMENT

    override fun responseFieldMapper(): ResponseFieldMapper<MutationData> = SignUpDataMapper()


    override fun toString(): String {
        return "SignUpMutation(instanceId=$instanceId, authorId=$authorId)"
    }

    override fun hashCode(): Int {
        var __h = 0
        // Multiplying by 31 before adding folds both strings into one hash. Swapping the two
        // values usually changes the result.
        __h = 31 * __h + instanceId.hashCode()
        __h = 31 * __h + authorId.hashCode()
        return __h
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is SignUpMutation) return false

        if (instanceId != other.instanceId) return false
        if (authorId != other.authorId) return false

        return true
    }


    /**
     * Fixed identifier for this operation, used in place of the document text when the operation
     * is referred to by id.
     */
    override fun operationId(): String {
        return "4cc15827af6d0ac4697de1c9d0274a129e789fb223c0005771c9835fb05825bf"
    }


    /**
     * One signup result. All three strings are non-null, matching the non-optional FIELDS entries
     * below.
     */
    class Signup(val typename: String, val userId: String, val password: String) {

        override fun toString(): String {
            return "Signup(__typename=$typename, userId=$userId, password=$password)"
        }

        override fun hashCode(): Int {
            var __h = 0
            __h = 31 * __h + typename.hashCode()
            __h = 31 * __h + userId.hashCode()
            __h = 31 * __h + password.hashCode()
            return __h
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is Signup) return false

            if (typename != other.typename) return false
            if (userId != other.userId) return false
            if (password != other.password) return false

            return true
        }

        companion object {
            @JvmField
            val FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),  ResponseField.forString("userId", "userId", null, false, null),  ResponseField.forString("password", "password", null, false, null))
        }
    }


    /**
     * signup is nullable because its field descriptor below is declared optional.
     */
    class MutationData(val signup: Signup?) : Operation.Data {
      override fun marshaller() = noCacheMarshaller

        override fun toString(): String {
            return "Data(signup=$signup)"
        }

        override fun hashCode(): Int {
            var __h = 0
            // A null signup contributes 0, so two empty results hash alike.
            __h = 31 * __h + (signup?.hashCode() ?: 0)
            return __h
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is MutationData) return false

            if (signup != other.signup) return false

            return true
        }

        companion object {
            @JvmField
            val FIELDS = arrayOf(ResponseField.forObject("signup", "signup", mapOf("instanceId" to mapOf("kind" to "Variable", "variableName" to "instanceId"), "authorId" to mapOf("kind" to "Variable", "variableName" to "authorId")), true, null))
        }
    }


    class SignUpDataMapper : ResponseFieldMapper<MutationData> {
        override fun map(reader: ResponseReader): MutationData {
            // Reads the only root field and delegates the nested object to SignupMapper. The
            // result is null when the response has no signup object.
            val signup = reader.readObject(MutationData.FIELDS[0], SignupMapper)
            return MutationData(signup)
        }
    }


    /**
     * Writes both variables as strings, matching their String! declarations in the document.
     */
    class VariablesMarshaller(private val mutation: SignUpMutation) : InputFieldMarshaller {

        override fun marshal(writer: InputFieldWriter) {
            writer.writeString("instanceId", mutation.instanceId)
            writer.writeString("authorId", mutation.authorId)
        }
    }

    companion object {
        /**
         * The document is minified once, when the companion is initialized. Its operation name,
         * SignUp, must match OPERATION_NAME below.
         */
        val OPERATION_DOCUMENT: String = QueryDocumentMinifier.minify("mutation SignUp(\$instanceId: String!, \$authorId: String!) {\n  signup(instanceId: \$instanceId, authorId: \$authorId) {\n    __typename\n    userId\n    password\n  }\n}")
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "SignUp"
            }
        }
    }
}
