/*
 * Converts the mapper's two key/value item types to and from bytes in three formats: a
 * length-delimited protobuf message, the program's IDataOutput/IDataInput stream, and Kryo. The
 * protobuf and IDataOutput paths carry only the key, so an item read back through them gets its
 * key set but no value from the stream. Only the Kryo path writes and reads the value, as a
 * FinancialSourceData. Each read method must consume exactly what its matching write method
 * produced, in the same order.
 */
package eu.valsaren.families.imp;

import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.Serializer;
import com.esotericsoftware.kryo.io.Input;
import com.esotericsoftware.kryo.io.Output;

import eu.valsaren.data.helper.FinancialSourceData;
import eu.valsaren.dataManagement.serialization.IDataInput;
import eu.valsaren.dataManagement.serialization.IDataOutput;
import eu.valsaren.dataManagement.serialization.ISerializer;
import eu.valsaren.families.inf.IFFinancialMapper;
import eu.valsaren.protos.FFinancialMapperProtos;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Holder for the nested serializers; each nested class serves one item type through both the Kryo
 * Serializer contract and the ISerializer contract.
 */
public class FFinancialMapperSerializers{

    public static class IFFinancialMapperSpringStreamInputSerializer extends Serializer<FFinancialMapper.IFFinancialMapperSpringStreamInput> implements ISerializer<IFFinancialMapper.IIFFinancialMapperSpringStreamInput> {

        @Override
        public void serializeTo(IFFinancialMapper.IIFFinancialMapperSpringStreamInput object, OutputStream out) throws IOException {
      // Protobuf builder setters reject null, so an object whose key is null makes this line throw
      // a NullPointerException before anything is written.
      FFinancialMapperProtos.SIFFinancialMapperSpringStreamInput tmp = FFinancialMapperProtos.SIFFinancialMapperSpringStreamInput.newBuilder().setKey(object.getKey()).build();
            // The varint length prefix written ahead of the message lets several items share one
            // stream and be read back one by one with parseDelimitedFrom.
            tmp.writeDelimitedTo(out);
        }

        @Override
        public void serializeTo(IFFinancialMapper.IIFFinancialMapperSpringStreamInput object, IDataOutput out) throws IOException {
      // Carries the same key-only content as the protobuf path, in the IDataOutput encoding; the
      // matching reader is deserializeFrom(IDataInput).
      out.writeString(object.getKey());
        }

        @Override
        public IFFinancialMapper.IIFFinancialMapperSpringStreamInput deserializeFrom(InputStream in) throws IOException {
            FFinancialMapper.IFFinancialMapperSpringStreamInput result = new FFinancialMapper.IFFinancialMapperSpringStreamInput();
            // At end of stream parseDelimitedFrom returns null, in which case the getKey call
            // below throws a NullPointerException.
            FFinancialMapperProtos.SIFFinancialMapperSpringStreamInput tmp = FFinancialMapperProtos.SIFFinancialMapperSpringStreamInput.parseDelimitedFrom(in);
            result.setKey(tmp.getKey());
            return result;
        }

        @Override
        public IFFinancialMapper.IIFFinancialMapperSpringStreamInput deserializeFrom(IDataInput in) throws IOException {
            FFinancialMapper.IFFinancialMapperSpringStreamInput result = new FFinancialMapper.IFFinancialMapperSpringStreamInput();
      result.setKey(in.nextString());
            return result;
        }

        @Override
        public void write(Kryo kryo, Output output, FFinancialMapper.IFFinancialMapperSpringStreamInput object) {
      output.writeString(object.getKey());
            // Kryo writes the value after the key and without its class, so read must take the key
            // first and then ask Kryo for a FinancialSourceData explicitly.
            kryo.writeObject(output, object.getValue());
        }

        /**
         * The type argument is ignored; a new concrete input item is built and filled in the order
         * write used, key first, then value.
         */
        @Override
        public FFinancialMapper.IFFinancialMapperSpringStreamInput read(Kryo kryo, Input input, Class<FFinancialMapper.IFFinancialMapperSpringStreamInput> type) {
            FFinancialMapper.IFFinancialMapperSpringStreamInput result = new FFinancialMapper.IFFinancialMapperSpringStreamInput();
            result.setKey(input.readString());
            result.setValue(kryo.readObject(input, FinancialSourceData.class));
            return result;
        }
    }

    /**
     * Applies the same three formats as the stream-input serializer to the mapper's intermediary
     * output item, whose value is also a FinancialSourceData.
     */
    public static class IFFinancialMapperFinIntermediaryDataOutputSerializer extends Serializer<FFinancialMapper.IFFinancialMapperFinIntermediaryDataOutput> implements ISerializer<IFFinancialMapper.IIFFinancialMapperFinIntermediaryDataOutput> {

        @Override
        public void serializeTo(IFFinancialMapper.IIFFinancialMapperFinIntermediaryDataOutput object, OutputStream out) throws IOException {
      FFinancialMapperProtos.SIFFinancialMapperFinIntermediaryDataOutput tmp = FFinancialMapperProtos.SIFFinancialMapperFinIntermediaryDataOutput.newBuilder().setKey(object.getKey()).build();
            tmp.writeDelimitedTo(out);
        }

        @Override
        public void serializeTo(IFFinancialMapper.IIFFinancialMapperFinIntermediaryDataOutput object, IDataOutput out) throws IOException {
      out.writeString(object.getKey());
        }

        @Override
        public IFFinancialMapper.IIFFinancialMapperFinIntermediaryDataOutput deserializeFrom(InputStream in) throws IOException {
            FFinancialMapper.IFFinancialMapperFinIntermediaryDataOutput result = new FFinancialMapper.IFFinancialMapperFinIntermediaryDataOutput();
            // Reads one length-prefixed message; with key "k1" written by serializeTo, the result
            // has key "k1" and no value set from the stream.
            FFinancialMapperProtos.SIFFinancialMapperFinIntermediaryDataOutput tmp = FFinancialMapperProtos.SIFFinancialMapperFinIntermediaryDataOutput.parseDelimitedFrom(in);
            result.setKey(tmp.getKey());
            return result;
        }

        @Override
        public IFFinancialMapper.IIFFinancialMapperFinIntermediaryDataOutput deserializeFrom(IDataInput in) throws IOException {
            FFinancialMapper.IFFinancialMapperFinIntermediaryDataOutput result = new FFinancialMapper.IFFinancialMapperFinIntermediaryDataOutput();
      result.setKey(in.nextString());
            return result;
        }

        @Override
        public void write(Kryo kryo, Output output, FFinancialMapper.IFFinancialMapperFinIntermediaryDataOutput object) {
      output.writeString(object.getKey());
            kryo.writeObject(output, object.getValue());
        }

        @Override
        public FFinancialMapper.IFFinancialMapperFinIntermediaryDataOutput read(Kryo kryo, Input input, Class<FFinancialMapper.IFFinancialMapperFinIntermediaryDataOutput> type) {
            FFinancialMapper.IFFinancialMapperFinIntermediaryDataOutput result = new FFinancialMapper.IFFinancialMapperFinIntermediaryDataOutput();
            result.setKey(input.readString());
            // The value class must match what write passed to Kryo, since no class tag is stored.
            result.setValue(kryo.readObject(input, FinancialSourceData.class));
            return result;
        }
    }
}
