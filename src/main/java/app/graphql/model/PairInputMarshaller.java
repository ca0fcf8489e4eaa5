/*
 * Writes a CustomParamInput as a GraphQL input object with two string fields, name and value, so
 * that Apollo can serialize it into the request variables.
 */
package app.graphql.model;

import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;

import java.io.IOException;

public final class PairInputMarshaller implements InputFieldMarshaller {
    public final CustomParamInput input;

    public PairInputMarshaller(CustomParamInput customParamInput) {
        this.input = customParamInput;
    }

    @Override
    public final void marshal(InputFieldWriter inputFieldWriter) throws IOException {
        // The keys must match the schema's input field names exactly, and name is written before
        // value.
        inputFieldWriter.writeString("name", this.input.getName());
        inputFieldWriter.writeString("value", this.input.getValue());
    }
}
