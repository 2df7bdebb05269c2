/*
 * Builds two Twitter mapper input tuples and runs each through the family with a throwaway output
 * item. It then writes both tuples through one serializer in three forms and reads them back in
 * write order. The same serializer instance writes the raw stream, fills a field queue the caller
 * owns and, once registered with Kryo, produces the Kryo bytes, so all three forms rest on it.
 * Reading must start only after every write, because the stream bytes and the Kryo bytes are
 * copied out whole at that point.
 */
package eu.valsaren.example;

import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.Serializer;
import com.esotericsoftware.kryo.io.Input;
import com.esotericsoftware.kryo.io.Output;

import eu.valsaren.data.helper.TwitterSourceData;
import eu.valsaren.dataManagement.serialization.IDataInput;
import eu.valsaren.dataManagement.serialization.IDataOutput;
import eu.valsaren.dataManagement.serialization.ISerializer;
import eu.valsaren.dataManagement.serialization.SerializerRegistry;
import eu.valsaren.families.imp.FTwitterMapper;
import eu.valsaren.families.imp.FTwitterMapper.IFTwitterMapperTwitInputDataInput;
import eu.valsaren.families.inf.IFTwitterMapper.IIFTwitterMapperTwitInputDataInput;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

/**
 * Does a pipeline runtime's part: hands Twitter mapper input tuples to the family and moves them
 * through the three serialized forms, printing the keys that came back and whether a value did.
 */
public class PipelineExample {

    /**
     * The caller's own field sequence for the data-output form.
     */
    static class Fields extends ArrayDeque<String> implements IDataOutput, IDataInput {

        @Override
        public void writeString(String value) {
            // Adding at the tail makes nextString hand fields back first in, first out; ArrayDeque
            // refuses null, so a null field fails here with a NullPointerException.
            add(value);
        }

        @Override
        public String nextString() {
            // Takes from the head, and on an empty queue this throws NoSuchElementException
            // instead of returning null.
            return remove();
        }
    }

    public static void main(String[] args) throws Exception {
        FTwitterMapper family = new FTwitterMapper();
        List<IFTwitterMapperTwitInputDataInput> tuples = new ArrayList<>();
        for (String key : new String[] {"tweet-1", "tweet-2"}) {
            IFTwitterMapperTwitInputDataInput tuple = new IFTwitterMapperTwitInputDataInput();
            tuple.setKey(key);
            // Each tuple gets a value because TupleSerializersTest expects the Kryo form to refuse
            // a tuple whose value is null.
            tuple.setValue(new TwitterSourceData());
            // The output item is new each round and is dropped; only the input tuple goes on to
            // serialization.
            family.calculate(tuple, new FTwitterMapper.IFTwitterMapperTwitIntermediaryDataOutput());
            tuples.add(tuple);
        }
        // The lookup comes after tuples of this class were built, so the class initialization that
        // registers its serializer has run; getSimpleName alone would not initialize the class,
        // and an unregistered name gives null here.
        ISerializer<IIFTwitterMapperTwitInputDataInput> serializer = 
            SerializerRegistry.getSerializer(IFTwitterMapperTwitInputDataInput.class.getSimpleName());

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        Fields fields = new Fields();
        Kryo kryo = new Kryo();
        // This cast succeeds only if the registered serializer also extends Kryo's Serializer;
        // Kryo then uses it to write and read this class.
        kryo.register(IFTwitterMapperTwitInputDataInput.class, (Serializer<?>) serializer);
        // A 256-byte starting buffer with no maximum, so the Kryo output grows as needed.
        Output output = new Output(256, -1);
        for (IFTwitterMapperTwitInputDataInput tuple : tuples) {
            serializer.serializeTo(tuple, stream);
            serializer.serializeTo(tuple, fields);
            kryo.writeObject(output, tuple);
        }

        InputStream in = new ByteArrayInputStream(stream.toByteArray());
        Input input = new Input(output.toBytes());
        List<IIFTwitterMapperTwitInputDataInput> fromStream = new ArrayList<>();
        List<IIFTwitterMapperTwitInputDataInput> fromFields = new ArrayList<>();
        List<IIFTwitterMapperTwitInputDataInput> fromKryo = new ArrayList<>();
        // Reads one tuple per form for each tuple written; each source keeps its own position, so
        // reading the three forms in turn works.
        for (int i = 0; i < tuples.size(); i++) {
            fromStream.add(serializer.deserializeFrom(in));
            fromFields.add(serializer.deserializeFrom(fields));
            fromKryo.add(kryo.readObject(input, IFTwitterMapperTwitInputDataInput.class));
        }
        print("stream", fromStream);
        print("data-output", fromFields);
        print("kryo", fromKryo);
    }

    private static void print(String form, List<IIFTwitterMapperTwitInputDataInput> tuples) {
        StringBuilder line = new StringBuilder(form).append(":");
        for (IIFTwitterMapperTwitInputDataInput tuple : tuples) {
            line.append(' ').append(tuple.getKey()).append(tuple.getValue() == null ? " (no value)" : " (value)");
        }
        System.out.println(line);
    }
}
