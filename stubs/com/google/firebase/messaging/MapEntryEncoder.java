// Stand-in for a Firebase Messaging encoder step: writes one map entry into the sink.
package com.google.firebase.messaging;

import common.EntrySink;

import java.util.Map;

public class MapEntryEncoder {
    public void encodeEntry(EntrySink sink, Map.Entry entry) {
        sink.add(String.valueOf(entry.getKey()), entry.getValue());
    }
}
