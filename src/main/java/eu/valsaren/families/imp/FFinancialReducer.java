/*
 * Declares the reducer and its two item types, each a key/value holder whose static initializer
 * registers its serializer with SerializerRegistry under the class's simple name. The output
 * item's value is a PrioritySinkData and the input item's is a FinancialSourceData, matching what
 * the reducer serializers read and write.
 */
package eu.valsaren.families.imp;

import eu.valsaren.base.algorithm.AbstractOutputItem;
import eu.valsaren.base.algorithm.IFamily;
import eu.valsaren.data.helper.FinancialSourceData;
import eu.valsaren.data.helper.PrioritySinkData;
import eu.valsaren.dataManagement.serialization.SerializerRegistry;
import eu.valsaren.families.inf.IFFinancialReducer;
import eu.valsaren.observables.IObservable;

@SuppressWarnings("unused")
public class FFinancialReducer implements IFFinancialReducer {

    @Override
    public void calculate(IIFFinancialReducerFinIntermediaryDataInput finIntermediaryDataInput, IIFFinancialReducerFinOutputDataOutput finOutputDataResult) {
    }

    public void switchState(IFamily.State state) {
    }

    public Double getMeasurement(IObservable observable) {
        return null;
    }


    /**
     * Output item built on AbstractOutputItem; every instance, whether top-level or created
     * through createItem, is set as its own parent.
     */
    public static class IFFinancialReducerFinOutputDataOutput extends AbstractOutputItem<IIFFinancialReducerFinOutputDataOutput> implements IIFFinancialReducerFinOutputDataOutput {

        /**
         * The taskId.
         */
        private transient int taskId;

        private String key;

        private PrioritySinkData value;
        
        static {
            // Runs once, when this class is first initialized, for example on its first
            // construction, so deserializers that build this type also trigger the registration.
            SerializerRegistry.register("IFFinancialReducerFinOutputDataOutput", FFinancialReducerSerializers.IFFinancialReducerFinOutputDataOutputSerializer.class);
        }
        
        public IFFinancialReducerFinOutputDataOutput() {
            // Public instances, including those the reducer serializers create when reading, are
            // top-level.
            this(true);
        }

        /**
         * Creates an instance.
         *
         * @param topLevel whether this instance is the top-level item
         */
        private IFFinancialReducerFinOutputDataOutput(boolean topLevel) {
            super(topLevel);
            setParent(this);
        }

        @Override
        public IFFinancialReducerFinOutputDataOutput createItem() {
            // Child items made by this factory are not top-level, unlike instances from the public
            // constructor.
            return new IFFinancialReducerFinOutputDataOutput(false);
        }

        
        /**
         * taskId is transient and the reducer serializers never write it, so it is not carried
         * through any of their formats.
         */
        public void setTaskId(int taskId) {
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
        public PrioritySinkData getValue() {
            return value;
        }

        @Override
        public void setValue(PrioritySinkData value) {
            this.value = value;
        }
    }

    /**
     * Input item for the reducer; unlike the output item it has no parent link or task id.
     */
    public static class IFFinancialReducerFinIntermediaryDataInput implements IIFFinancialReducerFinIntermediaryDataInput {

        private String key;

        private FinancialSourceData value;
        
        static {
            SerializerRegistry.register("IFFinancialReducerFinIntermediaryDataInput", FFinancialReducerSerializers.IFFinancialReducerFinIntermediaryDataInputSerializer.class);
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
