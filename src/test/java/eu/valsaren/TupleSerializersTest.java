/*
 * Runs over 13 tuple classes, building tuples and calling their accessors by reflection so that
 * one test body serves every class. Loading a class must register a serializer named after it. The
 * raw stream form keeps keys in order but drops the value. The data-output form round-trips the
 * key and uses up its fields. The Kryo form keeps key and value and refuses a null value. Output
 * items get task id 7, so any form that carried it would show.
 */
package eu.valsaren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.Serializer;
import com.esotericsoftware.kryo.io.Input;
import com.esotericsoftware.kryo.io.Output;

import eu.valsaren.base.algorithm.AbstractOutputItem;
import eu.valsaren.data.imp.PriorityDataSourceIntermediaryHadoop;
import eu.valsaren.data.imp.SpringFinancialDataHadoop;
import eu.valsaren.data.imp.TwitterStreamDataHadoop;
import eu.valsaren.dataManagement.serialization.IDataInput;
import eu.valsaren.dataManagement.serialization.IDataOutput;
import eu.valsaren.dataManagement.serialization.ISerializer;
import eu.valsaren.dataManagement.serialization.SerializerRegistry;
import eu.valsaren.families.imp.FCombinedCorrelationMapper;
import eu.valsaren.families.imp.FCombinedCorrelationReducer;
import eu.valsaren.families.imp.FFinancialMapper;
import eu.valsaren.families.imp.FFinancialReducer;
import eu.valsaren.families.imp.FTwitterMapper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayDeque;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.Parameterized;
import org.junit.runners.Parameterized.Parameter;
import org.junit.runners.Parameterized.Parameters;

/**
 * Sends each of the 13 tuple types through the registry and the three serialized forms. Output
 * items carry a task id, which no form may carry.
 */
@RunWith(Parameterized.class)
public class TupleSerializersTest {

    /**
     * The fields of the data-output form, as a caller of the serializers hands them in.
     */
    static class Fields extends ArrayDeque<String> implements IDataOutput, IDataInput {

        @Override
        public void writeString(String value) {
            // Adding at the tail and removing at the head keeps fields in the order the serializer
            // wrote them.
            add(value);
        }

        @Override
        public String nextString() {
            // Throws NoSuchElementException if a read asks for more fields than were written.
            return remove();
        }
    }

    /**
     * The name pattern puts each class into its test name, so a failure points at its tuple class.
     */
    @Parameters(name = "{0}")
    public static Object[] tupleClasses() {
        return new Object[] {
            SpringFinancialDataHadoop.SpringFinancialDataHadoopSpringStreamOutput.class,
            TwitterStreamDataHadoop.TwitterStreamDataHadoopTwitterStreamOutput.class,
            PriorityDataSourceIntermediaryHadoop.PriorityDataSourceIntermediaryHadoopPairwiseAndAnalyzedOutput.class,
            FTwitterMapper.IFTwitterMapperTwitInputDataInput.class,
            FTwitterMapper.IFTwitterMapperTwitIntermediaryDataOutput.class,
            FFinancialMapper.IFFinancialMapperSpringStreamInput.class,
            FFinancialMapper.IFFinancialMapperFinIntermediaryDataOutput.class,
            FFinancialReducer.IFFinancialReducerFinIntermediaryDataInput.class,
            FFinancialReducer.IFFinancialReducerFinOutputDataOutput.class,
            FCombinedCorrelationMapper.IFCombinedCorrelationMapperCombinedInputDataInput.class,
            FCombinedCorrelationMapper.IFCombinedCorrelationMapperCorrelationIntermediaryDataOutput.class,
            FCombinedCorrelationReducer.IFCombinedCorrelationReducerCorrelationIntermediaryDataInput.class,
            FCombinedCorrelationReducer.IFCombinedCorrelationReducerCorrelationOutputDataOutput.class,
        };
    }

    @Parameter
    public Class<?> tupleClass;

    @Test
    public void loadingTheClassRegistersItsSerializer() throws Exception {
        // Class.forName initializes the class, running the static block that registers the
        // serializer; merely referencing tupleClass does not.
        Class.forName(tupleClass.getName());
        Object serializer = SerializerRegistry.getSerializer(tupleClass.getSimpleName());
        assertNotNull(serializer);
        // The serializer class name must be the tuple's simple name plus Serializer, as with
        // IFFinancialMapperSpringStreamInput and IFFinancialMapperSpringStreamInputSerializer.
        assertEquals(tupleClass.getSimpleName() + "Serializer", serializer.getClass().getSimpleName());
    }

