/*
 * Runs each of the five families once on an empty input tuple with a fresh output item, then
 * checks that the output keys stayed null. It also checks that switchState and getMeasurement
 * accept null. A second test uses reflection to read the private topLevel flag of each output item
 * class. It checks that the public constructor sets that flag and createItem clears it.
 */
package eu.valsaren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import eu.valsaren.base.algorithm.AbstractOutputItem;
import eu.valsaren.base.algorithm.IFamily;
import eu.valsaren.families.imp.FCombinedCorrelationMapper;
import eu.valsaren.families.imp.FCombinedCorrelationReducer;
import eu.valsaren.families.imp.FFinancialMapper;
import eu.valsaren.families.imp.FFinancialReducer;
import eu.valsaren.families.imp.FTwitterMapper;

import java.lang.reflect.Field;

import org.junit.Test;

/**
 * Runs the five families on their own tuples.
 */
public class FamiliesTest {

    @Test
    public void familiesCalculateAndMeasureNothing() {
        // The output items are built first and kept, because the assertions below read them after
        // every calculate has run.
        FTwitterMapper.IFTwitterMapperTwitIntermediaryDataOutput twit = new FTwitterMapper.IFTwitterMapperTwitIntermediaryDataOutput();
        new FTwitterMapper().calculate(new FTwitterMapper.IFTwitterMapperTwitInputDataInput(), twit);
        FFinancialMapper.IFFinancialMapperFinIntermediaryDataOutput fin = new FFinancialMapper.IFFinancialMapperFinIntermediaryDataOutput();
        new FFinancialMapper().calculate(new FFinancialMapper.IFFinancialMapperSpringStreamInput(), fin);
        FFinancialReducer.IFFinancialReducerFinOutputDataOutput reduced = new FFinancialReducer.IFFinancialReducerFinOutputDataOutput();
        new FFinancialReducer().calculate(new FFinancialReducer.IFFinancialReducerFinIntermediaryDataInput(), reduced);
        FCombinedCorrelationMapper.IFCombinedCorrelationMapperCorrelationIntermediaryDataOutput correlation = 
            new FCombinedCorrelationMapper.IFCombinedCorrelationMapperCorrelationIntermediaryDataOutput();
        new FCombinedCorrelationMapper().calculate(new FCombinedCorrelationMapper.IFCombinedCorrelationMapperCombinedInputDataInput(), correlation);
        FCombinedCorrelationReducer.IFCombinedCorrelationReducerCorrelationOutputDataOutput combined = 
            new FCombinedCorrelationReducer.IFCombinedCorrelationReducerCorrelationOutputDataOutput();
        new FCombinedCorrelationReducer().calculate(new FCombinedCorrelationReducer.IFCombinedCorrelationReducerCorrelationIntermediaryDataInput(), combined);
        // A null key means calculate left the output's key as it was constructed.
        assertNull(twit.getKey());
        assertNull(fin.getKey());
        assertNull(reduced.getKey());
        assertNull(correlation.getKey());
        assertNull(combined.getKey());

        for (IFamily family : new IFamily[] {new FTwitterMapper(), new FFinancialMapper(), new FFinancialReducer(), 
            new FCombinedCorrelationMapper(), new FCombinedCorrelationReducer()}) {
            // A null state is accepted, and the measurement for a null observable is null.
            family.switchState(null);
            assertNull(family.getMeasurement(null));
        }
    }

    @Test
    public void publicConstructorMakesTopLevelItemsAndCreateItemNestedOnes() throws Exception {
        // topLevel has no getter, so the test reads the private field of the shared base class
        // directly, which needs setAccessible.
        Field topLevel = AbstractOutputItem.class.getDeclaredField("topLevel");
        topLevel.setAccessible(true);
        for (AbstractOutputItem<?> item : new AbstractOutputItem<?>[] {new FTwitterMapper.IFTwitterMapperTwitIntermediaryDataOutput(), 
            new FFinancialMapper.IFFinancialMapperFinIntermediaryDataOutput(), new FFinancialReducer.IFFinancialReducerFinOutputDataOutput(), 
            new FCombinedCorrelationMapper.IFCombinedCorrelationMapperCorrelationIntermediaryDataOutput(), 
            new FCombinedCorrelationReducer.IFCombinedCorrelationReducerCorrelationOutputDataOutput()}) {
            // The result of createItem is typed by each class's own parameter, so it is held as
            // Object here.
            Object nested = item.createItem();
            // It is the same class but a new instance, so a nested item is never the item itself.
            assertSame(item.getClass(), nested.getClass());
            assertNotSame(item, nested);
            // Field.get boxes the boolean, and assertEquals compares it with the boxed literal by
            // equals.
            assertEquals(true, topLevel.get(item));
            assertEquals(false, topLevel.get(nested));
        }
    }
}
