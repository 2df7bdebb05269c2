/*
 * Converts TwitterMapper input and output items to and from bytes in three formats:
 * length-delimited protobuf messages on plain streams, the framework's IDataOutput and IDataInput,
 * and Kryo. The two nested serializers mirror each other and differ only in which item and message
 * classes they build. The protobuf and IDataOutput paths carry only the key string, while the Kryo
 * path writes the key and then the TwitterSourceData value. Each reader must consume fields in
 * exactly the order its matching writer produced them.
 */
package eu.valsaren.families.imp;

import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.Serializer;
import com.esotericsoftware.kryo.io.Input;
import com.esotericsoftware.kryo.io.Output;

import eu.valsaren.data.helper.TwitterSourceData;
import eu.valsaren.dataManagement.serialization.IDataInput;
import eu.valsaren.dataManagement.serialization.IDataOutput;
import eu.valsaren.dataManagement.serialization.ISerializer;
import eu.valsaren.families.inf.IFTwitterMapper;
import eu.valsaren.protos.FTwitterMapperProtos;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Implements the serializers for the given family.
 * 
 */
public class FTwitterMapperSerializers {
     // startauto imports
    // endauto

    /**
     * Implements the serializer for the input data of the TwitterMapper family.
     * 
     */
    public static class IFTwitterMapperTwitInputDataInputSerializer extends Serializer<FTwitterMapper.IFTwitterMapperTwitInputDataInput> implements ISerializer<IFTwitterMapper.IIFTwitterMapperTwitInputDataInput> {
        
         // startauto serializeTo

        @Override
        public void serializeTo(IFTwitterMapper.IIFTwitterMapperTwitInputDataInput object, OutputStream out) throws IOException {
            // The message is built from the key alone, so the value is not part of this format;
            // the generated protobuf builder throws on a null key, so a key must be set before
            // calling this.
            FTwitterMapperProtos.SIFTwitterMapperTwitInputDataInput tmp = FTwitterMapperProtos.SIFTwitterMapperTwitInputDataInput.newBuilder()
                .setKey(object.getKey())
                .build();
            // The delimited form puts the message length in front of it, which lets several items
            // share one stream and be read back one at a time by parseDelimitedFrom.
            tmp.writeDelimitedTo(out);
        }

        @Override
        public void serializeTo(IFTwitterMapper.IIFTwitterMapperTwitInputDataInput object, IDataOutput out) throws IOException {
            // Only the key is written, so the matching deserializeFrom(IDataInput) reads exactly
            // one string.
            out.writeString(object.getKey());
        }

        @Override
        public IFTwitterMapper.IIFTwitterMapperTwitInputDataInput deserializeFrom(InputStream in) throws IOException {
            // A fresh item is filled from the parsed message; its value stays unset because the
            // message holds no value.
            FTwitterMapper.IFTwitterMapperTwitInputDataInput result = new FTwitterMapper.IFTwitterMapperTwitInputDataInput();
            FTwitterMapperProtos.SIFTwitterMapperTwitInputDataInput tmp;
            tmp = FTwitterMapperProtos.SIFTwitterMapperTwitInputDataInput.parseDelimitedFrom(in);
            result.setKey(tmp.getKey());
            return result;
        }

        @Override
        public IFTwitterMapper.IIFTwitterMapperTwitInputDataInput deserializeFrom(IDataInput in) throws IOException {
            FTwitterMapper.IFTwitterMapperTwitInputDataInput result = new FTwitterMapper.IFTwitterMapperTwitInputDataInput();
            // read in the same sequence as written above
            result.setKey(in.nextString());
            // endauto
            return result;
        }
        
        // startauto write
        @Override
        public void write(Kryo kryo, Output output, FTwitterMapper.IFTwitterMapperTwitInputDataInput object) {
            // Key first, then value; read consumes them in the same order, and changing the order
            // on one side only would misalign every later field in the stream.
            output.writeString(object.getKey());
           kryo.writeObject(output, object.getValue());
        }

