/*
 * Converts the SpringStream output tuple to and from three wire forms: length-delimited protobuf
 * messages, the framework's IDataInput/IDataOutput streams, and Kryo. The protobuf and IDataOutput
 * pairs carry only the key, so tuples rebuilt through them get a key but no value from the stream.
 * The Kryo pair writes the key and then the FinancialSourceData value, and read must consume them
 * in that same order.
 */
package eu.valsaren.data.imp;

import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.Serializer;
import com.esotericsoftware.kryo.io.Input;
import com.esotericsoftware.kryo.io.Output;

import eu.valsaren.data.helper.FinancialSourceData;
import eu.valsaren.data.imp.SpringFinancialDataHadoop.SpringFinancialDataHadoopSpringStreamOutput;
import eu.valsaren.data.inf.ISpringFinancialDataHadoop.ISpringFinancialDataHadoopSpringStreamOutput;
import eu.valsaren.dataManagement.serialization.IDataInput;
import eu.valsaren.dataManagement.serialization.IDataOutput;
import eu.valsaren.dataManagement.serialization.ISerializer;
import eu.valsaren.protos.SpringFinancialDataHadoopProtos.SSpringFinancialDataHadoopSpringStreamOutput;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Serializers for SpringFinancialDataHadoop.
 */
public class SpringFinancialDataHadoopSerializers {

// ------------------------- SpringStream --------------------------- //
    static public class SpringFinancialDataHadoopSpringStreamOutputSerializer 
    extends Serializer<SpringFinancialDataHadoopSpringStreamOutput> implements 
    ISerializer<ISpringFinancialDataHadoopSpringStreamOutput> {

        @Override
        public void serializeTo(ISpringFinancialDataHadoopSpringStreamOutput object,
            OutputStream out) throws IOException {
            
            // The message is built from the key alone, and a protobuf builder rejects a null key,
            // so the tuple must have its key set before it reaches this path.
            SSpringFinancialDataHadoopSpringStreamOutput tmp = SSpringFinancialDataHadoopSpringStreamOutput
                .newBuilder().setKey(object.getKey())
                .build();
            // The delimited form puts the message size in front, so several tuples can share one
            // stream and be read back one at a time by the delimited parse in
            // deserializeFrom(InputStream).
            tmp.writeDelimitedTo(out);
        }

        @Override
        public void serializeTo(ISpringFinancialDataHadoopSpringStreamOutput object, IDataOutput out) throws IOException {
            
            out.writeString(object.getKey());
        }

        @Override
        public ISpringFinancialDataHadoopSpringStreamOutput deserializeFrom(InputStream in) throws IOException {
            SpringFinancialDataHadoopSpringStreamOutput result = new SpringFinancialDataHadoopSpringStreamOutput();
            SSpringFinancialDataHadoopSpringStreamOutput tmp = SSpringFinancialDataHadoopSpringStreamOutput
                .parseDelimitedFrom(in);
            
            // Only the key is copied back, which matches what serializeTo(OutputStream) wrote.
            result.setKey(tmp.getKey());
            return result;
        }

        @Override
        public ISpringFinancialDataHadoopSpringStreamOutput deserializeFrom(IDataInput in) throws IOException {
            SpringFinancialDataHadoopSpringStreamOutput result = new SpringFinancialDataHadoopSpringStreamOutput();
            
            // Reads exactly the one string that serializeTo(IDataOutput) wrote, so both methods
            // must change together if fields are added.
            result.setKey(in.nextString());
            
            return result;
        }

        @Override
        public void write(Kryo kryo, Output output, SpringFinancialDataHadoopSpringStreamOutput object) {
            output.writeString(object.getKey());
            // writeObject stores no class tag, so read has to name FinancialSourceData explicitly
            // to decode this value.
            kryo.writeObject(output, object.getValue());
        }

        @Override
        public SpringFinancialDataHadoopSpringStreamOutput read(Kryo kryo, Input input,
            Class<SpringFinancialDataHadoopSpringStreamOutput> type) {
            SpringFinancialDataHadoopSpringStreamOutput result = new SpringFinancialDataHadoopSpringStreamOutput();
            // Key first and then value, the order write used; swapping these would misread the
            // Kryo stream.
            result.setKey(input.readString());
            result.setValue(kryo.readObject(input, FinancialSourceData.class));
            return result;
        }
    }
}
