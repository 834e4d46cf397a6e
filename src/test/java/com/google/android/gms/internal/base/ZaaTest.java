/*
 * Checks zaa through a minimal subclass that records each code passed to dispatchTransaction.
 * withToken builds a request parcel that starts with an interface token and rewinds it for
 * reading. The three cases cover a user code with the matching token being dispatched, a
 * mismatched token raising SecurityException, and INTERFACE_TRANSACTION being answered with the
 * descriptor and no dispatch.
 */
package com.google.android.gms.internal.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.IBinder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** zaa checks the interface token and hands user codes on; higher codes go to Binder. */
@RunWith(RobolectricTestRunner.class)
public class ZaaTest {

    private static final String DESCRIPTOR = "com.example.IService";

    private static class Service extends zaa {
        final List<Integer> dispatched = new ArrayList<>();

        Service() {
            super(DESCRIPTOR);
        }

        @Override
        protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
            dispatched.add(code);
            // Returning true lets the tests see through onTransact's result that the code was
            // handled.
            return true;
        }
    }

    private static Parcel withToken(String token) {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(token);
        // Rewinds to the start so the reader meets the token first; writing left the position at
        // the end.
        data.setDataPosition(0);
        return data;
    }

    @Test
    public void userCodeWithTheRightTokenIsDispatched() throws Exception {
        Service service = new Service();
        assertTrue(service.onTransact(IBinder.FIRST_CALL_TRANSACTION, withToken(DESCRIPTOR), Parcel.obtain(), 0));
        assertEquals(Collections.singletonList(IBinder.FIRST_CALL_TRANSACTION), service.dispatched);
    }

    @Test(expected = SecurityException.class)
    public void userCodeWithAWrongTokenIsRefused() throws Exception {
        new Service().onTransact(IBinder.FIRST_CALL_TRANSACTION, withToken("com.example.Other"), Parcel.obtain(), 0);
    }

    @Test
    public void codeAboveTheUserRangeGoesToBinder() throws Exception {
        Service service = new Service();
        Parcel reply = Parcel.obtain();
        // INTERFACE_TRANSACTION lies above LAST_CALL_TRANSACTION, so the empty data parcel without
        // a token is enough here.
        assertTrue(service.onTransact(IBinder.INTERFACE_TRANSACTION, Parcel.obtain(), reply, 0));
        // Rewinds the reply before reading back the descriptor written into it.
        reply.setDataPosition(0);
        assertEquals(DESCRIPTOR, reply.readString());
        assertTrue(service.dispatched.isEmpty());
    }
}
