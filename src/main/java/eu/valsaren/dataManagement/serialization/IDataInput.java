package eu.valsaren.dataManagement.serialization;

import java.io.IOException;

/**
 * A sequence of fields that serializers read from, in the order an {@link IDataOutput} took them.
 * The caller of a serializer hands it in.
 */
public interface IDataInput {

    /**
     * Reads the next string field.
     *
     * @return the string
     * @throws IOException if reading fails
     */
    public String nextString() throws IOException;

}
