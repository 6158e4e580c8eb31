package com.drarator.streameastwatchnow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/** Runs in Robolectric's class loader, the one that loads the library for the app's tests. */
@RunWith(RobolectricTestRunner.class)
public class TestAdsTest {

    /** Each field holds what its native method, from the hello-jni library, gives. */
    @Test
    public void eachAddressComesFromItsNativeMethod() throws Exception {
        for (Field field : TestAds.class.getFields()) {
            String setting = System.getProperty("hello-jni." + field.getName());
            assertNotNull(field.getName(), setting);
            assertEquals(field.getName(), setting, field.get(null));
            assertEquals(field.getName(), setting, TestAds.class.getMethod(field.getName()).invoke(null));
        }
    }
}
