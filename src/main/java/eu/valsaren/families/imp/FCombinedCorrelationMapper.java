package eu.valsaren.families.imp;

import eu.valsaren.base.algorithm.AbstractOutputItem;
import eu.valsaren.base.algorithm.IFamily;
import eu.valsaren.data.helper.PrioritySinkData;
import eu.valsaren.dataManagement.serialization.SerializerRegistry;
import eu.valsaren.families.inf.IFCombinedCorrelationMapper;
import eu.valsaren.observables.IObservable;

/**
 * Implementation of the combined correlation mapper family.
 */
public class FCombinedCorrelationMapper implements IFCombinedCorrelationMapper {

    public void switchState(IFamily.State state) {
    }

    public Double getMeasurement(IObservable observable) {
        return null;
    }

    @Override
    public void calculate(
            IFCombinedCorrelationMapper.IIFCombinedCorrelationMapperCombinedInputDataInput combinedInputData,
            IFCombinedCorrelationMapper.IIFCombinedCorrelationMapperCorrelationIntermediaryDataOutput correlationIntermediaryDataResult) {
    }

    /**
     * Represents the implementation of {@link IIFCombinedCorrelationMapperCombinedInputDataInput}.
     */
    public static class IFCombinedCorrelationMapperCombinedInputDataInput implements
        IFCombinedCorrelationMapper.IIFCombinedCorrelationMapperCombinedInputDataInput {

        /** 
         * Attribute key. 
         */
        private String key;
        
        /** 
         * Attribute value. 
         */
        private PrioritySinkData value;

        /**
         * Registers the serializer for this type.
         */
        static {
            // Runs once, when this class is first initialized, so the serializer is registered
            // only after the class is first loaded. The registered name matches the class's simple
            // name.
            SerializerRegistry.register("IFCombinedCorrelationMapperCombinedInputDataInput", 
                FCombinedCorrelationMapperSerializers.IFCombinedCorrelationMapperCombinedInputDataInputSerializer.class);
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
     * Represents the implementation of
     * {@link IIFCombinedCorrelationMapperCorrelationIntermediaryDataOutput}.
     */
    public static class IFCombinedCorrelationMapperCorrelationIntermediaryDataOutput
        extends AbstractOutputItem<IFCombinedCorrelationMapper.IIFCombinedCorrelationMapperCorrelationIntermediaryDataOutput>
        implements IFCombinedCorrelationMapper.IIFCombinedCorrelationMapperCorrelationIntermediaryDataOutput {
        
        /** 
         * The id of the sending task. 
         */
        private transient int taskId;

        /** 
         * Attribute {@code key}. 
         */
        private String key;
        
        /** 
         * Attribute {@code value}. 
         */
        private PrioritySinkData value;
        
        /**
         * Creates a top-level instance.
         */
        public IFCombinedCorrelationMapperCorrelationIntermediaryDataOutput() {
            // The no-argument form always gives a top-level item. The serializers build their
            // results through this constructor.
            this(true);
        }

        /**
         * Creates a top-level or nested instance.
         * @param topLevel whether this is a top-level instance
         */
        private IFCombinedCorrelationMapperCorrelationIntermediaryDataOutput(boolean topLevel) {
            super(topLevel);
            // Both top-level and nested instances make themselves their own parent, after
            // super(topLevel) has run.
            setParent(this);
        }
        
        /**
         * Registers the serializer for this type.
         */
        static {
            // Same rule as the input type: registration happens once, on first initialization of
            // this class, under its simple name.
            SerializerRegistry.register("IFCombinedCorrelationMapperCorrelationIntermediaryDataOutput", 
                    FCombinedCorrelationMapperSerializers.IFCombinedCorrelationMapperCorrelationIntermediaryDataOutputSerializer.class);
        }

        @Override
        public IFCombinedCorrelationMapperCorrelationIntermediaryDataOutput createItem() {
            // Items made here are nested (topLevel false), unlike those from the public
            // constructor.
            return new IFCombinedCorrelationMapperCorrelationIntermediaryDataOutput(false);
        }
        
        /**
         * Sets the id of the task sending this message.
         * 
         * @param taskId the id
         */
        public void setTaskId(int taskId) {
            // The id is transient and none of the serializers write it, so it does not survive a
            // serialize round trip. A deserialized item reports 0, the int default.
            this.taskId = taskId;
        }

        /**
         * Returns the id of the task sending this message.
         * 
         * @return the id of the task
         */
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

}
