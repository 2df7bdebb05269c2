/*
 * Converts the reducer's input and output items to and from bytes as a length-delimited protobuf
 * message, through the IDataOutput/IDataInput stream, or with Kryo. The first two formats write
 * and read only the key. Kryo writes the key string followed by the value object: a
 * FinancialSourceData for the input item and a PrioritySinkData for the output item. Every read
 * path creates the item with its public constructor, which also triggers that item class's
 * serializer registration.
 */
package eu.valsaren.families.imp;

import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.Serializer;
import com.esotericsoftware.kryo.io.Input;
import com.esotericsoftware.kryo.io.Output;

import eu.valsaren.data.helper.FinancialSourceData;
import eu.valsaren.data.helper.PrioritySinkData;
import eu.valsaren.dataManagement.serialization.IDataInput;
import eu.valsaren.dataManagement.serialization.IDataOutput;
import eu.valsaren.dataManagement.serialization.ISerializer;
import eu.valsaren.families.inf.IFFinancialReducer;
import eu.valsaren.protos.FFinancialReducerProtos;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FFinancialReducerSerializers{

    /**
     * Its Kryo layout, a key string followed by a FinancialSourceData, is the same as that of the
     * mapper's intermediary output serializer.
     */
    public static class IFFinancialReducerFinIntermediaryDataInputSerializer extends Serializer<FFinancialReducer.IFFinancialReducerFinIntermediaryDataInput> implements ISerializer<IFFinancialReducer.IIFFinancialReducerFinIntermediaryDataInput> {

        @Override
        public void serializeTo(IFFinancialReducer.IIFFinancialReducerFinIntermediaryDataInput object, OutputStream out) throws IOException {
      // A null key makes the protobuf builder throw a NullPointerException here.
      FFinancialReducerProtos.SIFFinancialReducerFinIntermediaryDataInput tmp = FFinancialReducerProtos.SIFFinancialReducerFinIntermediaryDataInput.newBuilder().setKey(object.getKey()).build();
            tmp.writeDelimitedTo(out);
        }

        @Override
        public void serializeTo(IFFinancialReducer.IIFFinancialReducerFinIntermediaryDataInput object, IDataOutput out) throws IOException {
      // The IDataOutput path holds just the key, so deserializeFrom(IDataInput) has nothing more
      // to read.
      out.writeString(object.getKey());
        }

        @Override
        public IFFinancialReducer.IIFFinancialReducerFinIntermediaryDataInput deserializeFrom(InputStream in) throws IOException {
            FFinancialReducer.IFFinancialReducerFinIntermediaryDataInput result = new FFinancialReducer.IFFinancialReducerFinIntermediaryDataInput();
            // If the stream is already at its end, parseDelimitedFrom returns null and the next
            // line throws a NullPointerException.
            FFinancialReducerProtos.SIFFinancialReducerFinIntermediaryDataInput tmp = FFinancialReducerProtos.SIFFinancialReducerFinIntermediaryDataInput.parseDelimitedFrom(in);
            result.setKey(tmp.getKey());
            return result;
        }

        @Override
        public IFFinancialReducer.IIFFinancialReducerFinIntermediaryDataInput deserializeFrom(IDataInput in) throws IOException {
            FFinancialReducer.IFFinancialReducerFinIntermediaryDataInput result = new FFinancialReducer.IFFinancialReducerFinIntermediaryDataInput();
      result.setKey(in.nextString());
            return result;
        }

        @Override
        public void write(Kryo kryo, Output output, FFinancialReducer.IFFinancialReducerFinIntermediaryDataInput object) {
      output.writeString(object.getKey());
            // No class tag precedes the value, so the reader must know its class in advance.
            kryo.writeObject(output, object.getValue());
        }

        @Override
        public FFinancialReducer.IFFinancialReducerFinIntermediaryDataInput read(Kryo kryo, Input input, Class<FFinancialReducer.IFFinancialReducerFinIntermediaryDataInput> type) {
            FFinancialReducer.IFFinancialReducerFinIntermediaryDataInput result = new FFinancialReducer.IFFinancialReducerFinIntermediaryDataInput();
            result.setKey(input.readString());
            // Worked round trip: writing key "k1" with value v emits "k1" followed by v's fields;
            // this method reads "k1" back and then rebuilds a FinancialSourceData from the
            // following bytes.
            result.setValue(kryo.readObject(input, FinancialSourceData.class));
            return result;
        }
    }

    /**
     * Serializer for the reducer's output item; its value type, PrioritySinkData, differs from the
     * input item's, and only the Kryo path reflects that.
     */
    public static class IFFinancialReducerFinOutputDataOutputSerializer extends Serializer<FFinancialReducer.IFFinancialReducerFinOutputDataOutput> implements ISerializer<IFFinancialReducer.IIFFinancialReducerFinOutputDataOutput> {

        @Override
        public void serializeTo(IFFinancialReducer.IIFFinancialReducerFinOutputDataOutput object, OutputStream out) throws IOException {
      // The PrioritySinkData value is not put in the protobuf message.
      FFinancialReducerProtos.SIFFinancialReducerFinOutputDataOutput tmp = FFinancialReducerProtos.SIFFinancialReducerFinOutputDataOutput.newBuilder().setKey(object.getKey()).build();
            tmp.writeDelimitedTo(out);
        }

        @Override
        public void serializeTo(IFFinancialReducer.IIFFinancialReducerFinOutputDataOutput object, IDataOutput out) throws IOException {
      out.writeString(object.getKey());
        }

        @Override
        public IFFinancialReducer.IIFFinancialReducerFinOutputDataOutput deserializeFrom(InputStream in) throws IOException {
            // Built with the public constructor, so the result is a top-level output item with a
            // task id of 0 and no value from the stream.
            FFinancialReducer.IFFinancialReducerFinOutputDataOutput result = new FFinancialReducer.IFFinancialReducerFinOutputDataOutput();
            FFinancialReducerProtos.SIFFinancialReducerFinOutputDataOutput tmp = FFinancialReducerProtos.SIFFinancialReducerFinOutputDataOutput.parseDelimitedFrom(in);
            result.setKey(tmp.getKey());
            return result;
        }

        @Override
        public IFFinancialReducer.IIFFinancialReducerFinOutputDataOutput deserializeFrom(IDataInput in) throws IOException {
            FFinancialReducer.IFFinancialReducerFinOutputDataOutput result = new FFinancialReducer.IFFinancialReducerFinOutputDataOutput();
      // Reads the one string that serializeTo(object, IDataOutput) wrote.
      result.setKey(in.nextString());
            return result;
        }

        @Override
        public void write(Kryo kryo, Output output, FFinancialReducer.IFFinancialReducerFinOutputDataOutput object) {
      output.writeString(object.getKey());
            // Order matches read: key string, then the value with no class tag.
            kryo.writeObject(output, object.getValue());
        }

        @Override
        public FFinancialReducer.IFFinancialReducerFinOutputDataOutput read(Kryo kryo, Input input, Class<FFinancialReducer.IFFinancialReducerFinOutputDataOutput> type) {
            FFinancialReducer.IFFinancialReducerFinOutputDataOutput result = new FFinancialReducer.IFFinancialReducerFinOutputDataOutput();
            result.setKey(input.readString());
            // The class passed here must be the output item's value type, PrioritySinkData, since
            // write stored no class to check against.
            result.setValue(kryo.readObject(input, PrioritySinkData.class));
            return result;
        }
    }
}
