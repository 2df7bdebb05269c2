package eu.valsaren;

import static org.junit.Assert.assertNull;

import eu.valsaren.dataManagement.serialization.SerializerRegistry;

import org.junit.Test;

/**
 * Looks up names that no tuple class registered.
 */
public class SerializerRegistryTest {

    @Test
    public void nameNothingRegisteredFindsNoSerializer() {
        assertNull(SerializerRegistry.getSerializer("NoSuchTuple"));
        // A tuple class's full name is not the name it registers under.
        assertNull(SerializerRegistry.getSerializer(
            eu.valsaren.families.imp.FTwitterMapper.IFTwitterMapperTwitInputDataInput.class.getName()));
    }
}
