/*
 * Checks once, at class load, whether java.sql.Date can be loaded. If it can, the class fills the
 * date, timestamp and three other static adapter fields; if not, all five stay null, so callers
 * must check sqlTypesPresent or null before use. The date and timestamp adapters convert a
 * java.util.Date to java.sql.Date or java.sql.Timestamp with the same millisecond time.
 */
package com;

/**
 * Holds the java.sql date and timestamp adapters when the java.sql types are available.
 */
public final class SqlTypeAdapters {
    public static final boolean sqlTypesPresent;
    public static DateTypeAdapter.SqlTypeFactory dateAdapter;
    public static DateTypeAdapter.SqlTypeFactory timestampAdapter;
    public static XAdapters.XAdapter xAdapter;
    public static YAdapters.YAdapter yAdapter;
    public static ZAdapters.ZAdapter zAdapter;
    static {
        boolean present;
        try {
            // Class.forName throws ClassNotFoundException on runtimes that do not provide the
            // java.sql types, which leaves present false.
            Class.forName("java.sql.Date");
            present = true;
        } catch (ClassNotFoundException e) {
            present = false;
        }
        sqlTypesPresent = present;
        if (present) {
            dateAdapter = new DateTypeAdapter.SqlTypeFactory(java.sql.Date.class) {
                @Override
                public final java.util.Date adapt(java.util.Date date) {
                    // Only the epoch milliseconds are carried over into the new java.sql value.
                    return new java.sql.Date(date.getTime());
                }
            };
            timestampAdapter = new DateTypeAdapter.SqlTypeFactory(java.sql.Timestamp.class) {
                @Override
                public final java.util.Date adapt(java.util.Date date) {
                    return new java.sql.Timestamp(date.getTime());
                }
            };
            xAdapter = XAdapters.instance;
            yAdapter = YAdapters.instance;
            zAdapter = ZAdapters.instance;
        } else {
            dateAdapter = null;
            timestampAdapter = null;
            xAdapter = null;
            yAdapter = null;
            zAdapter = null;
        }
    }
}
