package app.messages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MessagesTest {
    @Test
    public void transferRecordBuiltThroughBuilderSurvivesWriteAndParse() throws Exception {
        TransferRecord built = TransferRecord.newBuilder()
                .setName("event")
                .setKind(7)
                .setStartTime(1234567890123L)
                .setEndTime(42L)
                .setHost("com.example.pkg")
                .setPath("MainActivity")
                .setActive(true)
                .build();

        byte[] bytes = built.toByteArray();
        assertEquals(built.getSerializedSize(), bytes.length);

        TransferRecord parsed = TransferRecord.parser().parseFrom(bytes);
        assertEquals("event", parsed.name_);
        assertEquals(7, parsed.type_);
        assertEquals(1234567890123L, parsed.startedAt_);
        assertEquals(42L, parsed.endedAt_);
        assertEquals("com.example.pkg", parsed.host_);
        assertEquals("MainActivity", parsed.path_);
        assertTrue(parsed.active_);
        assertEquals(2 | 4 | 8 | 16 | 32 | 64 | 128, parsed.presenceBits);
        assertArrayEquals(bytes, parsed.toByteArray());
    }
}
