/*
 * Holds one key and one PrioritySinkData value per tuple with no checks, so either may be null.
 * Loading the tuple class registers its serializer with the registry.
 */
package eu.valsaren.data.imp;

import eu.valsaren.data.helper.PrioritySinkData;
import eu.valsaren.data.inf.IPriorityDataSourceIntermediaryHadoop;
import eu.valsaren.dataManagement.serialization.SerializerRegistry;

/**
 * Hadoop-side intermediary data source of the pairwise and analyzed data.
 */
public class PriorityDataSourceIntermediaryHadoop implements IPriorityDataSourceIntermediaryHadoop {

    /**
     * PriorityDataSourceIntermediaryHadoopPairwiseAndAnalyzedOutput implementation.
     */
    public static class PriorityDataSourceIntermediaryHadoopPairwiseAndAnalyzedOutput implements 
        IPriorityDataSourceIntermediaryHadoopPairwiseAndAnalyzedOutput {

        /**
         * Plain mutable fields; the setters overwrite them with whatever reference they are given.
         */
        private String key;
        private PrioritySinkData value;

        static {
            // The literal has to equal the class's simple name, because callers look serializers
            // up by getSimpleName; a mismatch makes that lookup return null.
            SerializerRegistry.register("PriorityDataSourceIntermediaryHadoopPairwiseAndAnalyzedOutput", 
                PriorityDataSourceIntermediaryHadoopSerializers.PriorityDataSourceIntermediaryHadoopPairwiseAndAnalyzedOutputSerializer.class);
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
