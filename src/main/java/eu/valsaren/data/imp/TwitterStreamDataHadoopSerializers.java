/*
 * Converts the TwitterStream output tuple to and from length-delimited protobuf, the framework's
 * IDataInput/IDataOutput streams, and Kryo. Only the Kryo pair carries both fields, writing the
 * key and then the TwitterSourceData value. The protobuf and IDataOutput pairs carry the key
 * alone, so tuples rebuilt through them keep a null value.
 */
package eu.valsaren.data.imp;

import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.Serializer;
import com.esotericsoftware.kryo.io.Input;
import com.esotericsoftware.kryo.io.Output;

import eu.valsaren.data.helper.TwitterSourceData;
import eu.valsaren.data.imp.TwitterStreamDataHadoop.TwitterStreamDataHadoopTwitterStreamOutput;
import eu.valsaren.data.inf.ITwitterStreamDataHadoop.ITwitterStreamDataHadoopTwitterStreamOutput;
import eu.valsaren.dataManagement.serialization.IDataInput;
import eu.valsaren.dataManagement.serialization.IDataOutput;
import eu.valsaren.dataManagement.serialization.ISerializer;
import eu.valsaren.protos.TwitterStreamDataHadoopProtos.STwitterStreamDataHadoopTwitterStreamOutput;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Serializers for TwitterStreamDataHadoop.
 */
public class TwitterStreamDataHadoopSerializers {

// ------------------------- TwitterStream --------------------------- //
    static public class TwitterStreamDataHadoopTwitterStreamOutputSerializer 
    extends Serializer<TwitterStreamDataHadoopTwitterStreamOutput> implements 
    ISerializer<ITwitterStreamDataHadoopTwitterStreamOutput> {

        @Override
        public void serializeTo(ITwitterStreamDataHadoopTwitterStreamOutput object,
            OutputStream out) throws IOException {
            
            // Only the key goes into the message; the protobuf builder throws on a null key, so a
            // tuple needs its key before it reaches this path.
            STwitterStreamDataHadoopTwitterStreamOutput tmp = STwitterStreamDataHadoopTwitterStreamOutput
                .newBuilder().setKey(object.getKey())
                .build();
            // The size prefix written here is what parseDelimitedFrom in
            // deserializeFrom(InputStream) reads to find where one message ends.
            tmp.writeDelimitedTo(out);
        }

        @Override
        public void serializeTo(ITwitterStreamDataHadoopTwitterStreamOutput object, IDataOutput out)
            throws IOException {
            
            // One string per tuple; deserializeFrom(IDataInput) reads back exactly this, so the
            // two methods must change together.
            out.writeString(object.getKey());
        }

        @Override
        public ITwitterStreamDataHadoopTwitterStreamOutput deserializeFrom(InputStream in) throws IOException {
            TwitterStreamDataHadoopTwitterStreamOutput result = new TwitterStreamDataHadoopTwitterStreamOutput();
            STwitterStreamDataHadoopTwitterStreamOutput tmp = STwitterStreamDataHadoopTwitterStreamOutput
                .parseDelimitedFrom(in);
            
            // value keeps its default null because the message carries no value.
            result.setKey(tmp.getKey());
            return result;
        }

        @Override
        public ITwitterStreamDataHadoopTwitterStreamOutput deserializeFrom(IDataInput in) throws IOException {
            TwitterStreamDataHadoopTwitterStreamOutput result = new TwitterStreamDataHadoopTwitterStreamOutput();
            
            result.setKey(in.nextString());
            
            return result;
        }

        @Override
        public void write(Kryo kryo, Output output, TwitterStreamDataHadoopTwitterStreamOutput object) {
            output.writeString(object.getKey());
            // No class tag is written with the value, so read must supply TwitterSourceData.class
            // itself.
            kryo.writeObject(output, object.getValue());
        }

        @Override
        public TwitterStreamDataHadoopTwitterStreamOutput read(Kryo kryo, Input input,
            Class<TwitterStreamDataHadoopTwitterStreamOutput> type) {
            TwitterStreamDataHadoopTwitterStreamOutput result = new TwitterStreamDataHadoopTwitterStreamOutput();
            // Reading the key before the value mirrors write; any other order would misparse the
            // Kryo stream.
            result.setKey(input.readString());
            result.setValue(kryo.readObject(input, TwitterSourceData.class));
            return result;
        }
    }
}
