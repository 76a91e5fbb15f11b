/*
 * Uses reflection over the generated classes to check that the debug flag follows the build type,
 * that the application id matches the resource package, and that resource IDs are grouped and
 * unique.
 */
package com.mirivex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class AppTest {
  @Test
  public void buildInfoKeepsItsRules() {
    assertEquals(BuildConfig.BUILD_TYPE.equals("debug"), BuildConfig.DEBUG);
    assertEquals(R.class.getPackageName(), BuildConfig.APPLICATION_ID);
  }

  @Test
  public void eachTypeHasItsOwnPrefixAndNoIdRepeats() throws Exception {
    Set<Integer> prefixes = new HashSet<>(), ids = new HashSet<>();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      // The prefix is the upper 16 bits of the type's first field value, e.g. 0x7f0b0001 gives
      // 0x7f0b, whose top byte must be 0x7f.
      int prefix = type.getFields()[0].getInt(null) >>> 16;
      assertEquals(0x7f, prefix >>> 8);
      assertTrue(type.getSimpleName(), prefixes.add(prefix));
      for (Field field : type.getFields()) {
        int id = field.getInt(null);
        assertEquals(field.getName(), prefix, id >>> 16);
        // ids spans every type, so a repeat anywhere fails.
        assertTrue(field.getName(), ids.add(id));
      }
    }
  }
}
