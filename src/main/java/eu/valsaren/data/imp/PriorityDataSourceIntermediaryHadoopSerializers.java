/*
 * Converts the pairwise-and-analyzed output tuple to and from three wire forms: length-delimited
 * Protocol Buffers messages on plain streams, the framework's IDataOutput/IDataInput string
 * format, and Kryo binary. The Protocol Buffers and IDataOutput paths carry only the key, so
 * objects read back through them have no value set. The Kryo path carries the key followed by a
 * PrioritySinkData value. Each write method must be paired with the read method of the same form,
 * because the formats are not interchangeable.
 */
package eu.valsaren.data.imp;

import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.Serializer;
import com.esotericsoftware.kryo.io.Input;
import com.esotericsoftware.kryo.io.Output;

import eu.valsaren.data.helper.PrioritySinkData;
import eu.valsaren.data.inf.IPriorityDataSourceIntermediaryHadoop;
import eu.valsaren.dataManagement.serialization.ISerializer;
import eu.valsaren.protos.PriorityDataSourceIntermediaryHadoopProtos;

import java.io.IOException;

/**
 * Serializers for the mixed data. Protocol Buffers, plain Java and Kryo.
 * 
 */
public class PriorityDataSourceIntermediaryHadoopSerializers {
    
    /**
     * PriorityDataSourceIntermediaryHadoopPairwiseAndAnalyzedOutput serializer.
     * 
     */
    public static class PriorityDataSourceIntermediaryHadoopPairwiseAndAnalyzedOutputSerializer 
        extends Serializer<PriorityDataSourceIntermediaryHadoop.PriorityDataSourceIntermediaryHadoopPairwiseAndAnalyzedOutput> 
        implements ISerializer<IPriorityDataSourceIntermediaryHadoop.IPriorityDataSourceIntermediaryHadoopPairwiseAndAnalyzedOutput> {

       @Override
       public void serializeTo(IPriorityDataSourceIntermediaryHadoop.IPriorityDataSourceIntermediaryHadoopPairwiseAndAnalyzedOutput object, 
            java.io.OutputStream out) throws IOException {
     

          // The key is copied into a generated protobuf message; generated builders reject a null
          // string, so the object's key must already be set.
          PriorityDataSourceIntermediaryHadoopProtos.SPriorityDataSourceIntermediaryHadoopPairwiseAndAnalyzedOutput tmp = 
                PriorityDataSourceIntermediaryHadoopProtos.SPriorityDataSourceIntermediaryHadoopPairwiseAndAnalyzedOutput.newBuilder()
              .setKey(object.getKey())
              .build(); 

          // The length prefix written here lets several tuples share one stream, with
          // parseDelimitedFrom reading them back one at a time in the same order.
          tmp.writeDelimitedTo(out);
       }
     
       @Override
       public void serializeTo(IPriorityDataSourceIntermediaryHadoop.IPriorityDataSourceIntermediaryHadoopPairwiseAndAnalyzedOutput object, 
            eu.valsaren.dataManagement.serialization.IDataOutput out) throws IOException {
     
          out.writeString(object.getKey());
       }

       @Override
       public IPriorityDataSourceIntermediaryHadoop.IPriorityDataSourceIntermediaryHadoopPairwiseAndAnalyzedOutput deserializeFrom(java.io.InputStream in) 
            throws IOException {
     
          PriorityDataSourceIntermediaryHadoop.PriorityDataSourceIntermediaryHadoopPairwiseAndAnalyzedOutput result = 
                new PriorityDataSourceIntermediaryHadoop.PriorityDataSourceIntermediaryHadoopPairwiseAndAnalyzedOutput();
          
          // parseDelimitedFrom returns null when the stream is already at its end, so this expects
          // another delimited message to be waiting; only its key is copied into the fresh result.
          PriorityDataSourceIntermediaryHadoopProtos.SPriorityDataSourceIntermediaryHadoopPairwiseAndAnalyzedOutput tmp = 
                PriorityDataSourceIntermediaryHadoopProtos.SPriorityDataSourceIntermediaryHadoopPairwiseAndAnalyzedOutput.parseDelimitedFrom(in);




          result.setKey(tmp.getKey());
          return result;
       }

       @Override
       public IPriorityDataSourceIntermediaryHadoop.IPriorityDataSourceIntermediaryHadoopPairwiseAndAnalyzedOutput deserializeFrom(eu.valsaren
            .dataManagement.serialization.IDataInput in) throws IOException {
     
          PriorityDataSourceIntermediaryHadoop.PriorityDataSourceIntermediaryHadoopPairwiseAndAnalyzedOutput result = 
                new PriorityDataSourceIntermediaryHadoop.PriorityDataSourceIntermediaryHadoopPairwiseAndAnalyzedOutput();
               
          // Reads back the single string written by the IDataOutput form of serializeTo, so the
          // value field keeps its default.
          result.setKey(in.nextString());
          return result;
       }
       
       @Override
       public void write(Kryo kryo, Output output, PriorityDataSourceIntermediaryHadoop
            .PriorityDataSourceIntermediaryHadoopPairwiseAndAnalyzedOutput object) {
          
 
          // The key is written first and the value second, and read relies on that same order.
          // writeObject stores no class tag, so the value must be non-null and is read back as
          // PrioritySinkData.
          output.writeString(object.getKey());
          kryo.writeObject(output, object.getValue());
       }

       @Override
       public PriorityDataSourceIntermediaryHadoop.PriorityDataSourceIntermediaryHadoopPairwiseAndAnalyzedOutput read(Kryo kryo,
            Input input, 
            Class<PriorityDataSourceIntermediaryHadoop.PriorityDataSourceIntermediaryHadoopPairwiseAndAnalyzedOutput> type) {
          
          
          PriorityDataSourceIntermediaryHadoop.PriorityDataSourceIntermediaryHadoopPairwiseAndAnalyzedOutput result = 
                new PriorityDataSourceIntermediaryHadoop.PriorityDataSourceIntermediaryHadoopPairwiseAndAnalyzedOutput();
          result.setKey(input.readString());
          // The class is passed explicitly because write stored the value without class
          // information.
          result.setValue(kryo.readObject(input, PrioritySinkData.class));
          return result;
       }
    }    
}
