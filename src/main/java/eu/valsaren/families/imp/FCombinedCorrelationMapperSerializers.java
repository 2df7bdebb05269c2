/*
 * Converts the mapper's two key/value data items, the combined input and the correlation
 * intermediary output, to and from three formats: length-delimited protobuf messages on plain
 * streams, the project's IDataOutput/IDataInput streams, and Kryo. Each nested serializer is
 * registered by name in SerializerRegistry from the static block of the data class it handles. The
 * protobuf and IDataOutput paths carry only the key, while the Kryo path carries the key followed
 * by the PrioritySinkData value. In every format the read side must consume fields in exactly the
 * order the write side produced them.
 */
package eu.valsaren.families.imp;

import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.Serializer;
import com.esotericsoftware.kryo.io.Input;
import com.esotericsoftware.kryo.io.Output;

import eu.valsaren.data.helper.PrioritySinkData;
import eu.valsaren.dataManagement.serialization.IDataInput;
import eu.valsaren.dataManagement.serialization.IDataOutput;
import eu.valsaren.dataManagement.serialization.ISerializer;
import eu.valsaren.families.imp.FCombinedCorrelationMapper.IFCombinedCorrelationMapperCombinedInputDataInput;
import eu.valsaren.families.imp.FCombinedCorrelationMapper.IFCombinedCorrelationMapperCorrelationIntermediaryDataOutput;
import eu.valsaren.families.inf.IFCombinedCorrelationMapper;
import eu.valsaren.families.inf.IFCombinedCorrelationMapper.IIFCombinedCorrelationMapperCombinedInputDataInput;
import eu.valsaren.families.inf.IFCombinedCorrelationMapper.IIFCombinedCorrelationMapperCorrelationIntermediaryDataOutput;
import eu.valsaren.protos.FCombinedCorrelationMapperProtos.SIFCombinedCorrelationMapperCombinedInputDataInput;
import eu.valsaren.protos.FCombinedCorrelationMapperProtos.SIFCombinedCorrelationMapperCorrelationIntermediaryDataOutput;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Serializers for {@link FCombinedCorrelationMapper}.
 */
public class FCombinedCorrelationMapperSerializers {

    /**
     * Serializes {@link IFCombinedCorrelationMapperCombinedInputDataInput}.
     */
    public static class IFCombinedCorrelationMapperCombinedInputDataInputSerializer 
        extends Serializer<FCombinedCorrelationMapper.IFCombinedCorrelationMapperCombinedInputDataInput> 
        implements ISerializer<IFCombinedCorrelationMapper.IIFCombinedCorrelationMapperCombinedInputDataInput> {

        /**
         * Only the key goes into the protobuf message, so the value is not carried by this format;
         * a protobuf builder rejects a null key, so the key must be set before this is called.
         */
        @Override
        public void serializeTo(IIFCombinedCorrelationMapperCombinedInputDataInput object,
                OutputStream out) throws IOException {
            SIFCombinedCorrelationMapperCombinedInputDataInput tmp 
                = SIFCombinedCorrelationMapperCombinedInputDataInput.newBuilder()
                .setKey(object.getKey()).build();
            // The delimited form puts the message length in front of it, so several items can
            // follow one another on the same stream and be read back one at a time by
            // deserializeFrom(InputStream).
            tmp.writeDelimitedTo(out);
        }

        /**
         * Writes the key as a single string and nothing more; deserializeFrom(IDataInput) reads
         * exactly that one string back.
         */
        @Override
        public void serializeTo(IIFCombinedCorrelationMapperCombinedInputDataInput object,
                IDataOutput out) throws IOException {
            out.writeString(object.getKey());
        }

        /**
         * Reads one length-prefixed message and copies its key into a new item; the value field
         * stays null because the message never holds it.
         */
        @Override
        public IIFCombinedCorrelationMapperCombinedInputDataInput deserializeFrom(InputStream in) throws IOException {
            IFCombinedCorrelationMapperCombinedInputDataInput result 
                = new IFCombinedCorrelationMapperCombinedInputDataInput();
            SIFCombinedCorrelationMapperCombinedInputDataInput tmp 
                = SIFCombinedCorrelationMapperCombinedInputDataInput.parseDelimitedFrom(in);
            result.setKey(tmp.getKey());
            return result;
        }

        /**
         * Consumes one string, matching the single string written by serializeTo(IDataOutput), so
         * a round trip through this path also yields a null value.
         */
        @Override
        public IIFCombinedCorrelationMapperCombinedInputDataInput deserializeFrom(IDataInput in) throws IOException {
            IFCombinedCorrelationMapperCombinedInputDataInput result 
                = new IFCombinedCorrelationMapperCombinedInputDataInput();
            result.setKey(in.nextString());
            return result;
        }

        /**
         * Writes the key first and then the PrioritySinkData value; writeObject stores no class
         * information, which is why read must name PrioritySinkData explicitly.
         */
        @Override
        public void write(Kryo kryo, Output output,
                IFCombinedCorrelationMapperCombinedInputDataInput object) {
            output.writeString(object.getKey());
            kryo.writeObject(output, object.getValue());
        }

        /**
         * The type argument is not consulted: the concrete input class is always built, and its
         * fields are restored in the same key-then-value order that write used.
         */
        @Override
        public IFCombinedCorrelationMapperCombinedInputDataInput read(Kryo kryo,
                Input input,
                Class<IFCombinedCorrelationMapperCombinedInputDataInput> type) {
            
            IFCombinedCorrelationMapperCombinedInputDataInput result = 
                    new IFCombinedCorrelationMapperCombinedInputDataInput();
            result.setKey(input.readString());
            // Reading by explicit class pairs with writeObject in write; switching either side to
            // a form that records the class would desynchronise the stream.
            result.setValue(kryo.readObject(input, PrioritySinkData.class));
            return result;
        }
            
    }

