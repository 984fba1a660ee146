/*
 * Tests parceling of several types in package f and the calls on g. roundTrip writes each object
 * with writeToParcel, reads it back through its CREATOR and checks that exactly the written bytes
 * were consumed. One test builds a parcel by hand with SafeParcelWriter. Another expects each
 * listed call on g to give a task that is already complete and failed with SERVICE_MISSING.
 */
package com.google.android.gms.f;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.tasks.Task;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GmsClientTest {

    private static <T> T roundTrip(Parcelable record, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        record.writeToParcel(parcel, 0);
        // Writing leaves the position after the last byte, so without this rewind the creator
        // would start reading at the end.
        parcel.setDataPosition(0);
        T copy = creator.createFromParcel(parcel);
        assertEquals("the reader stops at the object's end", parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();
        return copy;
    }

    @Test
    public void recordsRoundTripThroughTheirCreators() {
        a_2 record = roundTrip(new a_2("pkg.name", new byte[]{1, 2, 3}, 7), a_2.CREATOR);
        assertEquals("pkg.name", record.a);
        assertArrayEquals(new byte[]{1, 2, 3}, record.b);
        assertEquals(7, record.c);

        c_2 withData = roundTrip(new c_2("meta", new DataHolder(12)), c_2.CREATOR);
        assertEquals("meta", withData.a());
        assertEquals(12, withData.b().getStatusCode());
        assertNull(roundTrip(new c_2("meta"), c_2.CREATOR).b());

        assertEquals("jws", roundTrip(new j("jws"), j.CREATOR).a());
        assertEquals("token", roundTrip(new o("token"), o.CREATOR).a());

        // 123456789012 is above Integer.MAX_VALUE (2147483647), so a value cut to 32 bits on the
        // way would fail the check.
        m list = roundTrip(new m(123456789012L, new a_2[]{new a_2("one", null, 1), null}), m.CREATOR);
        assertEquals(123456789012L, list.a);
        assertEquals(2, list.b.length);
        assertEquals("one", list.b[0].a);
        assertNull("a null array field comes back null", list.b[0].b);
        assertNull(list.b[1]);
    }

    @Test
    public void readerSkipsAFieldItDoesNotKnow() {
        Parcel parcel = Parcel.obtain();
        // beginObjectHeader returns the header's position, and finishObjectHeader writes the
        // object's length there; that length tells the reader where to stop.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // Field 40, a long, comes before field 2, the string the test expects back.
        SafeParcelWriter.writeLong(parcel, 40, 99L);
        SafeParcelWriter.writeString(parcel, 2, "kept", false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
        parcel.setDataPosition(0);
        assertEquals("kept", j.CREATOR.createFromParcel(parcel).a());
        parcel.recycle();
    }

    @Test
    public void eachCallCompletesWithTheStandInServiceStatus() {
        g client = new g(RuntimeEnvironment.getApplication());
        // The explicit type argument lets tasks of different result types share one list.
        List<Task<?>> tasks = Arrays.<Task<?>>asList(client.a("site key"), client.a("filter", "list", 1, 2),
                client.a(new byte[]{9}, "api key"), client.g(), client.h(), client.i(), client.j(), client.k());
        for (Task<?> task : tasks) {
            assertTrue(task.isComplete());
            assertFalse(task.isSuccessful());
            // The cast assumes each failure is an ApiException; any other exception type fails the
            // test with a ClassCastException.
            assertEquals(CommonStatusCodes.SERVICE_MISSING, ((ApiException) task.getException()).getStatusCode());
        }
    }
}
