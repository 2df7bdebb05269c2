package eu.valsaren.dataManagement.serialization;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Serializes tuples of type {@code T} to a raw stream and to an {@link IDataOutput}, and reads
 * them back.
 *
 * @param <T> the tuple type
 */
public interface ISerializer<T> {

    /**
     * Writes {@code object} to {@code out}.
     *
     * @param object the tuple to write
     * @param out the stream to write to
     * @throws IOException if writing fails
     */
    public void serializeTo(T object, OutputStream out) throws IOException;

    /**
     * Writes {@code object} to {@code out}.
     *
     * @param object the tuple to write
     * @param out the data output to write to
     * @throws IOException if writing fails
     */
    public void serializeTo(T object, IDataOutput out) throws IOException;

    /**
     * Reads one tuple from {@code in}.
     *
     * @param in the stream to read from
     * @return the tuple read
     * @throws IOException if reading fails
     */
    public T deserializeFrom(InputStream in) throws IOException;

    /**
     * Reads one tuple from {@code in}.
     *
     * @param in the data input to read from
     * @return the tuple read
     * @throws IOException if reading fails
     */
    public T deserializeFrom(IDataInput in) throws IOException;

}
