/*
 * Loads a string table from record 1 of a named record store at construction, and serializes the
 * entire table back into that same record on each save. The record holds an int count followed by
 * that many key and value pairs written with writeUTF, so the reading and writing code must keep
 * that exact order. get and put touch only the Hashtable. Any record store or stream error is
 * printed and otherwise ignored, which leaves the table as far as it was read.
 */
package com.rennolix.jbf;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * Key and value strings kept in one record of a record store, so they last across runs. put
 * changes only the memory; putAndSave writes the whole table back.
 */
public class JBSettings {

    private final String storeName;
    private final Hashtable values = new Hashtable();

    public JBSettings(String storeName) {
        this.storeName = storeName;
        try {
            // Passing true creates a missing store, so a first run finds no records and starts
            // with an empty table.
            RecordStore store = RecordStore.openRecordStore(storeName, true);
            if (store.getNumRecords() > 0) {
                DataInputStream in = new DataInputStream(new ByteArrayInputStream(store.getRecord(1)));
                // Reads exactly count pairs. If a key appears twice, the later value wins, because
                // Hashtable.put replaces it.
                for (int count = in.readInt(); count > 0; count--) {
                    values.put(in.readUTF(), in.readUTF());
                }
            }
            store.closeRecordStore();
        } catch (RecordStoreException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public String get(String key) {
        // Returns null for a key that was never put or loaded.
        return (String) values.get(key);
    }

    public void put(String key, String value) {
        // Hashtable rejects null keys and values, so both must be non-null.
        values.put(key, value);
    }

    public void putAndSave(String key, String value) {
        put(key, value);
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            // The count goes first so that the constructor knows how many pairs to read.
            out.writeInt(values.size());
            for (Enumeration keys = values.keys(); keys.hasMoreElements();) {
                String name = (String) keys.nextElement();
                out.writeUTF(name);
                out.writeUTF((String) values.get(name));
            }
            byte[] record = bytes.toByteArray();
            RecordStore store = RecordStore.openRecordStore(storeName, true);
            // The first record added to a fresh store gets id 1, which is the one the constructor
            // reads. Later saves overwrite that record.
            if (store.getNumRecords() == 0) {
                store.addRecord(record, 0, record.length);
            } else {
                store.setRecord(1, record, 0, record.length);
            }
            store.closeRecordStore();
        } catch (RecordStoreException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
