/*
 * Converts the reducer's two key/value data items, the correlation intermediary input and the
 * correlation output, to and from length-delimited protobuf messages, the project's
 * IDataOutput/IDataInput streams, and Kryo. Each nested serializer is registered under a fixed
 * name in SerializerRegistry by the static block of its data class. Both items hold a string key
 * and a PrioritySinkData value, the same shape the mapper's intermediary output has, but only the
 * Kryo path transports the value; the other two paths transport the key alone. Writers and readers
 * of each format must agree on field order and count.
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
import eu.valsaren.families.imp.FCombinedCorrelationReducer.IFCombinedCorrelationReducerCorrelationIntermediaryDataInput;
import eu.valsaren.families.imp.FCombinedCorrelationReducer.IFCombinedCorrelationReducerCorrelationOutputDataOutput;
import eu.valsaren.families.inf.IFCombinedCorrelationReducer;
import eu.valsaren.families.inf.IFCombinedCorrelationReducer.IIFCombinedCorrelationReducerCorrelationIntermediaryDataInput;
import eu.valsaren.families.inf.IFCombinedCorrelationReducer.IIFCombinedCorrelationReducerCorrelationOutputDataOutput;
import eu.valsaren.protos.FCombinedCorrelationReducerProtos.SIFCombinedCorrelationReducerCorrelationIntermediaryDataInput;
import eu.valsaren.protos.FCombinedCorrelationReducerProtos.SIFCombinedCorrelationReducerCorrelationOutputDataOutput;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Serializers for {@link FCombinedCorrelationReducer}.
 */
public class FCombinedCorrelationReducerSerializers {

    /**
     * Serializes {@link IFCombinedCorrelationReducerCorrelationIntermediaryDataInput}.
     */
    public static class IFCombinedCorrelationReducerCorrelationIntermediaryDataInputSerializer 
        extends Serializer<FCombinedCorrelationReducer.IFCombinedCorrelationReducerCorrelationIntermediaryDataInput> 
        implements ISerializer<IFCombinedCorrelationReducer.IIFCombinedCorrelationReducerCorrelationIntermediaryDataInput> {

        /**
         * Builds a protobuf message containing just the key; a null key is refused by the protobuf
         * builder, and the value is dropped from this format.
         */
        @Override
        public void serializeTo(IIFCombinedCorrelationReducerCorrelationIntermediaryDataInput object,
                OutputStream out) throws IOException {
            SIFCombinedCorrelationReducerCorrelationIntermediaryDataInput tmp 
                = SIFCombinedCorrelationReducerCorrelationIntermediaryDataInput.newBuilder()
                .setKey(object.getKey()).build();
            // The length prefix written here lets deserializeFrom(InputStream) read one message at
            // a time from a stream that holds several in a row.
            tmp.writeDelimitedTo(out);
        }

        /**
         * One string per item is the whole format here, read back by deserializeFrom(IDataInput).
         */
        @Override
        public void serializeTo(IIFCombinedCorrelationReducerCorrelationIntermediaryDataInput object,
                IDataOutput out) throws IOException {
            out.writeString(object.getKey());
        }

        /**
         * Parses one length-prefixed message and puts its key into a fresh input item; because the
         * message has no value, the item's value remains null.
         */
        @Override
        public IIFCombinedCorrelationReducerCorrelationIntermediaryDataInput deserializeFrom(InputStream in) throws IOException {
            IFCombinedCorrelationReducerCorrelationIntermediaryDataInput result 
                = new IFCombinedCorrelationReducerCorrelationIntermediaryDataInput();
            SIFCombinedCorrelationReducerCorrelationIntermediaryDataInput tmp 
                = SIFCombinedCorrelationReducerCorrelationIntermediaryDataInput.parseDelimitedFrom(in);
            result.setKey(tmp.getKey());
            return result;
        }

        /**
         * Consumes exactly the one string that serializeTo(IDataOutput) wrote, leaving the value
         * unset.
         */
        @Override
        public IIFCombinedCorrelationReducerCorrelationIntermediaryDataInput deserializeFrom(IDataInput in) throws IOException {
            IFCombinedCorrelationReducerCorrelationIntermediaryDataInput result 
                = new IFCombinedCorrelationReducerCorrelationIntermediaryDataInput();
            result.setKey(in.nextString());
            return result;
        }

        /**
         * Order is key string, then the value written without class information; read relies on
         * this order and on knowing the value's class in advance.
         */
        @Override
        public void write(Kryo kryo, Output output,
                IFCombinedCorrelationReducerCorrelationIntermediaryDataInput object) {
            output.writeString(object.getKey());
            kryo.writeObject(output, object.getValue());
        }

        /**
         * Ignores the supplied type and always creates the concrete intermediary input class
         * before restoring its fields.
         */
        @Override
        public IFCombinedCorrelationReducerCorrelationIntermediaryDataInput read(Kryo kryo,
                Input input,
                Class<IFCombinedCorrelationReducerCorrelationIntermediaryDataInput> type) {
            
            IFCombinedCorrelationReducerCorrelationIntermediaryDataInput result = 
                    new IFCombinedCorrelationReducerCorrelationIntermediaryDataInput();
            result.setKey(input.readString());
            // The class is given explicitly because write used writeObject, which puts no class
            // marker into the stream.
            result.setValue(kryo.readObject(input, PrioritySinkData.class));
            return result;
        }
            
    }
    
