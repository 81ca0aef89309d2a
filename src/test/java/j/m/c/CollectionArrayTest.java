package j.m.c;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class CollectionArrayTest {
    @Test
    public void copiesIntoNewOrReusedArray() {
        List<String> list = Arrays.asList("x", "y");
        assertArrayEquals(new Object[]{"x", "y"}, e_2.a(list));
        assertSame(e_2.a, e_2.a(Collections.emptyList()));

        String[] big = {"p", "q", "r", "s"};
        assertSame(big, e_2.b(list, big));
        assertArrayEquals(new String[]{"x", "y", null, "s"}, big);
        String[] grown = e_2.b(list, new String[1]);
        assertArrayEquals(new String[]{"x", "y"}, grown);
        e_2.b(Collections.emptyList(), big);
        assertArrayEquals(new String[]{null, "y", null, "s"}, big);
    }
}
