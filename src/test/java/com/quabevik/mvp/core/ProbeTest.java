package com.quabevik.mvp.core;

import com.quabevik.AppHost;
import com.quabevik.AppTest;
import com.quabevik.core.QuabevikApplication;

import org.junit.Test;

public class ProbeTest extends AppTest {
    @Test
    public void probe() throws Exception {
        AppHost.idle(100);
        for (String n : new String[]{"mOrderAidl", "mScreenAidl"}) {
            java.lang.reflect.Field f = QuabevikApplication.class.getDeclaredField(n);
            f.setAccessible(true);
            Object v = f.get(null);
            System.out.println("PROBE " + n + " = " + v + (v == null ? "" : " " + v.getClass()));
        }
    }
}
