/*
 * Keeps the player's counters and props as static fields, and stores six of them as one record of
 * the RMS store named by storeName. load reads them back at start. Both save methods write all six
 * ints in one fixed order, so the read order in load must stay matched to it. achievedFlags and
 * progress are not part of the record.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import javax.microedition.rms.RecordStore;

/**
 * The player's data. The SMS, registration and purchase counts and the props are kept in one record
 * of an RMS record store, so they last across starts.
 */
public final class GameData {
    // Bit i is set when achievement i is done.
    public static int achievedFlags;
    // Achievement counters, by type.
    public static int[] progress = new int[14];
    public static int smsCount;
    public static int registerCount;
    public static int buyCountA;
    public static int buyCountB;
    // [0] reshuffle props, [1] hint props.
    public static int[] propCounts = new int[2];
    private static final String storeName = "gameData";

    public static void load() {
        try {
            RecordStore store = RecordStore.openRecordStore(storeName, true);
            // Only record 1 is read; a store with no records leaves every field at its current
            // value.
            byte[] data = store.getNumRecords() == 0 ? null : store.getRecord(1);
            store.closeRecordStore();
            if (data == null) {
                return;
            }
            // A record shorter than six ints throws EOFException part-way, which leaves the fields
            // already read updated and the rest unchanged.
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
            smsCount = in.readInt();
            registerCount = in.readInt();
            buyCountA = in.readInt();
            buyCountB = in.readInt();
            propCounts[0] = in.readInt();
            propCounts[1] = in.readInt();
        } catch (Exception e) {
            System.out.println("load error: " + e);
        }
    }

    /**
     * Both public save methods write the whole record, counts and props together.
     */
    public static void saveCounts() {
        save();
    }

    public static void saveProps() {
        save();
    }

    private static void save() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            out.writeInt(smsCount);
            out.writeInt(registerCount);
            out.writeInt(buyCountA);
            out.writeInt(buyCountB);
            out.writeInt(propCounts[0]);
            out.writeInt(propCounts[1]);
            byte[] data = bytes.toByteArray();
            RecordStore store = RecordStore.openRecordStore(storeName, true);
            // The first record added to an empty store gets ID 1, which load and the setRecord
            // below rely on.
            if (store.getNumRecords() == 0) {
                store.addRecord(data, 0, data.length);
            } else {
                store.setRecord(1, data, 0, data.length);
            }
            store.closeRecordStore();
        } catch (Exception e) {
            System.out.println("save error: " + e);
        }
    }
}
