package eu.valsaren.data.inf;

import eu.valsaren.data.helper.PrioritySinkData;

/**
 * The intermediary data source that carries the pairwise and analyzed data.
 */
public interface IPriorityDataSourceIntermediaryHadoop {

    /**
     * The tuple of the pairwise and analyzed data.
     */
    public interface IPriorityDataSourceIntermediaryHadoopPairwiseAndAnalyzedOutput {

        public String getKey();

        public void setKey(String key);

        public PrioritySinkData getValue();

        public void setValue(PrioritySinkData value);

    }

}
