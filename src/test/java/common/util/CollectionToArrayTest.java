/*
 * Tests both forms of CollectionToArray.toArray. The one-argument form returns a new Object array,
 * or the shared EMPTY for an empty collection. The two-argument form fills a large enough array in
 * place and sets the slot after the last item to null. If the array is too small, it returns a new
 * array of exactly the collection's size.
 */
package common.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class CollectionToArrayTest {
    @Test
    public void copiesIntoNewOrReusedArray() {
        List<String> list = Arrays.asList("x", "y");
        assertArrayEquals(new Object[]{"x", "y"}, CollectionToArray.toArray(list));
        assertSame(CollectionToArray.EMPTY, CollectionToArray.toArray(Collections.emptyList()));

        String[] big = {"p", "q", "r", "s"};
        assertSame(big, CollectionToArray.toArray(list, big));
        // Two items go into four slots: x and y are copied, slot 2 becomes null and "s" is left as
        // it was.
        assertArrayEquals(new String[]{"x", "y", null, "s"}, big);
        String[] grown = CollectionToArray.toArray(list, new String[1]);
        assertArrayEquals(new String[]{"x", "y"}, grown);
        CollectionToArray.toArray(Collections.emptyList(), big);
        // An empty collection only nulls slot 0. The rest of the array is left unchanged.
        assertArrayEquals(new String[]{null, "y", null, "s"}, big);
    }
}
