package eu.valsaren.dataManagement.serialization;

import java.io.IOException;

/**
 * A sequence of fields that serializers write to. The caller of a serializer hands it in.
 */
public interface IDataOutput {

    /**
     * Writes a string field.
     *
     * @param value the string
     * @throws IOException if writing fails
     */
    public void writeString(String value) throws IOException;

}