    @Test
    public void streamFormCarriesKeysInOrderAndNoValue() throws Exception {
        Object first = tuple("first", true);
        Object second = tuple("second", true);
        ISerializer<Object> serializer = serializer();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The two tuples go back to back into one stream, so each deserializeFrom must stop
        // exactly at the end of its own tuple.
        serializer.serializeTo(first, out);
        serializer.serializeTo(second, out);
        InputStream in = new ByteArrayInputStream(out.toByteArray());
        for (String key : new String[] {"first", "second"}) {
            Object result = serializer.deserializeFrom(in);
            assertEquals(key, get(result, "getKey"));
            // The tuple was written with a value, yet this form must read back none.
            assertNull(get(result, "getValue"));
            assertNoTaskId(result);
        }
        assertEquals(-1, in.read());
    }

    @Test
    public void dataOutputFormCarriesKey() throws Exception {
        Object tuple = tuple("key", true);
        Fields fields = new Fields();
        serializer().serializeTo(tuple, fields);
        // A second serializer instance does the reading, so the round trip may rely on nothing
        // kept inside the first one.
        Object result = serializer().deserializeFrom(fields);
        assertEquals("key", get(result, "getKey"));
        assertNoTaskId(result);
        assertTrue(fields.isEmpty());
    }

    @Test
    public void kryoFormCarriesKeyAndValue() throws Exception {
        Object tuple = tuple("key", true);
        Output output = new Output(64, -1);
        kryo().writeObject(output, tuple);
        // The write and the read use two separate Kryo instances, so only the bytes pass between
        // them.
        Object result = kryo().readObject(new Input(output.toBytes()), tupleClass);
        assertEquals("key", get(result, "getKey"));
        // The value must come back as an instance of the declared value type, not merely be
        // non-null.
        assertSame(valueClass(), get(result, "getValue").getClass());
        assertNoTaskId(result);
    }

    @Test(expected = IllegalArgumentException.class)
    public void kryoFormRefusesNullValue() throws Exception {
        Object tuple = tuple("key", false);
        // This tuple has a key but a null value, and writing it must throw
        // IllegalArgumentException.
        kryo().writeObject(new Output(64, -1), tuple);
    }

    private ISerializer<Object> serializer() {
        // The registry makes a new instance on every call, so each call here gives a distinct
        // serializer.
        return SerializerRegistry.getSerializer(tupleClass.getSimpleName());
    }

    private Kryo kryo() {
        Kryo kryo = new Kryo();
        // Registering the serializer for the tuple class makes Kryo use it in writeObject and
        // readObject for that class.
        kryo.register(tupleClass, (Serializer<?>) serializer());
        return kryo;
    }

    private Class<?> valueClass() throws Exception {
        // The value class comes from the return type of getValue, for example FinancialSourceData
        // for the financial tuples, and setValue is looked up with exactly that parameter type.
        return tupleClass.getMethod("getValue").getReturnType();
    }

    private Object tuple(String key, boolean withValue) throws Exception {
        Object tuple = tupleClass.getConstructor().newInstance();
        tupleClass.getMethod("setKey", String.class).invoke(tuple, key);
        if (withValue) {
            tupleClass.getMethod("setValue", valueClass()).invoke(tuple, valueClass().getConstructor().newInstance());
        }
        if (tuple instanceof AbstractOutputItem) {
            // 7 differs from the int default of 0, so assertNoTaskId can see whether a form
            // carried the id.
            tupleClass.getMethod("setTaskId", int.class).invoke(tuple, 7);
        }
        return tuple;
    }

    private static Object get(Object tuple, String getter) throws Exception {
        return tuple.getClass().getMethod(getter).invoke(tuple);
    }

    private static void assertNoTaskId(Object tuple) throws Exception {
        if (tuple instanceof AbstractOutputItem) {
            // A read-back output item must have the default 0, not the 7 that was set before
            // writing.
            assertEquals(0, get(tuple, "getTaskId"));
        }
    }
}
