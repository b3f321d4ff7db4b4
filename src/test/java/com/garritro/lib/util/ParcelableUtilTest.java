package com.garritro.lib.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The alarm reminders keep their Intent as bytes: they must come back whole, by creator and by class name. */
@RunWith(RobolectricTestRunner.class)
public class ParcelableUtilTest {

    @Test
    public void intentSurvivesBytes() {
        Intent alarm = new Intent("com.garritro.alarm").putExtra("title", "疫苗提醒").putExtra("id", 7L);
        byte[] bytes = ParcelableUtil.marshall(alarm);

        Intent byCreator = ParcelableUtil.unmarshall(bytes, Intent.CREATOR);
        assertEquals("com.garritro.alarm", byCreator.getAction());
        assertEquals("疫苗提醒", byCreator.getStringExtra("title"));

        Intent byName = (Intent) ParcelableUtil.unmarshall(bytes, Intent.class.getName());
        assertEquals(7L, byName.getLongExtra("id", 0));
    }

    @Test
    public void badInputGivesNull() {
        assertNull(ParcelableUtil.marshall(null));
        assertNull(ParcelableUtil.unmarshall(null, Intent.CREATOR));
        assertNull(ParcelableUtil.unmarshall(ParcelableUtil.marshall(new Intent()), "no.such.Class"));
    }
}
