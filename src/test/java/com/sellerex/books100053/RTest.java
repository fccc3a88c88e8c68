/*
 * Reflects over R's nested classes and checks each int constant's layout: package byte, type byte
 * and uniqueness.
 */
package com.sellerex.books100053;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void everyIdIsAnAppResourceOfItsClassType() throws Exception {
        Set<Integer> types = new HashSet<>();
        for (Class<?> kind : R.class.getDeclaredClasses()) {
            Set<Integer> values = new HashSet<>();
            int type = -1;
            for (Field field : kind.getDeclaredFields()) {
                int value = field.getInt(null);
                String name = kind.getSimpleName() + "." + field.getName();
                // Bits 16 to 23 hold the type, so 0x7f020001 gives type 0x02, and the unsigned
                // shift below gives package 0x7f.
                int valueType = (value >> 16) & 0xff;
                assertEquals(name, 0x7f, value >>> 24);
                // The first field fixes the class's type byte, which no earlier class may already
                // have claimed.
                if (type < 0) {
                    type = valueType;
                    assertTrue(name + " shares its type byte", types.add(type));
                }
                assertEquals(name, type, valueType);
                assertTrue(name + " repeats a value", values.add(value));
            }
        }
        // Passes only when exactly eight nested classes each contributed at least one field.
        assertEquals(8, types.size());
    }
}
