package eu.valsaren.families.imp;

import eu.valsaren.base.algorithm.AbstractOutputItem;
import eu.valsaren.base.algorithm.IFamily;
import eu.valsaren.data.helper.TwitterSourceData;
import eu.valsaren.dataManagement.serialization.SerializerRegistry;
import eu.valsaren.families.inf.IFTwitterMapper;
import eu.valsaren.observables.IObservable;

/**
 * Implements the TwitterMapper family.
 * 
 */
public class FTwitterMapper implements IFTwitterMapper {
     // startauto imports
    // endauto

    /**
     * Contains the input data of the TwitterMapper family.
     * 
     */
    public static class IFTwitterMapperTwitInputDataInput implements IIFTwitterMapperTwitInputDataInput {

        // startauto attributes
        static {
            // Runs once when the class is loaded, so the serializer can be found under this name
            // only after the class has been initialized.
            SerializerRegistry.register("IFTwitterMapperTwitInputDataInput", FTwitterMapperSerializers.IFTwitterMapperTwitInputDataInputSerializer.class); 
        }
        private java.lang.String key;
        private TwitterSourceData value;
        // endauto
        
        @Override
        // startauto getkey
        public java.lang.String getKey() {
            return key;
        }
        // endauto
        
        @Override
        // startauto setkey
        public void setKey(java.lang.String key) {
            this.key = key;
        }
        // endauto
        @Override
        // startauto getvalue
        public TwitterSourceData getValue() {
            return value;
        }
        // endauto
        
        @Override
        // startauto setvalue
        public void setValue(TwitterSourceData value) {
            this.value = value;
        }
        // endauto
        
    }

    /**
     * Contains the output data of the TwitterMapper family.
     * 
     */
    public static class IFTwitterMapperTwitIntermediaryDataOutput extends AbstractOutputItem<IIFTwitterMapperTwitIntermediaryDataOutput> implements IIFTwitterMapperTwitIntermediaryDataOutput {

        // startauto attributes
        static {
            SerializerRegistry.register("IFTwitterMapperTwitIntermediaryDataOutput", FTwitterMapperSerializers.IFTwitterMapperTwitIntermediaryDataOutputSerializer.class); 
        }
        /**
         * Transient and written by none of the serializers, so a deserialized item always has task
         * id 0.
         */
        private transient int taskId;

        /**
         * Only the key goes through the protobuf and data-output serializers; the value is carried
         * only by the Kryo path.
         */
        private java.lang.String key;
        private TwitterSourceData value;
        // endauto
        
        /**
         * Default constructor for top-level output data.
         */
        public IFTwitterMapperTwitIntermediaryDataOutput() {
            // Items built through this constructor, including those made by the deserializers, are
            // top-level.
            this(true);
        }
        
        /**
         * Constructor for ensemble output data.
         * 
         * @param topLevel whether this object is at the top-level of ensemble hierarchy 
         */
        private IFTwitterMapperTwitIntermediaryDataOutput(boolean topLevel) {
            super(topLevel);
            // Each item is set as its own parent; nested items differ only in the top-level flag.
            setParent(this);
        }

        @Override
        public IFTwitterMapperTwitIntermediaryDataOutput createItem() {
            // Items made here are nested ensemble items, not top-level ones.
            return new IFTwitterMapperTwitIntermediaryDataOutput(false);
        }
        
        // startauto setTaskId
        public void setTaskId(int taskId) {
            this.taskId = taskId;
        }
        // endauto
        
        // startauto getTaskId
        public int getTaskId() {
            return taskId;
        }
        // endauto

        
        @Override
        // startauto getkey2
        public java.lang.String getKey() {
            return key;
        }
        // endauto
        
        @Override
        // startauto setkey2
        public void setKey(java.lang.String key) {
            this.key = key;
        }
        // endauto
        @Override
        // startauto getvalue2
        public TwitterSourceData getValue() {
            return value;
        }
        // endauto
        
        @Override
        // startauto setvalue2
        public void setValue(TwitterSourceData value) {
            this.value = value;
        }
        // endauto
        
    }

    // startauto createinput
    @Override
    public void calculate(IFTwitterMapper.IIFTwitterMapperTwitInputDataInput twitInputDataInput, IFTwitterMapper.IIFTwitterMapperTwitIntermediaryDataOutput twitIntermediaryDataResult) {
    }
    // endauto

    // startauto specials
    public void switchState(IFamily.State state) {
    }
    
    /**
     * Returns null for every observable, so callers must handle a missing value.
     */
    public Double getMeasurement(IObservable observable) {
        return null;
    }
    // endauto

}
