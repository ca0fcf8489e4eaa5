/*
 * Builds a SendFileMutation.SendFile by reading six fields by position from
 * SendFile.RESPONSE_FIELDS, passing the author and payload objects to TripleReader and
 * WrapperReader.
 */
package unnamed

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

object ItemMapper : Function1<ResponseReader, SendFileMutation.SendFile> {
  override fun invoke(reader: ResponseReader): SendFileMutation.SendFile {
    val sendFile = SendFileMutation.SendFile.Companion

    val sendFile1 = SendFileMutation.SendFile.RESPONSE_FIELDS

    val id = reader.readString(sendFile1[0])!!

    val conversationId = reader.readString(sendFile1[1])!!

    val author = reader.readObject(sendFile1[2], TripleReader)!!

    // Index 3 must be declared as a custom-type field, or this cast throws ClassCastException. The
    // value is kept as Any.
    val createdAt = reader.readCustomType<Any>(sendFile1[3] as ResponseField.CustomTypeField)!!

    val version = reader.readInt(sendFile1[4])!!

    val payload = reader.readObject(sendFile1[5], WrapperReader)!!

    return SendFileMutation.SendFile(

            id, conversationId, author, createdAt, version, payload)
  }
}
