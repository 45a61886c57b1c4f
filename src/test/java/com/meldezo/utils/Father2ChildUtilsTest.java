/*
 * Checks that child2Father turns an instance of an anonymous subclass into an instance of its
 * named superclass. The copy carries private fields declared both in that class and in its parent.
 * An instance that is already of a named class is returned as the very same object.
 */
package com.meldezo.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A request written as an anonymous subclass is sent as its named class, with all its fields. */
@RunWith(RobolectricTestRunner.class)
public class Father2ChildUtilsTest {

    /**
     * Holds private fields one level above PageRequest, so the copy must also reach fields
     * declared in the parent class.
     */
    static class Base {
        private final Context context;
        private String city;

        Base(Context context) {
            this.context = context;
        }

        void setCity(String city) {
            this.city = city;
        }
    }

    static class PageRequest extends Base {
        private int page;

        PageRequest(Context context) {
            super(context);
        }
    }

    @Test
    public void anonymousRequestIsCopiedIntoItsNamedClass() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Overriding toString makes this an anonymous subclass, whose runtime class differs from
        // PageRequest; this is the case child2Father is expected to convert.
        PageRequest child = new PageRequest(context) {
            @Override
            public String toString() {
                return "with callbacks";
            }
        };
        child.page = 3;
        child.setCity("shanghai");

        Object copy = Father2ChildUtils.child2Father(child, context);

        // The copy must be exactly PageRequest, with page from the class itself, city from Base,
        // and the same context object rather than a new one.
        assertEquals(PageRequest.class, copy.getClass());
        assertEquals(3, ((PageRequest) copy).page);
        assertEquals("shanghai", ((Base) copy).city);
        assertSame(context, ((Base) copy).context);
    }

    @Test
    public void namedRequestIsSentAsItIs() {
        PageRequest request = new PageRequest(RuntimeEnvironment.getApplication());
        // A named class needs no conversion, so the same reference is expected back.
        assertSame(request, Father2ChildUtils.child2Father(request, RuntimeEnvironment.getApplication()));
    }
}
