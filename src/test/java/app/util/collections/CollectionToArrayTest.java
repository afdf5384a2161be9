/*
 * Tests of CollectionToArrayKt.toArray. It fills either a new array or the given one, and when the
 * given array is too small it returns a new array of the same runtime type. It trusts the iterator
 * over size().
 */
package app.util.collections;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

public class CollectionToArrayTest {
    /** A collection whose size says other than its iterator yields, as one changed meanwhile. */
    private static Collection<Object> claiming(int size, Object... elements) {
        // size() reports the given number whatever the iterator yields.
        return new AbstractCollection<Object>() {
            @Override
            public Iterator<Object> iterator() {
                return Arrays.asList(elements).iterator();
            }

            @Override
            public int size() {
                return size;
            }
        };
    }

    @Test
    public void copiesIntoANewArrayOrTheGivenOne() {
        List<Object> list = Arrays.asList("a", "b", "c");
        assertArrayEquals(new Object[] {"a", "b", "c"}, CollectionToArrayKt.toArray(list));

        Object[] roomy = {"x", "x", "x", "x", "x"};
        assertSame(roomy, CollectionToArrayKt.toArray(list, roomy));
        // The slot after the last element is set to null, and later slots keep their values.
        assertArrayEquals(new Object[] {"a", "b", "c", null, "x"}, roomy);

        Object[] small = new String[1];
        Object[] copied = CollectionToArrayKt.toArray(list, small);
        // When the given array is too small, a new array of its component type, String here, is
        // returned.
        assertEquals(String[].class, copied.getClass());
        assertArrayEquals(new Object[] {"a", "b", "c"}, copied);
    }

    @Test
    public void followsTheIteratorWhenTheSizeIsWrong() {
        assertArrayEquals(new Object[] {1, 2}, CollectionToArrayKt.toArray(claiming(4, 1, 2)));
        assertArrayEquals(new Object[] {1, 2, 3, 4, 5}, CollectionToArrayKt.toArray(claiming(2, 1, 2, 3, 4, 5)));
        // An empty iteration returns the shared EMPTY array, not a fresh one.
        assertSame(CollectionToArrayKt.EMPTY, CollectionToArrayKt.toArray(claiming(3)));
        Object[] given = {"x", "x"};
        // Size claims one and the given array holds two, yet all three iterated elements come
        // back.
        assertArrayEquals(new Object[] {1, 2, 3}, CollectionToArrayKt.toArray(claiming(1, 1, 2, 3), given));
    }
}