    /**
     * Serializes {@link IFCombinedCorrelationReducerCorrelationOutputDataOutput}.
     */
    public static class IFCombinedCorrelationReducerCorrelationOutputDataOutputSerializer 
        extends Serializer<FCombinedCorrelationReducer.IFCombinedCorrelationReducerCorrelationOutputDataOutput> 
        implements ISerializer<IFCombinedCorrelationReducer.IIFCombinedCorrelationReducerCorrelationOutputDataOutput> {

        /**
         * Like the input serializer, only a non-null key is placed in the protobuf message; the
         * value does not travel.
         */
        @Override
        public void serializeTo(IIFCombinedCorrelationReducerCorrelationOutputDataOutput object,
                OutputStream out) throws IOException {
            SIFCombinedCorrelationReducerCorrelationOutputDataOutput tmp 
                = SIFCombinedCorrelationReducerCorrelationOutputDataOutput.newBuilder()
                .setKey(object.getKey()).build();
            tmp.writeDelimitedTo(out);
        }

        @Override
        public void serializeTo(IIFCombinedCorrelationReducerCorrelationOutputDataOutput object,
                IDataOutput out) throws IOException {
            out.writeString(object.getKey());
        }

        /**
         * The public constructor makes a top-level output item via this(true); after parsing, only
         * its key is filled, the value is null and the task id is 0.
         */
        @Override
        public IIFCombinedCorrelationReducerCorrelationOutputDataOutput deserializeFrom(InputStream in) throws IOException {
            IFCombinedCorrelationReducerCorrelationOutputDataOutput result 
                = new IFCombinedCorrelationReducerCorrelationOutputDataOutput();
            SIFCombinedCorrelationReducerCorrelationOutputDataOutput tmp 
                = SIFCombinedCorrelationReducerCorrelationOutputDataOutput.parseDelimitedFrom(in);
            result.setKey(tmp.getKey());
            return result;
        }

        /**
         * Reads back the single key string produced by serializeTo(IDataOutput).
         */
        @Override
        public IIFCombinedCorrelationReducerCorrelationOutputDataOutput deserializeFrom(IDataInput in) throws IOException {
            IFCombinedCorrelationReducerCorrelationOutputDataOutput result 
                = new IFCombinedCorrelationReducerCorrelationOutputDataOutput();
            result.setKey(in.nextString());
            return result;
        }

        /**
         * Writes key then value; the transient task id is not part of the Kryo stream, so it must
         * be set again on the receiving side if needed.
         */
        @Override
        public void write(Kryo kryo, Output output,
                IFCombinedCorrelationReducerCorrelationOutputDataOutput object) {
            output.writeString(object.getKey());
            kryo.writeObject(output, object.getValue());
        }

        /**
         * Restores a top-level output item from the Kryo stream by reading the key string first
         * and the PrioritySinkData value second, matching write.
         */
        @Override
        public IFCombinedCorrelationReducerCorrelationOutputDataOutput read(Kryo kryo,
                Input input,
                Class<IFCombinedCorrelationReducerCorrelationOutputDataOutput> type) {
            
            IFCombinedCorrelationReducerCorrelationOutputDataOutput result = 
                    new IFCombinedCorrelationReducerCorrelationOutputDataOutput();
            result.setKey(input.readString());
            result.setValue(kryo.readObject(input, PrioritySinkData.class));
            return result;
        }
            
    }
    
}
