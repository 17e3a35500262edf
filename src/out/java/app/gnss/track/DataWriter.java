/*
 * Contract for a writer configured with a callback, a storage mode with a value, and a path.
 */
package app.gnss.track;

public interface DataWriter {
    enum StorageMode {
        FILES, BUFFER
    }

    void setCallback(NetworkType callback);

    void setStorageMode(StorageMode storageMode, long val);

    void setPath(String path);
}