    /**
     * Serializes {@link IFCombinedCorrelationMapperCorrelationIntermediaryDataOutput}.
     */
    public static class IFCombinedCorrelationMapperCorrelationIntermediaryDataOutputSerializer 
        extends Serializer<FCombinedCorrelationMapper.IFCombinedCorrelationMapperCorrelationIntermediaryDataOutput> 
        implements ISerializer<IFCombinedCorrelationMapper.IIFCombinedCorrelationMapperCorrelationIntermediaryDataOutput> {

        /**
         * Same protobuf shape as the input serializer: only the key travels, and it must not be
         * null when the builder is used.
         */
        @Override
        public void serializeTo(IIFCombinedCorrelationMapperCorrelationIntermediaryDataOutput object,
                OutputStream out) throws IOException {
            SIFCombinedCorrelationMapperCorrelationIntermediaryDataOutput tmp 
                = SIFCombinedCorrelationMapperCorrelationIntermediaryDataOutput.newBuilder()
                .setKey(object.getKey()).build();
            tmp.writeDelimitedTo(out);
        }

        @Override
        public void serializeTo(IIFCombinedCorrelationMapperCorrelationIntermediaryDataOutput object,
                IDataOutput out) throws IOException {
            out.writeString(object.getKey());
        }

        /**
         * The public constructor yields a top-level output item through this(true); its value
         * stays null and its task id stays 0, since neither is in the message.
         */
        @Override
        public IIFCombinedCorrelationMapperCorrelationIntermediaryDataOutput deserializeFrom(InputStream in) throws IOException {
            IFCombinedCorrelationMapperCorrelationIntermediaryDataOutput result 
                = new IFCombinedCorrelationMapperCorrelationIntermediaryDataOutput();
            SIFCombinedCorrelationMapperCorrelationIntermediaryDataOutput tmp 
                = SIFCombinedCorrelationMapperCorrelationIntermediaryDataOutput.parseDelimitedFrom(in);
            result.setKey(tmp.getKey());
            return result;
        }

        /**
         * Mirrors serializeTo(IDataOutput) by consuming exactly one string for the key.
         */
        @Override
        public IIFCombinedCorrelationMapperCorrelationIntermediaryDataOutput deserializeFrom(IDataInput in) throws IOException {
            IFCombinedCorrelationMapperCorrelationIntermediaryDataOutput result 
                = new IFCombinedCorrelationMapperCorrelationIntermediaryDataOutput();
            result.setKey(in.nextString());
            return result;
        }

        /**
         * Only key and value enter the Kryo stream; the task id is transient and never written, so
         * a receiving side sees 0 until setTaskId is called.
         */
        @Override
        public void write(Kryo kryo, Output output,
                IFCombinedCorrelationMapperCorrelationIntermediaryDataOutput object) {
            output.writeString(object.getKey());
            kryo.writeObject(output, object.getValue());
        }

        @Override
        public IFCombinedCorrelationMapperCorrelationIntermediaryDataOutput read(Kryo kryo,
                Input input,
                Class<IFCombinedCorrelationMapperCorrelationIntermediaryDataOutput> type) {
            
            // Builds a top-level item through the public constructor, then restores key and value
            // in the order write emitted them.
            IFCombinedCorrelationMapperCorrelationIntermediaryDataOutput result = 
                    new IFCombinedCorrelationMapperCorrelationIntermediaryDataOutput();
            result.setKey(input.readString());
            result.setValue(kryo.readObject(input, PrioritySinkData.class));
            return result;
        }
            
    }
    
}