        @Override
        public FTwitterMapper.IFTwitterMapperTwitInputDataInput read(Kryo kryo, Input input, Class<FTwitterMapper.IFTwitterMapperTwitInputDataInput> type) {
            FTwitterMapper.IFTwitterMapperTwitInputDataInput result = new FTwitterMapper.IFTwitterMapperTwitInputDataInput();
            result.setKey(input.readString());
           // readObject is given the concrete class, so it expects no class tag in the stream,
           // which matches writeObject, since writeObject writes none.
           result.setValue(kryo.readObject(input, TwitterSourceData.class));
            return result;
        }
        // endauto

        // startauto endserializeTo
        // endauto

    }

    /**
     * Implements the serializer for the output data of the TwitterMapper family.
     * 
     */
    public static class IFTwitterMapperTwitIntermediaryDataOutputSerializer extends Serializer<FTwitterMapper.IFTwitterMapperTwitIntermediaryDataOutput> implements ISerializer<IFTwitterMapper.IIFTwitterMapperTwitIntermediaryDataOutput> {
        
         // startauto serializeTo

        @Override
        public void serializeTo(IFTwitterMapper.IIFTwitterMapperTwitIntermediaryDataOutput object, OutputStream out) throws IOException {
            // As in the input serializer, only the key reaches the protobuf message.
            FTwitterMapperProtos.SIFTwitterMapperTwitIntermediaryDataOutput tmp = FTwitterMapperProtos.SIFTwitterMapperTwitIntermediaryDataOutput.newBuilder()
                .setKey(object.getKey())
                .build();
            tmp.writeDelimitedTo(out);
        }

        @Override
        public void serializeTo(IFTwitterMapper.IIFTwitterMapperTwitIntermediaryDataOutput object, IDataOutput out) throws IOException {
            out.writeString(object.getKey());
        }

        @Override
        public IFTwitterMapper.IIFTwitterMapperTwitIntermediaryDataOutput deserializeFrom(InputStream in) throws IOException {
            // The no-argument constructor makes a top-level output item, so deserialized results
            // are never the child items that createItem produces.
            FTwitterMapper.IFTwitterMapperTwitIntermediaryDataOutput result = new FTwitterMapper.IFTwitterMapperTwitIntermediaryDataOutput();
            FTwitterMapperProtos.SIFTwitterMapperTwitIntermediaryDataOutput tmp;
            tmp = FTwitterMapperProtos.SIFTwitterMapperTwitIntermediaryDataOutput.parseDelimitedFrom(in);
            result.setKey(tmp.getKey());
            return result;
        }

        @Override
        public IFTwitterMapper.IIFTwitterMapperTwitIntermediaryDataOutput deserializeFrom(IDataInput in) throws IOException {
            // As with the stream variant, this yields a top-level item that carries only its key.
            FTwitterMapper.IFTwitterMapperTwitIntermediaryDataOutput result = new FTwitterMapper.IFTwitterMapperTwitIntermediaryDataOutput();
            // read in the same sequence as written above
            result.setKey(in.nextString());
            // endauto
            return result;
        }
        
        // startauto write
        @Override
        public void write(Kryo kryo, Output output, FTwitterMapper.IFTwitterMapperTwitIntermediaryDataOutput object) {
            // The task id is written by none of these paths, so after a round trip it holds the
            // int default of zero until setTaskId is called again.
            output.writeString(object.getKey());
           kryo.writeObject(output, object.getValue());
        }

        @Override
        public FTwitterMapper.IFTwitterMapperTwitIntermediaryDataOutput read(Kryo kryo, Input input, Class<FTwitterMapper.IFTwitterMapperTwitIntermediaryDataOutput> type) {
            FTwitterMapper.IFTwitterMapperTwitIntermediaryDataOutput result = new FTwitterMapper.IFTwitterMapperTwitIntermediaryDataOutput();
            result.setKey(input.readString());
           result.setValue(kryo.readObject(input, TwitterSourceData.class));
            return result;
        }
        // endauto

        // startauto endserializeTo
        // endauto

    }

}
