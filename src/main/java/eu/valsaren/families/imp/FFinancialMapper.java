/*
 * Gives the financial mapper family a calculate that leaves its output untouched, a switchState
 * that ignores its argument and a getMeasurement that reports nothing. It also holds the family's
 * two tuple classes. Each tuple class registers its serializer under its simple name when it is
 * initialized. The output tuple also sits in the item hierarchy and carries a task id.
 */
package eu.valsaren.families.imp;

import eu.valsaren.base.algorithm.AbstractOutputItem;
import eu.valsaren.base.algorithm.IFamily;
import eu.valsaren.data.helper.FinancialSourceData;
import eu.valsaren.dataManagement.serialization.SerializerRegistry;
import eu.valsaren.families.inf.IFFinancialMapper;
import eu.valsaren.observables.IObservable;

/**
 * Implements the FinancialMapper family.
 */
public class FFinancialMapper implements IFFinancialMapper {

    /**
     * The body is empty, so the result item keeps whatever key and value it already had;
     * FamiliesTest relies on this when it expects a null key.
     */
    @Override
    public void calculate(IIFFinancialMapperSpringStreamInput springStreamInput, IIFFinancialMapperFinIntermediaryDataOutput finIntermediaryDataResult) {
    }

    public void switchState(IFamily.State state) {
    }

    public Double getMeasurement(IObservable observable) {
        // Returns null for any observable, meaning no measurement is available.
        return null;
    }

    /**
     * Input tuple of the mapper.
     */
    public static class IFFinancialMapperSpringStreamInput implements IIFFinancialMapperSpringStreamInput {

        private String key;

        private FinancialSourceData value;

        static {
            SerializerRegistry.register("IFFinancialMapperSpringStreamInput", FFinancialMapperSerializers.IFFinancialMapperSpringStreamInputSerializer.class);
        }

        @Override
        public String getKey() {
            return key;
        }

        @Override
        public void setKey(String key) {
            this.key = key;
        }

        @Override
        public FinancialSourceData getValue() {
            return value;
        }

        @Override
        public void setValue(FinancialSourceData value) {
            this.value = value;
        }
    }

    /**
     * Output tuple of the mapper.
     */
    public static class IFFinancialMapperFinIntermediaryDataOutput extends AbstractOutputItem<IIFFinancialMapperFinIntermediaryDataOutput> implements IIFFinancialMapperFinIntermediaryDataOutput {

        /**
         * The taskId.
         */
        private transient int taskId;

        private String key;

        private FinancialSourceData value;

        static {
            SerializerRegistry.register("IFFinancialMapperFinIntermediaryDataOutput", FFinancialMapperSerializers.IFFinancialMapperFinIntermediaryDataOutputSerializer.class);
        }

        /**
         * Creates a top-level item.
         */
        public IFFinancialMapperFinIntermediaryDataOutput() {
            // The public constructor always makes a top-level item; nested items come only from
            // createItem.
            this(true);
        }

        /**
         * Creates an instance.
         *
         * @param topLevel whether this instance is the top-level item
         */
        private IFFinancialMapperFinIntermediaryDataOutput(boolean topLevel) {
            super(topLevel);
            // Each item, nested ones included, records itself as its own parent.
            setParent(this);
        }

        @Override
        public IFFinancialMapperFinIntermediaryDataOutput createItem() {
            // Returns a fresh item of the same class with topLevel false, sharing no field values
            // with this one.
            return new IFFinancialMapperFinIntermediaryDataOutput(false);
        }

        public void setTaskId(int taskId) {
            // taskId is transient, so Java serialization skips it, and TupleSerializersTest
            // expects none of the three forms to carry it.
            this.taskId = taskId;
        }

        public int getTaskId() {
            return taskId;
        }

        @Override
        public String getKey() {
            return key;
        }

        @Override
        public void setKey(String key) {
            this.key = key;
        }

        @Override
        public FinancialSourceData getValue() {
            return value;
        }

        @Override
        public void setValue(FinancialSourceData value) {
            this.value = value;
        }
    }
}
